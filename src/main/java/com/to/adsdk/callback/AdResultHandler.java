/*
 * Abstract pair of hooks: one receives an AdErrorInfo, the other a loaded NativeAdWrapBase.
 */
package com.to.adsdk.callback;

import ad.common.data.AdErrorInfo;
import com.to.adsdk.nativead.NativeAdWrapBase;

public abstract class AdResultHandler {

    public abstract void handleAdLoad(AdErrorInfo error);

    public abstract void handleAdResult(NativeAdWrapBase wrapBase);
}
