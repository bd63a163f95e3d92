package app.withdraw.manager;

import android.text.TextUtils;

import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.UserInfo;

import sdk.user.UserInfoManager;

public class UserAccountManager {

    public static UserAccountManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private UserAccountManager() {
    }

    /**
     * Fetches the user from the server and stores it; the callback then gets the stored user,
     * which on a failed fetch is the one stored before.
     */
    public void fetchUserInfo(UserInfoCallback callback) {
        SdkApiClient.getSysUserInfo(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String json) {
                UserInfo userInfo = UserInfo.fromJson(json);
                if (userInfo != null) {
                    UserInfoManager.getInstance().setUserInfo(userInfo);
                }
                notifyStoredUser(callback);
            }

            @Override
            public void onFailure(int code, String msg) {
                notifyStoredUser(callback);
            }
        });
    }

    private void notifyStoredUser(UserInfoCallback callback) {
        if (callback != null) {
            UserInfo info = UserInfoManager.getInstance().getUserInfo();
            callback.onSuccess(new UserInfoData(info != null && !TextUtils.isEmpty(info.getWechatUnionId()), info));
        }
    }

    private static class InstanceHolder {
        private static final UserAccountManager INSTANCE = new UserAccountManager();
    }
}
