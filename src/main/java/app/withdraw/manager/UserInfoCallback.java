/*
 * Callback contract with a single success path delivering a UserInfoData; it has no error method.
 */
package app.withdraw.manager;

public interface UserInfoCallback {
    public void onSuccess(UserInfoData userInfoData);
}
