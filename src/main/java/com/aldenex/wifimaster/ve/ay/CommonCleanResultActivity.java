/*
 * Shows the outcome of a cleaning run. startFrom packs three values into an explicit Intent: the
 * cleaned size as a long, an ad-description string and an int source code. initData reads them
 * back, builds a title and an AdScene, and adds a CommonCleanResultFragment to R.id.fl_result. The
 * source code is kept in a field so that finish can pass it to
 * NativeAdWithFullScreenActivity.start before the activity closes. Calls inside Flags.DEBUG blocks
 * run only when that flag is set, and their results are not used.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;
import app.Probe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import clean.ChannelCleaner;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.ObfProbe;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.AppProbe;
import com.aldenex.wifimaster.common.CommonProbe;
import com.aldenex.wifimaster.common.cache.CacheProbe;
import com.aldenex.wifimaster.common.device.DeviceState;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.common.net.NetProbe;
import com.aldenex.wifimaster.common.probe.DeviceProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.common.storage.StorageProbe;
import com.aldenex.wifimaster.common.task.TaskProbe;
import com.aldenex.wifimaster.common.task.queue.QueueProbe;
import com.aldenex.wifimaster.common.ui.UiProbe;
import com.aldenex.wifimaster.common.ui.widget.WidgetProbe;
import com.aldenex.wifimaster.core.CoreProbe;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.function.antirub.network.NetworkProbe;
import com.aldenex.wifimaster.function.daemon.DaemonProbe;
import com.aldenex.wifimaster.function.free.FreeProbe;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.route.path.PathProbe;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.provider.ProviderProbe;
import com.aldenex.wifimaster.service.ServiceProbe;
import com.aldenex.wifimaster.support.SupportProbe;
import com.aldenex.wifimaster.support.list.ListProbe;
import com.aldenex.wifimaster.support.text.TextProbe;
import com.aldenex.wifimaster.support.view.ViewProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.ve.ay.ad.NativeAdWithFullScreenActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class CommonCleanResultActivity extends BaseActivity {


    /**
     * These extra keys are shared by startFrom and initData. Both sides must use the same
     * constants, or initData falls back to its defaults: size 0, a null description and source 0.
     */
    private static final String EXTRA_CLEAN_SIZE = "intent_key_clean_size";
    private static final String EXTRA_NATIVE_AD_DESC = "intent_key_native_ad_desc";
    private static final String EXTRA_FROM_FUNC = "intent_key_from_func";
    /**
     * Assigned by CommonCleanResultActivity_ViewBinding from R.id.tool_bar. It stays null until
     * that binding runs and becomes null again after unbind.
     */
    @BindView(R.id.tool_bar)
    CommonHeaderView mCommonHeaderView;

    /**
     * Read from EXTRA_FROM_FUNC in initData. It stays 0 if finish runs before initData or if the
     * extra is absent.
     */
    private int fromFunc;
    /**
     * Shortcut that starts the screen with fromFunc 0, the same value initData uses when the extra
     * is missing.
     */
    public static void start(Activity activity, long cleanSize, String nativeAdDesc) {
        startFrom(activity, cleanSize, nativeAdDesc, 0);
        if (Flags.DEBUG) {
            NodeProbe.warmUp();
            DaemonProbe.check();
            QueueProbe.check();
            CoreProbe.init();
            DeviceState.check();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_clean_result;
    }

    @Override
    protected View getStatusBarView() {
        return mCommonHeaderView;
    }

    /**
     * Calls NativeAdWithFullScreenActivity.start with 0 and the stored fromFunc before
     * super.finish. Any close that goes through this method, including the header's left icon,
     * makes that call first.
     */
    @Override
    public void finish() {
        NativeAdWithFullScreenActivity.start(this, 0, fromFunc);
        if (Flags.DEBUG) {
            ProviderProbe.refresh();
            NodeProbe.refresh();
            SystemInfoProbe.stop();
            DbProbe.compact();
            Probe.report();
        }

        super.finish();
        if (Flags.DEBUG) {
            TaskProbe.sync();
            DeviceProbe.release();
            ApiWarmup.sync();
            ActivityProbe.scan();
        }
    }

    /**
     * cleanSize is stored as a long, so initData must read it with getLongExtra. Reading it as an
     * int would not return this value. The Intent is started from the caller's activity, not from
     * this one.
     */
    public static void startFrom(Activity activity, long cleanSize, String nativeAdDesc, int fromFunc) {
        Intent intent = new Intent(activity, CommonCleanResultActivity.class);
        if (Flags.DEBUG) {
            CommonProbe.load();
            ObfProbe.ready();
            CoreProbe.init();
            ViewProbe.scan();
        }

        intent.putExtra(EXTRA_CLEAN_SIZE, cleanSize);
        if (Flags.DEBUG) {
            ProviderProbe.query();
            DeviceProbe.check();
            FreeProbe.load();
            DeviceState.update();
        }

        intent.putExtra(EXTRA_NATIVE_AD_DESC, nativeAdDesc);
        if (Flags.DEBUG) {
            TextProbe.track();
            NodeProbe.release();
            SupportProbe.scan();
            ApiWarmup.flush();
            AdapterProbe.update();
        }

        intent.putExtra(EXTRA_FROM_FUNC, fromFunc);
        if (Flags.DEBUG) {
            ListProbe.sort();
            ChannelCleaner.stop();
        }

        activity.startActivity(intent);
        if (Flags.DEBUG) {
            NetProbe.refresh();
            NodeProbe.clear();
            FreeProbe.init();
            FreeProbe.load();
            WidgetProbe.load();
        }

    }

    /**
     * Reads the three extras, builds the title and subtitle, and adds the result fragment.
     * mCommonHeaderView must already be bound here, because its click listener is set in this
     * method.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (Flags.DEBUG) {
            UiProbe.load();
            WidgetProbe.start();
            StorageProbe.persist();
            ApiWarmup.warmUp();
        }

        Intent intent = getIntent();
        if (Flags.DEBUG) {
            DaemonProbe.check();
            NetworkProbe.verify();
        }

        // Defaults to 0 when the extra is absent, and 0 selects the plain completed title below.
        final long cleanSize = intent.getLongExtra(EXTRA_CLEAN_SIZE, 0);
        if (Flags.DEBUG) {
            CacheProbe.check();
            StorageProbe.init();
        }

        // Activity.getIntent returns the same intent on each call, so this call and the later one
        // read from the intent that was used above.
        Intent nativeIntent = getIntent();
        if (Flags.DEBUG) {
            AppProbe.reset();
            QueueProbe.check();
            TaskProbe.ping();
            ActivityProbe.prepare();
        }

        String adDescNative = nativeIntent.getStringExtra(EXTRA_NATIVE_AD_DESC);
        if (Flags.DEBUG) {
            SystemInfoProbe.collect();
            DbProbe.reset();
            StatisticProbe.clear();
        }

        Intent funcIntent = getIntent();
        if (Flags.DEBUG) {
            NetworkProbe.prepare();
            DaemonProbe.check();
            DeviceState.sync();
        }

        // Stored in a field rather than a local because finish needs it later.
        fromFunc = funcIntent.getIntExtra(EXTRA_FROM_FUNC, 0);
        if (Flags.DEBUG) {
            QueueProbe.ping();
        }

        if (Flags.DEBUG) {
            SystemInfoProbe.release();
            TextProbe.trim();
            ServiceProbe.warmUp();
            SupportProbe.mark();
        }
        // The left icon closes the screen through the overridden finish, so it makes the same
        // NativeAdWithFullScreenActivity.start call as any other close.
        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                super.onLeftIconClick(view);
                if (Flags.DEBUG) {
                    CommonProbe.check();
                    QueueProbe.ping();
                }

                finish();
                if (Flags.DEBUG) {
                    DeviceProbe.reset();
                }

            }
        });
        if (Flags.DEBUG) {
            DeviceState.load();
            DbProbe.sync();
        }

        String subTitle = getString(R.string.clean_result_completed_subtitle);
        if (Flags.DEBUG) {
            Code888.method16();
            Probe.verify();
            ChannelCleaner.reset();
            TextProbe.init();
        }

        CharSequence title;
        // Only a positive size gets the formatted title. A size of 0 or less, including the
        // default from a missing extra, gets the fixed completed title. For example, a cleanSize
        // of 1048576 is passed through SizeFormatter.format and then inserted into
        // main_clean_result_title.
        if (cleanSize > 0) {
            String cleanSizeStr = SizeFormatter.format(cleanSize);
            if (Flags.DEBUG) {
                CacheProbe.load();
            }

            String formatString = getString(R.string.main_clean_result_title, cleanSizeStr);
            if (Flags.DEBUG) {
                DbProbe.reset();
            }

            // The filled-in string is parsed as HTML, so markup in main_clean_result_title becomes
            // styled text. This is why title is a CharSequence rather than a String.
            title = Html.fromHtml(formatString);
            if (Flags.DEBUG) {
                SystemInfoProbe.prepare();
            }

        } else {
            title = getString(R.string.clean_result_completed_title);
            if (Flags.DEBUG) {
                ServiceProbe.refresh();
            }

        }

        //原生广告描述
        AdScene adScene = AdScene.createAdScene(adDescNative);
        if (Flags.DEBUG) {
            PlatformProbe.ping();
            ListProbe.start();
            PlatformProbe.check();
        }

        // Title, subtitle, ad scene and source code all go to the fragment through its factory
        // method, not through this activity's views.
        CommonCleanResultFragment commonCleanResultFragment = CommonCleanResultFragment.newInstance(title, subTitle, adScene, fromFunc);
        if (Flags.DEBUG) {
            CacheProbe.ping();
        }

        FragmentManager fm = getSupportFragmentManager();
        if (Flags.DEBUG) {
            ObfProbe.verify();
        }

        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (Flags.DEBUG) {
            DeviceState.collect();
            ObfProbe.sync();
            AppProbe.start();
            ChannelCleaner.stop();
            DaemonProbe.check();
        }

        // Custom animations apply only to operations added after this call, so it has to come
        // before add.
        fragmentTransaction.setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out);
        if (Flags.DEBUG) {
            ApiWarmup.measure();
            WidgetProbe.clear();
            TextProbe.reset();
            ApiWarmup.scan();
        }

        fragmentTransaction.add(R.id.fl_result, commonCleanResultFragment);
        if (Flags.DEBUG) {
            PathProbe.reset();
            NetProbe.prepare();
        }

        // commitAllowingStateLoss does not throw if the activity's state has already been saved.
        // The cost is that the transaction may not be restored if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
        if (Flags.DEBUG) {
            AdapterProbe.sync();
            ListProbe.count();
            DeviceInfo.start();
            CoreProbe.refresh();
        }

    }
}
