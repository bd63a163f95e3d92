/*
 * Holds one ad request's fallback chain: a queue of AdsInfo entries copied from AdConfigHelper by
 * source name, plus the entry now being tried in currentItem. Builder.build fills the layout and
 * identity fields, copies the list and polls its first entry into currentItem straight away;
 * tryNext then polls later entries and returns false once the queue is null or empty. The
 * getCurrent* accessors read fields of currentItem and return an empty string while it is null.
 * copyFrom shares the other instance's queue object, so polling either instance consumes the same
 * entries.
 */
package com.to.adsdk;

import android.text.TextUtils;

import com.to.adsdk.nativead.render.AdConfig;
import com.to.base.network2.AdsInfo;

import java.util.LinkedList;

import app.ad.sdk.lifecycle.AdConfigHelper;
import app.ad.sdk.lifecycle.InitTimeTracker;

/**
 * 广告瀑布流请求信息
 */
public class AdWaterfall {

    // 广告请求队列
    public LinkedList<AdsInfo> itemQueue;

    // 当前请求项
    public AdsInfo currentItem;

    // 广告位ID
    private String placementId;

    // 广告类型
    private String adType;

    // 应用ID
    private String appId;

    // 请求ID
    private String requestId;

    // 是否已经用完
    private boolean exhausted;

    // 当前token
    private String token;

    // 广告商
    private String sourceName;

    // 广告配置
    private AdConfig config;

    // 颜色
    private int color;

    // 宽度
    private int width;

    // 样式
    private int style;

    // 高度
    private int height;

    public AdWaterfall() {
        token = AdEventReporter.generateTraceId();
    }

    //update currentItem
    private void advance() {
        pollNext();
    }

    /**
     * Moves the head of the queue into currentItem. On a null or empty queue it returns false and
     * leaves currentItem unchanged, so a caller that ignores the result keeps seeing the last
     * entry tried. LinkedList allows null elements; a null head is still removed but gives false.
     */
    private boolean pollNext() {
        if (itemQueue == null || itemQueue.isEmpty()) {
            return false;
        }
        AdsInfo next = itemQueue.poll();
        if (next != null) {
            currentItem = next;
            return true;
        }
        return false;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdType() {
        return adType;
    }

    public AdConfig getConfig() {
        return config;
    }

    public String getCurrentExtra() {
        return currentItem == null ? "" : currentItem.getExtra();
    }

    public int getHeight() {
        return height;
    }

    public boolean isExhausted() {
        return exhausted;
    }

    public String getCurrentWeight() {
        return currentItem == null ? "" : currentItem.getB2();
    }

    public int getColor() {
        return color;
    }

    public int getWidth() {
        return width;
    }

    public String getCurrentCode() {
        return currentItem == null ? "" : currentItem.getB1();
    }

    public int getStyle() {
        return style;
    }

    public String getToken() {
        return token;
    }

    /**
     * The current entry's platform string decides this. With no current item, getCurrentAdType
     * gives "" and the result is false.
     */
    public boolean isVideoAd() {
        return ("1".equals(getCurrentAdType())
                || "4".equals(getCurrentAdType())
                || "7".equals(getCurrentAdType()));
    }

    /**
     * Example: with three configured entries, build already takes the first, so tryNext returns
     * true twice, then false, and currentItem stays on the third entry.
     */
    public boolean tryNext() {
        return pollNext();
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getAppId() {
        return appId;
    }

    public String getCurrentAdType() {
        return currentItem != null ? currentItem.getAdsPlatform() : "";
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Only the token, queue reference and current item are taken; placement, type, size, config
     * and IDs stay this instance's own. Because the queue is the same object, later polls on
     * either instance advance both. A null argument changes nothing.
     */
    public void copyFrom(AdWaterfall other) {
        if (other != null) {
            this.token = other.getToken();
            this.itemQueue = other.itemQueue;
            this.currentItem = other.currentItem;
        }
    }

    /**
     * Picks one of the current entry's two ad IDs. TextUtils.isEmpty counts null as empty. If the
     * new-user ID is empty the old-user one is returned, even when it is empty too. If only the
     * old-user ID is empty, the new-user one is returned. When both are present, isInitWithinDay
     * returning true selects the new-user ID. With no current item the result is "".
     */
    public String getPreferredId() {
        if (currentItem != null) {
            if (TextUtils.isEmpty(currentItem.getNewUserAdsId())) {
                return currentItem.getOldUserAdsId();
            }
            if (TextUtils.isEmpty(currentItem.getOldUserAdsId())) {
                return currentItem.getNewUserAdsId();
            }
            return InitTimeTracker.isInitWithinDay() ? currentItem.getNewUserAdsId() : currentItem.getOldUserAdsId();
        }
        return "";
    }

    public void setCurrentItem(AdsInfo currentItem) {
        this.currentItem = currentItem;
    }

    public void setExhausted(boolean exhausted) {
        this.exhausted = exhausted;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * Only adType is required. Fields left unset stay 0, false or null in the built instance.
     */
    public static class Builder {
        // 广告类型
        private String adType;

        // 高度
        private int height;

        // 宽度
        private int width;

        // 颜色
        private int color;

        // 样式
        private int style;

        // 广告位ID
        private String placementId;

        // 是否已经用完
        private boolean exhausted;

        // sourceName
        private String sourceName;

        // 应用ID
        private String appId;

        // 广告配置
        private AdConfig config;

        // 请求ID
        private String requestId;

        public Builder(String adType) {
            this.adType = adType;
        }

        public Builder withWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder withHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder withStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder withExhausted(boolean exhausted) {
            this.exhausted = exhausted;
            return this;
        }

        public Builder withPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder withSourceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder withConfig(AdConfig config) {
            this.config = config;
            return this;
        }

        public Builder withColor(int color) {
            this.color = color;
            return this;
        }

        public Builder withRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public AdWaterfall build() {
            AdWaterfall adWaterfall = new AdWaterfall();
            adWaterfall.adType = this.adType;
            adWaterfall.width = this.width;
            adWaterfall.height = this.height;
            adWaterfall.exhausted = this.exhausted;
            adWaterfall.placementId = this.placementId;
            // sourceName receives the builder's sourceName. The instance's own token is never set
            // by build, so it keeps the trace ID made in the constructor.
            adWaterfall.sourceName = this.sourceName;
            // The item list is looked up by the builder's sourceName, not the placement ID, and
            // copied, so polling this instance never removes entries from the helper's list. A
            // null or empty list leaves itemQueue null.
            LinkedList<AdsInfo> adConfigList = AdConfigHelper.getInstance().getAdConfigList(sourceName);
            if (adConfigList != null && !adConfigList.isEmpty()) {
                adWaterfall.itemQueue = new LinkedList<>(adConfigList);
            }
            // This must run after itemQueue is assigned so that currentItem becomes the first
            // configured entry. With no list, currentItem stays null and the getCurrent* methods
            // return "".
            adWaterfall.advance();
            adWaterfall.style = this.style;
            adWaterfall.config = this.config;
            adWaterfall.color = this.color;
            adWaterfall.appId = this.appId;
            adWaterfall.requestId = this.requestId;
            return adWaterfall;
        }
    }
}
