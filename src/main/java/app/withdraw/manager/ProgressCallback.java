/*
 * Callback contract reporting integer progress alongside a float score, or an error message.
 */
package app.withdraw.manager;

public interface ProgressCallback {
    void onProgress(int progress, float score);
    void onError(String error);
}
