package sdk.core.withdraw.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.to.base.network2.SdkApiClient;
import com.to.base.network2.UserInfo;

import app.withdraw.manager.UserInfoData;
import app.withdraw.manager.WithdrawManager;
import sdk.user.UserInfoManager;

/**
 * Debug page of the withdraw module: lists the current user, wallet and SDK settings.
 */
public class DebugActivity extends AppCompatActivity {

    public static void startSelf(Activity activity) {
        activity.startActivity(new Intent(activity, DebugActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        UserInfoData userInfoData = new UserInfoData(
                userInfo != null && !TextUtils.isEmpty(userInfo.getWechatUnionId()), userInfo);
        StringBuilder text = new StringBuilder();
        text.append("appId:").append(SdkApiClient.appId)
                .append("\nchannel:").append(SdkApiClient.channel)
                .append("\n环境:").append(SdkApiClient.envType)
                .append("\nsysUserId:").append(UserInfoManager.getInstance().getToken())
                .append("\n金币:").append(UserInfoManager.getInstance().getPoints())
                .append("\n红包余额:").append(UserInfoManager.getInstance().getBalance())
                .append("\n金币比例:").append(WithdrawManager.coinRatio)
                .append('\n').append(userInfoData);
        TextView textView = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextIsSelectable(true);
        textView.setText(text);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
