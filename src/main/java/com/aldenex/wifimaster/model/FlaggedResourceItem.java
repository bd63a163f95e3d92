package com.aldenex.wifimaster.model;

/**
 * A ResourceItem row with an on/off flag, such as a settings switch.
 */
public class FlaggedResourceItem extends ResourceItem {

    public boolean flagged;

    public FlaggedResourceItem(int iconRes, int titleRes, boolean flagged) {
        super(iconRes, titleRes);
        this.flagged = flagged;
    }
}
