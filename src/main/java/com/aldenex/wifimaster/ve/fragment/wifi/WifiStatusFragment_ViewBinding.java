/*
 * Binds WifiStatusFragment's status card layout to the fragment. The constructor resolves ten
 * required views into fragment fields and installs debounced click listeners on seven views. Every
 * listener forwards to the single target.onClick(v), so the fragment must tell the clicks apart by
 * the view it receives. The strength, speed-test and anti-rub-net areas are bound only for clicks
 * and are never stored on the fragment. unbind nulls every fragment field, detaches each listener
 * through the view kept here, and may be called only once.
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
import com.aldenex.wifimaster.support.device.DeviceHelper;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.SystemProbe;
import com.aldenex.wifimaster.core.timer.TimerHelper;
import com.aldenex.wifimaster.core.task.TaskProbe;
import com.aldenex.wifimaster.view.adapter.DeviceProbe;
import com.aldenex.wifimaster.ve.ay.ActivityHelper;
import com.aldenex.wifimaster.ve.fragment.deepclean.EnvProbe;

public class WifiStatusFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its nullness is the only check unbind uses to
     * detect a repeated call.
     */
    private WifiStatusFragment target;

    /**
     * One field per clickable view, seven in all. These are the only handles unbind has for
     * detaching listeners, including for the three views that have no fragment field.
     */
    private View viewStatusTitle;

    private View viewStatusSubtitle;

    private View viewStatus;

    private View viewSpeedupOrOpen;

    private View viewStrength;

    private View viewSpeedTest;

    private View viewAntiRubNet;

    /**
     * Must run on the UI thread. Each required lookup throws, naming the field or method from its
     * description string, when the id is missing, so binding stops at the first absent view.
     * Fields assigned before that point stay set.
     */
    @UiThread
    public WifiStatusFragment_ViewBinding(final WifiStatusFragment target, View source) {
        this.target = target;
        // The local view is reassigned for each of the first three clickable views. Each listener
        // calls target rather than using view, so reusing the variable does not change which
        // handler runs.
        View view = Utils.findRequiredView(source, R.id.tv_status_title, "field 'mTvStatusTitle' and method 'onClick'");
        target.mTvStatusTitle = Utils.castView(view, R.id.tv_status_title, "field 'mTvStatusTitle'", TextView.class);
        this.viewStatusTitle = view;
        // The clicked View v is passed into onClick. Since all seven listeners share that one
        // handler, the view's identity is what separates a title tap from a subtitle or icon tap.
        // The calls below it run only when FeatureFlags.Flags.enabled is true.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
                if (FeatureFlags.Flags.enabled) {
                    TaskProbe.prepare();
                    SystemInfoProbe.read();
                    com.aldenex.wifimaster.function.antirub.network.NetworkHelper.scan();
                    com.hopenebula.status.ObfHelper.init();
                }
            }
        });
        // Same pattern as the title: one lookup, a cast for the field, the view remembered for
        // unbind, then a listener forwarding to onClick.
        view = Utils.findRequiredView(source, R.id.tv_status_subtitle, "field 'mTvStatusSubtitle' and method 'onClick'");
        target.mTvStatusSubtitle = Utils.castView(view, R.id.tv_status_subtitle, "field 'mTvStatusSubtitle'", TextView.class);
        this.viewStatusSubtitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
                if (FeatureFlags.Flags.enabled) {
                    TaskProbe.refresh();
                    com.aldenex.wifimaster.function.free.SystemInfoUtils.refresh();
                    com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoHelper.preload();
                    DeviceHelper.query();
                    FeatureFlags.SystemProbe.readLocale();
                }
            }
        });
        // The status icon is an ImageView, but its clicks reach the same onClick as the two text
        // views above.
        view = Utils.findRequiredView(source, R.id.iv_status, "field 'mIvStatus' and method 'onClick'");
        target.mIvStatus = Utils.castView(view, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        this.viewStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
                if (FeatureFlags.Flags.enabled) {
                    ActivityHelper.prepare();
                    com.aldenex.wifimaster.function.antirub.network.NetworkHelper.stop();
                    com.aldenex.wifimaster.function.free.SystemInfoUtils.reset();
                    PlatformProbe.detect();
                }
            }
        });
        // These four views carry no click handler, so each is looked up and cast in a single step.
        target.mSpeedupLay = Utils.findRequiredViewAsType(source, R.id.lay_speedup, "field 'mSpeedupLay'", ViewGroup.class);
        target.mLottieSpeedup = Utils.findRequiredViewAsType(source, R.id.lottie_speedup, "field 'mLottieSpeedup'", LottieAnimationView.class);
        target.mIvDisable = Utils.findRequiredViewAsType(source, R.id.iv_disable, "field 'mIvDisable'", ImageView.class);
        target.mTvSpeedup = Utils.findRequiredViewAsType(source, R.id.tv_speed_up, "field 'mTvSpeedup'", TextView.class);
        // view2 is a second reusable local for the remaining clickable views. Like view, it only
        // holds each view until it is copied into its dedicated field.
        View view2 = Utils.findRequiredView(source, R.id.btn_speedup_or_open, "field 'mBtnSpeedupOrOpen' and method 'onClick'");
        target.mBtnSpeedupOrOpen = Utils.castView(view2, R.id.btn_speedup_or_open, "field 'mBtnSpeedupOrOpen'", TextView.class);
        this.viewSpeedupOrOpen = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
                if (FeatureFlags.Flags.enabled) {
                    com.aldenex.wifimaster.provider.ProviderHelper.insert();
                    com.aldenex.wifimaster.db.DeviceProbe.cleanup();
                }
            }
        });
        target.mStrengthStatusLay = Utils.findRequiredViewAsType(source, R.id.lay_strength_status, "field 'mStrengthStatusLay'", ViewGroup.class);
        target.mTvStrengthTitle = Utils.findRequiredViewAsType(source, R.id.tv_strength_title, "field 'mTvStrengthTitle'", TextView.class);
        // The description names only the method: this view gets a listener but no fragment field,
        // so viewStrength is the sole reference to it.
        view2 = Utils.findRequiredView(source, R.id.v_strength, "method 'onClick'");
        this.viewStrength = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
                if (FeatureFlags.Flags.enabled) {
                    com.aldenex.wifimaster.ve.fragment.news.NewsHelper.refresh();
                    com.aldenex.wifimaster.core.queue.QueueHelper.poll();
                    EnvProbe.probe();
                    com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoHelper.release();
                    com.aldenex.wifimaster.support.report.ReportHelper.send();
                }
            }
        });
        // Like the strength area, the speed-test view exists here only as a click target
        // forwarding to onClick.
        view2 = Utils.findRequiredView(source, R.id.v_speed_test, "method 'onClick'");
        this.viewSpeedTest = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
                if (FeatureFlags.Flags.enabled) {
                    FeatureFlags.SystemProbe.formatDateListPackages();
                }
            }
        });
        // The last method-only view. After this, view2 is not used again.
        view2 = Utils.findRequiredView(source, R.id.v_anti_rub_net, "method 'onClick'");
        this.viewAntiRubNet = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
                if (FeatureFlags.Flags.enabled) {
                    com.aldenex.wifimaster.support.state.StateHelper.save();
                    com.aldenex.wifimaster.ve.fragment.main.MainHelper.update();
                    com.aldenex.wifimaster.ve.fragment.notification.NotificationHelper.cancel();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiStatusFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.service.ServiceHelper.querySocketOptions();
                com.aldenex.wifimaster.function.free.SystemInfoUtils.generateRandomId();
                TaskProbe.probeResourceLocale();
                FeatureFlags.SystemProbe.formatDateListPackages();
                com.aldenex.wifimaster.db.DeviceProbe.stackTracesAndUuid();
            }
            throw illegalStateException;
        }
        // Cleared before the fields are touched, so a repeated call takes the exception path even
        // if a later step here fails.
        this.target = null;
        // All ten fragment fields are nulled. Fragment code running after unbind then sees null
        // instead of a view from the released layout.
        target.mTvStatusTitle = null;
        target.mTvStatusSubtitle = null;
        target.mIvStatus = null;
        target.mSpeedupLay = null;
        target.mLottieSpeedup = null;
        target.mIvDisable = null;
        target.mTvSpeedup = null;
        target.mBtnSpeedupOrOpen = null;
        target.mStrengthStatusLay = null;
        target.mTvStrengthTitle = null;
        // Listeners are cleared in the order they were set. Each one is removed while its field
        // still holds the view, and the field is nulled only after the flag-gated block that
        // follows it.
        this.viewStatusTitle.setOnClickListener(null);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.AppHelper.init();
        }
        this.viewStatusTitle = null;
        this.viewStatusSubtitle.setOnClickListener(null);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.provider.ProviderHelper.update();
            clean.ChannelCleaner.prepare();
            com.aldenex.wifimaster.ve.fragment.main.MainHelper.reset();
            clean.ChannelCleaner.release();
        }
        this.viewStatusSubtitle = null;
        this.viewStatus.setOnClickListener(null);
        if (FeatureFlags.Flags.enabled) {
            SystemProbe.upload();
            clean.ChannelCleaner.prepare();
            com.aldenex.wifimaster.support.report.ReportHelper.flush();
            com.aldenex.wifimaster.core.queue.QueueHelper.clear();
        }
        this.viewStatus = null;
        // The speed-up button's listener is detached through viewSpeedupOrOpen, even though the
        // fragment field mBtnSpeedupOrOpen was already nulled above.
        this.viewSpeedupOrOpen.setOnClickListener(null);
        if (FeatureFlags.Flags.enabled) {
            TimerHelper.cancel();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.start();
            ScanProbes.probeUsageStatsEnabled();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.refresh();
            PlatformProbe.reset();
        }
        this.viewSpeedupOrOpen = null;
        // The three method-only views can be reached only through their fields here, which is why
        // these fields exist at all.
        this.viewStrength.setOnClickListener(null);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.constant.Constants.load();
            WifiHelper.reset();
            com.aldenex.wifimaster.provider.ProviderHelper.delete();
            com.aldenex.wifimaster.service.ServiceHelper.stop();
            com.aldenex.wifimaster.ve.fragment.main.MainHelper.release();
        }
        this.viewStrength = null;
        this.viewSpeedTest.setOnClickListener(null);
        if (FeatureFlags.Flags.enabled) {
            com.hopenebula.status.ObfHelper.clear();
            ActivityHelper.finishAll();
            com.aldenex.wifimaster.AppHelper.init();
            DeviceProbe.reset();
            FeatureFlags.SystemProbe.formatDate();
        }
        this.viewSpeedTest = null;
        this.viewAntiRubNet.setOnClickListener(null);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.ve.fragment.FragmentHelper.attach();
            com.aldenex.wifimaster.core.queue.QueueHelper.drain();
            com.aldenex.wifimaster.provider.ProviderHelper.notifyChange();
            DeviceHelper.reset();
        }
        // Once this last handle is nulled, the binding holds neither the target nor any view.
        this.viewAntiRubNet = null;
    }
}
