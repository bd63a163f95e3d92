package com.aldenex.wifimaster.model;

/**
 * One installed app in the app manager: its package name, its size and whether it is ticked.
 */
public class CacheKey {
    public String key;
    public long size;
    public boolean expired;

    public CacheKey(String key, long size, boolean expired) {
        this.key = key;
        this.size = size;
        this.expired = expired;
    }
}
