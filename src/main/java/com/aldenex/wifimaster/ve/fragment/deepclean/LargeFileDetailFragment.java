package com.aldenex.wifimaster.ve.fragment.deepclean;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lib.common.base.BlurFragment;
import com.lib.common.utils.ActionThrottler;
import com.lib.common.utils.SizeFormatter;
import com.to.base.common.StatusBarUtils;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.scan.viewmodel.GroupSortViewModel;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;
import com.aldenex.wifimaster.view.adapter.LargeFileGroupAdapter;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import java.util.List;

import sdk.umeng.EventBuilder;

/**
 * 大文件 详情页面: one page per sort order, a shared selection and delete.
 */
public class LargeFileDetailFragment extends BlurFragment {

    private static final int FILE_TYPE = 1;

    CommonHeaderView mHeaderView;
    ViewGroup mContentLay;
    ViewGroup mEmptyLay;
    TabLayout mHeadTab;
    ViewPager2 mContentVp2;
    TextView mSelectedCountTv;
    TextView mDeleteTv;
    ImageView mCheckIv;

    private FileScanViewModel viewModel;
    private GroupSortViewModel groupViewModel;
    private boolean allSelected;
    private String sizeText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_large_file_detail;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        StatusBarUtils.addStatusBarPadding(getContext(), mHeaderView);
        mHeaderView.setTitle(getString(R.string.dc_large_file_detail_title));
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                getParentFragmentManager().beginTransaction()
                        .remove(LargeFileDetailFragment.this)
                        .commitAllowingStateLoss();
            }
        });
        viewModel = new ViewModelProvider(requireActivity()).get(FileScanViewModel.class);
        groupViewModel = new ViewModelProvider(requireActivity()).get(GroupSortViewModel.class);
        groupViewModel.selectionChanged.observe(getViewLifecycleOwner(), changed ->
                viewModel.computeTypeStats(FILE_TYPE, (count, size, all) -> {
                    if (count > 0) {
                        sizeText = SizeFormatter.format(size);
                        mDeleteTv.setText(getString(R.string.cleaner_delete_size, sizeText));
                        mDeleteTv.setEnabled(true);
                        mDeleteTv.setAlpha(1f);
                    } else {
                        sizeText = null;
                        mDeleteTv.setText(R.string.cleaner_delete);
                        mDeleteTv.setEnabled(false);
                        mDeleteTv.setAlpha(0.4f);
                    }
                    mSelectedCountTv.setText(getString(R.string.cleaner_selected_count, count));
                    updateCheckAll(all);
                }));

        List<?> files = viewModel.allFiles.getValue();
        boolean hasFiles = files != null && !files.isEmpty();
        mContentLay.setVisibility(hasFiles ? View.VISIBLE : View.GONE);
        mEmptyLay.setVisibility(hasFiles ? View.GONE : View.VISIBLE);
        if (hasFiles) {
            mContentVp2.setAdapter(new LargeFileGroupAdapter(requireActivity()));
            String[] titles = getResources().getStringArray(R.array.dc_large_file_tabs);
            new TabLayoutMediator(mHeadTab, mContentVp2, (tab, position) ->
                    tab.setText(titles[groupViewModel.getGroupId(position) - 1])).attach();
        }
        groupViewModel.selectionChanged.postValue(false);
    }

    private void updateCheckAll(boolean allSelected) {
        this.allSelected = allSelected;
        mCheckIv.setImageResource(allSelected ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lay_check_all) {
            updateCheckAll(!allSelected);
            viewModel.setTypeChecked(FILE_TYPE, allSelected);
            groupViewModel.selectAllToggled.postValue(allSelected);
            groupViewModel.selectionChanged.postValue(allSelected);
        } else if (id == R.id.tv_delete) {
            showDeleteConfirmDialog();
        }
    }

    private void showDeleteConfirmDialog() {
        if (!ActionThrottler.getInstance().tryAcquire() || TextUtils.isEmpty(sizeText)) {
            return;
        }
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder()
                .title(getString(R.string.cleaner_delete_confirm_title))
                .message(getString(R.string.cleaner_delete_confirm_tips))
                .positiveText(getString(R.string.cleaner_delete_size, sizeText));
        AlertDialogFragment.show(getChildFragmentManager(), builder, new AlertDialogFragment.ButtonCallback() {
            @Override
            public void onPositive() {
                super.onPositive();
                requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                        .replace(R.id.fl_deep_clean_detail, DeepCleanFragment.newInstance(FILE_TYPE))
                        .commitAllowingStateLoss();
            }
        });
        EventBuilder.create("click_clean_huge_file").report();
    }
}
