/*
 * Callback contract signalling plain success, or failure with an integer code and a message.
 */
package app.withdraw.manager;

public interface CodeListener {
    void onSuccess();

    void onFailure(int code, String error);
}
