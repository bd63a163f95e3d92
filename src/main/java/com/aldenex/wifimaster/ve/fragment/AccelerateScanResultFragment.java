/*
 * Shows the app list from an activity-scoped AppListViewModel and lets the user toggle each entry.
 * On a click of the accelerate button, or automatically when created in auto mode, it slides the
 * visible rows off screen. When that slide ends it counts the still-enabled entries, empties the
 * list, refreshes the adapter and posts the count to resultCount. The animationStarted flag is set
 * on the first slide and never reset, so the slide and the count post happen at most once per
 * fragment instance.
 */
package com.aldenex.wifimaster.ve.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.base.BlurFragment;
import com.to.base.ui.widget.adapter.ItemClickListener;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.model.PackageEntry;
import com.aldenex.wifimaster.scan.viewmodel.AppListViewModel;
import com.aldenex.wifimaster.view.adapter.AppListAdapter;

import sdk.umeng.EventBuilder;

import java.util.ArrayList;
import java.util.List;

public class AccelerateScanResultFragment extends BlurFragment implements ItemClickListener {

    /**
     * Argument key written by newInstance and read in initViews.
     */
    private static final String AUTO_KEY = "IS_AUTO";

    /**
     * Per-row slide duration plus the extra delay added for each following row; the third row
     * found starts at 100 ms and finishes at 350 ms.
     */
    private static final long ANIMATION_DURATION = 250;
    private static final long STAGGER_DELAY = 50;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_acc)
    TextView mAccBtn;


    private AppListViewModel viewModel;
    private LinearLayoutManager layoutManager;
    private AppListAdapter adapter;
    /**
     * Starts empty so the adapter can be built before any data arrives; the observer later swaps
     * in the delivered list.
     */
    private List<PackageEntry> items = new ArrayList<>();

    private boolean autoMode;
    private boolean animationStarted;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accelerate_scan_result;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);

        Bundle arguments = getArguments();
        // Bundle.getBoolean yields false when the key is absent, which disables auto mode.
        autoMode = arguments.getBoolean(AUTO_KEY);

        viewModel = ViewModelProviders.of(requireActivity()).get(AppListViewModel.class);
        // Each emission updates the title with the entry count and points items at the same list
        // the adapter shows, so countSelected reads the entries the user toggled.
        viewModel.appList.observe(this, applicationInfos -> {
            mTvTitle.setText(Html.fromHtml(getString(R.string.acc_scan_result_title,
                    applicationInfos.size())));
            items = applicationInfos;
            adapter.setData(applicationInfos);
        });


        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new AppListAdapter(getContext(), R.layout.item_installed_app, items,
                true);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);

        // Has an effect only in auto mode.
        startPulseAnimation();

    }

    private void startPulseAnimation() {
        if (autoMode && !animationStarted) {
            AnimatorSet animatorSet = new AnimatorSet();

            // The button shrinks to 70% and back over 400 ms after a 1200 ms delay, so an
            // untouched auto run begins sliding about 1.6 s after setup.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(mAccBtn, "scaleX", 1f, 0.7f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(mAccBtn, "scaleY", 1f, 0.7f, 1f);

            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // A click during the pulse has already set animationStarted, so this call then
                    // returns at once.
                    slideOutItems();
                }
            });

            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setStartDelay(1200);
            animatorSet.setDuration(400);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.start();
        }
    }

    private void slideOutItems() {
        if (animationStarted) {
            return;
        }
        animationStarted = true;

        AnimatorSet animatorSet = new AnimatorSet();

        List<Animator> animatorList = new ArrayList<>();
        long startDelay = 0;
        // Each visible row slides out to the left, one after another
        for (int i = 0; i <= items.size(); i++) {
            // Indexes attached child views, which are only the rows currently laid out, not
            // adapter positions; indices with no child return null and are skipped.
            View view = layoutManager.getChildAt(i);

            if (view == null) {
                continue;
            }

            // Moves the row from its place to a full layout width left, leaving it entirely off
            // screen.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, -layoutManager.getWidth());

            animator.setDuration(ANIMATION_DURATION);
            animator.setStartDelay(startDelay);
            startDelay += STAGGER_DELAY;
            animatorList.add(animator);
        }

        // All animators start together, but their growing start delays produce the cascade.
        animatorSet.playTogether(animatorList);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Counted before clearing, since afterwards the list is empty and the count would
                // be 0.
                int countSelected = countSelected();

                items.clear();

                adapter.notifyDataSetChanged();
                viewModel.resultCount.postValue(countSelected);
            }
        });
        animatorSet.start();

    }

    /**
     * Stores the flag in the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static AccelerateScanResultFragment newInstance(boolean auto) {
        AccelerateScanResultFragment fragment = new AccelerateScanResultFragment();
        Bundle args = new Bundle();
        args.putBoolean(AUTO_KEY, auto);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btn_acc)
    public void onClick(View v) {
        EventBuilder.create("click_phone_speed_btn").report();

        PageEventTracker.trackElementClick(AppSaPage.ACC_DETAIL, "点击一键加速");

        slideOutItems();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private int countSelected() {
        int count = 0;
        // A null or empty list yields 0.
        if (items == null || items.isEmpty()) {
            return 0;
        }

        for (PackageEntry entry : items) {
            if (entry.enabled) {
                count++;
            }
        }
        return count;
    }


    @Override
    public void onItemClicked(int position, Object itemData) {
        // Relies on the adapter passing the bound PackageEntry as the item data.
        PackageEntry packageInfo = (PackageEntry) itemData;
        toggleItem(position, packageInfo);
    }

    public void toggleItem(int position, PackageEntry packageInfo) {

        // Flips the flag in place on the shared entry; countSelected reads this value later.
        packageInfo.setEnabled(!packageInfo.enabled);

        // Rebinds only the toggled row.
        adapter.notifyItemChanged(position);

    }
}
