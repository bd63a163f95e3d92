package com.lib.common.schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ApplySchedulers<T> implements ObservableTransformer<T, T> {

	@Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.L1iI1(Schedulers.Ll1l())
                .lll(Schedulers.Ll1l())
                .lllL1ii(AndroidSchedulers.mainThread());
    }

}
