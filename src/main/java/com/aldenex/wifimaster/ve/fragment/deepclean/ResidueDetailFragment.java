/*
 * Shows the residue file groups held by the activity-scoped FileScanViewModel as a list, with a
 * select-all toggle and a delete button whose label carries the selected size. initViews binds
 * both shared view models, observes selectionChanged on the sort model, then loads the list and
 * posts to selectionChanged so the selection callback gets installed. Select-all goes through the
 * scan model and posts to both sort-model fields. Delete opens a confirmation dialog whose
 * positive button swaps in a residue-type DeepCleanFragment, and the header's right icon removes
 * this fragment.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import sdk.umeng.EventBuilder;
import com.lib.common.base.BlurFragment;
import com.lib.common.utils.ActionThrottler;
import com.to.base.common.StatusBarUtils;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleanup.FileGroup;
import com.aldenex.wifimaster.view.adapter.DeepCleanResidueAdapter;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import com.aldenex.wifimaster.scan.viewmodel.GroupSortViewModel;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel;

import java.util.List;

public class ResidueDetailFragment extends BlurFragment {
    @BindView(R.id.lay_content)
    ViewGroup mContentLay;
    @BindView(R.id.lay_empty)
    ViewGroup mEmptyLay;
    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.tv_delete)
    TextView mDeleteTv;
    @BindView(R.id.iv_check_all)
    ImageView mCheckIv;
    @BindView(R.id.tv_selected_count)
    TextView mSelectedCountTv;
    @BindView(R.id.rcv_detail)
    RecyclerView mDetailRcv;

    private FileScanViewModel detailModel;
    private GroupSortViewModel sortModel;

    private RecyclerView.Adapter adapter;

    /**
     * Mirrors the select-all icon; setCheckAllState is its only writer, called both by the toggle
     * and by the selection callback, so it also follows the model's own check-all result.
     */
    private boolean checkAll;

    /**
     * Formatted size of the current selection, or null when the count is zero; confirmDelete uses
     * it as a gate and in the dialog button label.
     */
    private String sizeText;

    public static ResidueDetailFragment newInstance() {
        return new ResidueDetailFragment();
    }

    @OnClick({R.id.lay_check_all, R.id.tv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_check_all:
                // Toggles from the stored flag, so if the callback reported checkAll false after
                // one item was unchecked, a tap selects everything again.
                setAllSelected(!checkAll);
                break;
            case R.id.tv_delete:
                confirmDelete();
                break;
        }
    }

    /**
     * Sets the icon at once instead of waiting for the callback, then changes every item in the
     * scan model and posts the value to both sort-model fields.
     */
    private void setAllSelected(boolean selected) {
        setCheckAllState(selected);
        detailModel.setSelectedAll(selected);
        sortModel.selectAllToggled.postValue(selected);
        sortModel.selectionChanged.postValue(selected);
    }

    private void confirmDelete() {
        // The same throttler also guards the positive button, so a burst of taps opens at most one
        // dialog.
        if (!ActionThrottler.getInstance().tryAcquire()) {
            return;
        }
        // Null after a zero-count callback, so no dialog opens for an empty selection.
        if (TextUtils.isEmpty(sizeText)) {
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
                if (!ActionThrottler.getInstance().tryAcquire()) {
                    return;
                }
                // Hands the work to a DeepCleanFragment created with TYPE_RESIDUE, which replaces
                // the contents of fl_deep_clean_detail. commitAllowingStateLoss lets the commit
                // run even after state has been saved.
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                        .replace(R.id.fl_deep_clean_detail, DeepCleanFragment.newInstance(FileScanViewModel.TYPE_RESIDUE))
                        .commitAllowingStateLoss();
            }
        });
        // Reported each time the dialog is shown, before the user answers it.
        EventBuilder.create("click_clean_trash_file").report();
    }

    private void setCheckAllState(boolean checkAll) {
        this.checkAll = checkAll;
        mCheckIv.setImageResource(checkAll ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
    }

    /**
     * Exactly one of the content and empty layouts is visible.
     */
    private void setContentVisible(boolean visible) {
        mContentLay.setVisibility(visible ? View.VISIBLE : View.GONE);
        mEmptyLay.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_residue_detail;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        StatusBarUtils.addStatusBarPadding(getContext(), mHeaderView);
        initHeader();

        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onRightIconClick(View view) {
                // Closes the detail view by removing this fragment from its parent manager.
                getParentFragmentManager().beginTransaction()
                        .remove(ResidueDetailFragment.this)
                        .commitAllowingStateLoss();
            }
        });

        // Both models are scoped to the activity, so scan results and selection state are shared
        // with that activity's other fragments.
        detailModel = new ViewModelProvider(requireActivity()).get(FileScanViewModel.class);
        sortModel = new ViewModelProvider(requireActivity()).get(GroupSortViewModel.class);
        // The selection callback is installed only when selectionChanged emits, so the delete
        // button and count text stay at their layout defaults until then. Both loadResidues and
        // setAllSelected post to it, and each emission installs the callback again.
        sortModel.selectionChanged.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // Receives the selected count, the total size and the check-all state. For
                // example, count 3 formats the size into the button label and enables it at full
                // alpha, while count 0 restores the plain label, disables the button and dims it
                // to 0.4.
                detailModel.setSelectionCallback((count, totalSize, checkAll) -> {
                    if (count > 0) {
                        sizeText = SizeFormatter.format(totalSize);
                        mDeleteTv.setText(getString(R.string.cleaner_delete_size, sizeText));
                        mDeleteTv.setEnabled(true);
                        mDeleteTv.setAlpha(1f);
                    } else {
                        sizeText = null;
                        mDeleteTv.setText(R.string.cleaner_delete);
                        mDeleteTv.setEnabled(false);
                        mDeleteTv.setAlpha(0.4f);
                    }
                    mSelectedCountTv.setText(getString(R.string.dc_residue_selected_count, count));
                    setCheckAllState(checkAll);
                });
            }
        });
        loadResidues();
    }

    private void initHeader() {
        mHeaderView.setTitle(getString(R.string.dc_residue_detail_title));
    }

    private void loadResidues() {
        List<FileGroup> residues = detailModel.residueList.getValue();
        // A null value is treated like an empty list and shows the empty layout.
        if (residues == null || residues.isEmpty()) {
            setContentVisible(false);
        } else {
            setContentVisible(true);
            showResidueList(residues);
        }
        // Posted in both branches, so the selection callback is installed even when only the empty
        // layout is shown.
        sortModel.selectionChanged.postValue(false);
    }

    private void showResidueList(List<FileGroup> residues) {
        // Every group starts collapsed each time the list is built.
        for (FileGroup r : residues) {
            r.setExpanded(false);
        }

        mDetailRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DeepCleanResidueAdapter(requireActivity(), residues);
        // Without an item animator, expand and selection changes redraw with no animation.
        mDetailRcv.setItemAnimator(null);
        mDetailRcv.setAdapter(adapter);
    }
}
