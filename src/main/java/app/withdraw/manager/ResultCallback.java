/*
 * Callback contract delivering a string result, or an integer code with an error message.
 */
package app.withdraw.manager;

public interface ResultCallback {
    void onSuccess(String result);
    void onFailure(int code, String error);
}
