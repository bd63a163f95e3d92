/*
 * Receives banner lifecycle callbacks, and BannerAdController's bindAd installs it as the ad
 * listener of every banner it holds. Every dispatch method here has an empty body, so each event
 * is dropped unless a subclass overrides that method.
 */
package ad.banner.view;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

public class BannerRouter {

    public void dispatchShow(AdTraceInfo adTraceInfo) {

    }

    public void dispatchClose(AdTraceInfo adTraceInfo) {

    }

    public void dispatchLoad(AdTraceInfo adTraceInfo) {

    }

    public void dispatchLoadFor(AdErrorInfo adErrorInfo, AdTraceInfo adTraceInfo) {

    }

    public void dispatchRefresh(AdTraceInfo adTraceInfo) {

    }

    public void dispatchError(AdTraceInfo adTraceInfo) {

    }

    public void dispatchRoute(AdErrorInfo adErrorInfo, AdTraceInfo adTraceInfo) {

    }

    public void dispatchEvent(BannerAdController controller, AdTraceInfo adTraceInfo, boolean result) {

    }
}
