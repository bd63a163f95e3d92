/*
 * Binds each scanned host into an item_anti_rub_scanning row by writing its host field into
 * tv_device_name. convert casts the list item to HostBean and hands it to bindHost. When
 * FeatureFlags.enabled is set, both methods also make static calls that take no arguments and
 * whose results are never used.
 */
package com.aldenex.wifimaster.view.adapter;

import app.FeatureFlags;
import app.SystemProbe;

import android.content.Context;

import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.EnvironmentChecks;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.function.antirub.network.HostBean;
import com.aldenex.wifimaster.model.scan.ScanProbe;
import com.aldenex.wifimaster.service.ServiceHelper;
import com.aldenex.wifimaster.support.net.NetProbe;

import java.util.List;

public class AntiRubScanAdapter extends BaseRecyclerAdapter {
    public AntiRubScanAdapter(Context context, List<HostBean> data) {
        super(context, R.layout.item_anti_rub_scanning, data);
    }

    @Override
    public void convert(CommonViewHolder holder, Object item) {
        // The cast assumes that data holds only HostBean objects, as the constructor's
        // List<HostBean> parameter implies; any other type throws ClassCastException here.
        bindHost(holder, (HostBean) item);
        if (FeatureFlags.enabled) {
            SystemProbe.prepare();
            ScanProbe.refresh();
        }
    }

    public void bindHost(CommonViewHolder holder, HostBean item) {
        holder.setText(R.id.tv_device_name, item.host);
        if (FeatureFlags.enabled) {
            NetProbe.refresh();
            EnvironmentChecks.clear();
            ServiceHelper.sync();
            SystemProbe.reset();
            DbProbe.load();
        }
    }
}
