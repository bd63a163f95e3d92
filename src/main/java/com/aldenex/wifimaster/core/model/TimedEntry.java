/*
 * Bundles a name, a size and a pin flag in public mutable fields. Note that the constructor takes
 * them in the order name, size, pin.
 */
package com.aldenex.wifimaster.core.model;

public class TimedEntry {

    public long size;
    public String name;
    public boolean pin;

    public TimedEntry(String name, long size, boolean pin) {
        super();
        this.size = size;
        this.name = name;
        this.pin = pin;
    }
}
