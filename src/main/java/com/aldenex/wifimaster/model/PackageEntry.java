package com.aldenex.wifimaster.model;

import android.content.pm.PackageInfo;

/**
 * An installed app in the speed-up and cooling lists; enabled marks it as selected.
 */
public class PackageEntry {
    public final PackageInfo packageInfo;
    public boolean enabled;

    public PackageEntry(PackageInfo packageInfo, boolean enabled) {
        this.packageInfo = packageInfo;
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
