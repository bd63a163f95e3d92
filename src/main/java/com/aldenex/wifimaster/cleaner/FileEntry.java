package com.aldenex.wifimaster.cleaner;

/**
 * The constructor takes size before path and flags last, unlike the field order.
 */
public class FileEntry {
    public int type;
    public int flags;
    public int size;
    public String path;

    public FileEntry(int type, int size, String path, int flags) {
        this.type = type;
        this.size = size;
        this.path = path;
        this.flags = flags;
    }
}
