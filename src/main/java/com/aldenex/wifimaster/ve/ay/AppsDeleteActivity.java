package com.aldenex.wifimaster.ve.ay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.base.BaseActivity;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.model.CacheKey;
import com.aldenex.wifimaster.scan.viewmodel.AppCacheViewModel;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import com.aldenex.wifimaster.view.adapter.AppDeleteAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * App manager: lists the user's installed apps by size; ticked apps are uninstalled together.
 */
public class AppsDeleteActivity extends BaseActivity {

    private AppCacheViewModel viewModel;
    private AppDeleteAdapter adapter;
    private TextView mTvDelete;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apps_delete;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        CommonHeaderView headerView = findViewById(R.id.header_view);
        headerView.setTitle(getString(R.string.apps_delete_title));
        headerView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }
        });
        mTvDelete = findViewById(R.id.tv_delete);
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.appList.getValue() != null && viewModel.getTotalSize() > 0) {
                    viewModel.clearSelectedCache();
                }
            }
        });

        viewModel = new ViewModelProvider(this).get(AppCacheViewModel.class);
        adapter = new AppDeleteAdapter(this, viewModel, R.layout.item_app_delete, new ArrayList<CacheKey>());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        viewModel.appList.observe(this, new Observer<List<CacheKey>>() {
            @Override
            public void onChanged(List<CacheKey> list) {
                adapter.setData(list);
                updateDeleteButton();
            }
        });
        viewModel.cleanFinished.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                updateDeleteButton();
            }
        });
        viewModel.loadApps();
    }

    private void updateDeleteButton() {
        long size = viewModel.appList.getValue() == null ? 0 : viewModel.getTotalSize();
        mTvDelete.setEnabled(size > 0);
        mTvDelete.setText(getString(R.string.apps_delete_action, SizeFormatter.format(size)));
    }
}
