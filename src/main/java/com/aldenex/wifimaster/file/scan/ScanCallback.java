/*
 * Receives scan progress and results, each tagged with an int type, and a finish signal.
 */
package com.aldenex.wifimaster.file.scan;

import com.aldenex.wifimaster.cleaner.FileInfo;

/**
 * 文件扫描回调
 */
public interface ScanCallback {
    void onFinish();

    void onProgress(int type);

    void onResult(int type, FileInfo fileInfo);

}
