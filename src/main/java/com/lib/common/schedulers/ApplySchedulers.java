/*
 * Reusable transformer, applied with compose, that subscribes to and disposes upstream on the io
 * scheduler and delivers results on the Android main thread.
 */
package com.lib.common.schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ApplySchedulers<T> implements ObservableTransformer<T, T> {

	@Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
