/*
 * Mutable settings for one entry: its key, icon, title and description (as resources or text), and
 * display flags.
 */
package com.aldenex.wifimaster.mainentry;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class EntryConfig {
    public String key;
    @DrawableRes
    public int iconRes;
    public String actionText;
    public CharSequence description;

    @StringRes
    public int titleRes;
    @StringRes
    public int descriptionRes;


    /**
     * By default the entry is clickable with its action enabled, has no badge and is not pinned.
     * Resource ids start at 0.
     */
    public boolean showBadge = false;
    public boolean clickable = true;
    
    public boolean actionEnabled = true;

    public boolean pinned = false;
}
