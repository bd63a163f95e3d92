/*
 * Maps a waterfall to the renderer that draws its native ad, either a config already on the
 * waterfall or a class chosen by style number.
 */
package com.to.adsdk.nativead.render;

import ad.config.AdUnitConfig;
import ad.config.RemoteConfig;
import com.to.adsdk.AdWaterfall;

public class NativeRenderFactory {
    /**
     * Returns null for a null waterfall. A config already on the waterfall wins over its style
     * and skips the adSource check.
     */
    public static AdConfig createRenderer(AdWaterfall adWaterfall, String adSource) {
        // Stays null only when adWaterfall is null, because every switch branch assigns a
        // renderer.
        AdConfig adConfig = null;
        if (adWaterfall != null) {
            if (adWaterfall.getConfig() != null) return adWaterfall.getConfig();
            int adStyle = adWaterfall.getStyle();
            // Styles without a case, such as 1 or 5, get NativeRenderItem.
            switch (adStyle) {
                case 2:
                    // Style 2 depends on the remote native ad config. InflatedAdViewBinder is used
                    // only when that config exists and isAllowed(adSource) is true; a null config
                    // or a refusal gives NativeRenderStyle2.
                    AdUnitConfig config = RemoteConfig.getNativeAdConfig();
                    if (config != null && config.isAllowed(adSource)) {
                        adConfig = new InflatedAdViewBinder(adStyle);
                    }else {
                        adConfig = new NativeRenderStyle2(adStyle);
                    }
                    break;
                case 3:
                    adConfig = new NativeRenderStyle3(adStyle);
                    break;
                case 4:
                    adConfig = new NativeRenderStyle4(adStyle);
                    break;
                case 6:
                    adConfig = new NativeRenderDefault(adStyle);
                    break;
                case 7:
                    adConfig = new NativeRenderStyle7(adStyle);
                    break;
                case 8:
                    adConfig = new NativeRenderStyle8(adStyle);
                    break;
                default:
                    adConfig = new NativeRenderItem(adStyle);
                    break;
            }
        }
        // Without a preset config each call returns a new instance, which matters because
        // renderers keep the views of their last renderAd in fields.
        return adConfig;
    }
}
