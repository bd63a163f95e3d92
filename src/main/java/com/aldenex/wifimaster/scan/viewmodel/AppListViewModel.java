/*
 * Loads the installed packages, keeps those that are neither system apps nor this app itself, and
 * publishes them through appList. A single RxJava chain does the work: the create step queries
 * PackageManager and emits the whole list once, the map step filters it into PackageEntry objects,
 * and the subscriber stores the result. Both the query and the filter log how long they took.
 */
package com.aldenex.wifimaster.scan.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lib.common.base.BaseApplication;
import com.lib.common.schedulers.ApplySchedulers;
import com.to.base.common.LogUtil;
import com.aldenex.wifimaster.model.PackageEntry;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class AppListViewModel extends AndroidViewModel {
    /**
     * Unset until loadUserApps first succeeds; each successful call replaces the whole list rather
     * than appending to it.
     */
    public final MutableLiveData<List<PackageEntry>> appList = new MutableLiveData<>();
    public final MutableLiveData<Integer> resultCount = new MutableLiveData<>();

    public AppListViewModel(@NonNull Application application) {
        super(application);
    }

    @SuppressLint("CheckResult")
    public void loadUserApps() {
        Observable.create(new ObservableOnSubscribe<List<PackageInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PackageInfo>> emitter) throws Exception {
                Application context = BaseApplication.getInstance();
                PackageManager packageManager = context.getPackageManager();
                long startTime = System.currentTimeMillis();//get apk Info start
                // Flags of 0 request no optional PackageInfo fields. The full list is emitted as
                // one item, so map runs once per call.
                List<PackageInfo> infos = packageManager.getInstalledPackages(0);
                LogUtil.log(AppListViewModel.class.getSimpleName(), new Object[]{"getInstalledPackages took time = " + (System.currentTimeMillis() - startTime)});
                emitter.onNext(infos);
                emitter.onComplete();
            }
        }).map(new Function<List<PackageInfo>, List<PackageEntry>>() {
            @Override
            public List<PackageEntry> apply(List<PackageInfo> packageInfos) throws Exception {
                List<PackageEntry> localApps = new ArrayList<>();
                //filter system apk
                long startTime = System.currentTimeMillis();//filter start
                for (PackageInfo packageInfo : packageInfos) {
                    String packageName = packageInfo.packageName;
                    // The bitwise AND is zero only when the FLAG_SYSTEM bit is clear; for example,
                    // flags with that bit set give a nonzero result and the package is skipped.
                    // The name comparison then drops this app's own package.
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 //not system apk
                            && !packageName.equals(getApplication().getPackageName())) { //and is not self
                        PackageEntry appInfoBean = new PackageEntry(packageInfo, true);
                        localApps.add(appInfoBean);
                    }
                }
                LogUtil.log(AppListViewModel.class.getSimpleName(), new Object[]{"filterNotSystemApps took time = " + (System.currentTimeMillis() - startTime)});
                return localApps;
            }
        }).compose(new ApplySchedulers<>()).subscribe(new Consumer<List<PackageEntry>>() {
            @Override
            public void accept(List<PackageEntry> packageEntries) throws Exception {
                // A successful run overwrites appList with the filtered list, which is empty if no
                // package passes the filter.
                appList.setValue(packageEntries);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures are only printed, so appList keeps its previous value and observers get
                // no update.
                throwable.printStackTrace();
            }
        });
    }


}
