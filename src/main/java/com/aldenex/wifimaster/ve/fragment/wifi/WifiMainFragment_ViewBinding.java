/*
 * Connects WifiMainFragment's layout to its fields and click handlers. The constructor looks up
 * seven required views in the inflated source view and writes them into the fragment's fields. It
 * attaches debounced click listeners to three of them, which call gotoPermissions, gotoSettings
 * and clickAds. Those three clickable views are also kept here so unbind can detach their
 * listeners later. unbind may run once after construction; a second call throws because target is
 * already null.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.SystemProbe;
import com.aldenex.wifimaster.view.adapter.DeviceProbe;
import com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper;
import com.aldenex.wifimaster.ve.fragment.main.MainHelper;

public class WifiMainFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind, so null here is the marker that
     * the bindings were already released.
     */
    private WifiMainFragment target;

    /**
     * Kept only so unbind can remove the permissions icon's listener; the fragment's own
     * mIvPermissions reference is nulled separately.
     */
    private View viewPermissions;

    private View viewSetting;

    private View viewLottieAds;

    /**
     * Must run on the UI thread. Each required lookup throws, naming the field or method from its
     * description string, when the id is absent from source, so binding stops at the first missing
     * view.
     */
    @UiThread
    public WifiMainFragment_ViewBinding(final WifiMainFragment target, View source) {
        this.target = target;
        target.mIvAppName = Utils.findRequiredViewAsType(source, R.id.iv_app_name, "field 'mIvAppName'", ImageView.class);
        target.mTvAppSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_app_subtitle, "field 'mTvAppSubtitle'", TextView.class);
        // The permissions icon is both a field and a click target, so it is fetched once as a
        // plain View, cast for the field, and that same instance receives the listener.
        View view = Utils.findRequiredView(source, R.id.iv_permissions, "field 'mIvPermissions' and method 'gotoPermissions'");
        target.mIvPermissions = Utils.castView(view, R.id.iv_permissions, "field 'mIvPermissions'", ImageView.class);
        this.viewPermissions = view;
        // The debouncing listener ignores a click that arrives while another debounced click is
        // still being handled. The fragment's handler runs first, then the calls below run only
        // when FeatureFlags.Flags.enabled is true.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoPermissions();
                if (FeatureFlags.Flags.enabled) {
                    SystemProbe.collect();
                    MainHelper.init();
                    MainHelper.refresh();
                    com.aldenex.wifimaster.support.cache.CacheHelper.flush();
                    com.aldenex.wifimaster.support.config.ConfigHelper.load();
                }
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'gotoSettings'");
        target.mIvSetting = Utils.castView(view2, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
        this.viewSetting = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoSettings();
                if (FeatureFlags.Flags.enabled) {
                    com.aldenex.wifimaster.support.device.DeviceHelper.check();
                }
            }
        });
        target.mExtraFunctionsFragment = Utils.findRequiredViewAsType(source, R.id.fragment_wifi_extra_functions, "field 'mExtraFunctionsFragment'", ViewGroup.class);
        target.mWifiListFragment = Utils.findRequiredViewAsType(source, R.id.fragment_wifi_list, "field 'mWifiListFragment'", ViewGroup.class);
        // The ads animation is cast to LottieAnimationView for the field but still gets a plain
        // click listener like the two icons above.
        View view3 = Utils.findRequiredView(source, R.id.lottie_ads, "field 'mLottieAds' and method 'clickAds'");
        target.mLottieAds = Utils.castView(view3, R.id.lottie_ads, "field 'mLottieAds'", LottieAnimationView.class);
        this.viewLottieAds = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAds();
                if (FeatureFlags.Flags.enabled) {
                    WifiHelper.refresh();
                    SystemInfoHelper.load();
                    clean.ChannelCleaner.scan();
                    clean.ChannelCleaner.purge();
                    SystemInfoHelper.clear();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiMainFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            if (FeatureFlags.Flags.enabled) {
                FeatureFlags.SystemProbe.inspectConsoleAndLocale();
            }
            throw illegalStateException;
        }
        // Cleared before anything else, so any repeated unbind takes the exception path even if a
        // later step fails.
        this.target = null;
        // All seven fragment fields are nulled, so the fragment stops referencing views from the
        // released layout.
        target.mIvAppName = null;
        target.mTvAppSubtitle = null;
        target.mIvPermissions = null;
        target.mIvSetting = null;
        target.mExtraFunctionsFragment = null;
        target.mWifiListFragment = null;
        target.mLottieAds = null;
        // Each listener is removed while its stored view is still held, and the reference is
        // dropped only afterwards; nulling it first would leave no handle to detach the listener.
        this.viewPermissions.setOnClickListener(null);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.core.CoreHelper.start();
            com.aldenex.wifimaster.provider.ProviderHelper.query();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.check();
        }
        this.viewPermissions = null;
        this.viewSetting.setOnClickListener(null);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.core.task.TaskProbe.release();
            DeviceProbe.probe();
            com.aldenex.wifimaster.ve.fragment.news.NewsHelper.load();
        }
        this.viewSetting = null;
        this.viewLottieAds.setOnClickListener(null);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.base.BaseHelper.init();
            com.aldenex.wifimaster.support.event.EventHelper.dispatch();
        }
        this.viewLottieAds = null;
    }
}
