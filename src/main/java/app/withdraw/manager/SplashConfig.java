/*
 * Splash screen settings: several resource ids, whether to skip the ad, a no-ad timeout, and a
 * continuation hook.
 */
package app.withdraw.manager;

public interface SplashConfig {
    int getLogoResId();

    int getBgImgResId();

    boolean isNoSplashAd();

    int getNoAdLayoutResId();

    void onGoNext();

    int getNoAdTimeOutInterval();

    int getProgressResId();
}
