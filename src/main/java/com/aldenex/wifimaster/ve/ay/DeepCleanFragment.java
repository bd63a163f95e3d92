/*
 * Shows the deep-clean screen: a storage gauge at the top and a list of scan categories that opens
 * detail screens. The scan and all list updates come from a FileScanViewModel scoped to the host
 * activity, whose observers are attached once, on the first resume where the storage permission is
 * granted. Each resume forwards the lifecycle to the adapter's native ad, refreshes the list and
 * storage figures, and asks for the permission again. EventBus messages and the view model's close
 * signal trigger rescans, detail dismissal and storage refreshes, and the wave gauge is built on
 * first use and cancelled in onDestroy.
 */
package com.aldenex.wifimaster.ve.ay;

import app.ad.common.controller.NativeAdController;
import sdk.umeng.EventBuilder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.gelitenight.waveview.library.WaveView;
import com.lib.common.base.BlurFragment;
import app.eventbus.TaggedValue;
import app.eventbus.EventBusHelper;
import com.lib.common.utils.SizeFormatter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.aldenex.wifimaster.file.scan.StorageScanner;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.view.adapter.DeepCleanAdapter;
import com.aldenex.wifimaster.ve.fragment.deepclean.ApkFileDetailFragment;
import com.aldenex.wifimaster.ve.fragment.deepclean.DeepFuncView;
import com.aldenex.wifimaster.ve.fragment.deepclean.LargeFileDetailFragment;
import com.aldenex.wifimaster.ve.fragment.deepclean.RepeatFileDetailFragment;
import com.aldenex.wifimaster.ve.fragment.deepclean.ResidueDetailFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DeepCleanFragment extends BlurFragment {


    //顶部标题栏
    @BindView(R.id.tool_bar)
    View mHeaderView;
    //顶部背景
    @BindView(R.id.v_top_bg)
    View mTopBgView;

    @BindView(R.id.lottie_loading)
    LottieAnimationView mLottieLoading;

    // ==================================  深度清理占用空间  =========================================
    @BindView(R.id.wave_view)
    WaveView mWaveView;

    @BindView(R.id.tv_mem_available)
    TextView mTvMemAvailable;

    @BindView(R.id.tv_mem_percent)
    TextView mTvMemPercent;

    @BindView(R.id.tv_mem_desc)
    TextView mTvMemDesc;

    // ==================================  分类列表  =========================================
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private DeepCleanAdapter adapter;
    /**
     * Set by the first setupObservers run so that later resumes do not add duplicate observers or
     * start a second scan.
     */
    private boolean initialized;
    @BindView(R.id.deep_func_view)
    DeepFuncView mDeepFuncView;

    /**
     * Built once by animateWaterLevel; later calls only move the water level, and onDestroy
     * cancels it because its wave shift repeats forever.
     */
    private AnimatorSet waveAnimator;

    /**
     * Stays null until permission is granted, so updateRubbish must not receive events before
     * then.
     */
    private FileScanViewModel viewModel;

    /**
     * True only until the end of the first onResume, so the initial resume skips
     * adapter.refreshAll while the scan is still filling the list.
     */
    private boolean firstResume = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deep_clean;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        adapter = new DeepCleanAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int scrollCount = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        mDeepFuncView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float y = mDeepFuncView.getY();
                mDeepFuncView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });
        PageEventTracker.trackPageExposure(AppSaPage.DEEP_CLEAN);
    }


    private void setupObservers() {
        if (initialized) {
            return;
        }
        initialized = true;
        // Scoped to the activity, so any other fragment that gets FileScanViewModel from the same
        // activity shares this scan state and its signals.
        viewModel = new ViewModelProvider(getActivity()).get(FileScanViewModel.class);

        viewModel.insertedPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer count) {
                // The loading animation is hidden on every value, including negative ones, so a
                // negative value signals that loading ended without inserting a row.
                mLottieLoading.cancelAnimation();
                mLottieLoading.setVisibility(View.GONE);
                if (count < 0) {
                    return;
                }
                adapter.notifyItemInserted(count);
                // When the new row is at position 0, scrolling to 0 keeps it in view instead of
                // leaving the list offset by one row.
                if (count == 0) {
                    mRecyclerView.scrollToPosition(0);
                }
            }
        });


        viewModel.detailRequested.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer type) {

                showDetailFragment(type);
            }
        });

        viewModel.itemChanged.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer type) {

                adapter.notifyItemChangedForValue(type);

            }
        });


        viewModel.detailClosed.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                FragmentActivity activity = requireActivity();
                FragmentManager fm = activity.getSupportFragmentManager();
                // Only a fragment in the detail container that is still added is removed; when
                // nothing is shown, the close signal just refreshes the storage figures.
                Fragment fragment = fm.findFragmentById(R.id.fl_deep_clean_detail);
                if (null != fragment) {
                    if (fragment.isAdded()) {
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        fragmentTransaction.remove(fragment).commitAllowingStateLoss();
                    }
                }

                // Storage is read again so the gauge and text match the disk after the detail
                // screen closes.
                updateMemoryInfo();
            }
        });

        // Runs once per fragment instance, because the initialized guard returns early on every
        // later call.
        viewModel.startScan();

        EventBuilder.create("show_deep_clean_detail").report();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so updateRubbish gets events for the whole fragment
        // lifetime, even while the view is paused.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != adapter) {
            // The ad controller belongs to the adapter and may be null, so each lifecycle hook
            // checks it before forwarding.
            NativeAdController adController = adapter.nativeAd;
            if (adController != null) {
                adController.onDestroy();

            }
        }

        if (null != waveAnimator) {
            waveAnimator.cancel();
        }
        EventBusHelper.unregister(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        if (null != adapter) {
            NativeAdController adController = adapter.nativeAd;
            if (adController != null) {
                adController.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != adapter) {
            NativeAdController adController = adapter.nativeAd;
            if (adController != null) {
                adController.onResume();
            }
        }
        // The list refresh and storage update run before the permission result arrives, so they do
        // not depend on the scan being set up.
        refreshAdapterIfResumed();
        updateMemoryInfo();
        RxPermissions rxPermissions = new RxPermissions(this);
        // Asked on every resume. After the first grant the callback reaches setupObservers, which
        // returns at once.
        Disposable disposable = rxPermissions.request(

                "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                // If permission is denied, the host MainActivity switches to its first tab,
                // leaving this screen without starting a scan.
                if (granted) {
                    setupObservers();
                } else {
                    if (null != requireActivity()) {
                        ((MainActivity) requireActivity()).selectFirstTab();
                    }
                }
            }


        });
        addDisposable(disposable);
        // Cleared after refreshAdapterIfResumed has run, so the first resume never calls
        // refreshAll.
        firstResume = false;
    }

    private void refreshAdapterIfResumed() {
        if (null != adapter) {
            // Needs both a previous resume and a resumed state. The first resume is skipped and
            // later ones rebind every row.
            if (!firstResume && isResumed()) {
                adapter.refreshAll();
            }
        }
    }

    @Subscribe
    public void updateRubbish(TaggedValue busEvent) {
        // Code 256 calls reloadRubbish and code 257 calls refreshRubbish. Any other code is
        // ignored.
        if (busEvent.getCode() == 256) {
            viewModel.reloadRubbish();
        } else if (busEvent.getCode() == 257) {
            viewModel.refreshRubbish();
        }
    }

    public void showDetailFragment(int type) {
        BlurFragment fragment = null;
        String eventName = null;

        // Only types 1, 3, 4 and 5 open a detail screen. Any other type, such as 0 or 2, shows
        // nothing and reports no event.
        switch (type) {
            case FileScanViewModel.TYPE_LARGE: {
                fragment = new LargeFileDetailFragment();
                eventName = "show_deep_clean_huge_file";
                break;
            }
            case FileScanViewModel.TYPE_APK: {
                fragment = ApkFileDetailFragment.newInstance();
                eventName = "show_deep_clean_useless_apk";
                break;
            }
            case FileScanViewModel.TYPE_RESIDUE: {
                fragment = ResidueDetailFragment.newInstance();
                eventName = "show_deep_clean_trash_file";
                break;
            }
            case FileScanViewModel.TYPE_REPEAT: {
                fragment = new RepeatFileDetailFragment();
                eventName = "show_deep_clean_repeat_file";
                break;
            }
        }

        // replace swaps out any detail screen already in the container, so only one is shown at a
        // time, and commitAllowingStateLoss lets the switch run even after the state has been
        // saved.
        if (null != fragment) {
            FragmentActivity activity = getActivity();
            FragmentManager fm = activity.getSupportFragmentManager();
            fm.beginTransaction()
                    .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                    .replace(R.id.fl_deep_clean_detail, fragment).commitAllowingStateLoss();
        }

        // Empty whenever no case matched, so unknown types report nothing.
        if (!TextUtils.isEmpty(eventName)) {
            EventBuilder.create(eventName).report();
        }
    }

    private void updateMemoryInfo() {
        StorageScanner.StorageInfo storageInfo = StorageScanner.getStorageInfo();
        mTvMemAvailable.setText(getString(R.string.disk_mem_available, SizeFormatter.format(storageInfo.availableBytes)));
        float per = storageInfo.getUsedRatio();

        // The percentage is truncated, not rounded: a ratio of 0.657 shows 65.
        mTvMemPercent.setText(getString(R.string.disk_mem_percent, (int) (per * 100)));

        // The header theme is picked by ratio: 0.35 gives the first style, 0.5 the second, and 0.8
        // exactly falls into the third because both checks use strict less-than.
        if (per < 0.4f) {
            { mTopBgView.setBackgroundResource(R.drawable.bg_deep_clean_head_s);
                mTvMemDesc.setText(R.string.disk_mem_desc_1);
                mTvMemPercent.setTextColor(Color.WHITE); }
        } else if (per < 0.8f) {
            { mTopBgView.setBackgroundResource(R.drawable.bg_deep_clean_head_m);
                mTvMemDesc.setText(R.string.disk_mem_desc_2);
                mTvMemPercent.setTextColor(Color.WHITE); }
        } else {
            { mTopBgView.setBackgroundResource(R.drawable.bg_deep_clean_head_b);
                mTvMemDesc.setText(R.string.disk_mem_desc_3);
                // Only this highest band uses a non-white percentage color.
                mTvMemPercent.setTextColor(0xff6d0000); }
        }

        animateWaterLevel(per);
    }


    /**
     * 水波特效
     *
     * @param percent 磁盘占用率
     */
    private void animateWaterLevel(float percent) {
        // The first call builds the set and animates from empty up to the ratio. Later calls take
        // the else branch and set the level at once, without animating.
        if (null == waveAnimator) {
            List<Animator> animatorList = new ArrayList<>();

            // The wave shifts through a full cycle each second and repeats for as long as the set
            // runs.
            ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(mWaveView, "waveShiftRatio", 0f, 1f);
            waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
            waveShiftAnim.setDuration(1000);
            waveShiftAnim.setInterpolator(new LinearInterpolator());
            animatorList.add(waveShiftAnim);

            // Over two seconds the water level rises from 0 to the used ratio, slowing as it nears
            // the target.
            ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(mWaveView, "waterLevelRatio", 0, percent);
            waterLevelAnim.setDuration(2000);
            waterLevelAnim.setInterpolator(new DecelerateInterpolator());

            animatorList.add(waterLevelAnim);

            waveAnimator = new AnimatorSet();
            waveAnimator.playTogether(animatorList);
        } else {
            // The early return skips setShowWave and start, since the running set already keeps
            // the wave moving.
            mWaveView.setWaterLevelRatio(percent);
            return;
        }

        // The wave is shown just before the first start, so it appears together with the
        // animation.
        mWaveView.setShowWave(true);

        waveAnimator.start();
    }


}
