/*
 * Callback contract delivering an integer result on success, or an error message.
 */
package app.withdraw.manager;

public interface IntListener {
    void onSuccess(int result);
    void onError(String error);
}
