/*
 * Shows a screen listing three permission entries (storage, location and IMEI) where a tap on any
 * entry opens the system app-details settings page for this package. initData styles the status
 * bar, wires the header's left icon to close the screen, builds the item list and hands it through
 * a SettingsItemAdapter to a vertical RecyclerView. The header and list fields must be bound from
 * the layout before initData reads them. Other screens open it through startSelf.
 */
package com.aldenex.wifimaster.ve.ay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.ItemViewClickListener;
import com.to.base.common.StatusBarUtils;
import com.aldenex.wifimaster.model.ResourceItem;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.view.adapter.SettingsItemAdapter;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import java.util.ArrayList;
import java.util.List;

public class PrivacyMangerActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    CommonHeaderView mToolBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected boolean isStatusBarEnabled() {
        // initData sets the status bar color and light mode itself.
        return false;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Color 0 is transparent black and alpha 0 adds no tint, so the status bar is fully
        // transparent.
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        // With a transparent bar the header would sit under it, so padding pushes its content
        // below the status bar.
        StatusBarUtils.addStatusBarPadding(this, mToolBar);
        mToolBar.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
            }
        });
        // Items appear in the order they are added: storage at position 0, location at 1, IMEI at
        // 2.
        List<ResourceItem> list = buildPermissionItems();
        BaseRecyclerAdapter adapter = new SettingsItemAdapter(this, list);
        adapter.setOnItemViewClickListener(new ItemViewClickListener<ResourceItem>() {
            @Override
            public void onItemViewClicked(View view, int position, ResourceItem item) {
                // Position and item are ignored, so every entry leads to the same app-details page
                // rather than a per-permission screen.
                openAppSettings();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    private List<ResourceItem> buildPermissionItems() {
        List<ResourceItem> list = new ArrayList<>();
        list.add(new ResourceItem(R.drawable.ic_setting_ram2, R.string.setting_storage_permission, R.string.setting_storage_permission_desc));
        list.add(new ResourceItem(R.drawable.ic_setting_location2, R.string.setting_location_permission, R.string.setting_location_permission_desc));
        list.add(new ResourceItem(R.drawable.ic_setting_phone2, R.string.setting_imei_permission, R.string.setting_imei_permission_desc));
        return list;
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The details action needs a package URI; if getPackageName returns "com.example.app", the
        // data becomes "package:com.example.app".
        StringBuilder packageUri = new StringBuilder();
        packageUri.append("package:");
        String packageName = getPackageName();
        packageUri.append(packageName);
        String uriString = packageUri.toString();
        Uri uri = Uri.parse(uriString);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain tool_bar and recycler_view, since both are looked up as
        // required views.
        return R.layout.activity_pricacy_manager;
    }

    public static void startSelf(Activity context) {
        // An explicit intent with no extras; taking an Activity lets it start without a new-task
        // flag.
        Intent intent = new Intent(context, PrivacyMangerActivity.class);
        context.startActivity(intent);
    }
}
