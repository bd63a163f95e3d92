package com.aldenex.wifimaster.scan.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lib.common.schedulers.ApplySchedulers;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.apkscan.ScanCallback;
import com.aldenex.wifimaster.apkscan.VideoCacheScanner;
import com.aldenex.wifimaster.cleanup.FileGroup;
import com.aldenex.wifimaster.cleanup.JunkGroup;
import com.aldenex.wifimaster.cleanup.JunkItem;
import com.aldenex.wifimaster.cleanup.RubbishCategory;
import com.aldenex.wifimaster.cleanup.RubbishEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Short-video caches per app: one group per app, one item per cached file, all checked at first.
 */
public class FileScanViewModel2 extends ViewModel {

    public MutableLiveData<List<JunkGroup>> groups = new MutableLiveData<>();
    /**
     * Bytes freed, set when a removal ends.
     */
    public MutableLiveData<Long> totalSize = new MutableLiveData<>();
    public MutableLiveData<JunkItem> removedItem = new MutableLiveData<>();
    /**
     * Bytes removed so far by the running removal.
     */
    public volatile long selectedSize;

    private boolean scanning;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void startScan() {
        if (scanning) {
            return;
        }
        scanning = true;
        disposables.add(Observable.fromCallable(this::scanGroups)
                .compose(new ApplySchedulers<>())
                .subscribe(result -> {
                    scanning = false;
                    groups.setValue(result);
                }, error -> {
                    scanning = false;
                    groups.setValue(new ArrayList<>());
                }));
    }

    /**
     * Delivers the groups of an earlier scan again, or scans when there are none.
     */
    public void loadGroups() {
        List<JunkGroup> current = groups.getValue();
        if (current != null) {
            groups.setValue(current);
        } else {
            startScan();
        }
    }

    private List<JunkGroup> scanGroups() {
        List<JunkGroup> result = new ArrayList<>();
        new VideoCacheScanner().scan(new ScanCallback.ScanListener() {
            @Override
            public void onFolderScanned(FileGroup fileFolder) {
            }

            @Override
            public void onGroupScanned(RubbishCategory category) {
                for (FileGroup folder : category.getGroups()) {
                    JunkGroup group = new JunkGroup(folder.getPath(), folder.getTitle());
                    for (RubbishEntity entity : folder.getItems()) {
                        addFiles(group, new File(entity.filePath));
                    }
                    if (!group.getItems().isEmpty()) {
                        result.add(group);
                    }
                }
            }
        });
        return result;
    }

    private static void addFiles(JunkGroup group, File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                addFiles(group, child);
            }
        } else if (file.isFile() && file.length() > 0) {
            group.addItem(new JunkItem(file.getPath(), file.length(), true));
        }
    }

    /**
     * Deletes the checked items off the main thread, posting each one; when done, drops them
     * from their groups and sets the bytes freed.
     */
    public void removeSelected() {
        List<JunkGroup> current = groups.getValue();
        List<JunkGroup> snapshot = current == null ? new ArrayList<>() : new ArrayList<>(current);
        selectedSize = 0;
        disposables.add(Observable.fromCallable(() -> {
            List<JunkItem> removed = new ArrayList<>();
            for (JunkGroup group : snapshot) {
                for (JunkItem item : new ArrayList<>(group.getItems())) {
                    if (item.selected) {
                        SizeFormatter.deleteFile(item.path);
                        selectedSize += item.size;
                        removed.add(item);
                        removedItem.postValue(item);
                    }
                }
            }
            return removed;
        }).compose(new ApplySchedulers<>()).subscribe(removed -> {
            Iterator<JunkGroup> it = snapshot.iterator();
            while (it.hasNext()) {
                JunkGroup group = it.next();
                group.getItems().removeAll(removed);
                if (group.getItems().isEmpty() && current != null) {
                    current.remove(group);
                }
            }
            totalSize.setValue(selectedSize);
        }, Throwable::printStackTrace));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
