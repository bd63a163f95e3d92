/*
 * Keeps the RubbishEntity records that belong to one package-named group, along with a running
 * total of their sizes. Callers create a group per title and offer entities through
 * addMatchingItem. Only an entity whose packageName equals the title and whose size is positive is
 * stored and counted.
 */
package com.aldenex.wifimaster.cleanup;

import android.graphics.drawable.Drawable;

import app.FeatureFlags;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.AppUtils;
import com.aldenex.wifimaster.db.test.DbProbe;
import com.aldenex.wifimaster.mainentry.SystemProbe;
import com.aldenex.wifimaster.support.network.NetworkProbe;
import com.aldenex.wifimaster.support.storage.StorageProbe;

import java.util.ArrayList;
import java.util.List;

public class FileGroup {
    private String title;
    private String path;
    private long selectedSize;
    private List<RubbishEntity> items;
    private boolean expanded;
    private Drawable icon;

    public FileGroup(String title, String path) {
        this.title = title;
        this.path = path;
        // The title is passed as the package name for the icon lookup, so the icon follows the
        // title, not the path.
        this.icon = AppUtils.getAppIcon(BaseApplication.getInstance(), title);
        this.items = new ArrayList<>();
    }


    /**
     * Returns the live list. Anything added or removed through it is not reflected in
     * selectedSize, which only addMatchingItem changes.
     */
    public List<RubbishEntity> getItems() { return items; }
    public String getTitle() { return title; }
    public String getPath() { return path; }
    public long getSelectedSize() { return selectedSize; }
    public boolean isExpanded() { return expanded; }
    public Drawable getIcon() { return icon; }

    /**
     * Example: with a matching packageName and size 4096, the entity is added, selectedSize grows
     * by 4096 and the method returns true. A size of 0 or another package returns false and
     * changes nothing. The same entity offered twice is stored and counted twice.
     */
    public boolean addMatchingItem(RubbishEntity entity, long size) {
        boolean equals = title.equals(entity.packageName);
        if (FeatureFlags.enabled) {
            DbProbe.probe();
            SystemProbe.generateUuid();
        }
        if (equals && size > 0) {
            selectedSize += size;
            items.add(entity);
            if (FeatureFlags.enabled) {
                StorageProbe.probe();
                NetworkProbe.probe();
            }
            return true;
        }
        return false;
    }

    public void setExpanded(boolean expanded) { this.expanded = expanded; }
    public void setPath(String path) { this.path = path; }


    public FileGroup(String title, String path, Drawable icon) {
        this.title = title;
        this.path = path;
        this.icon = icon;
        this.items = new ArrayList<>();
    }

}
