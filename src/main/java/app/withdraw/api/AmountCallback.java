/*
 * Receives either a new reward and cash pair or an error message.
 */
package app.withdraw.api;

public interface AmountCallback {
    void onBalanceChanged(float rewardValue, float cashValue);
    void onError(String msg);
}
