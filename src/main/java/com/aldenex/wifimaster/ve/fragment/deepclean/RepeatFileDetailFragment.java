/*
 * Shows groups of duplicate files from an activity-scoped scan view model in a four-column grouped
 * grid, lets the user select files, and starts a cleaning screen once deletion is confirmed. When
 * a non-empty group list arrives, the list is rebuilt and every item is selected. Selecting posts
 * to a second shared view model's selectionChanged; its observer asks the scan view model to
 * recompute the count and size, which then updates the delete button and the check-all icon. The
 * allSelected and selectedSize fields hold the last computed state for the click handlers.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import sdk.umeng.EventBuilder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.lib.common.base.BlurFragment;
import com.lib.common.utils.ActionThrottler;
import com.lib.common.utils.SizeFormatter;
import com.to.base.common.StatusBarUtils;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.JunkGroup;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.scan.viewmodel.GroupSortViewModel;
import com.aldenex.wifimaster.view.adapter.GroupAdapter;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import java.util.List;

/**
 * 重复文件 详情页面
 */
public class RepeatFileDetailFragment extends BlurFragment {

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.tv_selected_count)
    TextView mSelectedCountTv;
    @BindView(R.id.tv_delete)
    TextView mDeleteTv;
    @BindView(R.id.iv_check_all)
    ImageView mCheckIv;
    @BindView(R.id.rcv_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.lay_empty)
    ViewGroup mEmptyLay;
    @BindView(R.id.lay_content)
    ViewGroup mContentLay;

    /**
     * Replaced with a new instance each time the duplicate group list emits.
     */
    private GroupAdapter adapter;

    /**
     * Both view models come from the activity's provider, so fragments in the same activity share
     * their state.
     */
    private FileScanViewModel fileViewModel;
    private GroupSortViewModel selectionViewModel;

    /**
     * Mirrors the check-all icon; the check-all click inverts it.
     */
    private boolean allSelected;
    /**
     * Formatted size of the current selection, or null when the count is zero; a delete click is
     * ignored while it is empty.
     */
    private String selectedSize;

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        StatusBarUtils.addStatusBarPadding(requireActivity(), mHeaderView);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                // The back icon removes only this fragment from its parent manager and allows
                // state loss.
                getParentFragmentManager().beginTransaction()
                        .remove(RepeatFileDetailFragment.this)
                        .commitAllowingStateLoss();
            }
        });

        fileViewModel = new ViewModelProvider(requireActivity()).get(FileScanViewModel.class);
        Observer<List<JunkGroup>> groupObserver = allResult -> {
            // A null or empty list shows the empty layout and keeps the old adapter.
            if (allResult == null || allResult.isEmpty()) {
                mContentLay.setVisibility(View.GONE);
                mEmptyLay.setVisibility(View.VISIBLE);
                return;
            }

            mContentLay.setVisibility(View.VISIBLE);
            mEmptyLay.setVisibility(View.GONE);

            showGroups(allResult);
        };
        fileViewModel.duplicateGroups.observe(this, groupObserver);

        selectionViewModel = new ViewModelProvider(requireActivity()).get(GroupSortViewModel.class);
        // Recompute the selected count and size whenever the selection changes
        Observer<Boolean> selectionObserver = changed -> fileViewModel.computeSelection((count, size, isAllSelected) -> {
            if (count > 0) {
                selectedSize = SizeFormatter.format(size);
                mDeleteTv.setText(getString(R.string.cleaner_delete_size, selectedSize));
                // A positive count enables the delete button at full opacity; zero disables it and
                // dims it to 0.4 alpha.
                mDeleteTv.setEnabled(true);
                mDeleteTv.setAlpha(1.0f);
            } else {
                selectedSize = null;
                mDeleteTv.setText(R.string.cleaner_delete);
                mDeleteTv.setEnabled(false);
                mDeleteTv.setAlpha(0.4f);
            }
            mSelectedCountTv.setText(getString(R.string.cleaner_selected_count, count));
            updateCheckAllIcon(isAllSelected);
        });
        selectionViewModel.selectionChanged.observe(this, selectionObserver);
    }

    private void showGroups(List<JunkGroup> list) {
        // The grid has 4 spans, and the adapter supplies the grouping to the layout manager.
        adapter = new GroupAdapter(requireActivity(), list);
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(getActivity(), 4, adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // No item animator, so rebinding items after selection changes is not animated.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(adapter);

        // Each new list starts fully selected, which also triggers a recompute of count and size.
        setAllSelected(true);
    }

    private void updateCheckAllIcon(boolean isChecked) {
        allSelected = isChecked;
        mCheckIv.setImageResource(isChecked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
    }

    private void setAllSelected(boolean isChecked) {
        // The icon and field update at once, but postValue delivers to observers later on the main
        // thread, so the count text refreshes after this returns.
        updateCheckAllIcon(isChecked);
        fileViewModel.setAllSelected(isChecked);
        selectionViewModel.selectAllToggled.postValue(isChecked);
        selectionViewModel.selectionChanged.postValue(isChecked);
    }

    @OnClick({R.id.lay_check_all, R.id.tv_delete})
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.lay_check_all) {
            // Inverts the state last reported by computeSelection or set here, for example from
            // all selected to none.
            setAllSelected(!allSelected);

        } else if (id == R.id.tv_delete) {
            showDeleteConfirm();
        }
    }

    private void showDeleteConfirm() {

        // A throttled or empty-selection click returns before any dialog is built.
        if (!ActionThrottler.getInstance().tryAcquire()) return;
        if (TextUtils.isEmpty(selectedSize)) return;

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder()
                .title(getString(R.string.cleaner_delete_confirm_title))
                .message(getString(R.string.cleaner_delete_confirm_tips))
                .positiveText(getString(R.string.cleaner_delete_size, selectedSize));
        AlertDialogFragment.show(getChildFragmentManager(), builder, new AlertDialogFragment.ButtonCallback() {
            @Override
            public void onPositive() {
                super.onPositive();

                // Checked again at confirmation so repeated taps do not queue several replace
                // transactions.
                if (!ActionThrottler.getInstance().tryAcquire()) return;

                FragmentActivity activity = requireActivity();
                FragmentManager manager = activity.getSupportFragmentManager();
                // Swaps the activity's deep clean detail container for the cleaning screen of the
                // duplicate-file type, with custom enter and exit animations.
                manager.beginTransaction()
                        .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                        .replace(R.id.fl_deep_clean_detail, DeepCleanFragment.newInstance(FileScanViewModel.TYPE_REPEAT))
                        .commitAllowingStateLoss();
            }
        });
        // Reported when the dialog is shown, before the user confirms.
        EventBuilder.create("click_clean_repeat_file").report();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repeat_file_detail;
    }

}
