/*
 * Callback contract delivering a WithdrawInfo on success, or an error message.
 */
package app.withdraw.manager;

public interface WithdrawInfoListener {
    void onSuccess(WithdrawInfo info);
    void onError(String error);
}
