/*
 * Carries the settings for one ad request, assembled with a fluent builder whose build call copies
 * each of its ten fields into a new AdRequest that exposes them only through getters. Because
 * build copies values instead of wrapping the builder, one builder can produce several requests,
 * and later setter calls leave earlier requests unchanged, apart from the shared AdConfig
 * reference.
 */
package ad.common.data;

import androidx.annotation.ColorInt;

import com.to.adsdk.nativead.render.AdConfig;

/**
 * Parameters for one ad load or show, built through AdRequestBuilder. Unset ints stay 0 and unset
 * strings stay null. A missing width, height or style therefore looks the same as an explicit 0.
 */
public class AdRequest {

    /**
     * Ad kind codes; nothing in this class reads them, and their values are not contiguous.
     */
    public static final int TYPE_SPLASH = 2;
    public static final int TYPE_INTERSTITIAL = 3;
    public static final int TYPE_REWARD_VIDEO = 6;
    public static final int TYPE_NATIVE = 7;
    public static final int TYPE_DRAW_VIDEO = 8;
    public static final int TYPE_BANNER = 4;

    private String scene;
    private int color;
    private int width;
    private int height;
    private int style;
    private String slotId;
    private String placementKey;
    private String extra;
    private String placementName;
    /**
     * Held by reference: build passes on the builder's object, so changes to that AdConfig show in
     * every request built from it.
     */
    private AdConfig adSourceConfig;


    public AdConfig getAdSourceConfig() {
        return adSourceConfig;
    }

    public int getColor() {
        return color;
    }

    public String getSlotId() {
        return slotId;
    }


    public int getStyle() {
        return style;
    }

    public String getPlacementKey() {
        return placementKey;
    }

    public String getPlacementName() {
        return placementName;
    }

    public String getExtra() {
        return extra;
    }


    public String getScene() {
        return scene;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Each with method overwrites one field and returns this, so calls chain and a repeated call
     * keeps only the last value; no setter checks its input.
     */
    public static class AdRequestBuilder {
        private String scene;
        private String extra;
        private int color;
        private String slotId;
        private String placementKey;
        private int width;
        private int height;
        private int style;
        private String placementName;
        private AdConfig adSourceConfig;

        public AdRequestBuilder withAdSourceConfig(AdConfig adSourceConfig) {
            this.adSourceConfig = adSourceConfig;
            return this;
        }

        public AdRequestBuilder withPlacementKey(String placementKey) {
            this.placementKey = placementKey;
            return this;
        }

        public AdRequestBuilder withPlacementName(String placementName) {
            this.placementName = placementName;
            return this;
        }

        public AdRequestBuilder withStyle(int style) {
            this.style = style;
            return this;
        }

        public AdRequestBuilder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public AdRequestBuilder withExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public AdRequestBuilder withColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public AdRequestBuilder withSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public AdRequestBuilder withScene(String scene) {
            this.scene = scene;
            return this;
        }

        /**
         * Copies the current builder state field by field; a field added to AdRequest also needs a
         * line here, or it stays at its default.
         */
        public AdRequest build() {
            AdRequest adRequest = new AdRequest();
            adRequest.color = color;
            adRequest.slotId = slotId;
            adRequest.placementKey = placementKey;
            adRequest.extra = extra;
            adRequest.placementName = placementName;
            adRequest.adSourceConfig = adSourceConfig;
            adRequest.scene = scene;
            adRequest.width = width;
            adRequest.height = height;
            adRequest.style = style;
            return adRequest;
        }

    }

}
