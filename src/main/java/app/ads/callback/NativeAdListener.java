/*
 * Callbacks for a native ad render error, a successful render and a click.
 */
package app.ads.callback;

import ad.common.data.AdErrorInfo;

import android.view.View;

public abstract class NativeAdListener {

    /**
     * 广告渲染出错
     */
    public abstract void onAdError(AdErrorInfo info);

    public abstract void onAdRendered(View nativeView);

    public abstract void onAdClicked(View nativeView);
}
