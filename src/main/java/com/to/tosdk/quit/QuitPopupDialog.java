/*
 * Shows an exit confirmation dialog with a native ad slot; touching outside the dialog does not
 * close it. QuitPopupHelper.show stores a callback in a static field and calls showWithScene,
 * which passes the ad scene id through the fragment arguments. onViewCreated reports a show event,
 * wires the confirm and cancel buttons, then requests the ad. The loaded controller is kept so the
 * dialog's pause, resume and destroy reach it, and the rendered ad view is placed in the ad
 * container. Each button reports its own event, calls the matching callback method once, clears
 * the shared callback and dismisses; cancel also preloads an ad for the same request.
 */
package com.to.tosdk.quit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;
import app.ad.common.controller.AdListener;
import app.ad.common.controller.NativeAdController;
import app.ad.sdk.ActivityStackManager;
import app.dialog.BaseDialogFragment;
import sdk.umeng.EventBuilder;

import com.to.base.common.DensityUtil;
import com.to.tosdk.R;

public class QuitPopupDialog extends BaseDialogFragment {
    /**
     * Bundle key that carries the ad scene id from showWithScene to onViewCreated.
     */
    private static final String SCENE_ID_KEY = "AD_SCENE_ID";
    private NativeAdController nativeAdController;
    private ViewGroup adContainer;
    private AdRequest adRequest;

    @Override
    protected int getWidth() {
        // Leaves 48dp of total horizontal margin; requestAd asks for the same width, so the ad
        // matches the dialog.
        return DensityUtil.screenWidth - DensityUtil.dp2px(48.0F);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.to_dialog_exit;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // nativeAdController stays null until onAdLoaded, so lifecycle forwarding is skipped before that.
        if (nativeAdController != null) {
            nativeAdController.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (nativeAdController != null) {
            nativeAdController.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (nativeAdController != null) {
            nativeAdController.onResume();
        }
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean isBackKeyBlocked() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBuilder.create("show_quit_popup").report();
        Bundle arguments = getArguments();
        // Only showWithScene sets the arguments, so the dialog has to be opened through it for
        // this bundle to exist.
        String adSceneId = arguments.getString(SCENE_ID_KEY);
        // bindButtons assigns adContainer before the ad is requested, so a later render callback
        // finds the container set.
        bindButtons(view);
        requestAd(adSceneId);
    }

    private void requestAd(String adSceneId) {
        // The request is stored in a field because the cancel path preloads with this same
        // placement, size and style.
        adRequest = new AdRequest.AdRequestBuilder()
                .withPlacementName(adSceneId)
                .withPlacementKey("退出应用弹窗")
                .withSize(DensityUtil.screenWidth - DensityUtil.dp2px(48.0F), 0)
                .withStyle(7)
                .build();
        loadAd(adRequest);
    }

    private void reportAd() {
        // Uses the application context because the dialog is dismissed right after this call.
        AdManager.getInstance().preloadNativeAd(ActivityStackManager.getApplication(), adRequest);
    }

    public static void showWithScene(FragmentManager fragmentManager, String adSceneId) {
        // Static entry point; the scene id travels in the arguments Bundle, so it survives
        // fragment recreation.
        QuitPopupDialog dialog = new QuitPopupDialog();
        Bundle bundle = new Bundle();
        bundle.putString(SCENE_ID_KEY, adSceneId);
        dialog.setArguments(bundle);
        dialog.showDialog(fragmentManager);
    }

    private void bindButtons(View rootView) {
        adContainer = rootView.findViewById(R.id.ad_lay);
        rootView.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBuilder.create("click_quit_popup_confirm_exit").report();
                // The callback is static and shared. Clearing it after one use stops a second tap
                // or the other button from firing it again, so a later show must register a new
                // one.
                if (QuitPopupHelper.callback != null) {
                    QuitPopupHelper.callback.onConfirm();
                    QuitPopupHelper.callback = null;
                }
                dismiss();
            }
        });
        rootView.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBuilder.create("click_quit_popup_continue_browsing").report();
                if (QuitPopupHelper.callback != null) {
                    QuitPopupHelper.callback.onCancel();
                    QuitPopupHelper.callback = null;
                }
                // Only the cancel path preloads another ad, using the stored adRequest.
                reportAd();
                dismiss();
            }
        });
    }

    private void loadAd(AdRequest adRequest) {
        AdManager.getInstance().loadAdWithListener(getActivity(), adRequest, new AdListener() {
            @Override
            public void onAdLoaded(NativeAdController controller, AdTraceInfo adTraceInfo, boolean fromCache) {

                // The load can finish after the host activity is gone or finishing. The controller
                // is then dropped and never stored, so lifecycle forwarding stays off.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                QuitPopupDialog.this.nativeAdController = controller;
                QuitPopupDialog.this.nativeAdController.show(getActivity());
            }

            @Override
            public void onAdRendered(View adView) {
                if (adContainer != null) {
                    // Removes any earlier ad view, so repeated render callbacks leave only the
                    // newest ad, sized to the container's full width.
                    adContainer.removeAllViews();
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    adContainer.addView(adView, layoutParams);
                }
            }

            @Override
            public void onAdClicked(View clickView) {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdError(AdErrorInfo adErrorInfo) {
            }
        });
    }
}
