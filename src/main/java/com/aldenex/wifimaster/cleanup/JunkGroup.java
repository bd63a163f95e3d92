/*
 * Holds the JunkItem entries of one group and reports two size figures. totalSize is a running sum
 * updated by addItem. The selected size is recomputed from each item's selected flag on every call
 * to getSelectedSize. When FeatureFlags.enabled is set, calls into probe classes are interleaved
 * with this work.
 */
package com.aldenex.wifimaster.cleanup;

import android.graphics.drawable.Drawable;

import app.FeatureFlags;
import com.hopenebula.status.ObfProbe;
import com.lib.common.base.BaseApplication;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.feature.FeatureProbe;
import com.aldenex.wifimaster.mainentry.SystemProbe;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.detail.probe.DetailProbe;
import com.aldenex.wifimaster.support.SupportProbe;
import com.aldenex.wifimaster.model.DeviceProbe;
import com.aldenex.wifimaster.support.environment.EnvironmentProbe;
import com.aldenex.wifimaster.support.info.InfoProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.support.runtime.RuntimeProbe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JunkGroup {
    private String title;
    private String path;
    private Drawable icon;
    private List<JunkItem> items;
    private boolean expanded;
    private boolean checked;
    private long totalSize;

    public JunkGroup(String title, String path) {
        this.title = title;
        this.path = path;
        // Unlike FileGroup, the icon is looked up from the path, not the title.
        this.icon = com.lib.common.utils.AppUtils.getAppIcon(BaseApplication.getInstance(), path);
        this.items = new ArrayList<>();
    }

    public String getTitle() { return title; }
    public String getPath() { return path; }
    public Drawable getIcon() { return icon; }
    /**
     * Returns the live list. Items added directly to it bypass addItem and are missing from
     * totalSize.
     */
    public List<JunkItem> getItems() { return items; }
    public long getTotalSize() { return totalSize; }
    public boolean isExpanded() { return expanded; }
    /**
     * The group's checked flag stands alone: setChecked does not touch the items' selected flags,
     * and getSelectedSize ignores it.
     */
    public boolean isChecked() { return checked; }

    public void setExpanded(boolean expanded) { this.expanded = expanded; }
    public void setChecked(boolean checked) { this.checked = checked; }

    public void addItem(JunkItem item) {
        items.add(item);
        if (FeatureFlags.enabled) {
            SystemProbe.probeObjectString();
            NodeProbe.probe();
            EnvironmentProbe.check();
        }
        // Every added item counts here, selected or not, and the total is never reduced. A later
        // change to item.size is not reflected.
        totalSize += item.size;
    }

    /**
     * Walks all items on each call, so the result stays current after selection flags change.
     * Example: items of 100 (selected) and 50 (not selected) give 100, while getTotalSize gives
     * 150. An empty list gives 0.
     */
    public long getSelectedSize() {
        Iterator<JunkItem> iterator = items.iterator();
        if (FeatureFlags.enabled) {
            PlatformProbe.probe();
            DetailProbe.probe();
            InfoProbe.probe();
            DeviceProbe.probe();
            SupportProbe.probe();
        }
        long size = 0;
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (FeatureFlags.enabled) {
                RuntimeProbe.probe();
                InfoProbe.probe();
                FeatureProbe.probe();
            }
            // The exit decision uses the hasNext value read at the top of each pass, before the
            // probe calls run.
            if (!hasNext) {
                return size;
            }
            JunkItem item = iterator.next();
            if (FeatureFlags.enabled) {
                EnvironmentProbe.probe();
                ObfProbe.probe();
                ConstantProbe.probe();
                SystemProbe.probeConsoleDate();
            }
            if (item.selected) {
                size += item.size;
            }
        }
    }
}
