package com.aldenex.wifimaster.apkscan;

import androidx.annotation.WorkerThread;
import com.aldenex.wifimaster.cleanup.FileGroup;
import com.aldenex.wifimaster.cleanup.RubbishCategory;

/** Feedback when scan results are generated. */
public interface ScanCallback {
    /**
     * Does database and file size work and blocks until both callbacks have fired, so it must not
     * run on the main thread.
     */
    @WorkerThread
    void scan(ScanListener listener);

    /** When the scan result is produced, the callback. */
    interface ScanListener {

        /** To finish scanning a node, return the node. */
        void onFolderScanned(FileGroup fileFolder);

        /** When the scan is complete, all junk data is returned. */
        void onGroupScanned(RubbishCategory fileGarbage);
    }
}
