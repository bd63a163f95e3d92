/*
 * Shows a red packet card dialog whose open button claims a cash award from the server, either
 * directly or, when app.withdraw.helper.WithdrawManager.canWithdraw() is true, from inside a
 * reward video ad that onCreate starts loading. A tap on open goes through onOpenClicked to
 * requestCard or showRewardAd, and the ad's play-start and reward events both call requestCard,
 * which the requesting flag limits to one server call. A successful award updates the stored user
 * info, the red packet sequence and the last award time, flips the card to its opened state and
 * broadcasts a user refresh. Ad and award events are forwarded to the static
 * app.withdraw.api.WithdrawManager.cardRewardCallback, which clearAdCallback, the back key and the
 * close views set to null.
 */
package withdraw.dialog;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import app.ads.rewardvideo.RewardVideoAdWrapper;
import app.ads.rewardvideo.RewardVideoEventAdapter;
import app.ad.sdk.ActivityStackManager;
import app.dialog.BaseDialog;
import sdk.user.UserInfoManager;
import app.withdraw.api.WithdrawManager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.to.base.common.AnimationUtil;
import com.to.base.common.DensityUtil;
import com.to.base.common.DeviceInfo;
import com.to.base.common.ImageLoader;
import com.to.base.common.LogUtil;
import com.to.base.common.MachineUtils;
import com.to.base.common.SharedPrefs;
import com.to.base.common.ToastUtils;
import com.to.base.network2.RedPacketConfig;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.UserWalletInfo;
import com.to.tosdk.R;

/**
 * Screen-wide, full-height dialog; this one instance handles clicks on the open, close, continue,
 * background and root views.
 */
public class RedPacketCardDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Ad handed over by onAdLoaded; showRewardAd shows it at most once, guarded by rewardOpened.
     */
    private RewardVideoAdWrapper pendingAd;
    private ImageView cardImage;
    private TextView resultText;
    private ImageView openImage;
    private TextView continueButton;
    private TextView tvAvailable;
    /**
     * Set once in onCreate from app.withdraw.helper.WithdrawManager.canWithdraw() and used to
     * choose between the ad path and the direct path.
     */
    private boolean rewardEnabled;
    /**
     * Set when a request is skipped for lack of network. showRewardAd retries the request, and
     * onClosed shows a toast for it.
     */
    private boolean networkError;
    /**
     * Set in onClosed. clearAdCallback needs it on the ad path before it releases the cash reward
     * callback.
     */
    private boolean adClosed;
    /**
     * Set by onAdLoaded; on the ad path onOpenClicked shows a not-ready toast while this is false.
     */
    private boolean adLoaded;
    /**
     * A failure message held back on the ad path, to be shown as a toast from onClosed.
     */
    private String lastErrorMessage;

    /**
     * Set when the award request finishes, on success or failure; it is the first half of the
     * condition in clearAdCallback.
     */
    private boolean adFinished;
    /**
     * Set the first time showRewardAd shows the ad, so later taps can only retry a request that
     * was skipped for lack of network.
     */
    private boolean rewardOpened;

    /**
     * Builds and shows the dialog at once; onCreate then binds the views and, on the ad path,
     * starts loading the ad.
     */
    public static void showDialog(Activity activity) {
        RedPacketCardDialog dialog = new RedPacketCardDialog(activity);
        dialog.show();
    }

    public RedPacketCardDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.to_dialog_withdraw2_card;
    }

    @Override
    protected int getWidth() {
        return DensityUtil.screenWidth;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    /**
     * Once set, later calls to requestCard return at once, which stops onReward and onPlayStart
     * from each sending a request.
     */
    private boolean requesting;

    private void requestCard() {
        if (requesting) {
            return;
        }

        // With no network nothing is sent and networkError is set instead; on the ad path onClosed
        // reports it and showRewardAd can retry it.
        if (!MachineUtils.isNetworkAvailable(ActivityStackManager.getApplication())) {
            networkError = true;
            return;
        }

        // Set only after the network check, so a call skipped above leaves requesting false and
        // can still be retried.
        requesting = true;
        networkError = false;

        SdkApiClient.doCostAward(
                UserInfoManager.getInstance().getToken(), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String data) {
                        // If the data does not parse, the wallet and view updates are skipped, but
                        // the request is still marked finished and the refresh broadcast still
                        // goes out.
                        UserWalletInfo userWalletInfo = UserWalletInfo.fromJson(data);
                        if (userWalletInfo != null) {
                            UserInfoManager.getInstance().updateUserInfo(userWalletInfo);
                            // The current red packet string is parsed to a float and passed to
                            // onProgress alongside the reward total.
                            float curCash = DeviceInfo.parseFloatSafe(userWalletInfo.getCurrentRedpacket());
                            // This config lives on app.withdraw.helper.WithdrawManager, not the
                            // imported app.withdraw.api.WithdrawManager, and is updated only when
                            // it has been loaded.
                            RedPacketConfig redPacketConfig = app.withdraw.helper.WithdrawManager.config;
                            if (redPacketConfig != null) {
                                redPacketConfig.setCurrentRedPacketSeq(userWalletInfo.getCurrentRedPacketSeq());
                            }
                            // Stores the time of this award, in milliseconds, in the
                            // sp_name_withdraw preferences.
                            SharedPrefs.getInstance("sp_name_withdraw").setLong("sp_key_last_red_packet_time", System.currentTimeMillis());
                            // The response can arrive while no activity is available, so the views
                            // are touched only when one is; they then stop and hide the pulsing
                            // open button and show the opened card with the amount and the
                            // continue button.
                            if (getActivity() != null) {
                                openImage.clearAnimation();
                                openImage.setVisibility(View.INVISIBLE);
                                tvAvailable.setVisibility(View.INVISIBLE);
                                cardImage.setImageResource(R.drawable.to_img_wd2_hongbao_popup_card_opened);
                                resultText.setText(getActivity().getString(R.string.to_wd2_x_rmb_card, userWalletInfo.getCurrentRedpacket()));
                                resultText.setVisibility(View.VISIBLE);
                                continueButton.setVisibility(View.VISIBLE);
                            }
                            if (WithdrawManager.cardRewardCallback != null) {
                                WithdrawManager.cardRewardCallback.onProgress(
                                        (float) UserInfoManager.getInstance().getRewardTotal(), curCash
                                );
                            }
                        }

                        // Marks the request done and tries to release the callback; on the ad path
                        // the release also waits for onClosed.
                        adFinished = true;
                        clearAdCallback();
                        LocalBroadcastManager.getInstance(ActivityStackManager.getApplication()).sendBroadcast(
                                new Intent("action_refresh_user_ino")
                        );
                    }

                    // Hands the message to the callback, marks the request done and closes the
                    // dialog; on the ad path the dialog is dismissed while the ad may still be
                    // playing, so the toast is held back for onClosed.
                    @Override
                    public void onFailure(int code, String msg) {
                        // with a reward ad the error is shown once the ad has closed
                        if (!rewardEnabled) {
                            ToastUtils.show(msg);
                        } else {
                            lastErrorMessage = msg;
                        }
                        if (WithdrawManager.cardRewardCallback != null) {
                            WithdrawManager.cardRewardCallback.onMessage(msg);
                        }

                        adFinished = true;
                        clearAdCallback();
                        dismiss();
                    }
                }
        );
    }

    /**
     * Requests a reward video ad and forwards each ad event to the cash reward callback, tying
     * reward and play-start to requestCard. The request is final so onClosed can preload another
     * ad with it.
     */
    private void loadRewardAd() {
        final AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .withSlotId("YOUR_AD_PLACEMENT_ID")
                .withPlacementName("红包激励")
                .build();

        AdManager.getInstance().loadRewardVideoAd(getActivity(), adRequest, new RewardVideoEventAdapter() {

            @Override
            public void onReward(AdTraceInfo adInfo) {
                if (WithdrawManager.cardRewardCallback != null) {
                    WithdrawManager.cardRewardCallback.onWithdrawStarted(adInfo);
                }

                requestCard();
            }

            // Whichever of onPlayStart and onReward comes first sends the award request; the other
            // returns at once on the requesting flag.
            @Override
            public void onPlayStart(AdTraceInfo adInfo) {
                requestCard();
                if (WithdrawManager.cardRewardCallback != null) {
                    WithdrawManager.cardRewardCallback.onCardClosed(adInfo);
                }
            }

            @Override
            public void onPlayEnd(AdTraceInfo adInfo) {
                if (WithdrawManager.cardRewardCallback != null) {
                    WithdrawManager.cardRewardCallback.onRedPacketOpened(adInfo);
                }
            }

            @Override
            public void onPlayFailed(AdTraceInfo adInfo, AdErrorInfo adErrorInfo) {
                if (WithdrawManager.cardRewardCallback != null) {
                    WithdrawManager.cardRewardCallback.onSubscribed(adInfo, adErrorInfo);
                }
            }

            @Override
            public void onAdShow(AdTraceInfo adInfo) {
                if (WithdrawManager.cardRewardCallback != null) {
                    WithdrawManager.cardRewardCallback.onCardRewardShown(adInfo);
                }
            }

            // Marks the ad closed, shows any held-back failure and releases the callback if the
            // request has already finished; otherwise the request's own clearAdCallback call
            // releases it later.
            @Override
            public void onClosed(AdTraceInfo adInfo) {
                adClosed = true;

                if (WithdrawManager.cardRewardCallback != null) {
                    WithdrawManager.cardRewardCallback.onAmountReady(adInfo);
                }

                // A network error takes precedence over a stored server message, so at most one
                // toast is shown.
                if (networkError) {
                    ToastUtils.show(R.string.to_wd_network_error);
                } else if (!TextUtils.isEmpty(lastErrorMessage)) {
                    ToastUtils.show(lastErrorMessage);
                }

                clearAdCallback();

                // Preloads another ad with the same request once this one has closed.
                AdManager.getInstance().preloadAd(getActivity(), adRequest);
            }

            @Override
            public void onAdError(AdErrorInfo adErrorInfo, AdTraceInfo adInfo) {
                if (WithdrawManager.cardRewardCallback != null) {
                    WithdrawManager.cardRewardCallback.onUnsubscribed(adErrorInfo, adInfo);
                }
            }

            // Keeps the ad for showRewardAd; isReloaded is only passed on to the callback.
            @Override
            public void onAdLoaded(RewardVideoAdWrapper curAd, AdTraceInfo adInfo, boolean isReloaded) {
                adLoaded = true;
                pendingAd = curAd;
                if (WithdrawManager.cardRewardCallback != null) {
                    WithdrawManager.cardRewardCallback.onPairResult(curAd, adInfo, isReloaded);
                }
            }

            @Override
            public void onPlayClicked(AdTraceInfo adInfo) {
                if (WithdrawManager.cardRewardCallback != null) {
                    WithdrawManager.cardRewardCallback.onBalanceLoaded(adInfo);
                }
            }
        });
    }

    // releases the cash reward callback once the request is done and no ad is still showing
    private void clearAdCallback() {
        // On the ad path, the callback is released only once both the request and onClosed have
        // run, whichever comes last. Without an ad, finishing the request alone is enough.
        if (adFinished && (adClosed || !rewardEnabled)) {
            LogUtil.d("CashReward", "set ToCashRewardCallback null");
            WithdrawManager.cardRewardCallback = null;
        }
    }

    /**
     * rewardEnabled is read and the ad load started before the views are bound, so the chosen path
     * is fixed for the dialog's lifetime.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back notifies the callback with onInit and clears it, as the close views do in onClick;
        // returning false lets the dialog still handle back itself.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (WithdrawManager.cardRewardCallback != null) {
                        WithdrawManager.cardRewardCallback.onInit();
                        WithdrawManager.cardRewardCallback = null;
                    }
                }
                return false;
            }
        });

        rewardEnabled = app.withdraw.helper.WithdrawManager.canWithdraw();
        // Without rewards no ad is loaded, so adLoaded stays false and onOpenClicked takes the
        // direct path.
        if (rewardEnabled) {
            loadRewardAd();
        }

        cardImage = findViewById(R.id.iv_card);
        resultText = findViewById(R.id.tv_card_result);
        tvAvailable = findViewById(R.id.tv_wd_available);
        openImage = findViewById(R.id.iv_open);
        openImage.setOnClickListener(this);
        // The open button keeps animating until the award succeeds or the dialog leaves the
        // window.
        AnimationUtil.startAnimation(openImage);

        continueButton = findViewById(R.id.btn_continue_earn);
        continueButton.setOnClickListener(this);

        ImageView ivAppIcon = findViewById(R.id.iv_app_icon);
        Drawable appIcon = DeviceInfo.getAppIcon(getContext());
        // Bitmap icons get 12dp rounded corners; any other drawable type is shown as it is.
        if (appIcon instanceof BitmapDrawable) {
            ivAppIcon.setImageBitmap(ImageLoader.toRoundedCorners(
                    ((BitmapDrawable) appIcon).getBitmap(), DensityUtil.dp2px(12.0f)
            ));
        } else {
            ivAppIcon.setImageDrawable(appIcon);
        }

        ((TextView) findViewById(R.id.tv_app_name)).setText(
                getContext().getString(R.string.to_wd2_card_reward_tips, DeviceInfo.getAppName(getContext()))
        );

        ((TextView) findViewById(R.id.tv_card_balance)).setText(
                getContext().getString(R.string.to_wd_x_rmb, String.valueOf(UserInfoManager.getInstance().getRewardTotal()))
        );
        ((TextView) findViewById(R.id.tv_red_packet_balance)).setText(
                getContext().getString(R.string.to_wd_x_rmb, String.valueOf(UserInfoManager.getInstance().getCash()))
        );

        // Root, close and continue dismiss; iv_bg has a listener but no branch in onClick, so taps
        // on it are consumed without action.
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_bg).setOnClickListener(this);
        findViewById(R.id.rl_root).setOnClickListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the open button's animation once the dialog has left the window.
        if (openImage != null) {
            openImage.clearAnimation();
        }
    }

    /**
     * Runs only on the ad path after the ad has loaded. The first call shows the ad; a later call
     * only retries the award request when it was skipped for lack of network, toasting and
     * stopping if the network is still down.
     */
    private void showRewardAd() {
        // retries the card request that failed for lack of network
        if (rewardOpened && networkError) {
            if (!MachineUtils.isNetworkAvailable(ActivityStackManager.getApplication())) {
                ToastUtils.show(R.string.to_wd_network_error);
                return;
            }
            requestCard();
        }

        if (adLoaded && pendingAd != null && !rewardOpened) {
            rewardOpened = true;
            pendingAd.show(getActivity());
        }
    }

    /**
     * When isIntervalPassed fails the tap does nothing. Otherwise the direct path requests at
     * once, and the ad path shows the ad or toasts until onAdLoaded has run; for example
     * rewardEnabled true with adLoaded false gives the not-ready toast.
     */
    private void onOpenClicked() {
        if (!app.withdraw.helper.WithdrawManager.isIntervalPassed(getActivity())) {
            return;
        }

        if (!rewardEnabled) {
            requestCard();
        } else if (adLoaded) {
            showRewardAd();
        } else {
            ToastUtils.show(R.string.to_wd_ad_not_ready);
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // These three dismiss, then notify and clear the callback; the null check skips this when
        // clearAdCallback or the back key has already cleared it.
        if (vId == R.id.rl_root
                || vId == R.id.btn_continue_earn
                || vId == R.id.iv_close) {
            dismiss();
            if (WithdrawManager.cardRewardCallback != null) {
                WithdrawManager.cardRewardCallback.onInit();
                WithdrawManager.cardRewardCallback = null;
            }
        } else if (vId == R.id.iv_open) {
            onOpenClicked();
        }
    }

}
