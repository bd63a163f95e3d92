/*
 * Mutable record for one junk entry. JunkGroup adds up size and reads selected when totaling.
 */
package com.aldenex.wifimaster.cleanup;

public class JunkItem {
    public String path;
    public long size;
    public boolean selected;
    
    public JunkItem(String path, long size, boolean selected) {
        this.path = path;
        this.size = size;
        this.selected = selected;
    }
}
