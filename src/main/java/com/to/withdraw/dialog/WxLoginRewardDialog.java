/*
 * Runs a WeChat login and then claims a red-packet reward from the server. onCreate wires the
 * buttons, registers a local receiver for action_wx_login and prepares the WeChat API, first
 * fetching the app id and key if ConfigLoader does not have them. A login tap claims the reward
 * directly when the user already has credentials; otherwise it sends a WeChat auth request. The
 * claim result comes back through this dialog's own ResultCallback methods, which update
 * UserInfoManager, show RewardResultDialog and notify the observer. Closing the dialog without a
 * reward reports onStart instead.
 */
package com.to.withdraw.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.to.base.common.AnimationUtil;
import com.to.base.common.DensityUtil;
import com.to.base.common.DeviceInfo;
import com.to.base.common.LogUtil;
import com.to.base.common.ToastUtils;
import com.to.base.network2.EventData;
import com.to.base.network2.RedPacketConfig;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.UserWalletInfo;
import com.to.tosdk.R;

import app.dialog.BaseDialog;
import sdk.user.UserInfoManager;
import app.ad.sdk.lifecycle.ConfigLoader;
import app.withdraw.manager.WithdrawManager;

/**
 * Offers a WeChat login and then asks the server for a reward. The outcome goes to
 * WithdrawManager.withdrawObserver, which is notified at most once and then cleared.
 */
public class WxLoginRewardDialog extends BaseDialog implements View.OnClickListener, ResultCallback<String> {

    /**
     * Mode values for setMode. Only MODE_WITHDRAW changes behaviour, inside the login receiver,
     * and any other value acts like the default.
     */
    public static final int MODE_DEFAULT = 1;


    public static final int MODE_WITHDRAW = 2;

    private int mode;

    /**
     * Registered in onCreate and unregistered in onDetachedFromWindow.
     */
    private BroadcastReceiver loginReceiver;
    /**
     * Stays null until both the app id and the key are available; while it is null, sendWxLogin
     * only shows a network-error toast.
     */
    private IWXAPI wxApi;
    private ViewGroup loginButton;
    /**
     * Stays -1 unless setTaskId is called, and is passed as-is to doRedPacketAward.
     */
    private int taskId = -1;
    private float rewardAmount;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public WxLoginRewardDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Sets mode, amount and task id before show, so they are in place when the receiver or
     * requestReward reads them.
     */
    public static void showWxLogin(Activity activity, int mode, float rewardAmount, int taskId) {
        WxLoginRewardDialog loginRewardDialog = new WxLoginRewardDialog(activity);
        loginRewardDialog.setMode(mode);
        loginRewardDialog.setRewardAmount(rewardAmount);
        loginRewardDialog.setTaskId(taskId);
        loginRewardDialog.show();
    }

    private void initWxApi() {
        LogUtil.log("ToSdk", "ToWithdrawManager", "WX_APP_ID = " + ConfigLoader.getConfigAppId(),
                "WX_APP_KEY = " + (TextUtils.isEmpty(ConfigLoader.getConfigAppKey()) ? "" : "******"));
        if (TextUtils.isEmpty(ConfigLoader.getConfigAppId()) || TextUtils.isEmpty(ConfigLoader.getConfigAppKey())) {
            // Credentials not loaded yet: fetch them, then register the app
            ConfigLoader.loadConfig(getContext(), new ResultCallback<String>() {
                @Override
                public void onSuccess(int code, String msg) {
                    // Checked again after loading; if the id or key is still missing, wxApi stays
                    // null.
                    if (TextUtils.isEmpty(ConfigLoader.getConfigAppId()) || TextUtils.isEmpty(ConfigLoader.getConfigAppKey())) {
                        return;
                    }
                    wxApi = WXAPIFactory.createWXAPI(getContext(), ConfigLoader.getConfigAppId(), false);
                    wxApi.registerApp(ConfigLoader.getConfigAppId());
                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });
        } else {
            wxApi = WXAPIFactory.createWXAPI(getContext(), ConfigLoader.getConfigAppId(), false);
            wxApi.registerApp(ConfigLoader.getConfigAppId());
        }
    }


    /**
     * Needs both a WeChat API handle and an installed WeChat app; if either is missing, a toast
     * explains and no request is sent.
     */
    private void sendWxLogin() {
        if (wxApi == null) {
            ToastUtils.show(R.string.to_wd_network_error);
        } else if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show(R.string.to_wd_wx_not_install);
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope asks WeChat for permission to read the user's basic
            // profile.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.to_dialog_withdraw_fresher_reward;
    }


    private void requestReward() {
        String userId = UserInfoManager.getInstance().getUserInfo().getSysUserId();
        float rewardAmount = this.rewardAmount;
        // Negative amounts fall back to 5: -1 gives "5.0", while 0 stays "0.0" and 2.5 gives
        // "2.5". The server's answer arrives in this dialog's onSuccess or onFailure.
        String amount = String.valueOf(rewardAmount < 0.0F ? 5.0F : rewardAmount);
        SdkApiClient.doRedPacketAward(userId, amount, taskId, this);

    }

    private void handleLoginAction() {
        // Users who already have credentials skip WeChat and claim the reward at once.
        if (UserInfoManager.getInstance().hasCredentials()) {
            requestReward();
        } else {
            sendWxLogin();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_wx_login) {
            handleLoginAction();
            // Each branch reports its own fixed event id through reportDotAction, passing no
            // callback.
            EventData eventData = new EventData.Builder().withEventId("1000000021").build();
            SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
        } else if (id == R.id.iv_close) {
            dismiss();
            // Closing by the close button or the background reports onStart and clears the
            // observer, so a later reward result cannot notify it again.
            if (WithdrawManager.withdrawObserver != null) {
                WithdrawManager.withdrawObserver.onStart();
                WithdrawManager.withdrawObserver = null;
            }
            EventData eventData = new EventData.Builder().withEventId("1000000022").build();
            SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
        } else if (id == R.id.rl_root) {
            dismiss();
            if (WithdrawManager.withdrawObserver != null) {
                WithdrawManager.withdrawObserver.onStart();
                WithdrawManager.withdrawObserver = null;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Pressing back reports onStart, but the method returns false, so the dialog's
                // normal back handling still runs.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (WithdrawManager.withdrawObserver != null) {
                        WithdrawManager.withdrawObserver.onStart();
                        WithdrawManager.withdrawObserver = null;
                    }
                }
                return false;
            }
        });
        findViewById(R.id.rl_root).setOnClickListener(this);
        View iv_bg = findViewById(R.id.iv_bg);
        // iv_bg matches no branch in onClick, so taps on the image are absorbed without closing
        // the dialog.
        iv_bg.setOnClickListener(this);
        loginButton = findViewById(R.id.btn_wx_login);
        loginButton.setOnClickListener(this);
        AnimationUtil.startAnimation(loginButton);
        findViewById(R.id.iv_close).setOnClickListener(this);
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // In withdraw mode, a user who has already withdrawn is sent on to
                // WithdrawCashBalanceDialog. In default mode that user only gets a toast. In both
                // modes, anyone who has not withdrawn claims the reward.
                if (MODE_WITHDRAW == mode) {
                    if (UserInfoManager.getInstance().isWithdrawn()) {
                        dismiss();
                        WithdrawCashBalanceDialog.launch(getActivity());
                    } else {
                        requestReward();
                    }
                } else {
                    if (UserInfoManager.getInstance().isWithdrawn()) {
                        ToastUtils.show(R.string.to_wd_got_new_user_reward);
                        dismiss();
                    } else {
                        requestReward();
                    }
                }
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, new IntentFilter("action_wx_login"));
        initWxApi();


        EventData eventData = new EventData.Builder().withEventId("1000000018").build();
        SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    protected int getWidth() {
        return DensityUtil.DIALOG_SIZE;
    }


    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes the registration made in onCreate, so the receiver does not outlive the dialog.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
        if (loginButton != null) {
            loginButton.clearAnimation();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // On failure the observer receives the server message, and the dialog closes.
        if (WithdrawManager.withdrawObserver != null) {
            WithdrawManager.withdrawObserver.onError(msg);
            WithdrawManager.withdrawObserver = null;
        }
        dismiss();
    }


    @Override
    public void onSuccess(int code, String msg) {
        UserWalletInfo userWalletInfo = UserWalletInfo.fromJson(msg);
        // If the JSON cannot be parsed, nothing is updated, the observer keeps its reference and
        // the dialog simply closes.
        if (userWalletInfo != null) {
            // Amounts are read with parseFloatSafe; the balance is replaced with the left
            // red-packet value and the user is marked as withdrawn.
            float wxReward = DeviceInfo.parseFloatSafe(userWalletInfo.getCurrentRedpacket());
            UserInfoManager.getInstance().setBalance(DeviceInfo.parseFloatSafe(userWalletInfo.getLeftRedpacket()));
            UserInfoManager.getInstance().markWithdrawn();
            // The sequence is written to the config of the helper-package WithdrawManager, a
            // different class from the imported one whose observer is notified below.
            RedPacketConfig redPacketConfig = app.withdraw.helper.WithdrawManager.config;
            if (redPacketConfig != null) {
                redPacketConfig.setCurrentRedPacketSeq(userWalletInfo.getCurrentRedPacketSeq());
            }
            RewardResultDialog.show(getActivity(), wxReward, true);
            if (WithdrawManager.withdrawObserver != null) {
                // The observer receives the balance just stored from the left red-packet value,
                // together with this claim's amount.
                WithdrawManager.withdrawObserver.onProgress(UserInfoManager.getInstance().getBalance(), wxReward);
                WithdrawManager.withdrawObserver = null;
            }

        }
        dismiss();
    }

    public void setRewardAmount(float rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
