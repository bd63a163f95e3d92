package com.aldenex.wifimaster.cleaner;

/**
 * The constructor takes titleRes before sizeText and fileType last, unlike the field order.
 */
public class FileEntry {
    public int iconRes;
    public int fileType;
    public int titleRes;
    public String sizeText;

    public FileEntry(int iconRes, int titleRes, String sizeText, int fileType) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.sizeText = sizeText;
        this.fileType = fileType;
    }
}
