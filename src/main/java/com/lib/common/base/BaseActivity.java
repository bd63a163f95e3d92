/*
 * Base activity whose onCreate runs a fixed sequence: the pre-create hook, layout inflation with
 * ButterKnife binding, initData, the translucent status bar, and then the title. It also collects
 * Rx disposables so they are cleared in onDestroy. For screen auto-tracking it reports the class
 * name as the screen URL.
 */
package com.lib.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity implements ScreenAutoTracker {

    /**
     * Runs after super.onCreate but before any layout is set, so subclasses can act before views
     * exist.
     */
    protected void onPreCreate(@Nullable Bundle savedInstanceState) {

    }

    /**
     * 获取布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 是否开启了透明的状态栏
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * The view that StatusBarUtil offsets below the translucent bar; null means no view is offset.
     */
    protected View getStatusBarView() {
        return null;
    }

    private void setTranslucentStatus() {
        if (!isStatusBarEnabled())
            return;
        // An alpha of 0 makes the status bar fully transparent over the content.
        StatusBarUtil.setTranslucentForImageView(this, 0, getStatusBarView());
    }

    protected final String className = this.getClass().getSimpleName();


    /**
     * Created lazily by addDisposable and stays null if nothing was added; removeDisposable and
     * onDestroy both accept null.
     */
    protected CompositeDisposable compositeDisposable;

    protected void removeDisposable(Disposable disposable) {
        if (compositeDisposable != null) {
            compositeDisposable.remove(disposable);
        }
    }

    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // A layout id of 0 skips setContentView and ButterKnife binding, so a subclass can build
        // its views in initData.
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        initData(savedInstanceState);
        // Runs after the content view is set, so the offset view from getStatusBarView can already
        // exist.
        setTranslucentStatus();
        setTitle(getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            // clear() disposes every added subscription but leaves the container able to accept
            // new ones.
            compositeDisposable.clear();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getScreenUrl() {
        return getClass().getName();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return null;
    }
}
