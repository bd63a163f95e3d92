package com.to.withdraw2.activity.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.UserInfo;
import com.to.base.network2.WithdrawConfigBean;
import com.to.base.network2.WithdrawConfigList;

import java.util.Locale;

import app.withdraw.api.WithdrawManager;
import sdk.user.UserInfoManager;
import withdraw.dialog.RedPacketWithdrawDialog;

/**
 * Red packet withdraw page: red packet and card balances, then one row per withdraw config
 * (typeValue 3). A row opens RedPacketWithdrawDialog for its config; after a successful apply the
 * balances are fetched again. Closing the page reports onComplete to the page callback.
 */
public class ToWithdraw2MainActivity extends AppCompatActivity {

    private TextView cashView;
    private TextView cardView;
    private LinearLayout configLayout;
    private BroadcastReceiver applyReceiver;

    public static void startSelf(Activity activity) {
        activity.startActivity(new Intent(activity, ToWithdraw2MainActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = dp(16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView backView = createText("返回", 15, Color.parseColor("#333333"));
        backView.setOnClickListener(v -> finish());
        root.addView(backView);
        cashView = createText("", 18, Color.parseColor("#FF4B3A"));
        root.addView(cashView);
        cardView = createText("", 15, Color.parseColor("#666666"));
        root.addView(cardView);
        configLayout = new LinearLayout(this);
        configLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(configLayout);

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);

        updateBalance();
        applyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshUserInfo();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(applyReceiver, new IntentFilter("action_wd_apply_success"));
        refreshUserInfo();
        loadConfigList();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private TextView createText(String text, int sizeSp, int color) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        textView.setPadding(0, dp(8), 0, dp(8));
        return textView;
    }

    private void updateBalance() {
        cashView.setText(String.format(Locale.US, "红包余额：%.2f元", UserInfoManager.getInstance().getCash()));
        cardView.setText(String.format(Locale.US, "卡片余额：%.2f元", UserInfoManager.getInstance().getRewardTotal()));
    }

    private void refreshUserInfo() {
        SdkApiClient.getSysUserInfo(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                UserInfo userInfo = UserInfo.fromJson(data);
                if (userInfo != null) {
                    UserInfoManager.getInstance().setUserInfo(userInfo);
                }
                if (!isFinishing()) {
                    updateBalance();
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
            }
        });
    }

    private void loadConfigList() {
        SdkApiClient.listPayWithdrawConfigList(UserInfoManager.getInstance().getAppId(),
                UserInfoManager.getInstance().getToken(), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String data) {
                        WithdrawConfigList configList = WithdrawConfigList.parse(data);
                        if (isFinishing() || configList == null || configList.items == null) {
                            return;
                        }
                        configLayout.removeAllViews();
                        for (WithdrawConfigBean config : configList.items) {
                            TextView row = createText("提现 " + config.getIncome() + "元", 16, Color.parseColor("#333333"));
                            row.setGravity(Gravity.CENTER_VERTICAL);
                            row.setOnClickListener(v -> RedPacketWithdrawDialog.show(getSupportFragmentManager(), config));
                            configLayout.addView(row);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errMsg) {
                    }
                });
    }

    @Override
    public void finish() {
        super.finish();
        if (WithdrawManager.rewardCallback != null) {
            WithdrawManager.rewardCallback.onComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(applyReceiver);
    }
}
