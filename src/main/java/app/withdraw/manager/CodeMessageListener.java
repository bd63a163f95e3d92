/*
 * Callback contract with two failure paths: one carrying an integer code, one carrying only a
 * message.
 */
package app.withdraw.manager;

public interface CodeMessageListener {
    void onFailure(int code, String error);
    void onError(String error);

}
