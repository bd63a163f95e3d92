/*
 * Shows the items of one chat-cleanup category and sub type, chosen by its arguments, as a tabbed
 * pager with a select-all toggle and a delete button. initViews gets two activity-scoped view
 * models and shows either the empty layout or the content. With content, the isLoading LiveData on
 * CleanerDetailViewModel works as a refresh signal: every posted value makes the observer query
 * ChatCleanViewModel again for the selected count and size, then update the delete button and
 * select-all icon. Delete asks for confirmation first, then adds a ChatCleanPageFragment to the
 * activity.
 */
package com.aldenex.wifimaster.ve.fragment.chat;

import sdk.umeng.EventBuilder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lib.common.base.BlurFragment;
import com.lib.common.utils.ActionThrottler;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.scan.viewmodel.CleanerDetailViewModel;
import com.aldenex.wifimaster.scan.viewmodel.ChatCleanViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.KeyValue;
import com.aldenex.wifimaster.view.adapter.ChatCleanPagerAdapter;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;

public class ChatCleanDetailItemFragment extends BlurFragment {

    private static final String CATEGORY_TYPE_KEY = "CATEGORY_TYPE";
    private static final String SUB_TYPE_KEY = "SUB_TYPE";

    @BindView(R.id.tab_head)
    TabLayout mHeadTab;
    @BindView(R.id.vp2_content)
    ViewPager2 mContentVp2;
    @BindView(R.id.tv_clean_tips)
    TextView mCleanTips;

    @BindView(R.id.iv_check_all)
    ImageView mCheckIv;
    @BindView(R.id.tv_check_all)
    TextView mCheckTv;
    @BindView(R.id.tv_selected_count)
    TextView mSelectedCountTv;
    @BindView(R.id.tv_delete)
    TextView mDeleteTv;
    @BindView(R.id.lay_content)
    ViewGroup mContentLay;
    @BindView(R.id.lay_empty)
    ViewGroup mEmptyLay;
    private ChatCleanViewModel cleanViewModel;
    private CleanerDetailViewModel cleanerDetailViewModel;
    private int categoryType;
    private int subType = 0;
    /**
     * Only updateCheckIcon writes this flag, so it matches the icon, and the toggle inverts
     * whatever the last query or click reported.
     */
    private boolean allChecked = false;
    /**
     * Formatted size of the current selection, or null when nothing is selected; showDeleteConfirm
     * treats empty as nothing to delete.
     */
    private String selectedSizeText;
    private ChatCleanPagerAdapter contentAdapter;

    @OnClick({R.id.tv_delete, R.id.lay_check_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_check_all:
                setAllChecked(!allChecked);
                break;

            case R.id.tv_delete:
                showDeleteConfirm();
                break;
        }
    }

    /**
     * The icon changes at once instead of waiting for the query. The value posted to isLoading is
     * the checked flag, but the observer ignores it, so true and false both trigger a refresh.
     */
    private void setAllChecked(boolean checked) {
        updateCheckIcon(checked);
        cleanViewModel.setItemChecked(categoryType, subType, checked);

        // Notify the pages of this sub type, then trigger a refresh of the selection summary
        cleanerDetailViewModel.groupedFiles.postValue(new KeyValue<>(subType, checked));
        cleanerDetailViewModel.isLoading.postValue(checked);
    }

    private void showDeleteConfirm() {
        // The throttler absorbs rapid repeated taps, and the size check stops the dialog from
        // opening with no selection.
        if (!ActionThrottler.getInstance().tryAcquire()) return;
        if (TextUtils.isEmpty(selectedSizeText)) return;

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder()
                .title(getString(R.string.cleaner_delete_confirm_title))
                .message(getString(R.string.cleaner_delete_confirm_tips))
                .positiveText(getString(R.string.cleaner_delete_size, selectedSizeText));
        AlertDialogFragment.show(getChildFragmentManager(), builder, new AlertDialogFragment.ButtonCallback() {
            @Override
            public void onPositive() {
                super.onPositive();
                // The throttler is checked again on confirm, so repeated confirmations cannot add
                // several pages.
                if (!ActionThrottler.getInstance().tryAcquire())
                    return;
                // The page goes into the activity's container rather than this fragment's child
                // manager. commitAllowingStateLoss lets the commit run even after state has been
                // saved, but such a commit can be lost on restore.
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_clean, ChatCleanPageFragment.create(subType))
                        .commitAllowingStateLoss();
                logCategoryClick();
            }
        });
    }

    private void initContent() {

        // The posted value reaches the observer that observeData registered just before, which
        // runs the first summary query.
        cleanerDetailViewModel.isLoading.postValue(false);

        mCleanTips.setText(cleanViewModel.getTipText(categoryType, subType));

        contentAdapter = new ChatCleanPagerAdapter(requireActivity(), categoryType, subType);

        mContentVp2.setAdapter(contentAdapter);

        // Tab titles come from getGroupName by page position; attach keeps tab selection and
        // swiping in sync.
        new TabLayoutMediator(mHeadTab, mContentVp2, (tab, position) -> tab.setText(cleanerDetailViewModel.getGroupName(position))).attach();
    }

    private void logCategoryClick() {
        String event;
        int page = cleanerDetailViewModel.getPosition();
        // Only positions 1 and 2 report an event. For example, position 2 reports the qq event
        // with the category number as a string, and any other position reports nothing.
        switch (page) {
            case 1:
                event = "click_wechat_category_clean";
                break;
            case 2:
                event = "click_qq_category_clean";
                break;
            default:
                event = null;
        }

        if (event != null) {
            EventBuilder.create(event)
                    .putParam("category", String.valueOf(categoryType))
                    .report();
        }
    }

    /**
     * Observers and the adapter are set up only when the group has data. In the empty case nothing
     * observes isLoading, so the delete and check controls are never refreshed.
     */
    private void updateEmptyState() {
        boolean hasNoData = cleanViewModel.isGroupEmpty(categoryType, subType);

        if (hasNoData) {
            mEmptyLay.setVisibility(View.VISIBLE);
            mContentLay.setVisibility(View.GONE);
        } else {
            mEmptyLay.setVisibility(View.GONE);
            mContentLay.setVisibility(View.VISIBLE);
            observeData();
            initContent();
        }
    }

    private void observeData() {
        // The observer is tied to this fragment's lifecycle, and the loading value itself is
        // unused.
        cleanerDetailViewModel.isLoading.observe(this, loading -> {

            cleanViewModel.queryRange(categoryType, subType, (number, size, isAllChecked) -> {
                // For example, 3 selected items enable the delete button at full opacity with the
                // formatted size. With 0 items, the size text is cleared and the button is
                // disabled at 0.4 alpha.
                if (number > 0) {
                    selectedSizeText = SizeFormatter.format(size);
                    mDeleteTv.setText(getString(R.string.cleaner_delete_size, selectedSizeText));
                    mDeleteTv.setEnabled(true);
                    mDeleteTv.setAlpha(1.0f);
                } else {
                    selectedSizeText = null;
                    mDeleteTv.setText(R.string.cleaner_delete);
                    mDeleteTv.setEnabled(false);
                    mDeleteTv.setAlpha(0.4f);
                }
                mSelectedCountTv.setText(getString(R.string.cleaner_selected_count, number));
                updateCheckIcon(isAllChecked);
            });
        });
    }

    private void updateCheckIcon(boolean isAllChecked) {
        this.allChecked = isAllChecked;
        mCheckIv.setImageResource(isAllChecked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
    }

    /**
     * Both ints go into the arguments so they survive recreation; initViews reads them back, with
     * 0 as the default.
     */
    public static ChatCleanDetailItemFragment newInstance(int categoryType, int subType) {
        ChatCleanDetailItemFragment fragment = new ChatCleanDetailItemFragment();
        Bundle args = new Bundle();
        args.putInt(CATEGORY_TYPE_KEY, categoryType);
        args.putInt(SUB_TYPE_KEY, subType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clean_detail;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);

        categoryType = getArguments().getInt(CATEGORY_TYPE_KEY, 0);
        subType = getArguments().getInt(SUB_TYPE_KEY, 0);

        // The requireActivity() scope shares these view models with every other fragment of the
        // same activity that requests them, which is how pages and this fragment see the same
        // selection.
        cleanViewModel = ViewModelProviders.of(requireActivity()).get(ChatCleanViewModel.class);

        cleanerDetailViewModel = ViewModelProviders.of(requireActivity()).get(CleanerDetailViewModel.class);

        updateEmptyState();
    }
}
