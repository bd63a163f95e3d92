/*
 * Flattens a server UserInfo record and a WeChat binding flag into a user snapshot for display.
 * The constructor copies the account and check-in fields. When no record is given, it falls back
 * to the SDK's app user id. Two getters read global state at call time instead of stored fields.
 * The numeric display id is derived lazily from the app user id and then cached.
 */
package app.withdraw.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.to.base.common.LogUtil;
import com.to.base.network2.HttpClient;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.UserInfo;

import sdk.user.UserInfoManager;

public class UserInfoData {


    private  String nickname = "";
    private  String avatarUrl = "";
    private String appUserId;

    private int loginDays;
    private int checkInDays;

    private boolean newbieWithdrawDone;
    private boolean checkedInToday;
    private boolean bindWechat;
    private String numericUserId;

    /**
     * Without redpacket info the counters stay 0 and both flags stay false; with a null userInfo,
     * nickname and avatar keep their empty-string defaults.
     */
    public UserInfoData(boolean bindWechat, UserInfo userInfo) {
        this.bindWechat = bindWechat;
        if (userInfo != null) {
            setAppUserId(userInfo.getAppUserId());
            nickname = userInfo.getWechatNickname();
            avatarUrl = userInfo.getWechatHeadImgurl();
            if (userInfo.getRedpacketInfo() != null) {
                // The server sends these flags as integers, and only exactly 1 counts as true.
                checkedInToday = userInfo.getRedpacketInfo().getIsTodayCheckin() == 1;
                checkInDays = userInfo.getRedpacketInfo().getTotalCheckinDays();
                newbieWithdrawDone = userInfo.getRedpacketInfo().getIsNewUserWithdraw() == 1;
                loginDays = userInfo.getRedpacketInfo().getTotalLoginDays();
            }
        } else {
            setAppUserId(SdkApiClient.getAppUserId());
        }
    }

    private void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }


    public boolean isBindWechat() {
        return bindWechat;
    }

    /**
     * Reads UserInfoManager's withdrawn state each time it is called, not a value captured by the
     * constructor.
     */
    public boolean isNewbieCashAvailable() {
        return UserInfoManager.getInstance().isWithdrawn();
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean isCheckedInToday() {
        return checkedInToday;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public int getLoginDays() {
        return loginDays;
    }

    public boolean isNewbieWithdrawDone() {
        return newbieWithdrawDone;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Reflects HttpClient.enabled when called, not per-user stored data.
     */
    public boolean isNewUser() {
        return HttpClient.enabled;
    }


    /**
     * The result is cached once generated. While appUserId is empty nothing is generated and null is
     * returned.
     */
    public String getNumericUserId() {
        // An empty appUserId leaves numericUserId null, so every later call tries generation
        // again.
        if (TextUtils.isEmpty(numericUserId)) {
            generateNumericUserId();
        }
        return numericUserId;
    }

    private void generateNumericUserId() {
        if (TextUtils.isEmpty(appUserId)) {
            return;
        }

        //获取用户appUserId后的自定义八位数字
        String subUserId = appUserId.substring(appUserId.length() - 8);

        LogUtil.d("dev", "subUserId", subUserId);

        long userIdDec = 0;
        try {
            // The eight characters are parsed as hexadecimal, e.g. "0000abcd" gives 43981. On
            // non-hex text the stack trace is printed and userIdDec stays 0.
            userIdDec = Long.parseLong(subUserId, 16);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        String strUserIdDec = String.valueOf(userIdDec);

        //补足七位数字，以8位开头
        int len = strUserIdDec.length();
        // Normalises to exactly 7 digits. Shorter values get leading 8s, e.g. 43981 becomes
        // "8843981", and 0 becomes "8888880". Longer values keep their last 7 digits, e.g.
        // 4294967295 becomes "4967295".
        if (len < 7) {
            for (int i = 0; i < (7 - len); i++) {
                strUserIdDec = "8" + strUserIdDec;
            }
        } else if (len > 7) {
            int from = len - 7;
            strUserIdDec = strUserIdDec.substring(from);
        }

        //获得最终展示的，七位随机加一位用户
        String[] head = {"1", "3", "4", "7", "8"};
        // The remainder of the full parsed value, not of the trimmed digits, picks the head digit.
        // For example, 43981 % 5 = 1 selects "3", and 0 selects "1".
        int headIndex = (int) (userIdDec % 5);
        StringBuilder sb = new StringBuilder(strUserIdDec);
        // The string is exactly 7 characters here, so index 3 always exists and the result has 8
        // characters. For example, "8843981" becomes "88433981" and "8888880" becomes "88818880".
        sb = sb.insert(3, head[headIndex]);

        numericUserId = sb.toString();
    }

    public int getCheckInDays() {
        return checkInDays;
    }

    @NonNull
    @Override
    public String toString() {
        // Calling getNumericUserId here means printing can generate and cache the id; the new-user
        // and newbie-cash values are read live.
        return "用户Id:" + appUserId +
                "\n用户数字Id:" + getNumericUserId() +
                "\n是否新用户:" + isNewUser() +
                "\n是否绑定微信:" + bindWechat +
                "\n是否领取新人现金红包:" + isNewbieCashAvailable() +
                "\n用户名:" + nickname +
                "\n用户头像:" + avatarUrl+
                "\n今天是否已签到:" + checkedInToday +
                "\n签到天数:" + checkInDays +
                "\n是否完成新手提现:" + newbieWithdrawDone +
                "\n登录天数:" + loginDays;
    }
}
