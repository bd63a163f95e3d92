package com.aldenex.wifimaster.model;

/**
 * One installed app in the app manager: its package name, its size and whether it is ticked.
 */
public class CacheKey {
    public String packageName;
    public long size;
    public boolean checked;

    public CacheKey(String packageName, long size, boolean checked) {
        this.packageName = packageName;
        this.size = size;
        this.checked = checked;
    }
}
