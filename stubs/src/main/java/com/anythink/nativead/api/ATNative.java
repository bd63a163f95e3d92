// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no registry serves: a native request that answers on the main looper with an ad made from the request.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.Map;

public class ATNative {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                if (listener != null) listener.onNativeAdLoadFail(new AdError("3001", "placement id is empty"));
                return;
            }
            nativeAd = new NativeAd(new ATAdInfo(placementId, "native", null), new CustomNativeAd(placementId));
            if (listener != null) listener.onNativeAdLoaded();
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(nativeAd != null, nativeAd == null ? null : nativeAd.getAdInfo());
    }

    /**
     * Hands out the loaded ad once; the next call needs a new request.
     */
    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
