/*
 * Single-method callback run when a splash screen finishes; ExitSplashActivity calls it from
 * goNext.
 */
package ad.common.data.activity;

public interface SplashFinishListener {
    void onFinished();
}
