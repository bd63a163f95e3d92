/*
 * Runs a login screen whose single action starts a WX authorization request and which closes
 * itself when the local broadcast "action_wx_login" arrives. onCreate wires the back and login
 * clicks, turns the user-agreement and privacy-policy phrases into clickable links, registers that
 * receiver and then calls regToWx. regToWx creates mWxApi right away when the app id and key are
 * both configured, or only after ConfigLoader.loadConfig succeeds and both are then present.
 * startWxLogin depends on that result and shows a network-error toast while mWxApi is still null.
 * Opening the screen and tapping login each report an event through SdkApiClient.
 */
package com.to.withdraw.activity;

import sdk.webview.WebViewActivity;
import app.ad.sdk.lifecycle.ConfigLoader;
import sdk.user.UserInfoManager;
import app.ad.sdk.ActivityStackManager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.to.base.common.ToastUtils;
import com.to.base.common.StatusBarUtils;
import com.to.base.common.LogUtil;
import com.to.base.network2.EventData;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.ResultCallback;
import com.to.tosdk.R;
import com.to.tosdk.statement.AppStatementHelper;

public class ToWithdrawLoginActivity extends BaseWithdrawActivity implements View.OnClickListener {

    /**
     * Stays null until regToWx registers with WX, which can happen late inside the config callback
     * or never; startWxLogin checks for null before any use.
     */
    private IWXAPI mWxApi;
    private BroadcastReceiver mReceiver;
    private TextView mTvUserAgreement;

    /**
     * regToWx
     * 注册WX，配置缺失时先加载配置
     *
     */
    private void regToWx() {
        // The value from getConfigAppId is what createWXAPI and registerApp receive as the WX app
        // id, so it is logged in full, while getConfigAppKey is only shown masked as "***".
        LogUtil.log("ToSdk", "ToWithdrawManager", "WX_APP_ID = " + ConfigLoader.getConfigAppId(),
                "WX_APP_KEY = " + (TextUtils.isEmpty(ConfigLoader.getConfigAppKey()) ? "" : "***"));
        // If either value is empty, registration waits for the asynchronous config load, so a tap
        // that comes first hits the null check in startWxLogin.
        if (TextUtils.isEmpty(ConfigLoader.getConfigAppId()) || TextUtils.isEmpty(ConfigLoader.getConfigAppKey())) {
            ConfigLoader.loadConfig(this, new ResultCallback<String>() {
                // Failure leaves mWxApi null, so each later login tap shows the network-error
                // toast.
                @Override
                public void onFailure(int code, String errMsg) {
                }

                @Override
                public void onSuccess(int code, String data) {
                    // Both values are checked again because a successful load can still leave one
                    // of them empty, and in that case nothing is registered.
                    if (!TextUtils.isEmpty(ConfigLoader.getConfigAppId()) && !TextUtils.isEmpty(ConfigLoader.getConfigAppKey())) {
                        mWxApi = WXAPIFactory.createWXAPI(ToWithdrawLoginActivity.this, ConfigLoader.getConfigAppId(), false);
                        // 注册WX
                        mWxApi.registerApp(ConfigLoader.getConfigAppId());
                    }
                }
            });
        } else {
            mWxApi = WXAPIFactory.createWXAPI(this, ConfigLoader.getConfigAppId(), false);
            // 注册WX
            mWxApi.registerApp(ConfigLoader.getConfigAppId());
        }
    }

    /**
     * setAppStatementText
     * 为用户协议和隐私政策设置可点击链接
     *
     */
    private void setAppStatementText() {
        Context context = ActivityStackManager.getApplication();
        String privacyPolicyUrl = AppStatementHelper.getPrivacyPolicyUrl();
        String userAgreementUrl = AppStatementHelper.getUserAgreementUrl();
        String agreement = context.getString(R.string.to_wd_login_user_agreement);
        String userAgreement = context.getString(R.string.to_wd_user_agreement);
        String privacyPolicy = context.getString(R.string.to_wd_privacy_policy);
        // Both phrases must occur in the agreement string, or the method returns and the TextView
        // keeps its layout text without links.
        if (!agreement.contains(privacyPolicy) || !agreement.contains(userAgreement)) {
            return;
        }
        SpannableString ss = new SpannableString(agreement);
        // indexOf finds only the first occurrence; for a phrase at index 10 with length 4, the
        // span covers characters 10 up to 14, end exclusive.
        int indexOfPrivacyPolicy = agreement.indexOf(privacyPolicy);
        ss.setSpan(new AgreementSpan(privacyPolicyUrl, 0x99333333, true),
                indexOfPrivacyPolicy, indexOfPrivacyPolicy + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int indexOfUserAgreement = agreement.indexOf(userAgreement);
        ss.setSpan(new AgreementSpan(userAgreementUrl, 0x99333333, true),
                indexOfUserAgreement, indexOfUserAgreement + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The transparent highlight hides the tap flash, and LinkMovementMethod is what lets the
        // ClickableSpan spans receive touches at all.
        mTvUserAgreement.setHighlightColor(Color.TRANSPARENT);
        mTvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvUserAgreement.setText(ss);
    }

    public static void startSelf(Activity activity) {
        Intent intent = new Intent(activity, ToWithdrawLoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * startWxLogin
     * 授权登陆WX
     *
     */
    private void startWxLogin() {
        // Null means the config was missing and its load has not succeeded, so no request can be
        // built.
        if (mWxApi == null) {
            ToastUtils.show(R.string.to_wd_network_error);
            return;
        }
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtils.show(R.string.to_wd_wx_not_install);
        } else {
            //拉起WX授权,获取code
            // send oauth request
            final SendAuth.Req req = new SendAuth.Req();
            // The request asks for the snsapi_userinfo scope and passes the state string
            // unchanged.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mWxApi.sendReq(req);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The click event is reported even when startWxLogin only showed a toast, and its callback
        // is null, so the report's outcome is ignored.
        if (id == R.id.btn_wx_login) {
            startWxLogin();
            //上报点击微信登陆
            EventData eventData = new EventData.Builder()
                    .withEventId("1000000014")
                    .build();
            SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_activity_withdraw_login);
        StatusBarUtils.setTranslucentStatusBar(this, 0, findViewById(R.id.fl_title));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_wx_login).setOnClickListener(this);
        mTvUserAgreement=findViewById(R.id.tv_user_agreement);
        setAppStatementText();
        // Any broadcast with this action closes the screen, whatever extras it carries.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,
                new IntentFilter("action_wx_login"));
        regToWx();
        // 上报进入登录页 dot
        EventData eventData = new EventData.Builder()
                .withEventId("1000000008")
                .build();
        SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, so the receiver cannot call finish on a
        // destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    /**
     * A link span whose click opens its URL in WebViewActivity with this activity as the context.
     * updateDrawState replaces the default link styling with the given color and underline flag.
     */
    class AgreementSpan extends ClickableSpan {

        private String url;
        private int color;
        private boolean underline;

        public AgreementSpan(String url, int color, boolean underline) {
            this.url = url;
            this.color = color;
            this.underline = underline;
        }

        @Override
        public void onClick(@NonNull View widget) {
            WebViewActivity.start(ToWithdrawLoginActivity.this, url, null);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(underline);
        }
    }
}
