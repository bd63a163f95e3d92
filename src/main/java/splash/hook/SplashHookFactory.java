package splash.hook;

import android.view.MotionEvent;
import android.view.View;

import ad.common.data.AdTraceInfo;
import ad.config.BaseSwitchConfig;
import ad.config.RemoteConfig;
import sdk.umeng.EventBuilder;

import com.to.adsdk.splash.BaseSplashAd;

/**
 * Attaches a touch report to a shown splash ad's view while the splash hook config is on. The
 * touch is not consumed, so the ad handles it as before.
 */
public class SplashHookFactory {

    public static void selectAndAttach(View adView, final AdTraceInfo traceInfo, BaseSplashAd splashAd) {
        if (adView == null || splashAd == null) {
            return;
        }
        BaseSwitchConfig config = RemoteConfig.getSplashHookConfig();
        if (config == null || !config.enabled) {
            return;
        }
        adView.setOnTouchListener(new View.OnTouchListener() {
            private boolean reported;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!reported && event.getAction() == MotionEvent.ACTION_DOWN) {
                    reported = true;
                    EventBuilder.create("splash_ad_touch")
                            .putParam("platform", traceInfo == null ? null : traceInfo.getAdPlatform())
                            .putParam("scene", traceInfo == null ? null : traceInfo.getAdScene())
                            .report();
                }
                return false;
            }
        });
    }
}
