/*
 * Callback contract signalling success with no payload, or failure with an error message.
 */
package app.withdraw.manager;

public interface TextListener {
    void onSuccess();
    void onError(String error);
}
