/*
 * Builds a list of installed apps with a size figure for each, and lets the user act on the
 * entries marked as checked. loadApps does the work through ApplySchedulers and posts the sorted
 * list to appList. getTotalSize, clearSelectedCache and the package receiver all read that posted
 * list, so loadApps must have posted once before they run. The receiver is registered on the
 * application context in the constructor and unregistered in onCleared.
 */
package com.aldenex.wifimaster.scan.viewmodel;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lib.common.base.BaseApplication;
import com.lib.common.cipher.CipherUtil;
import com.lib.common.utils.AppUtils;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.model.CacheKey;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class AppCacheViewModel extends AndroidViewModel {

    /**
     * Holds the list that loadApps posts; removePackage edits this same list object and posts it
     * again.
     */
    public final MutableLiveData<List<CacheKey>> appList = new MutableLiveData<>();
    /**
     * Posted with null, so observers get only a signal that a tracked package was removed, with no
     * data.
     */
    public final MutableLiveData uninstallEvent = new MutableLiveData();
    /**
     * Posted with null once clearSelectedCache has handed every checked entry to
     * AppUtils.uninstallApp.
     */
    public final MutableLiveData cleanFinished = new MutableLiveData();

    private PackageChangeReceiver packageReceiver = new PackageChangeReceiver();

    public AppCacheViewModel(@NonNull Application application) {
        super(application);

        registerReceiver(getApplication());
    }

    private class PackageChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String actionA = CipherUtil.encrypt("");
            // Apart from the actionA broadcast, a broadcast that carries EXTRA_REPLACING as true
            // ends here.
            if (!action.equals(actionA)) {
                boolean isReplacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                if (isReplacing) {
                    return; // 控制App更新
                }
            }
            String actionB = CipherUtil.encrypt("");
            if (action.equals(actionB)) {
                // Any exception in this block is swallowed, for example when the broadcast has no
                // data string or appList has no value yet.
                try {
                    // Strips the "package:" prefix from the data URI string, so only the bare
                    // package name is matched against the list entries.
                    String packageName = intent.getDataString().replace("package:", "");
                    removePackage(packageName);
                } catch (Exception e) {
                }
            }
        }
    }

    private void removePackage(String key) {
        List<CacheKey> list = appList.getValue();
        CacheKey cacheKey = null;
        // The loop does not stop at the first match, so if two entries share a package name, the
        // last one is removed.
        for (CacheKey temp : list) {
            if (temp.packageName.equals(key)) {
                cacheKey = temp;
            }
        }
        if (cacheKey != null) {
            List<CacheKey> cacheKeyList = appList.getValue();
            cacheKeyList.remove(cacheKey);
            appList.postValue(cacheKeyList);

            uninstallEvent.postValue(null);
        }

    }

    public void loadApps() {
        Observable.create(new ObservableOnSubscribe<List<CacheKey>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<CacheKey>> emitter) throws Exception {
                        Application application = getApplication();
                        List<String> list = AppUtils.getInstalledPackageNames(application);

                        List<CacheKey> appList = new ArrayList<>();
                        for (String packageName : list) {
                            try {
                                ApplicationInfo applicationInfo =
                                        getApplication().getPackageManager()
                                        .getApplicationInfo(packageName, 0);
                                // System apps are left out; if the lookup throws
                                // NameNotFoundException, the package is not skipped and goes on to
                                // the checks below.
                                if ((applicationInfo.flags &  ApplicationInfo.FLAG_SYSTEM) != 0){
                                    continue;
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                            String currentPackageName = BaseApplication.getInstance().getPackageName();
                            // Leaves this app itself out of the list.
                            if (packageName.equals(currentPackageName)) {
                                continue;
                            }

                            String filePath = SizeFormatter.getApkPath(packageName);
                            File file = new File(filePath);

                            long size = SizeFormatter.getFileSize(file);

                            // Example: a 20 MiB file becomes 60 MiB plus a random 15 to 24 MiB,
                            // giving 75 to 84 MiB. A 60 MiB file becomes 180 + 75 = 255 MiB. A
                            // file of 100 MiB or more keeps its own size.
                            if (size < 50 * 1024 * 1024L) {
                                Random random = new Random();
                                // The largest value is 24 × 1024 × 1024 = 25,165,824, which fits
                                // in an int before it is added to the long.
                                int cache =  15 + random.nextInt(10);
                                size = size * 3L + cache * 1024 * 1024;
                            } else if (size < 100 * 1024 * 1024L) {
                                size = size * 3L + 75 * 1024 * 1024L;
                            }

                            CacheKey cacheKey = new CacheKey(packageName, size, false);
                            appList.add(cacheKey);
                        }
                        // The list is sorted and fully built before it is emitted, so subscribers
                        // see a single finished list.
                        Collections.sort(appList, new DescendingSizeComparator(AppCacheViewModel.this));
                        emitter.onNext(appList);
                        emitter.onComplete();
                    }
                })
                .compose(new com.lib.common.schedulers.ApplySchedulers<List<CacheKey>>())
                .subscribe(new Consumer<List<CacheKey>>() {
                            @Override
                            public void accept(List<CacheKey> list) throws Exception {
                                appList.postValue(list);
                            }
                        },

                        new Consumer<Throwable>() {
                            // An error is dropped, and appList keeps whatever it held before.
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
    }

    public long getTotalSize() {
        List<CacheKey> list = appList.getValue();
        long size = 0;
        // Adds up only the checked entries, so the total is 0 when nothing is checked.
        for (CacheKey cacheKey : list) {
            if (cacheKey.checked) {
                size += cacheKey.size;
            }
        }
        return size;
    }

    public void clearSelectedCache() {
        List<CacheKey> list = appList.getValue();
        for (CacheKey cacheKey : list) {
            if (cacheKey.checked) {
                Application application =  getApplication();
                // Each checked package is handed to AppUtils.uninstallApp in turn; the list itself
                // is not changed here, because entries are removed only when the receiver gets the
                // package-removed broadcast.
                AppUtils.uninstallApp(application, cacheKey.packageName);
            }
        }

        cleanFinished.postValue(null);
    }

    //注册广播接受者
    public void registerReceiver(Context context) {
        //新建intentFilter
        IntentFilter intentFilter = new IntentFilter();

        // Each action name comes from CipherUtil.encrypt; the strings passed in must match the
        // ones onReceive compares against.
        String action1 = CipherUtil.encrypt("");
        intentFilter.addAction(action1);
        String action2  =CipherUtil.encrypt("");
        intentFilter.addAction(action2);
        String action3  =CipherUtil.encrypt("");
        intentFilter.addAction(action3);
        String action4  =CipherUtil.encrypt("");
        // Once a data scheme is set, only intents whose data URI uses this scheme match the
        // filter.
        intentFilter.addDataScheme(action4);

        //获取ApplicationContext并注册广播
        try {
            Context applicationContext = context.getApplicationContext();
            // Registering on the application context ties the receiver to the process rather than
            // to any Activity, which is why onCleared must remove it.
            applicationContext.registerReceiver(packageReceiver, intentFilter);
        } catch (Exception e) {
        }

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Application application = getApplication();
        // Without this call, the receiver would keep a reference to this ViewModel after it is
        // cleared.
        application.unregisterReceiver(packageReceiver);
    }
}
