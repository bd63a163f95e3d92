/*
 * ViewModel for a chat-app cleaning screen that talks to one cleaner model, picked by setCleanType
 * (1 or 2) before anything else. scanAsync registers a scan callback on an io thread. The callback
 * adds up reported file sizes and builds a sorted list of header and tip items, then signals
 * observers through LiveData. Selective cleaning and removal also run through Rx and report back
 * by posting to the LiveData fields. One lock object guards sizeTotal and items against the
 * callback's threads and addItem.
 */
package com.aldenex.wifimaster.scan.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lib.common.base.BaseApplication;
import com.lib.common.base.adapter.BaseMultiTypeAdapter;
import com.lib.common.base.adapter.BaseMultiTypeAdapter.Item;
import com.lib.common.schedulers.ApplySchedulers;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.ChatCleanModelManager;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.cleaner.ItemGroupCache;
import com.aldenex.wifimaster.cleaner.KeyValue;
import com.aldenex.wifimaster.cleaner.QqCleaner;
import com.aldenex.wifimaster.cleaner.WechatCleanerItem;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.constant.AppConstants;
import com.aldenex.wifimaster.file.scan.ScanCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatCleanViewModel extends AndroidViewModel {


    private static final String TAG = "ChatCleanerViewModel";
    public MutableLiveData<Long> totalSizeLiveData = new MutableLiveData<>();
    public MutableLiveData<Object> finishedLiveData = new MutableLiveData<>();

    public MutableLiveData<Long> progressSizeLiveData = new MutableLiveData<>();
    public MutableLiveData<Object> objectLiveData = new MutableLiveData<>();
    public MutableLiveData<FileInfo> selectedItemLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<Integer>> typesLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> categoryLiveData = new MutableLiveData<>();
    public MutableLiveData<Object> cleanedLiveData = new MutableLiveData<>();
    public MutableLiveData<Object> deleteLiveData = new MutableLiveData<>();
    public MutableLiveData<Object> doneLiveData = new MutableLiveData<>();
    public MutableLiveData<KeyValue<Long>> resultLiveData = new MutableLiveData<>();
    public MutableLiveData<FileInfo> detailLiveData = new MutableLiveData<>();
    /**
     * Stays null until setCleanType runs, so every method that delegates to it throws
     * NullPointerException if called before a valid clean type is set.
     */
    private ChatCleanModelManager modelManager;
    /**
     * Guards sizeTotal and items, which are changed from scan-callback threads and from addItem.
     */
    private Object lock = new Object();
    private long sizeTotal = 0;

    /**
     * Makes sure only one header item (item type 2) is added, just before the first tip item.
     */
    public boolean headerAdded;

    /**
     * This flag and videoFlag are set when progress arrives for type 1 or 2; nothing here resets
     * them.
     */
    public boolean imageFlag;

    public boolean videoFlag;

    /**
     * getItems returns this list itself, so callers see later changes made under the lock.
     */
    public List<Item> items = new ArrayList<>();


    long lastSize = 0;

    private int cleanType;

    public ChatCleanViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call makes and registers a new callback, so calling scanAsync twice registers two.
     */
    private void bindCallback() {
        ScanCallback scanCallback = new ScanCallback() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onResult(int type, FileInfo info) {
                // Running sum of every reported file size; sizeTotal is only ever increased, never
                // reset here. totalSizeLiveData also receives modelManager.totalSize() from
                // refreshTotalSize, so observers see both values. Each category's scan reports
                // from its own thread, so the sum and its post share the lock.
                synchronized (lock) {
                    sizeTotal += info.getSize();

                    totalSizeLiveData.postValue(sizeTotal);
                }
            }

            @Override
            public void onProgress(int type) {
                synchronized (lock) {
                    // Types that pass this check only set a flag and add no item; every other type
                    // adds a tip item that carries the type as its data.
                    boolean imageOrVideo = AppConstants.isTypeOneOrTwo(type);

                    if (imageOrVideo) {

                        switch (type) {
                            case 1:
                                imageFlag = true;
                                break;
                            case 2:
                                videoFlag = true;
                                break;
                            default:
                                break;
                        }
                    } else {
                        if (!headerAdded) {
                            headerAdded = true;
                            items.add(BaseMultiTypeAdapter.createItem(2));
                        }
                        items.add(BaseMultiTypeAdapter.createItem(3, type));
                    }
                    // Tip items (type 3) are ordered by the content type they carry, the rest by item type
                    Collections.sort(items, (o1, o2) -> {
                        // Example: header (item type 2) plus tips carrying 6 and 3 sort as header,
                        // tip 3, tip 6. That is because 2 < 3 by item type and 3 - 6 < 0 by data.
                        if (o1.getType() == 3 && o2.getType() == 3) {

                            int type1 = (int) o1.getData();
                            int type2 = (int) o2.getData();

                            return type1 - type2;
                        } else {
                            int type1 = o1.getType();
                            int type2 = o2.getType();
                            return type1 - type2;
                        }
                    });
                    // Posted after every progress event, not only at the end, as a signal to
                    // re-read items; onFinish posts nothing.
                    finishedLiveData.postValue(null);
                }

            }
        };
        modelManager.addCallback(scanCallback);
    }

    public List<Item> getItems() {
        return items;
    }

    public AdScene getNativeScene() {
        return AdScene.NATIVE_INTERNAL;
    }

    public int getCleanType() {
        return cleanType;
    }

    /**
     * Replaces the running sum from onResult with the manager's own total on the same LiveData.
     */
    public void refreshTotalSize() {
        long totalSize = modelManager.getTotalSize();
        totalSizeLiveData.postValue(totalSize);
    }

    public long getLastSize() {
        return lastSize;
    }

    /**
     * The emitter completes as soon as the callback is registered, so completion does not mean the
     * scan is done. Results arrive only through the callback.
     */
    public void scanAsync() {
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            bindCallback();
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public AdScene getVideoScene() {
        return AdScene.INTERACTION_VIDEO_INTERNAL;
    }

    /**
     * Delegates to the manager; fails if no clean type is set.
     */
    public boolean isGroupEmpty(int group, int child) {
        return modelManager.isGroupEmpty(group, child);

    }

    public String getSummary() {
        return modelManager.getDescription(getApplication());
    }

    /**
     * Types 4 and 5 use the "save" wording when position is 1 and the "chat" wording otherwise.
     * Any unknown type gives an empty string. Every text embeds the chat app's name.
     */
    public String getTipText(int type, int position) {
        String text;
        // The app name is read once and passed as the format argument to whichever string is
        // chosen.
        String name = modelManager.getName();
        switch (type) {
            case 4:
                if (position == 1) {
                    text = BaseApplication.getInstance().getString(R.string.cleaner_tips_image_save, name);
                } else {
                    text = BaseApplication.getInstance().getString(R.string.cleaner_tips_image_chat, name);
                }
                break;
            case 5:
                if (position == 1) {
                    text = BaseApplication.getInstance().getString(R.string.cleaner_tips_video_save, name);
                } else {
                    text = BaseApplication.getInstance().getString(R.string.cleaner_tips_video_chat, name);
                }
                break;
            case 6:
                text = BaseApplication.getInstance().getString(R.string.cleaner_tips_voice, name);
                break;
            case 3:
                text = BaseApplication.getInstance().getString(R.string.cleaner_tips_file, name);
                break;
            case 7:
                text = BaseApplication.getInstance().getString(R.string.cleaner_tips_emoji, name);
                break;

            default:
                text = "";
                break;
        }

        return text;
    }

    public void setCleanType(int type) {

        // Stored before the switch, so an undefined type is still recorded even though the method
        // then throws.
        this.cleanType = type;

        // Type 1 creates WechatCleanerItem and type 2 creates QqCleaner. For example, type 3
        // throws IllegalArgumentException with the message "cleanType (3) isn't defined" and
        // leaves modelManager unchanged.
        switch (type) {
            case 1:

                modelManager = new WechatCleanerItem();

                break;
            case 2:
                modelManager = new QqCleaner();

                break;
            default:
                StringBuilder stringBuilder = new StringBuilder();

                stringBuilder.append("cleanType (");

                stringBuilder.append(type);

                stringBuilder.append(") isn't defined");

                String msg = stringBuilder.toString();


                IllegalArgumentException e = new IllegalArgumentException(msg);

                throw e;
        }
    }

    public void addItem(int position, Item item) {
        // Uses the same lock as onProgress so an insert cannot interleave with its add-and-sort.
        // Position must be from 0 to items.size(), otherwise ArrayList throws
        // IndexOutOfBoundsException.
        synchronized (lock) {
            items.add(position, item);
        }
    }

    public void cleanSelected(List<Integer> selectedList) {
        // cleanEntries runs on an io thread. The callback gets this ViewModel and the emitter, and
        // the subscription has no consumer for emitted values.
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            modelManager.cleanEntries(selectedList, new ByteCountCallback(this, emitter));
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public List<FileInfo> getItemsInRange(int group, int child) {
        return modelManager.getItems(group, child);
    }

    public long getItemSize(int group) {
        return modelManager.getEntrySize(group);
    }

    public void removeSelectedItems(int group, int child) {
        // lastSize is cleared before each removal.
        lastSize = 0L;

        // ApplySchedulers sets the threads for the removal and for the consumer below.
        Observable.create((ObservableOnSubscribe<Long>) emitter -> {
            modelManager.removeSelectedItems(group, child, new TrafficEmitter(this, emitter));
        }).compose(new ApplySchedulers<>()).subscribe((Consumer<Long>) size -> {
            // For each size emitted, observers get done, then the result keyed by child, then
            // cleaned, and finally a fresh total. For example, child 2 with 1024 bytes posts
            // KeyValue(2, 1024).
            doneLiveData.postValue(null);
            resultLiveData.postValue(new KeyValue<>(child, size));
            cleanedLiveData.postValue(null);
            refreshTotalSize();
        });
    }

    public void queryRange(int group, int child, ItemGroupCache.CountCallback countCallback) {
        // The count is reported through countCallback instead of being returned.
        modelManager.summarizeGroup(group, child, countCallback);
    }

    public void setItemChecked(int group, int child, boolean checked) {
        // Only the manager's check state changes; no LiveData is posted here.
        modelManager.setEntryFlag(group, child, checked);

    }
}
