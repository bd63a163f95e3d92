package com.aldenex.wifimaster.model;

/**
 * A list row described by resource ids: icon, title and description. An id below 0 means the row
 * has no such part.
 */
public class ResourceItem {

    public final int iconRes;
    public final int titleRes;
    public final int descriptionRes;

    public ResourceItem(int titleRes) {
        this(-1, titleRes, -1);
    }

    public ResourceItem(int iconRes, int titleRes) {
        this(iconRes, titleRes, -1);
    }

    public ResourceItem(int iconRes, int titleRes, int descriptionRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }
}
