/*
 * Shows a retention dialog with an info-flow native ad below its content and a subtitle giving how
 * far the balance is from 100. The yes and no buttons dismiss it and then call
 * StayListener.onConfirm or onCancel; a tap on the root only dismisses it without calling the
 * listener. The native controller kept from the load callback is destroyed when the window
 * detaches, and a preload for the same placement follows.
 */
package com.to.withdraw.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.to.tosdk.R;

import java.util.Locale;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;
import app.ad.common.controller.AdListener;
import app.ad.common.controller.NativeAdController;
import app.dialog.BaseDialog;
import sdk.user.UserInfoManager;

public class WithdrawRewardStayDialog extends BaseDialog implements View.OnClickListener {
    /**
     * May be null; both button branches check it before calling.
     */
    private StayListener listener;
    private ViewGroup adContainer;
    private NativeAdController nativeAdController;

    public WithdrawRewardStayDialog(@NonNull Context context, StayListener l) {
        super(context);
        listener = l;
    }

    /**
     * Loads the placement with style 3 and shows it as soon as it loads; the rendered view is
     * added to the ad container.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .withPlacementName("49c8442579df")
                .withPlacementKey("\u4fe1\u606f\u6d41-\u73b0\u91d1\u7ea2\u5305-\u633d\u7559")
                .withStyle(3)
                .build();
        AdManager.getInstance().loadAdWithListener(getActivity(), adRequest, new AdListener() {
            @Override
            public void onAdLoaded(NativeAdController controller, AdTraceInfo adTraceInfo, boolean fromCache) {
                nativeAdController = controller;
                controller.show(getActivity());
            }

            @Override
            public void onAdRendered(View view) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each rendered view is appended at full width and its own height; earlier views
                // are not removed.
                adContainer.addView(view, params);
            }

            @Override
            public void onAdError(AdErrorInfo adErrorInfo) {
                // no ad: center the content instead of keeping it above the ad area
                View bottomView = findViewById(R.id.rl_content);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
                // Drops the bottom margin and clears the ABOVE rule by passing 0, then centers the
                // content vertically.
                params.bottomMargin = 0;
                params.addRule(RelativeLayout.ABOVE, 0);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                bottomView.setLayoutParams(params);
            }

            @Override
            public void onAdClicked(View adView) {
            }

            @Override
            public void onAdClosed() {
                // Same layout change as onAdError, since the closed ad no longer fills the
                // container. The next ad of the placement is then preloaded.
                View bottomView = findViewById(R.id.rl_content);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
                params.bottomMargin = 0;
                params.addRule(RelativeLayout.ABOVE, 0);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                bottomView.setLayoutParams(params);

                // Reuses the styled request built at the start of loadAd.
                AdManager.getInstance().preloadNativeAd(getActivity(), adRequest);
            }
        });
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.to_dialog_withdraw_reward_stay;
    }

    @Override
    protected float getDimAmount() {
        return 0.8f;
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismisses only; neither listener method is called, so the reward dialog stays as it is.
        if (R.id.rl_root == id) {
            dismiss();
        } else if (R.id.btn_no == id) {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        } else if (R.id.btn_yes == id) {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adContainer = (ViewGroup) findViewById(R.id.fl_ad_container);

        findViewById(R.id.rl_root).setOnClickListener(this);
        findViewById(R.id.btn_no).setOnClickListener(this);
        findViewById(R.id.btn_yes).setOnClickListener(this);

        TextView subTitleView = (TextView) findViewById(R.id.tv_subtitle);
        float balance = UserInfoManager.getInstance().getBalance();
        // For example, a balance of 37.5 gives a delta of 62.5 shown as "62.50"; Locale.US keeps
        // the dot as separator. At 100 or more the layout's subtitle stays unchanged.
        if (balance < 100) {
            float delta = 100 - balance;
            subTitleView.setText(Html.fromHtml(getContext().getString(R.string.to_wd_save_subtitle, String.format(Locale.US, "%.2f", delta))));
        }

        loadAd();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Still null when no ad loaded, so nothing is destroyed then.
        if (nativeAdController != null) {
            nativeAdController.onDestroy();
        }

        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .withPlacementName("49c8442579df")
                .withPlacementKey("\u4fe1\u606f\u6d41-\u73b0\u91d1\u7ea2\u5305-\u633d\u7559")
                .build();
        // After this dialog closes, the next info-flow ad is preloaded into the cache (nothing is
        // shown) with a fresh request that sets no style.
        AdManager.getInstance().preloadNativeAd(getActivity(), adRequest);
    }

    public static void show(Activity activity, StayListener l) {
        new WithdrawRewardStayDialog(activity, l).show();
    }

    /**
     * Implemented by WithdrawRewardReceiveDialog: onConfirm replays its receive click, onCancel
     * closes it.
     */
    public interface StayListener {
        void onConfirm();

        void onCancel();
    }
}
