/*
 * Holds a cached ad through a soft reference, so the garbage collector may clear it, together with
 * the trace info from its load and its creation time in milliseconds.
 */
package com.to.adsdk.ad.loader;

import ad.common.data.AdTraceInfo;

import java.lang.ref.SoftReference;

public class CacheEntry<T> {

    public SoftReference<T> ref;
    public AdTraceInfo loader;
    public long timestamp;

    public CacheEntry(T ad, AdTraceInfo loader) {
        this.ref = new SoftReference<>(ad);
        this.loader = loader;
        this.timestamp = System.currentTimeMillis();
    }

    protected T getAd() {
        return this.ref != null ? ref.get() : null;
    }
}
