package com.aldenex.wifimaster.ve.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.base.BaseFragment;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleanup.RubbishCategory;
import com.aldenex.wifimaster.scan.viewmodel.JunkScanViewModel;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import com.aldenex.wifimaster.ve.widget.GroupedItemDecoration;
import com.aldenex.wifimaster.view.adapter.RubbishListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The junk found by the activity's JunkScanViewModel, by category and app. The ticked apps are
 * cleaned by MainFragment2.
 */
public class AppRubbishDetailFragment extends BaseFragment {

    private final List<RubbishCategory> categories = new ArrayList<>();
    private RubbishListAdapter adapter;
    private TextView mTvClean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rubbish_detail;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        CommonHeaderView headerView = view.findViewById(R.id.header_view);
        headerView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                MainFragmentNavigator.getInstance().handleBackPressed();
            }
        });
        mTvClean = view.findViewById(R.id.tv_clean);
        mTvClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCheckedSize() > 0) {
                    MainFragmentNavigator.getInstance().showRubbishClean(false);
                }
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RubbishListAdapter(getContext(), categories);
        adapter.setSelectionListener(new Runnable() {
            @Override
            public void run() {
                updateCleanButton();
            }
        });
        recyclerView.addItemDecoration(new GroupedItemDecoration(categories));
        recyclerView.setAdapter(adapter);
        JunkScanViewModel viewModel = new ViewModelProvider(requireActivity()).get(JunkScanViewModel.class);
        viewModel.categories.observe(getViewLifecycleOwner(), new Observer<List<RubbishCategory>>() {
            @Override
            public void onChanged(List<RubbishCategory> found) {
                categories.clear();
                if (found != null) {
                    categories.addAll(found);
                }
                adapter.notifyDataChanged();
                updateCleanButton();
            }
        });
    }

    private long getCheckedSize() {
        long size = 0;
        for (RubbishCategory category : categories) {
            size += category.getCheckedSize();
        }
        return size;
    }

    private void updateCleanButton() {
        mTvClean.setText(getString(R.string.cleaner_one_key_clean_btn, SizeFormatter.format(getCheckedSize())));
    }
}
