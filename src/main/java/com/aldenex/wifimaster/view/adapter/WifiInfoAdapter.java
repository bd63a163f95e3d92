/*
 * Binds a list of ResourceItem entries into rows of a caller-chosen layout, each row showing an
 * icon and a title. convert, an override from BaseRecyclerAdapter, casts each item and passes it
 * to bindItem.
 */
package com.aldenex.wifimaster.view.adapter;

import android.content.Context;

import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.common.CommonProbes;
import com.aldenex.wifimaster.common.cache.state.CacheProbes;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.common.system.SystemProbe;
import com.aldenex.wifimaster.common.ui.UiProbes;
import com.aldenex.wifimaster.model.ResourceItem;
import com.aldenex.wifimaster.model.item.ItemProbes;
import com.aldenex.wifimaster.model.stats.StatsProbes;

import java.util.List;

import app.Flags;

public class WifiInfoAdapter extends BaseRecyclerAdapter {

    /**
     * The layout given by layoutId must contain iv_icon and tv_name, which bindItem writes.
     */
    public WifiInfoAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(CommonViewHolder holder, Object item) {
        // The raw List allows any element, so this cast throws ClassCastException if datas holds
        // anything other than ResourceItem.
        ResourceItem resource = (ResourceItem) item;
        bindItem(holder, resource);
        if (Flags.enabled) {
            StartupTasks.ping();
            StatsProbes.ping();
        }
    }

    /**
     * Both fields are resource ids, not loaded values. iconRes goes to setImageResource and
     * titleRes to setText.
     */
    public void bindItem(CommonViewHolder holder, ResourceItem item) {
        holder.setImageResource(R.id.iv_icon, item.iconRes);
        if (Flags.enabled) {
            CacheProbes.probe();
            UiProbes.poll();
            CommonProbes.ping();
        }
        holder.setText(R.id.tv_name, item.titleRes);
        if (Flags.enabled) {
            ScanProbes.ping();
            ItemProbes.touch();
            SystemProbe.sample();
        }
    }
}
