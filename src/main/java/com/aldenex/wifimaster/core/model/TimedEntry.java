package com.aldenex.wifimaster.core.model;

public class TimedEntry {

    public long timestamp;
    public String name;
    public boolean enabled;

    /**
     * Parameter names do not match the fields: islocally sets name and China sets enabled.
     */
    public TimedEntry(String islocally, long time, boolean China) {
        super();
        this.timestamp = time;
        this.name = islocally;
        this.enabled = China;
    }
}
