/*
 * Base for ad wrappers: holds the ad's AdWaterfall and its creation time, reports the ad valid for
 * one hour after construction, and exposes source fields through null-tolerant getters that
 * subclasses feed into their event reports.
 */
package com.to.adsdk.base;

import com.to.adsdk.AdWaterfall;

/**
 * 广告包装基类
 */
public abstract class AdWrapBase {

    /**
     * 广告缓存时间：1小时
     * 1 hour = 3600 * 1000
     */
    private static final int EXPIRE_MILLIS = 3600 * 1000;

    /**
     * 广告源
     */
    protected AdWaterfall source;

    /**
     * Set once in the constructor; attachSource does not touch it, so swapping the source never
     * extends the hour.
     */
    private long createTime = 0;

    /**
     * 构造方法
     *
     * @param source 广告源
     */
    public AdWrapBase(AdWaterfall source) {
        this.source = source;
        createTime = System.currentTimeMillis();
    }

    /**
     * 广告是否处于可用状态
     */
    public boolean isValid() {
        long currentTime = System.currentTimeMillis();
        // Example: created at t, the ad is still valid at t+3,599,999 ms and expired from
        // t+3,600,000 ms.
        return (currentTime - createTime < EXPIRE_MILLIS);
    }

    /**
     * Each getter here returns null when there is no source and otherwise forwards to a
     * differently named source getter, e.g. getSlotId reads getPlacementId and getAppId reads
     * getToken.
     */
    public String getSlotId() {
        return source == null ? null : source.getPlacementId();
    }

    public String getRequestId() {
        return source == null ? null : source.getAppId();
    }

    public String getTraceId() {
        return source == null ? null : source.getRequestId();
    }

    public String getPlacementId() {
        return source == null ? null : source.getSourceName();
    }

    public String getAppId() {
        return source == null ? null : source.getToken();
    }

    public String getAdId() {
        return source == null ? null : source.getPreferredId();
    }

    /**
     * 替换广告源，旧广告源的数据会合并到新广告源中
     *
     * @param src 广告数据
     */
    public void attachSource(AdWaterfall src) {
        if (src == null) {
            return;
        }

        if (this.source != null) {
            // The old source's data is copied into the new one before the reference is replaced,
            // because the old one is unreachable afterwards.
            src.copyFrom(this.source);
        }

        this.source = src;
    }

}
