/*
 * Hosts a deep-clean screen whose detail fragment lives in R.id.fl_deep_clean_detail. startSelf
 * opens the screen without any extras. initData pads the header for the status bar and wires its
 * left icon to finish. finish calls NativeAdWithFullScreenActivity.start with 0 and
 * CommonCleanResultFragment.DEEP_CLEAN_TYPE before closing. onBackPressed removes an added detail
 * fragment first, so back closes that layer before it leaves the activity. Calls inside
 * Flags.DEBUG blocks run only when the flag is set.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import clean.ChannelCleaner;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.ObfProbe;
import com.lib.common.base.BaseActivity;
import com.to.base.common.StatusBarUtils;
import com.aldenex.wifimaster.AppProbe;
import com.aldenex.wifimaster.common.CommonProbe;
import com.aldenex.wifimaster.common.cache.CacheProbe;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.common.net.NetProbe;
import com.aldenex.wifimaster.common.probe.DeviceProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.common.storage.StorageProbe;
import com.aldenex.wifimaster.common.task.TaskProbe;
import com.aldenex.wifimaster.common.task.queue.QueueProbe;
import com.aldenex.wifimaster.common.ui.UiProbe;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.function.daemon.DaemonProbe;
import com.aldenex.wifimaster.function.node.route.path.PathProbe;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.service.ServiceProbe;
import com.aldenex.wifimaster.support.SupportProbe;
import com.aldenex.wifimaster.support.list.ListProbe;
import com.aldenex.wifimaster.support.view.ViewProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.ve.ay.ad.AdProbe;
import com.aldenex.wifimaster.ve.ay.ad.NativeAdWithFullScreenActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class DeepCleanActivity extends BaseActivity {

    /**
     * Assigned by DeepCleanActivity_ViewBinding from R.id.tool_bar, and set back to null by its
     * unbind.
     */
    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deep_clean;
    }

    /**
     * No extras are put on the Intent, so the screen needs no input from the caller.
     */
    public static void startSelf(Activity activity) {
        Intent intent = new Intent(activity, DeepCleanActivity.class);
        if (Flags.DEBUG) {
            ListProbe.shuffle();
            ConstantProbe.track();
            ApiWarmup.track();
            ServiceProbe.reset();
        }

        activity.startActivity(intent);
        if (Flags.DEBUG) {
            ActivityProbe.attach();
            PlatformProbe.check();
        }

    }

    @Override
    public void finish() {
        // The type passed here is fixed at DEEP_CLEAN_TYPE, unlike CommonCleanResultActivity,
        // which passes a value taken from its intent.
        NativeAdWithFullScreenActivity.start(this, 0, CommonCleanResultFragment.DEEP_CLEAN_TYPE);
        if (Flags.DEBUG) {
            ViewProbe.reset();
            PathProbe.route();
        }

        super.finish();
        if (Flags.DEBUG) {
            ChannelCleaner.clear();
            DaemonProbe.check();
            ApiWarmup.stop();
            UiProbe.start();
            DaemonProbe.check();
        }

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (Flags.DEBUG) {
            SupportProbe.touch();
            NetProbe.reset();
            Code888.method21();
            CommonProbe.load();
            PlatformProbe.check();
        }

        // Adds status-bar padding to the header. mHeaderView must already be bound at this point,
        // or this call and the listener below have no view to act on.
        StatusBarUtils.addStatusBarPadding(this, mHeaderView);
        if (Flags.DEBUG) {
            ViewProbe.attach();
        }

        if (Flags.DEBUG) {
            DeviceProbe.check();
            QueueProbe.check();
            ListProbe.check();
        }
        // The left icon goes through the overridden finish, so it makes the
        // NativeAdWithFullScreenActivity.start call before closing.
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
                if (Flags.DEBUG) {
                    DeviceProbe.check();
                }

            }
        });
        if (Flags.DEBUG) {
            TaskProbe.load();
            ServiceProbe.reset();
            CommonProbe.load();
        }

    }

    /**
     * Back first dismisses the detail fragment. The default back handling runs only when no
     * fragment is found in R.id.fl_deep_clean_detail or the found fragment is not added.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (Flags.DEBUG) {
            CacheProbe.sync();
            Code888.method2();
            ObfProbe.prepare();
            ViewProbe.release();
            PathProbe.resolve();
        }

        Fragment detailFragment = fragmentManager.findFragmentById(R.id.fl_deep_clean_detail);
        if (Flags.DEBUG) {
            PlatformProbe.init();
            DbProbe.vacuum();
            CacheProbe.persist();
            ObfProbe.reset();
        }

        if (detailFragment != null) {
            // A fragment that is found by id but is not added falls through to
            // super.onBackPressed.
            boolean added = detailFragment.isAdded();
            if (Flags.DEBUG) {
                AdProbe.prepare();
            }

            if (added) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (Flags.DEBUG) {
                    AppProbe.ready();
                    SupportProbe.touch();
                    StorageProbe.prepare();
                    ChannelCleaner.init();
                }

                transaction.remove(detailFragment);
                if (Flags.DEBUG) {
                    Code888.method23();
                    TaskProbe.release();
                    StatisticProbe.update();
                }

                // commitAllowingStateLoss lets the removal go ahead even after state is saved. The
                // return skips super.onBackPressed, so this press only removes the fragment. A
                // later press reaches the default handling once the fragment is gone.
                transaction.commitAllowingStateLoss();
                if (Flags.DEBUG) {
                    DeviceInfo.release();
                }

                return;
            }
        }

        super.onBackPressed();
        if (Flags.DEBUG) {
            AdapterProbe.ping();
        }
    }
}
