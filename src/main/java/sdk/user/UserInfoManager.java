/*
 * Keeps one process-wide copy of the signed-in user's record and mirrors it into encrypted shared
 * preferences under "sp_key_user_info". The constructor restores the record from storage, and
 * every setter that changes the record writes it back as encrypted JSON. The fields balance and
 * points are cached copies of the wallet strings. They are refreshed on restore, in setUserInfo
 * and in updateUserInfo, and the two setters edit both the cache and the record. The getters for
 * cash, totals and days read the stored wallet object directly, and fall back to 0 or "" when
 * there is no user or wallet.
 */
package sdk.user;

import android.text.TextUtils;

import com.to.base.common.CryptUtils;
import com.to.base.common.DeviceInfo;
import com.to.base.common.LogUtil;
import com.to.base.common.SharedPrefs;
import com.to.base.network2.UserInfo;
import com.to.base.network2.UserWalletInfo;

public class UserInfoManager {
    private static final String TAG = "UserInfoManager";

    private float balance;
    private int points;
    private String appId;
    private UserInfo userInfo;

    /**
     * Lazy holder idiom: the instance, and with it the read from storage, is built on the first
     * call and class loading makes that thread-safe.
     */
    public static UserInfoManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final UserInfoManager instance = new UserInfoManager();
    }

    private UserInfoManager() {
        LogUtil.d("ToSdk", "UserInfoManager init start");
        // An empty decrypt result or JSON that cannot be parsed leaves userInfo null, balance 0
        // and points 0.
        String userInfoStr = CryptUtils.decrypt(SharedPrefs.getInstance("sp_name_withdraw").getString("sp_key_user_info"));
        LogUtil.d("ToSdk", "UserInfoManager", "userInfoStr is empty = " + TextUtils.isEmpty(userInfoStr));
        if (!TextUtils.isEmpty(userInfoStr)) {
            userInfo = UserInfo.fromJson(userInfoStr);
            if (userInfo != null) {
                this.appId = userInfo.getAppId();
                if (userInfo.getRedpacketInfo() != null) {
                    // The wallet holds amounts as strings, so the safe parsers turn them into
                    // numbers.
                    balance = DeviceInfo.parseFloatSafe(userInfo.getRedpacketInfo().getLeftRedpacket());
                    points = DeviceInfo.parseIntSafe(userInfo.getRedpacketInfo().getLeftGold());
                }
            }
        }
        LogUtil.d("ToSdk", "UserInfoManager init end");
    }

    public String getToken() {
        // The token is the system user id, or "" when nobody is loaded.
        return userInfo != null ? userInfo.getSysUserId() : "";
    }

    public void setPoints(int points) {
        this.points = points;
        // Without a loaded record and wallet, only the cached field changes and nothing is
        // persisted.
        if (userInfo != null && userInfo.getRedpacketInfo() != null) {
            userInfo.getRedpacketInfo().setLeftGold(String.valueOf(points));
            SharedPrefs.getInstance("sp_name_withdraw").setString("sp_key_user_info", CryptUtils.encrypt(userInfo.toJson()));
        }
    }

    public void setBalance(float balance) {
        this.balance = balance;
        if (userInfo != null && userInfo.getRedpacketInfo() != null) {
            userInfo.getRedpacketInfo().setLeftRedpacket(String.valueOf(balance));
            SharedPrefs.getInstance("sp_name_withdraw").setString("sp_key_user_info", CryptUtils.encrypt(userInfo.toJson()));
        }
    }

    public double getCash() {
        // Reads the wallet's new-left value, not the cached balance field.
        return userInfo != null && userInfo.getRedpacketInfo() != null ? DeviceInfo.parseDoubleSafe(userInfo.getRedpacketInfo().getNewLeftRedpacket()) : 0.0;
    }

    public float getBalance() {
        return balance;
    }

    public boolean isWithdrawn() {
        // The wallet flag counts as set only when it equals exactly 1.
        return userInfo != null &&
                userInfo.getRedpacketInfo() != null &&
                userInfo.getRedpacketInfo().getIsNewUserRedPacket() == 1;
    }

    public double getRewardTotal() {
        return userInfo != null && userInfo.getRedpacketInfo() != null ? userInfo.getRedpacketInfo().getLeftCost() : 0.0;
    }

    public String getAppId() {
        return appId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // The argument must be non-null. If it has no wallet, the previous balance and points stay
        // cached while the record is still saved.
        this.appId = userInfo.getAppId();
        if (userInfo.getRedpacketInfo() != null) {
            balance = DeviceInfo.parseFloatSafe(this.userInfo.getRedpacketInfo().getLeftRedpacket());
            points = DeviceInfo.parseIntSafe(this.userInfo.getRedpacketInfo().getLeftGold());
        }
        SharedPrefs.getInstance("sp_name_withdraw").setString("sp_key_user_info", CryptUtils.encrypt(this.userInfo.toJson()));
    }

    public boolean hasCredentials() {
        // Needs both a non-empty system user id and a non-empty union id.
        return userInfo != null && !TextUtils.isEmpty(userInfo.getSysUserId()) && !TextUtils.isEmpty(userInfo.getWechatUnionId());
    }

    public void updateUserInfo(UserWalletInfo redpacketInfo) {
        // A null wallet or no loaded record makes this a no-op. Otherwise the wallet is replaced
        // whole, and the cache and storage are refreshed.
        if (userInfo == null || redpacketInfo == null) return;
        userInfo.setRedpacketInfo(redpacketInfo);
        balance = DeviceInfo.parseFloatSafe(redpacketInfo.getLeftRedpacket());
        points = DeviceInfo.parseIntSafe(redpacketInfo.getLeftGold());
        SharedPrefs.getInstance("sp_name_withdraw").setString("sp_key_user_info", CryptUtils.encrypt(this.userInfo.toJson()));
    }

    public void clearUserInfo() {
        this.userInfo = null;
        this.points = 0;
        this.balance = 0.0F;
        // Memory is cleared at once but the stored key is removed asynchronously. appId is not
        // cleared.
        SharedPrefs.getInstance("sp_name_withdraw").removeAsync(new String[]{"sp_key_user_info"});
    }

    public int getPoints() {
        return points;
    }

    public int getLoginDays() {
        return userInfo != null && userInfo.getRedpacketInfo() != null ? userInfo.getRedpacketInfo().getTotalLoginDays() : 0;
    }

    public void markWithdrawn() {
        if (userInfo != null && userInfo.getRedpacketInfo() != null) {
            // Sets the flag that isWithdrawn checks and persists it.
            userInfo.getRedpacketInfo().setIsNewUserRedPacket(1);
            SharedPrefs.getInstance("sp_name_withdraw").setString("sp_key_user_info", CryptUtils.encrypt(userInfo.toJson()));
        }
    }

    public int getCheckInDays() {
        return userInfo != null && userInfo.getRedpacketInfo() != null ? userInfo.getRedpacketInfo().getContinuousCheckinDays() : 0;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
