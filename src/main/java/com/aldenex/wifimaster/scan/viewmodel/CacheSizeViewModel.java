/*
 * Adds up the file sizes of the stored rubbish entries of one type in an RxJava chain and
 * publishes the total through a shared LiveData.
 */
package com.aldenex.wifimaster.scan.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lib.common.schedulers.ApplySchedulers;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.db.RubbishQuery;
import com.aldenex.wifimaster.cleanup.RubbishEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class CacheSizeViewModel extends ViewModel {
    /**
     * Because this field is static, every instance and observer shares one value, and the last
     * calculateCacheSize call to finish sets it.
     */
    public static final MutableLiveData<Long> cacheSize = new MutableLiveData<>();

    public void calculateCacheSize(final String type) {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                List<RubbishEntity> rubbishEntities = RubbishQuery.queryByType(type);
                // Starting at 0 means a type with no stored entries reports 0.
                long size = 0;
                for (RubbishEntity rubbishEntity : rubbishEntities) {
                    File sizeFile = new File(rubbishEntity.filePath);
                    long fileSize = SizeFormatter.getFileSize(sizeFile);

                    // Only paths that still exist add to the total. For example, sizes 100 and 250
                    // where the second file is gone give 100.
                    if (SizeFormatter.fileExists(rubbishEntity.filePath)) {
                        size += fileSize;
                    }
                }
                emitter.onNext(size);
                emitter.onComplete();
            }
        }).compose(new ApplySchedulers<>()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long size) throws Exception {
                // postValue may be called from any thread and hands the total to observers on the
                // main thread.
                cacheSize.postValue(size);
            }
        });

    }

}
