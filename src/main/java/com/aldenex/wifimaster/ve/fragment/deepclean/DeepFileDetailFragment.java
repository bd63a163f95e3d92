/*
 * Shows the scanned files of one category (music, video, picture or document), lets the user
 * select them and starts deletion after a confirmation. The category and title arrive as fragment
 * arguments from newInstance. Two view models are shared with the activity: FileScanViewModel
 * holds the file lists and computes selection statistics, and GroupSortViewModel carries selection
 * events. Each selectionChanged post triggers a recount that updates the delete button, the
 * selected-count label and the check-all icon. Loading the list posts one such event, so the
 * footer is filled once at start.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import android.content.Context;
import android.os.Bundle;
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

import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.lib.common.base.BlurFragment;
import com.lib.common.utils.ActionThrottler;
import com.lib.common.utils.SizeFormatter;
import com.to.base.common.StatusBarUtils;
import com.aldenex.wifimaster.scan.viewmodel.GroupSortViewModel;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.cleaner.JunkGroup;
import com.aldenex.wifimaster.view.adapter.SwitchListAdapter;
import com.aldenex.wifimaster.view.adapter.CleanGroupAdapter;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import sdk.umeng.EventBuilder;

import java.util.List;

public class DeepFileDetailFragment extends BlurFragment {

    /**
     * Argument keys written by newInstance and read back in initViews; both sides must use the
     * same constants.
     */
    private static final String TITLE_ARG_KEY = "args_title";
    private static final String ARG_FILE_TYPE_KEY = "args_file_type";

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.rcv_detail)
    RecyclerView mDetailRcv;
    @BindView(R.id.lay_content)
    ViewGroup mContentLay;
    @BindView(R.id.lay_empty)
    ViewGroup mEmptyLay;
    @BindView(R.id.iv_check_all)
    ImageView mCheckIv;
    @BindView(R.id.tv_selected_count)
    TextView mSelectedCountTv;
    @BindView(R.id.tv_delete)
    TextView mDeleteTv;

    /**
     * Both view models come from the activity's ViewModelProvider, so other fragments of the same
     * activity get the same instances.
     */
    private FileScanViewModel viewModel;
    private GroupSortViewModel groupViewModel;
    private int fileType;
    /**
     * Mirrors the check-all icon; onClick flips it, and the recount callback overwrites it.
     */
    private boolean allSelected;
    /**
     * Formatted selected size, or null when nothing is selected; showDeleteConfirmDialog opens
     * nothing while it is empty.
     */
    private String sizeText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deep_file_detail;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        Context context = getContext();
        StatusBarUtils.addStatusBarPadding(context, mHeaderView);

        // Requires arguments set by newInstance; a fragment created any other way has no arguments
        // to read here.
        Bundle arguments = getArguments();
        String title = arguments.getString(TITLE_ARG_KEY);
        fileType = getArguments().getInt(ARG_FILE_TYPE_KEY);
        mHeaderView.setTitle(title);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                // The back icon removes only this fragment; commitAllowingStateLoss lets the
                // removal go through even after state is saved.
                getParentFragmentManager().beginTransaction()
                        .remove(DeepFileDetailFragment.this)
                        .commitAllowingStateLoss();
            }
        });
        viewModel = new ViewModelProvider(requireActivity()).get(FileScanViewModel.class);
        groupViewModel = new ViewModelProvider(requireActivity()).get(GroupSortViewModel.class);

        // Tied to this fragment's lifecycle; the posted Boolean is ignored, because every event
        // simply triggers a fresh count for fileType.
        groupViewModel.selectionChanged.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean update) {
                // The callback's allSelected parameter shadows the field; the field is updated
                // only through updateCheckAll.
                viewModel.computeTypeStats(fileType, (selectedCount, selectedSize, allSelected) -> {
                    // For example, zero selected files gives the plain delete label, a disabled
                    // button at 0.4 alpha and a null sizeText.
                    if (selectedCount > 0) {
                        sizeText = SizeFormatter.format(selectedSize);
                        mDeleteTv.setText(getString(R.string.cleaner_delete_size, sizeText));
                        mDeleteTv.setEnabled(true);
                        mDeleteTv.setAlpha(1.0f);
                    } else {
                        sizeText = null;
                        mDeleteTv.setText(R.string.cleaner_delete);
                        mDeleteTv.setEnabled(false);
                        mDeleteTv.setAlpha(0.4f);
                    }
                    mSelectedCountTv.setText(getString(R.string.cleaner_selected_count, selectedCount));
                    // Keeps the check-all icon correct when items are ticked one by one and
                    // together make up the whole list.
                    updateCheckAll(allSelected);

                });
            }
        });
        loadListByType(fileType);
    }

    private void showDeleteConfirmDialog() {
        // Taps that ActionThrottler rejects are dropped, so rapid repeated taps cannot stack
        // several dialogs.
        if (!ActionThrottler.getInstance().tryAcquire()) {
            return;
        }

        // Guards against the button being reached with nothing selected.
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
                // Checked again on confirm, so a double tap on the positive button does not commit
                // the replacement twice.
                if (!ActionThrottler.getInstance().tryAcquire()) {
                    return;
                }
                // Swaps the activity's fl_deep_clean_detail container for a DeepCleanFragment of
                // the same file type, with the result animations.
                requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                        .replace(R.id.fl_deep_clean_detail, DeepCleanFragment.newInstance(fileType))
                        .commitAllowingStateLoss();
            }
        });
        // Reported when the dialog is shown, not when deletion is confirmed.
        EventBuilder.create("click_clean_trash_file").report();
    }

    private void updateCheckAll(boolean allSelected) {
        this.allSelected = allSelected;
        mCheckIv.setImageResource(allSelected ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
    }

    // Types 6 and 8 are shown as a plain list, types 7 and 9 as a grouped three-column grid
    private void setupListView(List<FileInfo> typeItems) {
        // A type matching no case leaves the RecyclerView without a layout manager or adapter.
        switch (fileType) {
            case FileScanViewModel.TYPE_MUSIC:
            case FileScanViewModel.TYPE_DOC:
                mDetailRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
                SwitchListAdapter switchListAdapter = new SwitchListAdapter(requireActivity(), typeItems);
                // Without an item animator, changes to items are drawn without animation.
                mDetailRcv.setItemAnimator(null);
                mDetailRcv.setAdapter(switchListAdapter);
                break;
            case FileScanViewModel.TYPE_VIDEO:
            case FileScanViewModel.TYPE_PICTURE:
                // Video and picture items are first filtered by the view model, then grouped by
                // parent into JunkGroup sections for the grouped adapter.
                List<FileInfo> filterShowItems = viewModel.filterShowItems(typeItems);
                List<JunkGroup> picParentItems = viewModel.groupByParent(filterShowItems);
                CleanGroupAdapter pictureAdapter = new CleanGroupAdapter(requireActivity(), fileType, picParentItems);


                // The layout manager receives the adapter so it can place group rows within the
                // three-column grid.
                mDetailRcv.setLayoutManager(new GroupedGridLayoutManager(getActivity(), 3, pictureAdapter));
                mDetailRcv.setItemAnimator(null);
                mDetailRcv.setAdapter(pictureAdapter);
                break;
        }

    }

    private void loadListByType(int type) {
        // Stays null if the type matches no case or the chosen LiveData has no value yet; both
        // cases show the empty layout.
        List<FileInfo> items = null;
        switch (type) {
            case FileScanViewModel.TYPE_MUSIC:
                items = viewModel.musicFiles.getValue();
                break;
            case FileScanViewModel.TYPE_VIDEO:
                items = viewModel.videoFiles.getValue();
                break;
            case FileScanViewModel.TYPE_PICTURE:
                items = viewModel.pictureFiles.getValue();
                break;
            case FileScanViewModel.TYPE_DOC:
                items = viewModel.docFiles.getValue();
                break;
        }
        boolean isEmpty = items != null && items.isEmpty();
        if (items == null || isEmpty) {
            setContentVisible(false);
        } else {
            setContentVisible(true);
            setupListView(items);
        }

        // postValue delivers on the main thread later, after the views are set up; the recount
        // then runs for this type.
        groupViewModel.selectionChanged.postValue(false);

    }

    /**
     * Exactly one of the content and empty layouts is visible at a time.
     */
    private void setContentVisible(boolean contentVisible) {
        mContentLay.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
        mEmptyLay.setVisibility(contentVisible ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.lay_check_all, R.id.tv_delete})
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.lay_check_all) {
            // Check-all acts as a toggle on the current state: it selects everything unless
            // everything is already selected.
            updateSelection(!allSelected);
        } else if (viewId == R.id.tv_delete) {
            showDeleteConfirmDialog();
        }
    }

    /**
     * The view model's selection is updated before posting, so the stats pass triggered by
     * selectionChanged sees the new state. selectAllToggled is posted separately for whatever
     * observes whole-list toggles.
     */
    private void updateSelection(boolean allSelected) {
        updateCheckAll(allSelected);
        viewModel.selectAll(fileType, allSelected);
        groupViewModel.selectAllToggled.postValue(allSelected);
        groupViewModel.selectionChanged.postValue(allSelected);
    }

    /**
     * The only way this class sets its arguments; initViews depends on both the title and the type
     * being present.
     */
    public static DeepFileDetailFragment newInstance(String title, int type) {

        Bundle args = new Bundle();
        args.putString(TITLE_ARG_KEY, title);
        args.putInt(ARG_FILE_TYPE_KEY, type);

        DeepFileDetailFragment fragment = new DeepFileDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
