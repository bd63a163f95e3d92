/*
 * Holds scanned FileInfo items grouped by their type value and keeps a running byte total across
 * all groups. addItem fills the groups. setGroupSelected and deselectAll set each item's checked
 * flag, and summarizeGroup reports the count and size of checked items. removeItems deletes the
 * files of checked items, or of every item, and shrinks the total. Results reach the caller
 * through callbacks invoked before the call returns: each removed item is reported as it goes,
 * then the removed byte count.
 */
package com.aldenex.wifimaster.cleaner;

import com.lib.common.utils.SizeFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ItemGroupCache {

    /**
     * Keyed by FileInfo.getType(). A list is created on the first add of its type and stays in the
     * map even after removal empties it, so empty lists as well as absent keys must be handled.
     */
    private Map<Integer, List<FileInfo>> itemsByKey = new HashMap<>();
    /**
     * Sum of the sizes of items added and not yet removed; adding the same item twice counts its
     * size twice.
     */
    private long totalSize;

    /**
     * onItem fires for each removed item before its file is deleted, then onSize fires once with
     * the bytes removed.
     */
    public interface SizeCallback {
        void onSize(long totalSize);
        void onItem(FileInfo item);
    }

    public interface CountCallback {
        void onResult(int selectedCount, long selectedSize, boolean allSelected);
    }

    public void addItem(FileInfo fileInfo) {

        if (fileInfo == null) {
            return;
        }

        int key = fileInfo.getType();
        List<FileInfo> itemList = itemsByKey.get(key);
        if (itemList == null) {
            itemList = new ArrayList<>();
            itemsByKey.put(key, itemList);
        }
        itemList.add(fileInfo);
        totalSize += fileInfo.getSize();
    }

    public boolean isGroupEmpty(int groupKey) {

        List<FileInfo> itemList = getItems(groupKey);
        // Both checks are needed because removeItems empties lists but never removes their keys.
        return itemList == null || itemList.isEmpty();
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void removeAllItems(SizeCallback callback) {

        Set<Integer> keys = itemsByKey.keySet();
        for (Iterator<Integer> iterator = keys.iterator(); iterator.hasNext(); ) {
            int key = iterator.next();
            // all is true here, so every item is deleted regardless of its checked flag.
            removeItems(key, callback, true);
        }
    }

    public void deselectAll() {

        // Unlike setGroupSelected, this clears the checked flag in every group.
        Set<Integer> keys = itemsByKey.keySet();
        for (Iterator<Integer> iterator = keys.iterator(); iterator.hasNext(); ) {
            int key = iterator.next();
            List<FileInfo> itemList = getItems(key);
            if (itemList == null) {
                continue;
            }
            for (FileInfo item : itemList) {
                item.setChecked(false);
            }
        }
    }

    public List<FileInfo> getItems(int groupKey) {
        return itemsByKey.get(groupKey);
    }

    public void removeSelectedItems(int groupKey, SizeCallback sizeCallback) {
        removeItems(groupKey, sizeCallback, false);
    }

    /**
     * Selection is stored in the checked flag, which removeSelectedItems and summarizeGroup read.
     */
    public void setGroupSelected(int groupKey, boolean selected) {

        List<FileInfo> itemList = getItems(groupKey);
        if (itemList == null) {
            return;
        }
        for (FileInfo item : itemList) {
            item.setChecked(selected);
        }
    }

    /**
     * Deletes each item's file and drops it from its group. With all false, only items whose
     * checked flag is set are removed. onSize reports the bytes removed, which is 0 when the group
     * is absent.
     */
    public void removeItems(int groupKey, SizeCallback sizeCallback, boolean all) {

        List<FileInfo> itemList = getItems(groupKey);
        long totalRemovedFileSize = 0;
        if (itemList != null) {
            // An explicit iterator lets items be dropped while walking the list; removing through
            // the list inside a for-each would throw ConcurrentModificationException.
            for (Iterator<FileInfo> iterator = itemList.iterator(); iterator.hasNext(); ) {
                FileInfo item = iterator.next();
                if (!all && !item.isChecked()) {
                    continue;
                }
                if (sizeCallback != null) {
                    sizeCallback.onItem(item);
                }
                SizeFormatter.deleteFile(item.getPath());
                item.setSelected(true);
                iterator.remove();
                totalRemovedFileSize += item.getSize();
            }
            // Example: a group of a 100-byte and a 200-byte item with only the second checked
            // removes 200, which is subtracted here and passed to onSize.
            totalSize -= totalRemovedFileSize;
        }
        if (sizeCallback != null) {
            sizeCallback.onSize(totalRemovedFileSize);
        }
    }

    public void summarizeGroup(int key, CountCallback callback) {

        int selectedCount = 0;
        long selectedSize = 0;
        boolean allSelected = false;
        List<FileInfo> itemList = getItems(key);
        if (itemList != null) {
            for (FileInfo item : itemList) {
                if (item.isChecked()) {
                    selectedCount++;
                    selectedSize += item.getSize();
                }
            }
            // allSelected stays false for an empty group or one with nothing checked; 3 of 3
            // checked gives true, 2 of 3 gives false.
            if (selectedCount > 0) {
                allSelected = selectedCount == itemList.size();
            }
        }
        if (callback != null) {
            callback.onResult(selectedCount, selectedSize, allSelected);
        }
    }
}
