package com.aldenex.wifimaster.scan.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lib.common.base.adapter.BaseMultiTypeAdapter;
import com.lib.common.base.adapter.BaseMultiTypeAdapter.Item;
import com.lib.common.schedulers.ApplySchedulers;
import com.lib.common.utils.AppUtils;
import com.lib.common.utils.MimeTypeUtils;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.apkscan.ResidueScanner;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.cleaner.ItemGroupCache;
import com.aldenex.wifimaster.cleaner.JunkGroup;
import com.aldenex.wifimaster.cleanup.FileGroup;
import com.aldenex.wifimaster.cleanup.RubbishEntity;
import com.aldenex.wifimaster.file.scan.StorageScanner;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Deep-clean scan of shared storage: large files (type 1), installation packages (3), app
 * leftovers (4), same-name files (5), music (6), video (7), documents (8) and pictures (9).
 * On the same-name, video and picture pages a file is checked through its selected flag; on the
 * other pages through its checked flag, and a deleted file gets its selected flag set. A leftover
 * group is checked through its expanded flag. Deleted files leave the lists when a delete ends.
 */
public class FileScanViewModel extends AndroidViewModel {

    public static final int TYPE_LARGE = 1;
    public static final int TYPE_APK = 3;
    public static final int TYPE_RESIDUE = 4;
    public static final int TYPE_REPEAT = 5;
    public static final int TYPE_MUSIC = 6;
    public static final int TYPE_VIDEO = 7;
    public static final int TYPE_DOC = 8;
    public static final int TYPE_PICTURE = 9;

    private static final int LARGE_FILE_MIN_MB = 10;
    private static final String[] DOC_SUFFIXES = {".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".pdf", ".txt", ".wps"};

    /**
     * Rows of the deep-clean list; the adapter holds this same list.
     */
    public List<Item> fileEntries = new ArrayList<>();
    /**
     * Position of a row just added to fileEntries, or -1 once an ad is shown.
     */
    public MutableLiveData<Integer> insertedPosition = new MutableLiveData<>();
    /**
     * Type of the category whose detail page is asked for.
     */
    public MutableLiveData<Integer> detailRequested = new MutableLiveData<>();
    /**
     * Type of a category whose files or totals changed.
     */
    public MutableLiveData<Integer> itemChanged = new MutableLiveData<>();
    public MutableLiveData<Object> detailClosed = new MutableLiveData<>();

    public MutableLiveData<List<FileInfo>> allFiles = new MutableLiveData<>();
    public MutableLiveData<List<JunkGroup>> apkFiles = new MutableLiveData<>();
    public MutableLiveData<List<FileGroup>> residueList = new MutableLiveData<>();
    public MutableLiveData<List<JunkGroup>> duplicateGroups = new MutableLiveData<>();
    public MutableLiveData<List<FileInfo>> musicFiles = new MutableLiveData<>();
    public MutableLiveData<List<FileInfo>> videoFiles = new MutableLiveData<>();
    public MutableLiveData<List<FileInfo>> docFiles = new MutableLiveData<>();
    public MutableLiveData<List<FileInfo>> pictureFiles = new MutableLiveData<>();

    /**
     * Bytes freed by the last delete, set when it ends.
     */
    public MutableLiveData<Long> selectedSizeLiveData = new MutableLiveData<>();
    /**
     * Path of each file as it is deleted.
     */
    public MutableLiveData<String> deletedPathLiveData = new MutableLiveData<>();

    private volatile long deletedSize;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public FileScanViewModel(@NonNull Application application) {
        super(application);
    }

    public void startScan() {
        disposables.add(Observable.<Object[]>create(emitter -> {
            emitter.onNext(new Object[]{TYPE_LARGE, StorageScanner.findLargeFiles(LARGE_FILE_MIN_MB)});
            Map<Integer, List<FileInfo>> byType = new LinkedHashMap<>();
            for (int type : new int[]{TYPE_APK, TYPE_MUSIC, TYPE_VIDEO, TYPE_DOC, TYPE_PICTURE}) {
                byType.put(type, new ArrayList<>());
            }
            collectTypedFiles(SizeFormatter.getStorageRoot(), byType);
            emitter.onNext(new Object[]{TYPE_APK, groupApks(byType.get(TYPE_APK))});
            emitter.onNext(new Object[]{TYPE_RESIDUE, scanResidue()});
            emitter.onNext(new Object[]{TYPE_REPEAT, StorageScanner.findDuplicateFiles()});
            for (int type : new int[]{TYPE_MUSIC, TYPE_VIDEO, TYPE_DOC, TYPE_PICTURE}) {
                emitter.onNext(new Object[]{type, byType.get(type)});
            }
            emitter.onComplete();
        }).compose(new ApplySchedulers<>())
                .subscribe(result -> onScanned((int) result[0], result[1]), Throwable::printStackTrace));
    }

    /**
     * Scans the app leftovers again.
     */
    public void reloadRubbish() {
        disposables.add(Observable.fromCallable(this::scanResidue)
                .compose(new ApplySchedulers<>())
                .subscribe(groups -> onScanned(TYPE_RESIDUE, groups), Throwable::printStackTrace));
    }

    /**
     * Redraws the package and leftover rows with the data already held.
     */
    public void refreshRubbish() {
        itemChanged.setValue(TYPE_APK);
        itemChanged.setValue(TYPE_RESIDUE);
    }

    private List<FileGroup> scanResidue() {
        List<FileGroup> groups = Observable.<List<FileGroup>>create(
                emitter -> new ResidueScanner().scan(new ListEmitterCallback(this, emitter)))
                .onErrorReturnItem(new ArrayList<>())
                .blockingFirst(new ArrayList<>());
        return new ArrayList<>(groups);
    }

    @SuppressWarnings("unchecked")
    private void onScanned(int type, Object data) {
        switch (type) {
            case TYPE_LARGE:
                allFiles.setValue((List<FileInfo>) data);
                break;
            case TYPE_APK:
                apkFiles.setValue((List<JunkGroup>) data);
                break;
            case TYPE_RESIDUE:
                residueList.setValue((List<FileGroup>) data);
                break;
            case TYPE_REPEAT:
                duplicateGroups.setValue((List<JunkGroup>) data);
                break;
            default:
                filesOfType(type).setValue((List<FileInfo>) data);
                return;
        }
        for (Item entry : fileEntries) {
            if (entry.getType() != 1 && entry.getData() != null && (int) entry.getData() == type) {
                itemChanged.setValue(type);
                return;
            }
        }
        fileEntries.add(BaseMultiTypeAdapter.createItem(2, type));
        insertedPosition.setValue(fileEntries.size() - 1);
    }

    private void collectTypedFiles(File dir, Map<Integer, List<FileInfo>> byType) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectTypedFiles(child, byType);
            } else if (!SizeFormatter.isFiltered(child)) {
                int type = typeOf(child.getPath());
                if (type != 0) {
                    byType.get(type).add(new FileInfo(child));
                }
            }
        }
    }

    private static int typeOf(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".apk")) {
            return TYPE_APK;
        }
        for (String suffix : DOC_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return TYPE_DOC;
            }
        }
        if (MimeTypeUtils.isAudio(path)) {
            return TYPE_MUSIC;
        }
        if (MimeTypeUtils.isVideo(path)) {
            return TYPE_VIDEO;
        }
        if (MimeTypeUtils.isImage(path)) {
            return TYPE_PICTURE;
        }
        return 0;
    }

    /**
     * Packages of apps already installed go in one group, the others in a second one.
     */
    private List<JunkGroup> groupApks(List<FileInfo> apks) {
        Application app = getApplication();
        List<FileInfo> installed = new ArrayList<>();
        List<FileInfo> others = new ArrayList<>();
        for (FileInfo apk : apks) {
            String pkg = AppUtils.getArchivePackageName(apk.getPath());
            if (pkg != null && AppUtils.isAppInstalled(app, pkg)) {
                installed.add(apk);
            } else {
                others.add(apk);
            }
        }
        List<JunkGroup> groups = new ArrayList<>();
        if (!installed.isEmpty()) {
            groups.add(new JunkGroup(app.getString(R.string.dc_apk_group_installed), installed));
        }
        if (!others.isEmpty()) {
            groups.add(new JunkGroup(app.getString(R.string.dc_apk_group_uninstalled), others));
        }
        return groups;
    }

    private MutableLiveData<List<FileInfo>> filesOfType(int type) {
        switch (type) {
            case TYPE_LARGE:
                return allFiles;
            case TYPE_MUSIC:
                return musicFiles;
            case TYPE_VIDEO:
                return videoFiles;
            case TYPE_DOC:
                return docFiles;
            case TYPE_PICTURE:
                return pictureFiles;
            default:
                return null;
        }
    }

    /**
     * Every file of the category that is neither deleted nor, for same-name groups, the kept
     * newest copy.
     */
    private List<FileInfo> filesInType(int type) {
        List<FileInfo> files = new ArrayList<>();
        switch (type) {
            case TYPE_APK:
                addGroupFiles(files, apkFiles.getValue(), 0);
                break;
            case TYPE_REPEAT:
                addGroupFiles(files, duplicateGroups.getValue(), 1);
                break;
            default:
                MutableLiveData<List<FileInfo>> data = filesOfType(type);
                List<FileInfo> list = data == null ? null : data.getValue();
                if (list != null) {
                    files.addAll(list);
                }
                break;
        }
        return files;
    }

    private static void addGroupFiles(List<FileInfo> files, List<JunkGroup> groups, int from) {
        if (groups == null) {
            return;
        }
        for (JunkGroup group : groups) {
            List<FileInfo> children = group.getChildren();
            for (int i = from; i < children.size(); i++) {
                files.add(children.get(i));
            }
        }
    }

    private static boolean checksBySelected(int type) {
        return type == TYPE_REPEAT || type == TYPE_VIDEO || type == TYPE_PICTURE;
    }

    private static boolean isChecked(int type, FileInfo info) {
        return checksBySelected(type) ? info.isSelected() : info.isChecked();
    }

    public long getTotalSizeOfType(int type) {
        long size = 0;
        if (type == TYPE_RESIDUE) {
            List<FileGroup> groups = residueList.getValue();
            if (groups != null) {
                for (FileGroup group : groups) {
                    size += group.getSelectedSize();
                }
            }
            return size;
        }
        for (FileInfo info : filesInType(type)) {
            size += info.getSize();
        }
        return size;
    }

    public int getCountOfType(int type) {
        if (type == TYPE_RESIDUE) {
            int count = 0;
            List<FileGroup> groups = residueList.getValue();
            if (groups != null) {
                for (FileGroup group : groups) {
                    count += group.getItems().size();
                }
            }
            return count;
        }
        return filesInType(type).size();
    }

    /**
     * Reports the checked files of the category: how many, their size, and whether all are
     * checked.
     */
    public void computeTypeStats(int type, ItemGroupCache.CountCallback callback) {
        int count = 0;
        long size = 0;
        List<FileInfo> files = filesInType(type);
        for (FileInfo info : files) {
            if (isChecked(type, info)) {
                count++;
                size += info.getSize();
            }
        }
        callback.onResult(count, size, count > 0 && count == files.size());
    }

    public void computeSelection(ItemGroupCache.CountCallback callback) {
        computeTypeStats(TYPE_REPEAT, callback);
    }

    public void setTypeChecked(int type, boolean checked) {
        for (FileInfo info : filesInType(type)) {
            if (checksBySelected(type)) {
                info.setSelected(checked);
            } else {
                info.setChecked(checked);
            }
        }
    }

    public void selectAll(int type, boolean checked) {
        setTypeChecked(type, checked);
    }

    /**
     * Checks every same-name copy but the newest of each group.
     */
    public void setAllSelected(boolean checked) {
        List<JunkGroup> groups = duplicateGroups.getValue();
        if (groups != null) {
            for (JunkGroup group : groups) {
                group.setSelected(checked);
            }
        }
        setTypeChecked(TYPE_REPEAT, checked);
    }

    public void setSelectedAll(boolean checked) {
        List<FileGroup> groups = residueList.getValue();
        if (groups != null) {
            for (FileGroup group : groups) {
                group.setExpanded(checked);
            }
        }
    }

    /**
     * Reports the checked leftover groups: their file count, size, and whether all are checked.
     */
    public void setSelectionCallback(ItemGroupCache.CountCallback callback) {
        int count = 0;
        long size = 0;
        boolean all = true;
        List<FileGroup> groups = residueList.getValue();
        if (groups != null) {
            for (FileGroup group : groups) {
                if (group.isExpanded()) {
                    count += group.getItems().size();
                    size += group.getSelectedSize();
                } else {
                    all = false;
                }
            }
        }
        callback.onResult(count, size, count > 0 && all);
    }

    /**
     * Files of the list that are still on disk.
     */
    public List<FileInfo> filterShowItems(List<FileInfo> items) {
        List<FileInfo> shown = new ArrayList<>();
        for (FileInfo info : items) {
            if (new File(info.getPath()).exists()) {
                shown.add(info);
            }
        }
        return shown;
    }

    /**
     * Groups the files by the folder that holds them, in the order the folders are first met.
     */
    public List<JunkGroup> groupByParent(List<FileInfo> items) {
        Map<String, List<FileInfo>> byParent = new LinkedHashMap<>();
        for (FileInfo info : items) {
            File parent = new File(info.getPath()).getParentFile();
            String name = parent == null ? "" : parent.getName();
            List<FileInfo> list = byParent.get(name);
            if (list == null) {
                list = new ArrayList<>();
                byParent.put(name, list);
            }
            list.add(info);
        }
        List<JunkGroup> groups = new ArrayList<>();
        for (Map.Entry<String, List<FileInfo>> entry : byParent.entrySet()) {
            groups.add(new JunkGroup(entry.getKey(), entry.getValue()));
        }
        return groups;
    }

    /**
     * Bytes deleted so far by the running delete.
     */
    public long getSelectedTotalSize() {
        return deletedSize;
    }

    /**
     * Deletes the checked files of the category off the main thread, posting each path; when
     * done, drops them from the lists and sets the bytes freed.
     */
    public void deleteFilesOfType(int type) {
        deletedSize = 0;
        disposables.add(Observable.fromCallable(() -> {
            List<FileInfo> deleted = new ArrayList<>();
            if (type == TYPE_RESIDUE) {
                List<FileGroup> groups = residueList.getValue();
                if (groups != null) {
                    for (FileGroup group : new ArrayList<>(groups)) {
                        if (group.isExpanded()) {
                            for (RubbishEntity entity : group.getItems()) {
                                delete(entity.filePath, entity.size);
                            }
                        }
                    }
                }
            } else {
                for (FileInfo info : filesInType(type)) {
                    if (isChecked(type, info)) {
                        delete(info.getPath(), info.getSize());
                        info.setSelected(true);
                        deleted.add(info);
                    }
                }
            }
            return deleted;
        }).compose(new ApplySchedulers<>()).subscribe(deleted -> {
            dropDeleted(type, deleted);
            itemChanged.setValue(type);
            // A deleted file may be listed under other types too (a large video is also a video).
            for (int other : new int[]{TYPE_LARGE, TYPE_APK, TYPE_REPEAT, TYPE_MUSIC, TYPE_VIDEO, TYPE_DOC, TYPE_PICTURE}) {
                List<FileInfo> gone = new ArrayList<>();
                List<FileInfo> files = new ArrayList<>();
                if (other == TYPE_REPEAT) {
                    // every copy, the kept one too, so that a group left with one file is dropped
                    addGroupFiles(files, duplicateGroups.getValue(), 0);
                } else {
                    files = filesInType(other);
                }
                for (FileInfo info : files) {
                    if (other != type && !new File(info.getPath()).exists()) gone.add(info);
                }
                if (!gone.isEmpty()) {
                    dropDeleted(other, gone);
                    itemChanged.setValue(other);
                }
            }
            selectedSizeLiveData.setValue(deletedSize);
        }, Throwable::printStackTrace));
    }

    private void delete(String path, long size) {
        SizeFormatter.deleteFile(path);
        deletedSize += size;
        deletedPathLiveData.postValue(path);
    }

    private void dropDeleted(int type, List<FileInfo> deleted) {
        if (type == TYPE_RESIDUE) {
            List<FileGroup> groups = residueList.getValue();
            if (groups != null) {
                Iterator<FileGroup> it = groups.iterator();
                while (it.hasNext()) {
                    if (it.next().isExpanded()) {
                        it.remove();
                    }
                }
            }
            return;
        }
        if (type == TYPE_APK || type == TYPE_REPEAT) {
            List<JunkGroup> groups = type == TYPE_APK ? apkFiles.getValue() : duplicateGroups.getValue();
            if (groups == null) {
                return;
            }
            Iterator<JunkGroup> it = groups.iterator();
            while (it.hasNext()) {
                List<FileInfo> children = it.next().getChildren();
                children.removeAll(deleted);
                if (children.size() < (type == TYPE_REPEAT ? 2 : 1)) {
                    it.remove();
                }
            }
            return;
        }
        MutableLiveData<List<FileInfo>> data = filesOfType(type);
        if (data != null && data.getValue() != null) {
            data.getValue().removeAll(deleted);
        }
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
