// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no registry serves: the material of a self-rendered native ad, made from the request.
package com.anythink.nativead.unitgroup.api;

import android.graphics.Bitmap;
import android.view.View;

public class CustomNativeAd {
    private final String placementId;
    private ExtraInfo extraInfo;

    public CustomNativeAd(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return "Ad placeholder";
    }

    public String getDescriptionText() {
        return "TopOn native ad " + placementId;
    }

    public String getCallToActionText() {
        return "Open";
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public String getAdFrom() {
        return "TopOn";
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public View getAdIconView() {
        return null;
    }

    public View getAdMediaView(Object... params) {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public static class ExtraInfo {
        private View closeView;

        public View getCloseView() {
            return closeView;
        }

        public static class Builder {
            private final ExtraInfo info = new ExtraInfo();

            public Builder setCloseView(View closeView) {
                info.closeView = closeView;
                return this;
            }

            public ExtraInfo build() {
                return info;
            }
        }
    }
}
