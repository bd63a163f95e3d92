/*
 * Callback contract returning a CoinPair on success, or an integer code and an error message.
 */
package app.withdraw.manager;

public interface CoinCallback {
    void onSuccess(CoinPair coinPair);
    void onFailure(int code, String error);
}
