/*
 * Callback contract delivering a UserInfoData on success, or an error message.
 */
package app.withdraw.manager;

public interface UserInfoListener {
    void onSuccess(UserInfoData userInfo);
    void onError(String error);
}
