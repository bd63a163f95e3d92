package com.aldenex.wifimaster.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.antirub.network.HostBean;

import java.util.List;

/**
 * One row per device found on the LAN: its address, and its hardware address when known.
 */
public class ConnectedHostAdapter extends BaseRecyclerAdapter<HostBean> {

    public ConnectedHostAdapter(Context context, List<HostBean> data) {
        super(context, R.layout.item_connected_host, data);
    }

    /**
     * Keeps the given list; the caller refreshes the rows.
     */
    public void setHostBeanList(List<HostBean> list) {
        this.data = list;
    }

    @Override
    public void convert(CommonViewHolder holder, HostBean item) {
        holder.setText(R.id.tv_device_name, item.host);
        holder.setText(R.id.tv_device_mac, TextUtils.isEmpty(item.mac) ? "" : item.mac);
    }
}
