/*
 * Abstract callback for a withdrawal flow; only onClose has a default, empty body.
 */
package app.withdraw.manager;

public abstract class WithdrawCallbackAdapter {
    public abstract void onStart();

    public abstract void onProgress(float progress, int type);

    public void onClose() {}

    public abstract void onError(String error);
}
