/*
 * Callback that receives one long total size and individual FileInfo entries from a caller.
 */
package com.aldenex.wifimaster.file.scan;

import com.aldenex.wifimaster.cleaner.FileInfo;

/**
 * 实体回掉接口
 */
public interface EntryCallback {

    public void onTotalSize(long totalSize);

    public void onEvent(FileInfo entry);
}
