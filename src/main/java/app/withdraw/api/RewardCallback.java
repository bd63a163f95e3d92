/*
 * Reports completion, cash and reward total changes, or an error message.
 */
package app.withdraw.api;

public interface RewardCallback {
    void onComplete();
    void onBalanceChanged(float cash, float rewardTotal);
    void onError(String msg);
}
