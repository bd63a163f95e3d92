/*
 * Shared base for the per-network ad loaders. It holds the negative error codes and fixed messages
 * that the loaders put into AdErrorInfo, and a report method that passes a built SdkConfig event
 * to AdEventReporter.uploadAdEvent.
 */
package com.to.adsdk.loader;

import com.to.adsdk.AdEventReporter;
import com.to.tosdk.SdkConfig;

public abstract class BaseAdLoader implements AdLoader {
    public static final String TAG = "BaseAdLoader";
    /**
     * All codes are negative. The loaders turn them into strings with String.valueOf before
     * building AdErrorInfo, so -9992 travels as "-9992".
     */
    public static final int ERROR_CODE_UNKNOWN = -9999;
    public static final int ERROR_CODE_CONFIG = -9998;
    public static final int ERROR_CODE_LOAD_FAILED = -9990;
    public static final int ERROR_CODE_RENDER_ERROR = -9991;
    public static final int ERROR_CODE_NOT_INITED = -9992;
    public static final int ERROR_CODE_NOT_ACTIVITY = -9993;
    public static final int ERROR_CODE_AD_ERROR = -9994;
    public static final int ERROR_CODE_NOT_IMPLEMENTED = -9995;
    public static final int ERROR_CODE_AD_EMPTY = -9996;

    public static final String MSG_AD_RENDER_ERROR = "ad render error";
    public static final String MSG_CONFIG_ERROR = "no or wrong ad config";
    public static final String MSG_NOT_ACTIVITY = "context must be Activity";
    public static final String MSG_NOT_IMPLEMENTED = "method no implementation";
    public static final String MSG_AD_EMPTY = "ad is empty";
    public static final String MSG_AD_ABNORMAL = "ad abnormal";
    public static final String MSG_TIMEOUT = "time out";
    public static final String MSG_NOT_READY = "ad not ready";
    public static final String MSG_AD_VIEW_NULL = "ad view is null";

    /**
     * The reportEvent, reportError and reportTime methods of both loaders end here, after building
     * the event with buildRequest.
     */
    public void report(SdkConfig adEvent) {
        AdEventReporter.uploadAdEvent(adEvent);
    }
}
