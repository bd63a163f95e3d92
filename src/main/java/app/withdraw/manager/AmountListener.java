/*
 * Callback contract delivering either a float amount on success or an error message.
 */
package app.withdraw.manager;

public interface AmountListener {
    void onSuccess(float amount);
    void onError(String error);
}
