/*
 * Callback contract delivering a float coin count on success, or an error message.
 */
package app.withdraw.manager;

public interface CoinListener {
    void onSuccess(float coins);
    void onError(String error);
}
