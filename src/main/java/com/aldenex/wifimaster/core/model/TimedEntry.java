package com.aldenex.wifimaster.core.model;

public class TimedEntry {

    public long timestamp;
    public String name;
    public boolean enabled;

    public TimedEntry(String name, long time, boolean enabled) {
        super();
        this.timestamp = time;
        this.name = name;
        this.enabled = enabled;
    }
}
