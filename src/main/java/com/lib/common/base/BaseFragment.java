package com.lib.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 填充 {@link #getLayoutId()}、绑定 ButterKnife 后调用 {@link #initViews(View)}；
 * 子类自行创建视图时由子类负责调用 initViews。视图建好后首次 onResume 时调用一次 {@link #loadData()}，
 * 视图重建后再调用一次。页面销毁时释放登记的订阅。
 */
public abstract class BaseFragment extends Fragment {

    private CompositeDisposable compositeDisposable;
    private Unbinder baseUnbinder;
    private boolean dataLoaded;

    protected abstract int getLayoutId();

    protected void initViews(View view) {
    }

    protected void loadData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        baseUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (baseUnbinder != null) {
            initViews(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded && getView() != null) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        dataLoaded = false;
        if (baseUnbinder != null) {
            baseUnbinder.unbind();
            baseUnbinder = null;
        }
        super.onDestroyView();
    }

    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
