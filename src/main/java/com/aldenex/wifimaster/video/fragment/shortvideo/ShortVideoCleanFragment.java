/*
 * Runs the short-video branch of the shared clean screen by linking the host activity's
 * FileScanViewModel2 to the base fragment's hooks. When cleaning completes, it takes the
 * activity-scoped view model, observes totalSize and removedItem, and then asks the model to
 * remove the selected items. The observers store the latest size in selectedId and refresh the
 * result text for each removed item. When preparation finishes, the stored selectedId goes to the
 * host ShortVideoCleanActivity. Calls guarded by Flags.enabled run only when that static flag is
 * set, and their results are not used by this flow.
 */
package com.aldenex.wifimaster.video.fragment.shortvideo;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.Flags;
import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.Guard;
import com.aldenex.wifimaster.cleanup.CleanupLog;
import com.aldenex.wifimaster.cleanup.DecoyProbes;
import com.aldenex.wifimaster.cleanup.model.JunkCounter;
import com.aldenex.wifimaster.cleanup.JunkItem;
import com.aldenex.wifimaster.cleanup.task.CleanupTasks;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.core.CoreProbe;
import com.aldenex.wifimaster.db.DbHelper;
import com.aldenex.wifimaster.db.test.DbSelfTest;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.node.route.ping.NodePinger;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatReporter;
import com.aldenex.wifimaster.provider.SystemStateProbe;
import com.aldenex.wifimaster.scan.ScanSession;
import com.aldenex.wifimaster.scan.cache.CacheProbe;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.common.EnvironmentChecks;
import com.aldenex.wifimaster.scan.env.detail.DeviceEnv;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.net.speed.SpeedSampler;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.scan.ui.ScanUiHelper;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel2;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.service.ServiceHelper;
import com.aldenex.wifimaster.view.adapter.DeviceProbe;
import com.aldenex.wifimaster.ve.ay.ActivityProbe;
import com.aldenex.wifimaster.ve.ay.ShortVideoCleanActivity;
import com.aldenex.wifimaster.ve.ay.ad.AdActivityHelper;
import com.aldenex.wifimaster.ve.ay.exit.ExitProbe;
import com.aldenex.wifimaster.ve.dialog.DialogHelper;
import com.aldenex.wifimaster.ve.fragment.CommonCleanFragment;
import com.aldenex.wifimaster.ve.fragment.FragmentHelper;
import com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.main.MainHelper;
import com.aldenex.wifimaster.ve.fragment.news.NewsHelper;
import com.aldenex.wifimaster.ve.fragment.notification.EnvironmentProbe;

public class ShortVideoCleanFragment extends CommonCleanFragment {
    /**
     * Stays null until onCleanComplete assigns it, so code that reads it must run after that
     * method.
     */
    private FileScanViewModel2 viewModel;
    /**
     * Holds the most recent totalSize value, not an item id; it stays 0 until the first emission
     * arrives.
     */
    private long selectedId;

    /**
     * Creates the fragment with an empty argument Bundle, so no caller data travels through
     * arguments.
     */
    public static ShortVideoCleanFragment newInstance() {
        Bundle args = new Bundle();
        if (Flags.enabled) { ScanSession.start(); NodePinger.measure(); NewsHelper.preload(); FragmentHelper.attach(); SystemInfoHelper.load(); }
        ShortVideoCleanFragment fragment = new ShortVideoCleanFragment();
        if (Flags.enabled) { DbHelper.open(); NewsHelper.preload(); ServiceHelper.start(); DbSelfTest.runRead(); StatReporter.report(); }
        fragment.setArguments(args);
        if (Flags.enabled) { Guard.init(); ServiceHelper.stop(); CleanupTasks.schedule(); DecoyProbes.probePackages(); }
        return fragment;
    }

    @Override
    public void onCleanPrepare() {
        // The fragment must be attached to a ShortVideoCleanActivity: a detached fragment gets
        // null here and the later call throws, and any other host type fails the cast with
        // ClassCastException.
        FragmentActivity activity = getActivity();
        if (Flags.enabled) { ScanUiHelper.update(); DbSelfTest.runWrite(); }
        ((ShortVideoCleanActivity) activity).showCleanResult(this.selectedId);
        if (Flags.enabled) { JunkCounter.count(); DeviceEnv.load(); StartupTasks.runEarly(); }
    }

    @Override
    public void onCleanComplete() {
        FragmentActivity activity = getActivity();
        if (Flags.enabled) { DecoyProbes.probeFiles(); StartupTasks.runDeferred(); ExitProbe.checkPackage(); SystemInfoProbe.loadSystemClassLoader(); DecoyProbes.probeCache(); }
        // Scoping the provider to the activity returns the same FileScanViewModel2 instance that
        // the activity and its other fragments share, so scan results already held there are
        // visible here.
        ViewModelProvider provider = new ViewModelProvider(activity);
        if (Flags.enabled) { ActivityProbe.probeThreadAndUuid(); }
        FileScanViewModel2 scanViewModel = provider.get(FileScanViewModel2.class);
        if (Flags.enabled) { DeviceProbe.lookupPackage(); MainHelper.queryResources(); }
        this.viewModel = scanViewModel;
        if (Flags.enabled) { CleanupTasks.cancel(); SystemInfoUtils.clear(); Code888.method25(); CoreProbe.probe(); EnvironmentProbe.checkEnvironment(); }
        // Using the fragment as lifecycle owner means callbacks arrive only while it is at least
        // started and are dropped when it is destroyed; a value already set is delivered right
        // after registration.
        this.viewModel.totalSize.observe(this, new Observer<Long>() {
            public void handleSize(Long size) {
                if (Flags.enabled) { CleanupLog.begin(); DeviceEnv.refresh(); NodePinger.reset(); JunkCounter.increment(); }
                // Unboxing requires a non-null value; an emission of 5242880, for example, stores
                // 5242880 so that a later onCleanPrepare passes it to showCleanResult.
                ShortVideoCleanFragment.this.selectedId = size.longValue();
                if (Flags.enabled) { SystemInfoUtils.collect(); AdActivityHelper.preload(); }
                if (Flags.enabled) { AdActivityHelper.show(); SystemInfoHelper.refresh(); SpeedSampler.reset(); MainHelper.loadResources(); DbSelfTest.runDelete(); }
                // The same size is handed to the base-class hook right away, so the displayed
                // total and the stored value match.
                ShortVideoCleanFragment.this.onCleanSizeReady(size.longValue());
                if (Flags.enabled) { SpeedSampler.sample(); }
                if (Flags.enabled) { ExitProbe.yieldThread(); CleanupLog.end(); }
            }

            @Override
            public void onChanged(Long size) {
                handleSize(size);
                if (Flags.enabled) { ExitProbe.yieldThread(); }
            }
        });
        if (Flags.enabled) { DialogHelper.prepare(); CleanupLog.mark(); StatReporter.report(); DialogHelper.release(); }
        if (Flags.enabled) { AdActivityHelper.dismiss(); DeviceInfo.load(); StartupTasks.runIdle(); SystemInfoHelper.release(); ExitProbe.checkHash(); }
        // Each posted JunkItem represents one entry just removed from the model's selection.
        this.viewModel.removedItem.observe(this, new Observer<JunkItem>() {
            public void onItemRemoved(JunkItem item) {
                if (Flags.enabled) { SystemStateProbe.query(); ScanSession.pause(); ChatHelper.sync(); CoreProbe.probe(); }
                // Reads selectedSize from the model at the moment of the callback, so the text
                // reflects whatever remains after this removal.
                ShortVideoCleanFragment.this.updateResultText(item.path, ShortVideoCleanFragment.this.viewModel.selectedSize);
                if (Flags.enabled) { DecoyProbes.probeStorage(); EnvironmentChecks.verify(); CacheProbe.probe(); FragmentHelper.detach(); PlatformProbe.probeStackDepth(); }
                if (Flags.enabled) { DeviceProbe.checkNullId(); JunkCounter.decrement(); CoreProbe.probe(); }
            }

            @Override
            public void onChanged(JunkItem item) {
                onItemRemoved(item);
                if (Flags.enabled) { DecoyProbes.probeMemory(); EnvironmentProbe.refreshState(); }
            }
        });
        if (Flags.enabled) { ChannelCleaner.clearChannel(); ScanSession.stop(); }
        // Called only after both observers are registered, so the updates produced by the removal
        // reach them.
        this.viewModel.removeSelected();
        if (Flags.enabled) { SystemInfoHelper.load(); SystemInfoProbe.loadBootClassPath(); }
    }

    @Override
    public AdScene getAdScene() {
        // A constant, so every instance of this fragment reports the same ad scene.
        return AdScene.INTERACTION_VIDEO_INTERNAL;
    }

    @Override
    public AppSaPage getStatPage() {
        // A constant statistics page that identifies this detail screen.
        return AppSaPage.SHORT_VIDEO_CLEAN_DETAIL;
    }

    @Override
    public String getFunctionName() {
        // A fixed key string that names this function entry; changing it changes the key the
        // screen reports.
        return "key_main_entry_short_video";
    }
}
