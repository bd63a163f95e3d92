/*
 * Builds and updates a four-row tools list, each row an EntryConfig: a widget entry, a QQ cleaner
 * entry, a network speed entry and an apps entry. The constructor passes the list from buildItems
 * to BaseRecyclerAdapter. The public setters each change one row, found by a fixed index into the
 * inherited data list, and most of them then call notifyItemChanged for that index. convert and
 * bindItem copy an entry's fields onto the row views. Blocks guarded by FeatureFlags.enabled make
 * static calls that take no arguments and whose results are never used, so row data comes only
 * from the unguarded lines.
 */
package com.aldenex.wifimaster.view.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import app.FeatureFlags;
import app.SystemProbe;

import clean.ChannelCleaner;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.AppProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.EnvironmentChecks;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.function.antirub.network.NetworkProbe;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.feed.popup.PopupProbe;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.misc.MiscProbe;
import com.aldenex.wifimaster.model.ModelProbe;
import com.aldenex.wifimaster.model.cleanup.CleanupProbe;
import com.aldenex.wifimaster.mainentry.EntryConfig;
import com.aldenex.wifimaster.model.entry.EntryProbe;
import com.aldenex.wifimaster.model.scan.ScanProbe;
import com.aldenex.wifimaster.provider.SystemStateProbe;
import com.aldenex.wifimaster.service.ServiceHelper;
import com.aldenex.wifimaster.support.SupportProbe;
import com.aldenex.wifimaster.support.cache.CacheProbe;
import com.aldenex.wifimaster.support.config.ConfigProbe;
import com.aldenex.wifimaster.support.device.DeviceProbe;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.support.env.storage.EnvStorageProbe;
import com.aldenex.wifimaster.support.net.NetProbe;
import com.aldenex.wifimaster.support.report.ReportProbe;
import com.aldenex.wifimaster.support.storage.StorageProbe;
import com.aldenex.wifimaster.support.storage.widget.StorageWidgetProbe;
import com.aldenex.wifimaster.support.task.TaskProbe;
import com.aldenex.wifimaster.support.tracking.TrackingProbe;
import com.aldenex.wifimaster.support.ui.UiProbe;
import com.aldenex.wifimaster.common.probe.WidgetManager;
import com.aldenex.wifimaster.support.widget.WidgetProbe;

import java.util.ArrayList;

public class HomeToolsAdapter extends BaseRecyclerAdapter {
    public HomeToolsAdapter(Context context, int layoutResId) {
        // buildItems must be static because it runs inside the super(...) call, before the
        // instance exists; it reads string resources only through the Context passed in. The
        // caller supplies layoutResId, so that layout must contain the views that bindItem looks
        // up.
        super(context, layoutResId, buildItems( context));
    }

    /**
     * Rewrites the network row's description with the given rate in place of the 50 that
     * buildItems used; for example, rate 120 formats main_network_desc with 120.
     */
    public void updateNetworkDesc(int rate){
        // Index 2 is the network entry only because buildItems adds the widget, QQ, network and
        // apps entries in that order; reordering those adds would make this cast pick the wrong
        // row.
        EntryConfig networkItem = (EntryConfig) data.get(2);
        if (FeatureFlags.enabled) {
            ChannelCleaner.prepare();
            SystemStateProbe.prepare();
        }
        if (FeatureFlags.enabled) {
            WidgetProbe.prepare();
        }
        String desc = context.getString(R.string.main_network_desc, rate);
        if (FeatureFlags.enabled) {
            SystemInfoUtils.prepare();
            AppProbe.prepare();
            NodeProbe.prepare();
        }
        // Parsing turns any markup in the formatted resource into a Spanned, the same kind of
        // value that buildItems stored for this row.
        Spanned spanned = Html.fromHtml(desc);
        if (FeatureFlags.enabled) {
            TrackingProbe.prepare();
            UiProbe.prepare();
            ChannelCleaner.check();
        }
        networkItem.description = spanned;
    }


    /**
     * Creates the four entries, each with an icon, a title resource, a description and an action
     * label, and adds them in a fixed order that the setters rely on by index. Descriptions that
     * carry a number are formatted from resources and parsed with Html.fromHtml. The widget and QQ
     * descriptions stay plain strings.
     */
    private static ArrayList<EntryConfig> buildItems(Context context) {
        ArrayList<EntryConfig> list = new ArrayList<>();
        if (FeatureFlags.enabled) {
            NodeProbe.check();
            AppProbe.refresh();
        }
        EntryConfig widgetItem = new EntryConfig();
        if (FeatureFlags.enabled) {
            ConfigProbe.prepare();
            DbProbe.prepare();
            StatisticProbe.prepare();
            TestProbe.prepare();
        }
        widgetItem.iconRes = R.drawable.ic_home_tool_deskclean;
        widgetItem.descriptionRes = R.string.main_widget_title;
        String widgetDesc = context.getString(R.string.main_widget_desc);
        if (FeatureFlags.enabled) {
            DaemonHelper.prepare();
            AppProbe.sync();
            NetProbe.prepare();
            TestProbe.check();
            StorageProbe.prepare();
        }
        widgetItem.description = widgetDesc;
        String widgetAction = context.getString(R.string.main_widget_action);
        if (FeatureFlags.enabled) {
            TaskProbe.prepare();
            DbProbe.check();
            SystemStateProbe.check();
            SystemInfoUtils.check();
        }
        widgetItem.actionText = widgetAction;
        WidgetManager widgetManager = WidgetManager.getInstance();
        if (FeatureFlags.enabled) {
            DeviceProbe.prepare();
        }
        // If isWidgetAdded returns true the widget action starts disabled; otherwise it starts
        // enabled.
        boolean isWidgetAdded = widgetManager.isWidgetAdded();
        if (FeatureFlags.enabled) {
            TestProbe.refresh();
            PlatformProbes.prepare();
            EnvironmentChecks.prepare();
            CleanupProbe.prepare();
        }
        // actionEnabled sets only the enabled state of the action label in bindItem. It does not
        // hide the row.
        widgetItem.actionEnabled = !isWidgetAdded;
        WidgetManager manager = WidgetManager.getInstance();
        if (FeatureFlags.enabled) {
            StatisticProbe.check();
            ReportProbe.prepare();
            WidgetProbe.check();
            NetworkProbe.prepare();
        }
        // The support check comes after actionEnabled is set so that it can override it. Added
        // false and supported true leaves the action enabled. Supported false disables it and
        // replaces the label, whatever isWidgetAdded returned.
        boolean isPinSupported = manager.isSupported(context);
        if (FeatureFlags.enabled) {
            EnvProbe.prepare();
        }
        // without widget support the action is switched off and labelled as unsupported
        if (!isPinSupported) {
            widgetItem.actionEnabled = false;
            widgetItem.actionText = "不支持";
        }

        EntryConfig qqItem = new EntryConfig();
        if (FeatureFlags.enabled) {
            ModelProbe.prepare();
            DaemonHelper.prepare();
            PopupProbe.prepare();
            ScanProbe.prepare();
            ChannelCleaner.refresh();
        }
        qqItem.iconRes = R.drawable.ic_home_tool_qqclean;
        qqItem.descriptionRes = R.string.main_qq_cleaner_title;
        String qqDesc = context.getString(R.string.main_qq_cleaner_desc);
        if (FeatureFlags.enabled) {
            CleanupProbe.check();
        }
        qqItem.description = qqDesc;
        String qqAction = context.getString(R.string.main_qq_action);
        if (FeatureFlags.enabled) {
            MiscProbe.prepare();
            DbProbe.refresh();
        }
        qqItem.actionText = qqAction;

        EntryConfig networkItem = new EntryConfig();
        if (FeatureFlags.enabled) {
            Code888.method8();
            TaskProbe.check();
        }
        networkItem.iconRes = R.drawable.ic_home_tool_netspeed;
        networkItem.descriptionRes = R.string.main_network_title;
        if (FeatureFlags.enabled) {
            CacheProbe.prepare();
            AdapterProbe.prepare();
        }
        // The network description starts with 50 as its number until updateNetworkDesc supplies
        // another rate.
        String networkDesc = context.getString(R.string.main_network_desc, 50);
        if (FeatureFlags.enabled) {
            PopupProbe.check();
            SystemInfoUtils.refresh();
            SystemProbe.check();
            ServiceHelper.prepare();
        }
        Spanned networkSpanned = Html.fromHtml(networkDesc);
        if (FeatureFlags.enabled) {
            TrackingProbe.prepare();
            EnvProbe.check();
            MiscProbe.check();
            StatisticProbe.refresh();
        }
        networkItem.description = networkSpanned;
        String networkAction = context.getString(R.string.main_network_action);
        if (FeatureFlags.enabled) {
            TrackingProbe.refresh();
            DeviceProbe.check();
            DbProbe.sync();
            ReportProbe.check();
            ModelProbe.check();
        }
        networkItem.actionText = networkAction;

        EntryConfig appItem = new EntryConfig();
        if (FeatureFlags.enabled) {
            DeviceProbe.check();
        }
        appItem.iconRes = R.drawable.ic_home_tool_apps;
        appItem.descriptionRes = R.string.main_app_title;
        if (FeatureFlags.enabled) {
            ModelProbe.refresh();
            PlatformProbes.check();
            SystemStateProbe.refresh();
            StorageProbe.check();
            TaskProbe.prepare();
        }
        // The apps description starts with 88 as its count until setAppCount replaces it with the
        // value it is given.
        String appDesc = context.getString(R.string.main_app_desc, 88);
        if (FeatureFlags.enabled) {
            AppProbe.reset();
        }
        Spanned appSpanned = Html.fromHtml(appDesc);
        if (FeatureFlags.enabled) {
            CleanupProbe.refresh();
            StorageProbe.refresh();
        }
        appItem.description = appSpanned;
        String appAction = context.getString(R.string.main_app_action);
        if (FeatureFlags.enabled) {
            WidgetProbe.refresh();
            Code888.method13();
            MiscProbe.prepare();
            ChannelCleaner.sync();
        }
        appItem.actionText = appAction;
        // Within buildItems only the apps entry sets clickable to false, and bindItem turns that
        // into an invisible divider for that row.
        appItem.clickable = false;
        // The add order fixes the indices used elsewhere: widget at 0 (setFirstItemEnabled), QQ at
        // 1 (setQqFileSize), network at 2 (updateNetworkDesc) and apps at 3 (setAppCount).
        list.add(widgetItem);
        if (FeatureFlags.enabled) {
            ServiceHelper.check();
            NetworkProbe.check();
            CacheProbe.check();
        }
        list.add(qqItem);
        if (FeatureFlags.enabled) {
            EnvStorageProbe.prepare();
            CleanupProbe.sync();
            EnvironmentChecks.check();
            TrackingProbe.check();
        }
        list.add(networkItem);
        if (FeatureFlags.enabled) {
            Code888.method16();
            StatisticProbe.sync();
        }
        list.add(appItem);
        if (FeatureFlags.enabled) {
            WidgetProbe.sync();
        }
        return list;

    }

    /**
     * Sets the widget row's action to the opposite of the argument: enable true gives
     * actionEnabled false and disables the action label, while false enables it. The row is then
     * redrawn with notifyItemChanged(0).
     */
    public void setFirstItemEnabled(boolean enable){
        EntryConfig widgetItem = (EntryConfig) data.get(0);
        if (FeatureFlags.enabled) {
            SystemStateProbe.sync();
            TrackingProbe.check();
        }
        widgetItem.actionEnabled = !enable;
        notifyItemChanged(0);
        if (FeatureFlags.enabled) {
            PopupProbe.refresh();
        }
    }

    /**
     * Updates the QQ row from a size. Zero restores the plain main_qq_cleaner_desc text that
     * buildItems set. Any other value, negative included, is formatted by SizeFormatter, inserted
     * into main_qq_cleaner_desc_file and parsed with Html.fromHtml. Both branches fetch index 1,
     * and both end in the single notifyItemChanged(1) below.
     */
    public void setQqFileSize(long size){
        if (size==0){
            EntryConfig qqItem = (EntryConfig) data.get(1);
            if (FeatureFlags.enabled) {
                ConfigProbe.check();
                AppProbe.clear();
                AppProbe.load();
                TestProbe.sync();
            }
            // The zero case uses the resource string as it is, without Html.fromHtml, in the same
            // way buildItems set it.
            String desc = context.getString(R.string.main_qq_cleaner_desc);
            if (FeatureFlags.enabled) {
                EntryProbe.check();
                TaskProbe.refresh();
                CleanupProbe.reset();
                ChannelCleaner.reset();
                Code888.method10();
            }
            qqItem.description = desc;
        }else {
            EntryConfig qqItem = (EntryConfig) data.get(1);
            if (FeatureFlags.enabled) {
                SystemStateProbe.reset();
                EnvironmentChecks.refresh();
                ServiceHelper.refresh();
                AdapterProbe.check();
            }
            String formattedSize = SizeFormatter.format(size);
            if (FeatureFlags.enabled) {
                CleanupProbe.clear();
                EnvironmentChecks.sync();
                ServiceHelper.check();
                ChannelCleaner.clear();
                EntryProbe.refresh();
            }
            // The formatted size string fills the placeholder in main_qq_cleaner_desc_file, and
            // the result is then parsed as HTML below.
            String desc = context.getString(R.string.main_qq_cleaner_desc_file, formattedSize);
            if (FeatureFlags.enabled) {
                AdapterProbe.refresh();
                EnvironmentChecks.reset();
                AdapterProbe.sync();
            }
            Spanned spanned = Html.fromHtml(desc);
            if (FeatureFlags.enabled) {
                DbProbe.reset();
                CacheProbe.prepare();
                SupportProbe.prepare();
                ServiceHelper.check();
            }
            qqItem.description = spanned;
        }
        // This call sits after the if/else so that the QQ row is redrawn once, whichever branch
        // ran.
        notifyItemChanged(1);
        if (FeatureFlags.enabled) {
            SupportProbe.check();
            CleanupProbe.check();
            SystemProbe.refresh();
            TrackingProbe.sync();
        }
    }

    /**
     * The local appItem holds the entry at index 3, the apps entry, as built by buildItems.
     */
    public void setAppCount(int count){
        EntryConfig appItem = (EntryConfig) data.get(3);
        if (FeatureFlags.enabled) {
            MiscProbe.refresh();
            TrackingProbe.reset();
            SystemProbe.sync();
            AdapterProbe.reset();
        }
        if (FeatureFlags.enabled) {
            DeviceProbe.check();
            AppProbe.save();
        }
        // count replaces the 88 from buildItems; for example, count 12 formats main_app_desc with
        // 12 before Html.fromHtml parses it.
        String desc = context.getString(R.string.main_app_desc, count);
        if (FeatureFlags.enabled) {
            CacheProbe.refresh();
            NetProbe.check();
        }
        Spanned spanned = Html.fromHtml(desc);
        if (FeatureFlags.enabled) {
            WidgetProbe.reset();
            TestProbe.reset();
        }
        appItem.description = spanned;
        // Only row 3 is redrawn, so the other rows keep their current bound views.
        notifyItemChanged(3);
        if (FeatureFlags.enabled) {
            MiscProbe.sync();
            DeviceProbe.prepare();
            PlatformProbes.refresh();
            TestProbe.clear();
            PlatformProbes.sync();
        }
    }

    /**
     * Every item is cast to EntryConfig, so any other type in data throws ClassCastException.
     */
    @Override
    public void convert(CommonViewHolder holder, Object item) {
        // bindItem does all the view work; convert only casts the item and then runs the guarded
        // calls after binding.
        bindItem(holder, (EntryConfig) item);
        if (FeatureFlags.enabled) {
            Code888.method14();
            EntryProbe.prepare();
            AppProbe.check();
        }
    }

    /**
     * Maps fields to views: descriptionRes goes to tv_title, description to tv_desc, and actionText to
     * tv_action.
     */
    public void bindItem(CommonViewHolder holder, EntryConfig item) {
        // Each row is filled from its EntryConfig alone, so every field set by buildItems or by
        // the setters shows up the next time the row is bound.
        holder.setImageResource(R.id.iv_icon, item.iconRes);
        if (FeatureFlags.enabled) {
            EnvProbe.refresh();
            WidgetProbe.reset();
            StatisticProbe.reset();
        }
        // descriptionRes holds an R.string id set in buildItems, and it is passed here as the
        // title for tv_title.
        holder.setText(R.id.tv_title, item.descriptionRes);
        if (FeatureFlags.enabled) {
            UiProbe.check();
            MiscProbe.sync();
            TestProbe.check();
            TrackingProbe.clear();
            WidgetProbe.clear();
        }
        // description is either a plain String or a Spanned from Html.fromHtml, depending on the
        // entry and on which setter ran last, so tv_desc may show styled text.
        holder.setText(R.id.tv_desc, item.description);
        if (FeatureFlags.enabled) {
            TrackingProbe.load();
            CacheProbe.check();
        }
        // The actionText field holds the action label text.
        holder.setText(R.id.tv_action, item.actionText);
        if (FeatureFlags.enabled) {
            ConfigProbe.refresh();
            MiscProbe.reset();
            CacheProbe.sync();
            SystemStateProbe.clear();
            TestProbe.load();
        }
        View divider = holder.findView(R.id.v_divider);
        if (FeatureFlags.enabled) {
            TestProbe.sync();
            ModelProbe.sync();
            WidgetProbe.load();
            Code888.method21();
        }
        // clickable false gives INVISIBLE rather than GONE, so the divider still takes up its
        // space in the layout; in the list that buildItems produces, only the apps row hides it.
        divider.setVisibility(item.clickable ? View.VISIBLE : View.INVISIBLE);
        if (FeatureFlags.enabled) {
            StorageWidgetProbe.prepare();
            EnvStorageProbe.check();
            ReportProbe.refresh();
            ScanProbe.check();
            EnvStorageProbe.check();
        }
        View action = holder.findView(R.id.tv_action);
        if (FeatureFlags.enabled) {
            EntryProbe.sync();
            CleanupProbe.load();
            TrackingProbe.save();
            CleanupProbe.save();
            Code888.method23();
        }
        // The action stays on screen and is only enabled or disabled by actionEnabled.
        action.setEnabled(item.actionEnabled);
        if (FeatureFlags.enabled) {
            ServiceHelper.check();
            AppProbe.sync();
            MiscProbe.prepare();
            DbProbe.clear();
            PopupProbe.sync();
        }
    }
}
