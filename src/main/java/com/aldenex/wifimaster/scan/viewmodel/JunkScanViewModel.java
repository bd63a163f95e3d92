package com.aldenex.wifimaster.scan.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.aldenex.wifimaster.apkscan.ApkScanner;
import com.aldenex.wifimaster.apkscan.JunkScanTask;
import com.aldenex.wifimaster.apkscan.ResidueScanner;
import com.aldenex.wifimaster.apkscan.ScanCallback;
import com.aldenex.wifimaster.apkscan.VideoCacheScanner;
import com.aldenex.wifimaster.cleanup.FileGroup;
import com.aldenex.wifimaster.cleanup.RubbishCategory;
import com.aldenex.wifimaster.common.apkscan.PackageScanner;
import com.lib.common.utils.SizeFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The home screen's junk scan: app caches, ad junk, uninstall residue, video caches and APK files,
 * one category each. scanningItem follows the folder being scanned; categories and sizeText arrive
 * when the whole scan ends.
 */
public class JunkScanViewModel extends AndroidViewModel {

    public final MutableLiveData<FileGroup> scanningItem = new MutableLiveData<>();
    public final MutableLiveData<List<RubbishCategory>> categories = new MutableLiveData<>();
    public final MutableLiveData<String> sizeText = new MutableLiveData<>();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile List<RubbishCategory> result = Collections.emptyList();

    public JunkScanViewModel(@NonNull Application application) {
        super(application);
    }

    public void startFullScan() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final List<RubbishCategory> found = new ArrayList<>();
                ScanCallback.ScanListener listener = new ScanCallback.ScanListener() {
                    @Override
                    public void onFolderScanned(FileGroup fileFolder) {
                        scanningItem.postValue(fileFolder);
                    }

                    @Override
                    public void onGroupScanned(RubbishCategory fileGarbage) {
                        if (fileGarbage != null) {
                            found.add(fileGarbage);
                        }
                    }
                };
                ScanCallback[] scanners = {
                        new PackageScanner(), new JunkScanTask(), new ResidueScanner(), new VideoCacheScanner(),
                        new ApkScanner()
                };
                for (ScanCallback scanner : scanners) {
                    scanner.scan(listener);
                }
                publish(found);
            }
        });
    }

    /**
     * Total selected size of the last scan's categories, 0 before any scan or after a clean.
     */
    public long getTotalSize() {
        long size = 0;
        for (RubbishCategory category : result) {
            size += category.getTotalSize();
        }
        return size;
    }

    /**
     * The junk was cleaned: nothing is left to show until the next scan.
     */
    public void handleCleanedEvent() {
        publish(new ArrayList<RubbishCategory>());
    }

    public void handleRefreshEvent() {
        startFullScan();
    }

    private void publish(List<RubbishCategory> found) {
        result = found;
        sizeText.postValue(SizeFormatter.format(getTotalSize()));
        categories.postValue(found);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        executor.shutdown();
    }
}
