package com.aldenex.wifimaster.model;

/**
 * One installed app in the app manager: its package name, its size and whether it is ticked.
 */
public class CacheKey {
    public String key;
    public long timestamp;
    public boolean expired;

    public CacheKey(String key, long timestamp, boolean expired) {
        this.key = key;
        this.timestamp = timestamp;
        this.expired = expired;
    }
}
