/*
 * Callback contract reporting a float cash balance on success, or an error message.
 */
package app.withdraw.manager;

public interface BalanceListener {
    void onSuccess(float cash);
    void onError(String error);
}
