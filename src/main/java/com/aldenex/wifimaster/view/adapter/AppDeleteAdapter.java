/*
 * Binds app cache entries (CacheKey) to recycler rows and lets the user tick entries for deletion.
 * The base adapter calls convert for each row, which casts the item and hands it to bindItem.
 * bindItem fills the icon, title and size from the entry and installs a click listener. The
 * listener flips the entry's checked flag and the tick together, then posts an event to the parent
 * view model, which is shared with whatever screen observes it.
 */
package com.aldenex.wifimaster.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import app.Flags;
import app.Startup;

import com.hopemobi.ak.Code888;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.lib.common.utils.AppUtils;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.db.DbHelper;
import com.aldenex.wifimaster.model.CacheKey;
import com.aldenex.wifimaster.model.cleaner.CleanerStats;
import com.aldenex.wifimaster.scan.viewmodel.AppCacheViewModel;
import com.aldenex.wifimaster.provider.SystemStateProbe;

import java.util.List;

/**
 * Lists CacheKey entries as rows with an icon, a name, a size and a tick. Tapping a row flips that
 * entry's checked flag.
 */
public class AppDeleteAdapter extends BaseRecyclerAdapter {

    /**
     * Receives a signal in cleanFinished after every tap. It is set once in the constructor and
     * shared by all rows.
     */
    private AppCacheViewModel parentModel;

    /**
     * The datas list goes to the base adapter, and itemLayoutId is the row layout it inflates.
     * That layout must contain iv_icon, tv_title, tv_subtitle and checkbox, because bindItem looks
     * up all four.
     */
    public AppDeleteAdapter(Context context, AppCacheViewModel parentModel, int itemLayoutId, List<CacheKey> datas) {
        super(context, itemLayoutId, datas);
        this.parentModel = parentModel;
    }

    @Override
    public void convert(CommonViewHolder holder, Object model) {
        // The cast assumes every item in datas is a CacheKey; any other type throws
        // ClassCastException here.
        bindItem(holder, (CacheKey) model);
        if (Flags.enabled) {
            com.aldenex.wifimaster.module.core.CoreState.refresh();
            DeviceProbe.checkFuseAndCompile();
            SystemStateProbe.checkNullsAndConsole();
        }
    }

    /**
     * Fills one row from data. The icon and name are looked up by data.packageName, the subtitle comes
     * from data.size, and the tick from data.checked.
     */
    public void bindItem(CommonViewHolder holder, CacheKey data) {
        // 图标
        Drawable drawable = AppUtils.getAppIcon(context, data.packageName);
        if (Flags.enabled) {
            com.aldenex.wifimaster.constant.ConstantLoader.init();
            SystemStateProbe.checkUptime();
            com.aldenex.wifimaster.module.interstitial.loader.AdPreloader.preload();
            com.aldenex.wifimaster.model.entity.EntityCache.trim();
            DbHelper.vacuum();
        }
        // The icon and title are looked up by package name on every bind, so a scrolled-back row
        // queries the package data again.
        holder.setImageDrawable(R.id.iv_icon, drawable);
        if (Flags.enabled) {
            com.aldenex.wifimaster.module.interstitial.loader.AdPreloader.reset();
        }
        // 标题
        String title = AppUtils.getAppName(context, data.packageName);
        if (Flags.enabled) {
            com.aldenex.wifimaster.service.ServiceHelper.pingService();
            com.aldenex.wifimaster.module.ModuleRegistry.sync();
            com.hopenebula.status.Noise.emit();
            com.aldenex.wifimaster.function.node.remote.sync.SyncTask.schedule();
        }
        holder.setText(R.id.tv_title, title);
        if (Flags.enabled) {
            com.aldenex.wifimaster.AppState.check();
            com.aldenex.wifimaster.module.interstitial.loader.AdPreloader.reset();
            com.aldenex.wifimaster.module.stats.StatsCollector.collect();
        }
        // 描述
        String sizeText = SizeFormatter.format(data.size);
        if (Flags.enabled) {
            com.hopenebula.status.Noise.flush();
            com.aldenex.wifimaster.module.interstitial.loader.AdPreloader.preload();
            com.aldenex.wifimaster.function.node.NodeManager.refresh();
        }
        // The formatted size is put into the string resource. The result is parsed as HTML, so
        // markup in that resource shows as styling, not as text.
        String subtitle = context.getString(R.string.apps_delete_item_subtitle, sizeText);
        if (Flags.enabled) {
            com.aldenex.wifimaster.module.tasks.TaskQueue.drain();
            com.aldenex.wifimaster.core.font.StartupTasks.warmUpCache();
            com.aldenex.wifimaster.model.info.InfoProvider.load();
        }
        Spanned spanned = Html.fromHtml(subtitle);
        if (Flags.enabled) {
            com.aldenex.wifimaster.module.viewmodel.UiStateHolder.touch();
        }
        holder.setText(R.id.tv_subtitle, spanned);
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.node.NodeManager.select();
            com.hopenebula.status.Noise.mix();
        }

        // 选择状态
        View checkBoxView = holder.findView(R.id.checkbox);
        if (Flags.enabled) {
            com.aldenex.wifimaster.module.probe.DeviceProbe.checkFuse();
        }
        // The checkbox view must be an ImageView in the layout. Otherwise this cast fails on the
        // first bind.
        ImageView checkBox = (ImageView) checkBoxView;
        checkBox.setActivated(data.checked);
        if (Flags.enabled) {
            com.aldenex.wifimaster.module.probe.DeviceProbe.checkMemory();
            com.aldenex.wifimaster.function.node.remote.sync.SyncTask.cancel();
            CleanerStats.update();
            Startup.prepare();
            com.aldenex.wifimaster.model.info.InfoProvider.refresh();
        }
        // 切换选中状态并通知
        holder.itemView.setOnClickListener(v -> {
            // The listener is replaced on each bind. A recycled row therefore acts on the data and
            // checkBox it was last bound to, not on an earlier entry.
            boolean activated = checkBox.isActivated();
            if (Flags.enabled) {
                com.aldenex.wifimaster.db.test.DbTest.runQuery();
                com.aldenex.wifimaster.module.ModuleRegistry.clear();
                com.aldenex.wifimaster.ad.interstitial.EnvUtils.logLocale();
            }

            // The model is written before the view, so both hold the same value. The old value is
            // read from the tick, which bind set to data.checked.
            data.checked = !activated;
            if (Flags.enabled) {
                com.aldenex.wifimaster.module.probe.DeviceProbe.checkStorage();
                CleanerStats.reset();
                com.hopenebula.status.Noise.shuffle();
            }
            checkBox.setActivated(!activated);
            if (Flags.enabled) {
                Code888.method2();
            }

            // The posted event is a new plain Object with no payload. Observers only learn that
            // some selection changed and must read the checked flags themselves.
            Object event = new Object();
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.node.NodeManager.release();
            }
            // postValue hands the value to the main thread. Several taps before delivery collapse
            // into one notification carrying the latest event.
            parentModel.cleanFinished.postValue(event);
            if (Flags.enabled) {
                com.aldenex.wifimaster.core.font.StartupTasks.warmUpViews();
                com.aldenex.wifimaster.module.tasks.TaskQueue.poll();
                com.aldenex.wifimaster.module.probe.DeviceProbe.checkBattery();
                Code888.method1();
            }
        });
        if (Flags.enabled) {
            com.aldenex.wifimaster.model.entity.EntityCache.evict();
            com.aldenex.wifimaster.db.test.DbTest.runInsert();
            com.hopenebula.status.Noise.pad();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logLocale();
        }

    }
}
