package com.aldenex.wifimaster.file.scan;

import com.aldenex.wifimaster.cleaner.FileInfo;

/**
 * 文件扫描回调
 */
public interface ScanCallback {
    void onFinish();

    /**
     * The count is an int, so totals above Integer.MAX_VALUE cannot be reported.
     */
    void onProgress(int totalFiles);

    void onResult(int key, FileInfo fileInfo);

}
