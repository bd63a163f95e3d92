/*
 * Receives WeChat's authorization result, trades the auth code for an access token and openid,
 * fetches the WeChat profile, and binds that profile to the SDK user through SdkApiClient.
 * onCreate hands the launching intent to the WeChat API, which calls back onResp; on success
 * getAccessToken, getUserInfo and doBindingUser run in turn, each started from the previous HTTP
 * success callback, and the bind result comes back through this activity's own ResultCallback
 * methods. Each terminal path reports to ToWXEntryManager and finishes the activity; failures
 * after the code arrives also hide the loading dialog, show a toast, notify and clear
 * WithdrawManager.withdrawObserver if set, and send a dot event.
 */
package com.to.withdraw.activity.login;

import sdk.user.UserInfoManager;
import app.ad.sdk.lifecycle.ConfigLoader;
import action.bridge.ActionManager;
import app.withdraw.manager.WithdrawManager;
import app.ad.constants.AdTypeCode;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.to.base.common.ToastUtils;
import com.to.base.common.LogUtil;
import com.to.base.network.ResponseCallback;
import com.to.base.network.HttpRequester;
import com.to.base.network2.EventData;
import com.to.base.network2.UserInfo;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.ResultCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 微信登陆结果回调
 */
public class ToWXEntryActivity extends Activity implements IWXAPIEventHandler, ResultCallback<String> {

    private IWXAPI mWxApi;
    private ProgressDialog mLoadingDialog;
    /**
     * Set from the userinfo response in getUserInfo and read by doBindingUser; null when that
     * response was empty or not JSON.
     */
    private WxUserInfo mWxUserInfo;

    /**
     * Each tag goes into value1 of a dot event so a reported failure names the step that failed;
     * ERR_GET_USER_INFO is also used when the profile lacks openid or unionid.
     */
    private static final String ERR_DO_BIND_USER = "err_do_bind_user";
    private static final String ERR_GET_USER_INFO = "err_get_user_info";
    private static final String ERR_GET_ACCESS_TOKEN = "err_get_access_token";
    private static final String ERR_USER_DENY = "err_user_deny";
    private static final String ERR_USER_CANCEL = "err_user_cancel";

    /** WeChat's web API; the system property wifibox.wechat.base points it elsewhere (ends with '/'). */
    private static String wechatApiBase() {
        // Paths such as sns/oauth2/access_token are appended straight after this value, so an
        // override without the trailing slash would join the path onto the host.
        return System.getProperty("wifibox.wechat.base", "https://api.weixin.qq.com/");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Uses the configured app id, as ToWXEntryManager does when it sends the auth request;
        // handleIntent reads the result from the launching intent and calls onReq or onResp on
        // this handler.
        mWxApi = WXAPIFactory.createWXAPI(this, ConfigLoader.getConfigAppId(), false);
        mWxApi.handleIntent(getIntent(), this);
        LogUtil.log("ToSdk", "ToWithdrawManager", "ToWXEntryActivity onCreate", this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.log("ToSdk", "ToWithdrawManager", "ToWXEntryActivity onDestroy");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Only logs; this activity acts on responses alone.
        LogUtil.log("ToSdk", "ToWithdrawManager", "onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.log("ToSdk", "ToWithdrawManager", "onResp", "errCode = " + baseResp.errCode, "errStr = " + baseResp.errStr, this);
        // Set only for cancel and deny, so only those two WeChat errors are reported as dot events
        // here; other error codes reach the manager without a report.
        String errorType = null;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The cast relies on the response being the SendAuth reply to the request sent by
                // ToWXEntryManager.registerToWx; the dialog shown next stays up until a terminal
                // path hides it.
                String authCode = ((SendAuth.Resp) baseResp).code;
                LogUtil.log("ToSdk", "ToWithdrawManager", "code = " + authCode);
                showLoadingDialog();
                getAccessToken(authCode);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                errorType = ERR_USER_CANCEL;
                // The raw WeChat errCode becomes the status code given to the manager's listener.
                onWxRespError(baseResp.errCode);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                errorType = ERR_USER_DENY;
                onWxRespError(baseResp.errCode);
                break;
            default:
                onWxRespError(baseResp.errCode);
                break;
        }

        if (errorType != null) {
            // value2 carries WeChat's errStr; the report uses the current user token and no
            // callback.
            EventData eventData = new EventData.Builder().withEventId("1000000044")
                    .withValue1(errorType).withValue2(baseResp.errStr).build();
            SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
        }
    }

    /**
     * Fails with the WeChat code and an empty message; no dialog needs hiding because it is only
     * shown on ERR_OK.
     */
    private void onWxRespError(int errorCode) {
        ToWXEntryManager.getInstance().onWxLoginFailed(errorCode, "");
        this.finish();
    }

    private void getAccessToken(String code) {
        LogUtil.log("ToSdk", "ToWithdrawManager", "getAccessToken code = " + code);
        StringBuilder url = new StringBuilder();
        url.append(wechatApiBase()).append("sns/oauth2/access_token");
        url.append("?appid=").append(ConfigLoader.getConfigAppId());
        url.append("&secret=").append(ConfigLoader.getConfigAppKey());
        url.append("&code=").append(code);
        url.append("&grant_type=authorization_code");
        // the app secret is left out of the log
        String tokenUrl = url.toString();
        // The log stops at "&secret=", leaving base path and appid; indexOf always finds it
        // because the builder appends that parameter above.
        LogUtil.log("ToSdk", "ToWithdrawManager", "tokenUrl = " + tokenUrl.substring(0, tokenUrl.indexOf("&secret=")));
        HttpRequester.getUrl(url.toString(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.log("ToSdk", "ToWithdrawManager", "getAccessToken success = " + response);
                String accessToken = null;
                String openId = null;
                try {
                    // optString yields an empty string for a missing key, so a JSON error body
                    // without access_token still reaches getUserInfo with empty values; only text
                    // that is not a JSON object goes to onFailure.
                    JSONObject jsonObject = new JSONObject(response);
                    accessToken = jsonObject.optString("access_token");
                    openId = jsonObject.optString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Calls this callback's own onFailure so a parse error takes the same cleanup
                    // path as a network failure; String.valueOf turns a null message into "null".
                    onFailure(String.valueOf(e.getMessage()));
                    return;
                }
                getUserInfo(accessToken, openId);
            }

            @Override
            public void onFailure(String error) {
                LogUtil.log("ToSdk", "ToWithdrawManager", "getAccessToken fail = " + error);
                hideLoadingDialog();
                // The manager's listener hears accessTokenFailed with the error text before the
                // activity finishes.
                ToWXEntryManager.getInstance().onWxLoginFailed(AdTypeCode.accessTokenFailed, error);
                ToWXEntryActivity.this.finish();
                ToastUtils.show("获取微信access token失败！");
                if (WithdrawManager.withdrawObserver != null) {
                    WithdrawManager.withdrawObserver.onError("获取微信access token失败！");
                    // Cleared after one onError, so a later failure in this flow cannot notify the
                    // same observer twice.
                    WithdrawManager.withdrawObserver = null;
                }

                EventData eventData = new EventData.Builder().withEventId("1000000044").
                        withValue1(ERR_GET_ACCESS_TOKEN).withValue2(error).build();
                SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
            };
        });
    }

    private void getUserInfo(String accessToken, String openId) {
        LogUtil.log("ToSdk", "ToWithdrawManager", "getUserInfo accessToken = " + accessToken, "openId = " + openId);
        StringBuilder url = new StringBuilder();
        url.append(wechatApiBase()).append("sns/userinfo");
        url.append("?access_token=").append(accessToken);
        url.append("&openid=").append(openId);
        LogUtil.log("ToSdk", "ToWithdrawManager", "userInfoUrl = " + url.toString());
        HttpRequester.getUrl(url.toString(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.log("ToSdk", "ToWithdrawManager", "getUserInfo success = " + response);
                // parse returns null for empty or non-JSON text, which doBindingUser treats as an
                // authorization failure.
                mWxUserInfo = WxUserInfo.parse(response);
                doBindingUser();
            }

            @Override
            public void onFailure(String error) {
                LogUtil.log("ToSdk", "ToWithdrawManager", "getUserInfo fail = " + error);
                hideLoadingDialog();
                // Same cleanup as the token failure, with wxUserInfoFailed as the status code.
                ToWXEntryManager.getInstance().onWxLoginFailed(AdTypeCode.wxUserInfoFailed, error);
                ToWXEntryActivity.this.finish();
                ToastUtils.show("获取微信用户信息失败！");
                if (WithdrawManager.withdrawObserver != null) {
                    WithdrawManager.withdrawObserver.onError("获取微信用户信息失败！");
                    WithdrawManager.withdrawObserver = null;
                }

                EventData eventData = new EventData.Builder().withEventId("1000000044").
                        withValue1(ERR_GET_USER_INFO).withValue2(error).build();
                SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
            };
        });
    }

    private void doBindingUser() {
        // Binding needs both openid and unionid non-empty; a response without "unionid" gives ""
        // from optString and takes the else branch with wxAuthFailed.
        if (mWxUserInfo != null && !TextUtils.isEmpty(mWxUserInfo.getOpenId()) && !TextUtils.isEmpty(mWxUserInfo.getUnionId())) {
            // Sends the SDK app id, the current points as a string, avatar, nickname, openid,
            // unionid and sex; passing this routes the server result to onSuccess or onFailure
            // below.
            SdkApiClient.doBindingUser(UserInfoManager.getInstance().getAppId(), String.valueOf(UserInfoManager.getInstance().getPoints()),
                    mWxUserInfo.getHeadImgUrl(), mWxUserInfo.getNickname(), mWxUserInfo.getOpenId(), mWxUserInfo.getUnionId(), mWxUserInfo.getSex(), this);
        } else {
            hideLoadingDialog();
            ToWXEntryManager.getInstance().onWxLoginFailed(AdTypeCode.wxAuthFailed, "微信授权失败");
            this.finish();
            ToastUtils.show("微信授权失败，请重试");
            if (WithdrawManager.withdrawObserver != null) {
                WithdrawManager.withdrawObserver.onError("微信授权失败！");
                WithdrawManager.withdrawObserver = null;
            }

            // Reported under ERR_GET_USER_INFO with a fixed message, since no server error text
            // exists here.
            EventData eventData = new EventData.Builder().withEventId("1000000044").
                    withValue1(ERR_GET_USER_INFO).withValue2("用户信息为空或OpenId为空或UnionId为空").build();
            SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
        }
    }

    private void showLoadingDialog() {
        // A new dialog is built per call; it cannot be cancelled by back or outside touch, so it
        // stays until hideLoadingDialog runs.
        mLoadingDialog = new ProgressDialog(this);
        mLoadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setTitle("提示");
        mLoadingDialog.setMessage("登录中，请稍后");
        mLoadingDialog.show();
    }

    private void hideLoadingDialog() {
        // The null and showing checks let every failure path call this even if the dialog was
        // never created.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        // User info is stored only when the response parses; success is reported either way.
        UserInfo userInfo = UserInfo.fromJson(response);
        if(userInfo != null) {
            UserInfoManager.getInstance().setUserInfo(userInfo);
        }
        hideLoadingDialog();
        // The manager's listener runs before finishing; afterwards the local broadcast
        // "action_wx_login" tells in-process receivers the login completed.
        ToWXEntryManager.getInstance().onWxLoginSuccess();
        this.finish();
        ActionManager.getInstance().register();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_wx_login"));
    }

    @Override
    public void onFailure(int statusCode, String error) {
        hideLoadingDialog();
        // The server status code and error text pass through to the manager unchanged and the
        // error is shown as the toast.
        ToWXEntryManager.getInstance().onWxLoginFailed(statusCode, error);
        ToWXEntryActivity.this.finish();
        ToastUtils.show(error);
        // Default event id; statusCode 10040 and 100004 each select a different one, any other
        // code keeps this one.
        String eventId = "1000000044";
        if (10040 == statusCode) {
            eventId = "1000000032";
        } else if (100004 == statusCode) {
            eventId = "1000000033";
        }
        EventData eventData = new EventData.Builder().withEventId(eventId).
                withValue1(ERR_DO_BIND_USER).withValue2(error).build();
        SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);

        if (WithdrawManager.withdrawObserver != null) {
            WithdrawManager.withdrawObserver.onError(error);
            WithdrawManager.withdrawObserver = null;
        }
    }

    /**
     * Holds fields of the WeChat userinfo JSON; only openid, unionid, nickname, sex and headimgurl
     * are sent for binding, and parse never fills privilege.
     */
    private static class WxUserInfo {
        private String openId;
        private String nickname;
        private int sex;
        private String language;
        private String city;
        private String province;
        private String country;
        private String headImgUrl;
        private String unionId;
        private ArrayList<String> privilege;

        public String getOpenId() {
            return openId;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public ArrayList<String> getPrivilege() {
            return privilege;
        }

        public void setPrivilege(ArrayList<String> privilege) {
            this.privilege = privilege;
        }

        /**
         * Returns null for empty or non-JSON text; missing string keys become "" and a missing sex
         * becomes 0.
         */
        public static WxUserInfo parse(String response) {
            if (TextUtils.isEmpty(response)) {
                return null;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                WxUserInfo wxUserInfo = new WxUserInfo();
                wxUserInfo.setOpenId(jsonObject.optString("openid"));
                wxUserInfo.setNickname(jsonObject.optString("nickname"));
                wxUserInfo.setSex(jsonObject.optInt("sex"));
                wxUserInfo.setLanguage(jsonObject.optString("language"));
                wxUserInfo.setCity(jsonObject.optString("city"));
                wxUserInfo.setProvince(jsonObject.optString("province"));
                wxUserInfo.setCountry(jsonObject.optString("country"));
                wxUserInfo.setHeadImgUrl(jsonObject.optString("headimgurl"));
                wxUserInfo.setUnionId(jsonObject.optString("unionid"));
                return wxUserInfo;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
