/*
 * Singleton that starts WeChat login and reports at most one result to the CodeListener passed to
 * login. login checks SdkApiClient.userStatus and isBindingUser: a flagged user fails at once, a
 * bound user succeeds at once, an unbound user gets a SendAuth request sent to WeChat, and any
 * other binding state starts a 15-second timer that re-runs the check every 200 ms until login
 * resolves or time runs out with loginTimeout. ToWXEntryActivity reports the outcome through
 * onWxLoginSuccess and onWxLoginFailed, which cancel the timer and drop the listener so later
 * reports are ignored.
 */
package com.to.withdraw.activity.login;

import app.ad.sdk.lifecycle.ConfigLoader;
import app.withdraw.manager.CodeListener;
import app.ad.constants.AdTypeCode;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.to.base.common.LogUtil;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.ResultCallback;
import com.to.tosdk.R;

/**
 * @desc 微信登陆
 */
public class ToWXEntryManager {
    private static final String TAG = "ToWXEntryManager";

    /**
     * At most one timer exists; every start cancels the previous one first.
     */
    private CountDownTimer mTimeoutTimer;
    /**
     * Set only by internalLogin's default branch during login, and read right after it to decide
     * whether to start the timer.
     */
    private boolean mIsNeedStartTimeoutTimer;
    
    /**
     * Cleared after the first success or failure report, so duplicate reports reach nobody.
     */
    private CodeListener mToWxLoginCallback;

    // 单例对象持有内部类
    private static class InstanceHolder {
        private static final ToWXEntryManager INSTANCE = new ToWXEntryManager();
    }

    // 获取单例对象
    public static ToWXEntryManager getInstance() {
        return ToWXEntryManager.InstanceHolder.INSTANCE;
    }

    private ToWXEntryManager() {
    }

    public void login(Context context, CodeListener callback) {
        LogUtil.log("ToSdk", TAG, "login");
        mIsNeedStartTimeoutTimer = false; // 初始不启动定时器
        cancelTimeoutTimer(); // 取消之前的定时器
        // A new call replaces any earlier listener, which is then never called.
        mToWxLoginCallback = callback;
        internalLogin(context);
        if (mIsNeedStartTimeoutTimer) {
            startTimeoutTimer(context); // 启动倒计时定时器
        }
    }

    // 内部微信登陆
    private void internalLogin(Context context) {
        // userStatus 1 fails with abnormalUser before the binding state is examined.
        if (SdkApiClient.userStatus == 1) {
            onWxLoginFailed(AdTypeCode.abnormalUser, "图灵盾检测异常用户");
            return;
        }
        // 判断绑定状态
        switch (SdkApiClient.isBindingUser) {
            case 1: // 已经绑定过
                onWxLoginSuccess(); // 绑定过即当做登陆本次成功
                break;
            case 0:// 没有绑定
                doWxLogin(context);
                break;
            // Binding state not yet 0 or 1: from login this only sets the flag; from a tick the
            // timer is already running and keeps polling.
            default:
                mIsNeedStartTimeoutTimer = true;
                break;
        }
    }

    /**
     * 执行微信登陆
     */
    private void doWxLogin(Context context) {
        cancelTimeoutTimer(); // 先取消之前的定时器
        LogUtil.log("ToSdk", TAG, "doWxLogin", "getWXAppId", ConfigLoader.getConfigAppId());
        // With no app id the config is loaded first and registration waits for it; a load failure
        // fails the login with the loader's status code.
        if (TextUtils.isEmpty(ConfigLoader.getConfigAppId())) {
            ConfigLoader.loadConfig(context, new ResultCallback<String>() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    registerToWx(context);
                }

                @Override
                public void onFailure(int statusCode, String error) {
                    onWxLoginFailed(statusCode, error);
                }
            });
        } else {
            registerToWx(context);
        }
    }

    private void registerToWx(Context context) {
        LogUtil.log("ToSdk", TAG, "registerToWx");
        if (!TextUtils.isEmpty(ConfigLoader.getConfigAppId())) {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, ConfigLoader.getConfigAppId(), false);
            iwxapi.registerApp(ConfigLoader.getConfigAppId());
            // Registers the app id, then fails with wxNotInstalled and the localized message if
            // WeChat is absent.
            if (!iwxapi.isWXAppInstalled()) {
                onWxLoginFailed(AdTypeCode.wxNotInstalled, context.getString(R.string.to_wd_wx_not_install));
                return;
            }

            // The snsapi_userinfo scope is what lets ToWXEntryActivity later call sns/userinfo;
            // WeChat delivers the reply to that activity's onResp.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo"; 
            req.state = "wechat_sdk_demo_test"; 
            iwxapi.sendReq(req);
            LogUtil.log("ToSdk", TAG, "sendReq");
        } else {
            onWxLoginFailed(AdTypeCode.configAppIdEmpty, "配置错误,appId为空");
        }
    }

    // 启动轮询定时器
    private void startTimeoutTimer(final Context context) {
        LogUtil.log("ToSdk", TAG, "startTimeoutTimer");
        cancelTimeoutTimer();
        // 15000 ms in total with a tick every 200 ms, so about 75 checks before onFinish.
        mTimeoutTimer = new CountDownTimer(15 * 1000, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.log("ToSdk", TAG, "onTick", millisUntilFinished);
                // A negative binding state is treated as not yet known, so this tick only waits.
                if (SdkApiClient.isBindingUser < 0) {
                    return;
                }
                // From here internalLogin can succeed, fail or call doWxLogin, and each of those
                // cancels this timer.
                internalLogin(context);
            }

            @Override
            public void onFinish() {
                LogUtil.log("ToSdk", TAG, "onFinish");
                onWxLoginFailed(AdTypeCode.loginTimeout, "登录超时");
            }
        };
        mTimeoutTimer.start();
    }

    // 取消倒计时定时器
    private void cancelTimeoutTimer() {
        if (mTimeoutTimer != null) {
            mTimeoutTimer.cancel();
            mTimeoutTimer = null;
        }
    }

    public void onWxLoginFailed(int statusCode, String error) {
        // The timer is cancelled even when no listener remains, so a stale timeout cannot fire
        // later.
        cancelTimeoutTimer();
        if (mToWxLoginCallback != null) {
            LogUtil.log("ToSdk", TAG, "onWxLoginFailed", statusCode, error);
            mToWxLoginCallback.onFailure(statusCode, error);
            mToWxLoginCallback = null;
        }
    }

    public void onWxLoginSuccess() {
        if (mToWxLoginCallback != null) {
            LogUtil.log("ToSdk", TAG, "onWxLoginSuccess");
            mToWxLoginCallback.onSuccess();
            mToWxLoginCallback = null;
        }
        // Cancelled after the listener runs; a successful tick stops polling here.
        cancelTimeoutTimer();
    }

}
