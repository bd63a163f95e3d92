/*
 * Receives a fetched balance as a float, or failure text instead.
 */
package app.withdraw.api;

public interface BalanceListener {
    void onValue(float cash);
    void onText(String text);
}
