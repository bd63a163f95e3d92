/*
 * Shows a red packet reward dialog and, when withdrawal is enabled, loads a reward video whose
 * reward and play-end callbacks send the single award request through SdkApiClient. Flags set by
 * the ad callbacks (adReady, adShown, adFinished) and by the request (requesting, networkError,
 * requestFinished, errorMessage) decide what a receive tap, a login broadcast or the video close
 * does next. The static WithdrawManager.withdrawObserver gets the ad and request events;
 * clearCallback drops it once the request has finished and the video has closed or was never used,
 * while back, root taps and the stay dialog's cancel call onStart and drop it at once. The close
 * icon opens WithdrawRewardStayDialog, whose confirm replays the receive button click.
 */
package com.to.withdraw.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;
import app.ads.rewardvideo.RewardVideoAdWrapper;
import app.ads.rewardvideo.RewardVideoEventAdapter;
import app.ad.sdk.ActivityStackManager;
import ad.config.RemoteConfig;
import app.dialog.BaseDialog;
import sdk.user.UserInfoManager;
import app.withdraw.manager.WithdrawManager;
import com.to.base.common.AnimationUtil;
import com.to.base.common.DensityUtil;
import com.to.base.common.DeviceInfo;
import com.to.base.common.ImageLoader;
import com.to.base.common.LogUtil;
import com.to.base.common.MachineUtils;
import com.to.base.common.SharedPrefs;
import com.to.base.common.ToastUtils;
import com.to.base.network2.EventData;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.UserWalletInfo;
import com.to.tosdk.R;
import com.to.withdraw.activity.ToWithdrawLoginActivity;

/**
 * Dialog that grants a red packet reward. When withdrawal is enabled, the reward is tied to a
 * reward video: the request is sent from the video callbacks, and WithdrawManager.withdrawObserver
 * gets every ad event until both the request and the video are done.
 */
public class WithdrawRewardReceiveDialog extends BaseDialog implements View.OnClickListener,
        WithdrawRewardStayDialog.StayListener {
    /**
     * Set once in onCreate from app.withdraw.helper.WithdrawManager.canWithdraw(). False means the
     * reward is requested directly, with no video.
     */
    private boolean adEnabled;
    /**
     * Set just before the video is shown; checkPendingReward uses it to show the video at most
     * once and, together with networkError, to know that a watched video still owes a reward
     * request.
     */
    private boolean adShown;
    /**
     * Set when a reward video has loaded; until then a receive tap only shows the not-ready toast.
     */
    private boolean adReady;
    /**
     * Set when the video closes; together with requestFinished it lets clearCallback drop the
     * observer.
     */
    private boolean adFinished;
    private RewardVideoAdWrapper rewardAd;
    /**
     * Sent to the server as its String.valueOf text, for example 0.3f is sent as "0.3".
     */
    private float rewardAmount;
    /**
     * Only formatted into the max reward text in onCreate.
     */
    private int maxReward;
    private int taskId = -1;
    /**
     * True when the last requestReward attempt found no network; onClosed then keeps the dialog
     * open with a toast, and checkPendingReward retries the request.
     */
    private boolean networkError;
    private boolean requesting;
    /**
     * Set by either server callback, success or failure.
     */
    private boolean requestFinished;
    private BroadcastReceiver loginReceiver;
    private View receiveButton;
    private String errorMessage;
    /**
     * When true, a tap while the video is not ready also dismisses the dialog.
     */
    private boolean dismissPending;

    public WithdrawRewardReceiveDialog(@NonNull Context context, float rewardAmount, int maxReward, int taskId) {
        super(context);
        this.rewardAmount = rewardAmount;
        this.maxReward = maxReward;
        this.taskId = taskId;
    }

    // Requests the red packet reward; without network it only marks the error so it can be retried later
    private void requestReward() {
        // requesting is never reset, so at most one request is sent per dialog. onReward and
        // onPlayEnd both call this method, and the second call returns here.
        if (requesting) {
            return;
        }

        // The network check runs before requesting is set, so an offline attempt leaves the method
        // open for a later retry from checkPendingReward.
        if (!MachineUtils.isNetworkConnected(ActivityStackManager.getApplication())) {
            networkError = true;
            return;
        }

        requesting = true;
        networkError = false;
        // Both callbacks end by setting requestFinished, calling clearCallback and dismissing, so
        // the dialog closes whatever the server answers.
        SdkApiClient.doRedPacketAward(UserInfoManager.getInstance().getUserInfo().getSysUserId(), String.valueOf(rewardAmount), taskId, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                UserWalletInfo walletInfo = UserWalletInfo.fromJson(data);
                if (walletInfo != null) {
                    // The current red packet is the amount just granted and is shown in the result
                    // dialog; the left red packet becomes the stored balance.
                    float reward = DeviceInfo.parseFloatSafe(walletInfo.getCurrentRedpacket());
                    UserInfoManager.getInstance().setBalance(DeviceInfo.parseFloatSafe(walletInfo.getLeftRedpacket()));
                    if (app.withdraw.helper.WithdrawManager.config != null) {
                        app.withdraw.helper.WithdrawManager.config.setCurrentRedPacketSeq(walletInfo.getCurrentRedPacketSeq());
                    }
                    SharedPrefs.getInstance("sp_name_withdraw").setLong("sp_key_last_red_packet_time", System.currentTimeMillis());
                    // The result dialog needs a live activity; when it is finishing, only the
                    // dialog is skipped and the balance update above still stands.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        RewardResultDialog.show(getActivity(), reward, false);
                    }
                    // The observer gets the new stored balance and the amount just granted, for
                    // example a left red packet of 12.5 after a grant of 0.3 gives
                    // onProgress(12.5, 0.3).
                    if (WithdrawManager.withdrawObserver != null) {
                        WithdrawManager.withdrawObserver.onProgress(UserInfoManager.getInstance().getBalance(), reward);
                    }
                }
                // Set even when walletInfo could not be parsed, so an unreadable reply still
                // closes the dialog, only without a result dialog or progress event.
                requestFinished = true;
                clearCallback();
                dismiss();
            }

            @Override
            public void onFailure(int code, String message) {
                // Without a video the failure is shown at once; with one it is held until
                // onClosed.
                if (!adEnabled) {
                    ToastUtils.show(message);
                } else {
                    // shown once the reward video is closed
                    errorMessage = message;
                }
                if (WithdrawManager.withdrawObserver != null) {
                    WithdrawManager.withdrawObserver.onError(message);
                }
                requestFinished = true;
                clearCallback();
                dismiss();
            }
        });
    }

    /**
     * Every video event is forwarded to the observer when one is set; the reward request itself is
     * started from onReward and onPlayEnd.
     */
    private void loadRewardAd() {
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .withPlacementName("b0643b954602")
                .withPlacementKey("\u7ea2\u5305\u6fc0\u52b1")
                .build();
        AdManager.getInstance().loadRewardVideoAd(getActivity(), adRequest, new RewardVideoEventAdapter() {
            @Override
            public void onPlayClicked(AdTraceInfo adTraceInfo) {
                if (WithdrawManager.withdrawObserver != null) {
                    WithdrawManager.withdrawObserver.onAdClicked(adTraceInfo);
                }
            }

            @Override
            public void onClosed(AdTraceInfo adTraceInfo) {
                // Set before clearCallback below, so a request that already finished lets the
                // observer be dropped here.
                adFinished = true;
                if (WithdrawManager.withdrawObserver != null) {
                    WithdrawManager.withdrawObserver.onAdClosed(adTraceInfo);
                }
                // networkError here means the reward was earned but could not be requested; the
                // dialog stays open so a later receive tap can retry through checkPendingReward.
                if (networkError) {
                    ToastUtils.show(R.string.to_wd_network_error);
                } else {
                    if (!TextUtils.isEmpty(errorMessage)) {
                        ToastUtils.show(errorMessage);
                    }
                    dismiss();
                }
                clearCallback();
                // Preloads the next video for the same placement after this one has been used.
                AdManager.getInstance().preloadAd(getActivity(), adRequest);
            }

            @Override
            public void onReward(AdTraceInfo adTraceInfo) {
                // Whichever of onReward and onPlayEnd comes first sends the request; the second
                // call stops at the requesting check.
                requestReward();
                if (WithdrawManager.withdrawObserver != null) {
                    WithdrawManager.withdrawObserver.onAdRewarded(adTraceInfo);
                }
            }

            @Override
            public void onPlayEnd(AdTraceInfo adTraceInfo) {
                if (WithdrawManager.withdrawObserver != null) {
                    WithdrawManager.withdrawObserver.onAdLoadFinished(adTraceInfo);
                }
                requestReward();
            }

            public void onAdSkipped(AdTraceInfo adTraceInfo) {
                if (WithdrawManager.withdrawObserver != null) {
                    WithdrawManager.withdrawObserver.onAdSkipped(adTraceInfo);
                }
            }

            @Override
            public void onAdLoaded(RewardVideoAdWrapper rewardAdWrapper, AdTraceInfo adTraceInfo, boolean fromCache) {
                // Loading only marks the video ready; it is shown on a receive tap through
                // checkPendingReward.
                adReady = true;
                rewardAd = rewardAdWrapper;
                if (WithdrawManager.withdrawObserver != null) {
                    WithdrawManager.withdrawObserver.onVideoCached(rewardAdWrapper, adTraceInfo, fromCache);
                }
            }

            @Override
            public void onAdShow(AdTraceInfo adTraceInfo) {
                if (WithdrawManager.withdrawObserver != null) {
                    WithdrawManager.withdrawObserver.onAdShown(adTraceInfo);
                }
                // Preloads the info-flow placement that WithdrawRewardStayDialog loads, so that
                // dialog can find the ad cached.
                showInfoFlowAd();
            }

            @Override
            public void onAdError(AdErrorInfo adErrorInfo, AdTraceInfo adTraceInfo) {
                if (WithdrawManager.withdrawObserver != null) {
                    WithdrawManager.withdrawObserver.onAdError(adErrorInfo, adTraceInfo);
                }
            }

            @Override
            public void onPlayFailed(AdTraceInfo adTraceInfo, AdErrorInfo adErrorInfo) {
                if (WithdrawManager.withdrawObserver != null) {
                    WithdrawManager.withdrawObserver.onAdError(adTraceInfo, adErrorInfo);
                }
            }
        });
    }

    /**
     * First retries a request owed for a watched video, then shows the loaded video if it has not
     * been shown yet; once adShown is true, a tap can only retry.
     */
    private void checkPendingReward() {
        if (adShown && networkError) {
            // the video was already watched but the reward request could not be sent; retry it
            if (!MachineUtils.isNetworkConnected(ActivityStackManager.getApplication())) {
                ToastUtils.show(R.string.to_wd_network_error);
                return;
            }
            requestReward();
        }
        if (adReady && rewardAd != null && !adShown) {
            // Set before show so a quick second tap cannot show the same video again.
            adShown = true;
            rewardAd.show(getActivity());
        }
    }

    private void clearCallback() {
        // For example, a request that finishes while the video still plays keeps the observer, so
        // onAdClosed still reaches it; onClosed then calls this again and clears it.
        if (requestFinished && (adFinished || !adEnabled)) {
            LogUtil.d("CashReward", "set ToCashRewardCallback null");
            WithdrawManager.withdrawObserver = null;
        }
    }

    private void showInfoFlowAd() {
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .withPlacementName("49c8442579df")
                .withPlacementKey("\u4fe1\u606f\u6d41-\u73b0\u91d1\u7ea2\u5305-\u633d\u7559")
                .build();
        AdManager.getInstance().preloadNativeAd(getActivity(), adRequest);
    }

    private void onReceiveClicked() {
        // Returns silently when the helper's interval check fails.
        if (!app.withdraw.helper.WithdrawManager.isIntervalPassed(getActivity())) {
            return;
        }

        // Without a video the reward is requested right away.
        if (!adEnabled) {
            requestReward();
            return;
        }

        // With a video nothing is requested here; the request comes from the video callbacks.
        if (adReady) {
            checkPendingReward();
        } else {
            if (dismissPending) {
                dismiss();
            }
            ToastUtils.show(R.string.to_wd_ad_not_ready);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.to_dialog_withdraw_reward_receive;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back notifies the observer and drops it; returning false leaves normal back handling to
        // the dialog.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (WithdrawManager.withdrawObserver != null) {
                        WithdrawManager.withdrawObserver.onStart();
                        WithdrawManager.withdrawObserver = null;
                    }
                }
                return false;
            }
        });
        // Decided at creation so the video can load while the user reads the dialog.
        adEnabled = app.withdraw.helper.WithdrawManager.canWithdraw();
        if (adEnabled) {
            loadRewardAd();
        }

        findViewById(R.id.rl_root).setOnClickListener(this);
        findViewById(R.id.iv_bg).setOnClickListener(this);

        receiveButton = findViewById(R.id.btn_receive);
        receiveButton.setOnClickListener(this);
        AnimationUtil.startAnimation(receiveButton);

        ImageView logoView = (ImageView) findViewById(R.id.iv_icon);
        Drawable appIcon = DeviceInfo.getAppIcon(getContext());
        // Bitmap icons get 5 dp rounded corners; other drawables, such as vector or adaptive
        // icons, are set as they are.
        if (appIcon instanceof BitmapDrawable) {
            logoView.setImageBitmap(ImageLoader.toRoundedCorners(((BitmapDrawable) appIcon).getBitmap(), DensityUtil.dp2px(5f)));
        } else {
            logoView.setImageDrawable(appIcon);
        }
        TextView appNameView = (TextView) findViewById(R.id.tv_app_name);
        // The tips text is replaced only when the remote config has a non-empty cashRewardTips;
        // otherwise the layout text stays.
        if (RemoteConfig.getWithdrawConfig() != null && !TextUtils.isEmpty(RemoteConfig.getWithdrawConfig().cashRewardTips)) {
            TextView tipsView = (TextView) findViewById(R.id.tv_tips);
            tipsView.setText(RemoteConfig.getWithdrawConfig().cashRewardTips);
        }
        appNameView.setText(DeviceInfo.getAppName(getContext()));
        TextView maxRewardView = (TextView) findViewById(R.id.tv_max_reward);
        // maxReward is filled into the string resource and the result is parsed as HTML so its
        // markup renders.
        maxRewardView.setText(Html.fromHtml(getContext().getString(R.string.to_wd_max_reward, maxReward)));
        findViewById(R.id.iv_close).setOnClickListener(this);

        // The receiver runs onReceiveClicked as if the button were tapped, without the credentials
        // check and event report that onClick adds.
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceiveClicked();
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver,
                new IntentFilter("action_wx_login"));

        showInfoFlowAd();

        EventData eventData = new EventData.Builder().withEventId("1000000019").build();
        SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes the registration made in onCreate.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
        if (receiveButton != null) {
            receiveButton.clearAnimation();
        }
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    protected int getWidth() {
        return DensityUtil.screenWidth;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // The close icon does not dismiss this dialog; the stay dialog's buttons call
            // onConfirm or onCancel here.
            WithdrawRewardStayDialog.show(getActivity(), this);

            EventData cancelData = new EventData.Builder().withEventId("1000000024").build();
            SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), cancelData, null);
        } else if (id == R.id.btn_receive) {
            // Without credentials nothing is requested or reported; the login screen opens
            // instead.
            if (!UserInfoManager.getInstance().hasCredentials()) {
                ToastUtils.show(R.string.to_wd_toast_login);
                ToWithdrawLoginActivity.startSelf(getActivity());
                return;
            }

            onReceiveClicked();

            EventData receiveData = new EventData.Builder().withEventId("1000000023").build();
            SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), receiveData, null);
        } else if (id == R.id.rl_root) {
            // A tap on the root closes the dialog and releases the observer the same way as the
            // back key.
            dismiss();
            if (WithdrawManager.withdrawObserver != null) {
                WithdrawManager.withdrawObserver.onStart();
                WithdrawManager.withdrawObserver = null;
            }
        }
    }

    @Override
    public void onConfirm() {
        // Replays the button click, so the credentials check and event report run as for a real
        // tap.
        findViewById(R.id.btn_receive).performClick();
    }

    @Override
    public void onCancel() {
        // Declining the stay offer closes this dialog too and releases the observer.
        dismiss();
        if (WithdrawManager.withdrawObserver != null) {
            WithdrawManager.withdrawObserver.onStart();
            WithdrawManager.withdrawObserver = null;
        }
    }

    public static void show(Activity activity, float rewardAmount, int maxReward, int taskId) {
        new WithdrawRewardReceiveDialog(activity, rewardAmount, maxReward, taskId).show();
    }
}
