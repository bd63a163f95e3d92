package com.aldenex.wifimaster.cleaner;

import app.AppProbe;
import app.FeatureFlags;
import com.hopemobi.ak.Code888;
import com.aldenex.wifimaster.RootProbe;
import com.aldenex.wifimaster.cleaner.CleanerProbe;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.function.daemon.DaemonProbe;
import com.aldenex.wifimaster.function.free.FreeProbe;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.scan.ScanProbe;
import com.aldenex.wifimaster.scan.device.DeviceProbe;
import com.aldenex.wifimaster.scan.network.NetworkProbe;
import com.aldenex.wifimaster.scan.result.model.ResultProbe;
import com.aldenex.wifimaster.scan.speed.SpeedProbe;
import com.aldenex.wifimaster.scan.state.StateProbe;
import com.aldenex.wifimaster.scan.state.cache.CacheProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.scan.wifi.WifiProbe;

import java.util.Iterator;
import java.util.List;

/**
 * Junk Group Model
 * Model for Junk Group
 */
public class JunkGroup {

    private String name;
    private List<FileInfo> children;
    private boolean selected;
    private boolean expanded;

    /**
     * Returns the name passed to the constructor; there is no setter, so it stays fixed after
     * construction.
     */
    public String getName() {
        return name;
    }

    public void setChildren(List<FileInfo> children) {
        this.children = children;
    }

    public List<FileInfo> getChildren() {
        return children;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Sums the sizes of the children whose isSelected is true, and an empty list gives 0. Unlike
     * getTotalSize there is no null check here, so children must be non-null before this is
     * called.
     */
    public long getSelectedSize() {
        long size = 0;
        Iterator<FileInfo> it = this.children.iterator();
        // Probe calls run only when FeatureFlags.probesEnabled is set; they take no arguments and
        // their results are discarded.
        if (FeatureFlags.probesEnabled) {
            ScanProbe.ping();
            TestProbe.ping();
            SystemInfoProbe.ping();
            AppProbe.ping();
            SystemInfoProbe.poll();
        }
        // hasNext is read before the probe block, so only the iterator decides when the loop ends.
        // Example: children of 100, 250 and 40 bytes with the first and last selected give 140.
        while (true) {
            boolean hasNext = it.hasNext();
            if (FeatureFlags.probesEnabled) {
                AppProbe.poll();
                FreeProbe.ping();
                ResultProbe.ping();
            }
            if (!hasNext) {
                return size;
            }
            FileInfo file = it.next();
            if (FeatureFlags.probesEnabled) {
                CleanerProbe.ping();
                DeviceProbe.ping();
            }
            boolean picked = file.isSelected();
            if (FeatureFlags.probesEnabled) {
                AppProbe.touch();
                StateProbe.ping();
            }
            if (picked) {
                long fileSize = file.getSize();
                if (FeatureFlags.probesEnabled) {
                    NetworkProbe.ping();
                    ScanProbe.poll();
                    SpeedProbe.ping();
                    RootProbe.ping();
                    Code888.method10();
                }
                size += fileSize;
            }
        }
    }

    /**
     * Counts every child's size whatever its selection, and a null list yields 0 instead of
     * throwing. For the same 100, 250 and 40 bytes this returns 390.
     */
    public long getTotalSize() {
        if (this.children == null) {
            return 0;
        }

        long size = 0;
        Iterator<FileInfo> it = this.children.iterator();
        if (FeatureFlags.probesEnabled) {
            DaemonProbe.ping();
            StatisticProbe.ping();
            FreeProbe.poll();
        }
        while (true) {
            boolean hasNext = it.hasNext();
            if (FeatureFlags.probesEnabled) {
                StateProbe.poll();
                NodeProbe.ping();
            }
            if (!hasNext) {
                return size;
            }
            FileInfo file = it.next();
            if (FeatureFlags.probesEnabled) {
                CleanerProbe.poll();
                PlatformProbe.ping();
                WifiProbe.ping();
                SystemProbe.ping();
            }
            long fileSize = file.getSize();
            if (FeatureFlags.probesEnabled) {
                CacheProbe.ping();
                RootProbe.poll();
                StateProbe.touch();
                StatisticProbe.poll();
            }
            size += fileSize;
        }
    }

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up in
     * both sums.
     */
    public JunkGroup(String name, List<FileInfo> children) {
        this.name = name;
        this.children = children;
    }

    /**
     * Sets only this group's own flag; the children's selection, which getSelectedSize reads, is
     * left as it was.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
