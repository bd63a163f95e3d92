/*
 * Callback contract that hands back a float cash value, or an error message instead.
 */
package app.withdraw.manager;

public interface CashListener {
    void onSuccess(float cash);

    void onError(String error);
}
