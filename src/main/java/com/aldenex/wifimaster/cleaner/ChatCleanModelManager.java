/*
 * Keeps scan results in one cache per integer result type, lets callers select, inspect and remove
 * groups inside those caches, and reports running totals over EventBus. addCallback wraps the
 * caller's listener so that each result is stored before it is forwarded, then hands the wrapper
 * to the subclass's startScan. Because addItem is private, results reach the cache only through
 * that wrapper. After a scan finishes, and after removals, a TimedEntry carrying the current
 * overall size is posted for sources that have a key. Subclasses supply the source type, name,
 * description and the scan itself.
 */
package com.aldenex.wifimaster.cleaner;

import android.content.Context;

import com.aldenex.wifimaster.core.model.TimedEntry;
import com.aldenex.wifimaster.file.scan.EntryCallback;
import com.aldenex.wifimaster.file.scan.ScanCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ChatCleanModelManager {
    private static final String TAG = "ChatCleanModel";

    /**
     * Caches are created lazily on the first result of a type, so types never reported have no
     * entry, and the public methods treat that as empty or zero-sized.
     */
    private Map<Integer, ItemGroupCache> entries;

    public ChatCleanModelManager() {
        this.entries = new ConcurrentHashMap<>();
    }

    public abstract int getSourceType();

    public abstract String getName();

    public abstract String getDescription(Context context);

    public abstract void startScan(ScanCallback listener);

    private void addItem(int type, FileInfo file) {
        ItemGroupCache cache = getEntry(type);
        if (cache == null) {
            cache = new ItemGroupCache();
            this.entries.put(Integer.valueOf(type), cache);
        }
        cache.addItem(file);
    }

    public void addCallback(final ScanCallback listener) {
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
                // Posted after forwarding onFinish; the total is whatever the cache holds at that
                // moment.
                ChatCleanModelManager.this.postCleanEvent(false);
            }

            @Override
            public void onResult(int type, FileInfo file) {
                // Storing the file before forwarding means a listener calling getTotalSize already
                // sees this file counted.
                ChatCleanModelManager.this.addItem(type, file);
                if (listener != null) {
                    listener.onResult(type, file);
                }
            }

            @Override
            public void onProgress(int type) {
                if (listener != null) {
                    listener.onProgress(type);
                }
            }
        };
        startScan(callback);
    }

    public boolean isGroupEmpty(int type, int index) {
        ItemGroupCache cache = getEntry(type);
        if (cache != null) {
            return cache.isGroupEmpty(index);
        }
        // A type with no cache counts as empty.
        return true;
    }

    /**
     * Each listed type's cache is emptied in list order, and types without a cache are skipped.
     * The summed size is reported once, after all types. For example, if the visited groups report
     * 200 and 50, onTotalSize receives 250.
     */
    public void cleanEntries(List<Integer> list, final EntryCallback callback) {
        // Accumulates the sizes reported by every visited group.
        class RunningTotal {
            long val;

            RunningTotal() {
                this.val = 0;
            }

            void add(long v) {
                this.val += v;
            }

            long get() {
                return this.val;
            }
        }
        // A holder object is used because the anonymous callback may only capture effectively
        // final locals, so a plain long could not be incremented there.
        final RunningTotal total = new RunningTotal();
        for (final int type : list) {
            final ItemGroupCache cache = getEntry(type);
            if (cache != null) {
                cache.removeAllItems(new ItemGroupCache.SizeCallback() {
                    @Override
                    public void onItem(FileInfo file) {
                        if (callback != null) {
                            callback.onEvent(file);
                        }
                    }

                    @Override
                    public void onSize(long size) {
                        total.add(size);
                    }
                });
            }
        }
        if (callback != null) {
            callback.onTotalSize(total.get());
        }
        // Posted even when the list is empty or no listed type had a cache.
        postCleanEvent(true);
    }

    /**
     * Only selection is cleared; the cache and its items stay in the map.
     */
    public void clearEntry(int type) {
        ItemGroupCache cache = getEntry(type);
        if (cache != null) {
            cache.deselectAll();
        }
    }

    /**
     * Iterating a ConcurrentHashMap is weakly consistent, so caches added while a scan runs may or
     * may not be counted.
     */
    public long getTotalSize() {
        long totalSize = 0;
        for (Integer type : this.entries.keySet()) {
            totalSize += getEntrySize(type);
        }
        return totalSize;
    }

    public void summarizeGroup(int type, int index, ItemGroupCache.CountCallback listener) {
        ItemGroupCache cache = getEntry(type);
        if (cache != null) {
            cache.summarizeGroup(index, listener);
        }
    }

    public void removeSelectedItems(int type, int index, ItemGroupCache.SizeCallback listener) {
        ItemGroupCache cache = getEntry(type);
        if (cache != null) {
            cache.removeSelectedItems(index, listener);
        }
        // Posted even when the type has no cache, so listeners still receive the current total.
        postCleanEvent(true);
    }

    public void setEntryFlag(int type, int index, boolean val) {
        ItemGroupCache cache = getEntry(type);
        if (cache != null) {
            cache.setGroupSelected(index, val);
        }
    }

    public List<FileInfo> getItems(int type, int index) {
        ItemGroupCache cache = getEntry(type);
        List<FileInfo> result = null;
        if (cache != null) {
            result = cache.getItems(index);
        }
        // Returns null rather than an empty list for a type with no cache.
        return result;
    }

    public ItemGroupCache getEntry(int type) {
        return this.entries.get(Integer.valueOf(type));
    }

    public long getEntrySize(int type) {
        ItemGroupCache cache = getEntry(type);
        if (cache != null) {
            return cache.getTotalSize();
        }
        return 0;
    }

    /**
     * The flag is true after removals and false after a scan finishes; sources without a key post
     * nothing.
     */
    private void postCleanEvent(boolean isSingleFile) {
        String key = null;
        // Only the WeChat (1) and QQ (2) sources have a main-entry key.
        switch (getSourceType()) {
            case 1:
                key = "key_main_entry_we_chat";
                break;
            case 2:
                key = "key_main_entry_qq";
                break;
        }
        if (key != null) {
            EventBus.getDefault().post(new TimedEntry(key, getTotalSize(), isSingleFile));
        }
    }
}
