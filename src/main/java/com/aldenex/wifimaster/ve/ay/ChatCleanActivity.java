/*
 * Screen that scans and cleans chat junk for the clean type given in its launch intent, driven by
 * a ChatCleanViewModel that outlives the activity. initData reads the type, seeds the view model
 * only if it has none yet, subscribes to its LiveData streams, and starts a scan only on first
 * creation. Size and progress events update the result text and the list adapter. The types stream
 * swaps in the category fragment, and a chosen category slides in a detail fragment, which the
 * back key or a delete event removes.
 */
package com.aldenex.wifimaster.ve.ay;

import sdk.umeng.EventBuilder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lib.common.base.BaseActivity;
import com.to.base.common.StatusBarUtils;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.scan.viewmodel.ChatCleanViewModel;
import com.aldenex.wifimaster.view.adapter.ChatCleanAdapter;
import com.aldenex.wifimaster.ve.fragment.chat.ChatCleanDetailFragment;
import com.aldenex.wifimaster.ve.fragment.chat.ChatCleanFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

/**
 * 微信、QQ 垃圾清理界面
 */
public class ChatCleanActivity extends BaseActivity {

    /**
     * Extra key shared by startSelf and initData; the two must stay in step.
     */
    private static final String CLEAN_TYPE_KEY = "CLEAN_TYPE";

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.rcv_cleaner)
    RecyclerView mCleanerRcv;
    @BindView(R.id.tv_scan_result)
    TextView mScanResultTv;

    /**
     * Copied from the intent; 1 and 2 select the reporting branches in reportCleanPage, and any
     * other value reports nothing.
     */
    private int cleanType;
    private ChatCleanViewModel viewModel;
    private ChatCleanAdapter cleanAdapter;

    /**
     * The last detail fragment built by the category observer, kept so closeDetailFragment can
     * remove it; null until a category is first chosen.
     */
    private ChatCleanDetailFragment detailFragment;

    public static void startSelf(Activity activity, int cleanType) {
        Intent intent = new Intent(activity, ChatCleanActivity.class);
        intent.putExtra(CLEAN_TYPE_KEY, cleanType);
        activity.startActivity(intent);
    }

    /**
     * 关闭详情 Fragment，返回是否关闭了
     */
    private boolean closeDetailFragment() {
        // The isAdded check stops a second back press from removing a detail fragment that is
        // already gone, so it falls through to the normal back handling. Only an exit animation is
        // set, since this transaction never adds anything.
        if (detailFragment != null && detailFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(0, R.anim.anim_right_out)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                    .remove(detailFragment)
                    .commitAllowingStateLoss();
            return true;
        }
        return false;
    }

    private void setScanResult(long totalSize) {
        mScanResultTv.setText(SizeFormatter.format(totalSize));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_clean;
    }

    @Override
    public void onBackPressed() {
        // 详情打开时优先关闭详情
        if (closeDetailFragment()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing extra gives 0, which the view model treats as "no type yet", so such a launch
        // scans every time it is created.
        int type = getIntent().getIntExtra(CLEAN_TYPE_KEY, 0);
        cleanType = type;
        StatusBarUtils.addStatusBarPadding(this, mHeaderView);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
            }
        });
        viewModel = ViewModelProviders.of(this).get(ChatCleanViewModel.class);
        // A view model kept across a configuration change already has its clean type, rows and
        // scan.
        boolean scanned = viewModel.getCleanType() != 0;
        if (!scanned) {
            viewModel.setCleanType(type);
        }
        viewModel.totalSizeLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long totalSize) {
                // Each new total from the view model replaces the zero placeholder set further
                // down.
                setScanResult(totalSize);
            }
        });
        // A finished scan calls the adapter's own refresh, while progress and clean events only
        // redraw the rows it already holds.
        viewModel.finishedLiveData.observe(this, o -> cleanAdapter.refresh());

        viewModel.progressSizeLiveData.observe(this, o -> cleanAdapter.notifyDataSetChanged());

        viewModel.cleanedLiveData.observe(this, o -> cleanAdapter.notifyDataSetChanged());

        // Clears whatever fragment sits in the clean container, whether or not it came from the
        // types observer.
        viewModel.objectLiveData.observe(this, o -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_clean);
            if (fragment != null && fragment.isAdded()) {
                fragmentManager.beginTransaction()
                        .remove(fragment)
                        .commitAllowingStateLoss();
            }
        });
        // 显示类型 LiveData
        viewModel.typesLiveData.observe(this, types -> {
            FragmentManager manager = getSupportFragmentManager();
            ChatCleanFragment fragment = ChatCleanFragment.newInstance(types);
            manager.beginTransaction()
                    .replace(R.id.fragment_clean, fragment)
                    .commitAllowingStateLoss();
        });
        // 打开详情页
        viewModel.categoryLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer categoryType) {
                // The category is unboxed directly, so the stream must never emit null. Because
                // this uses replace, choosing a second category swaps out the open detail fragment
                // instead of stacking on it.
                detailFragment = ChatCleanDetailFragment.newInstance(cleanType, categoryType.intValue());
                FragmentManager manager = getSupportFragmentManager();
                manager.beginTransaction()
                        .setCustomAnimations(R.anim.anim_right_in, R.anim.anim_right_out)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .replace(R.id.fragment_detail, detailFragment)
                        .commitAllowingStateLoss();
            }
        });

        // Closes the detail panel after a delete; if it is already closed this does nothing.
        viewModel.deleteLiveData.observe(this, o -> closeDetailFragment());

        mHeaderView.setTitle(viewModel.getSummary());
        // Shows zero until the view model emits its first total.
        setScanResult(0L);

        cleanAdapter = new ChatCleanAdapter(this);
        mCleanerRcv.setLayoutManager(new LinearLayoutManager(this));
        mCleanerRcv.setAdapter(cleanAdapter);

        // A kept view model is not rescanned; LiveData hands its last values to the new observers
        // above, so the screen fills from the earlier scan.
        if (!scanned) {
            viewModel.scanAsync();
        }

        reportCleanPage();
    }

    /**
     * 上报页面
     */
    private void reportCleanPage() {
        String eventId = null;
        AppSaPage page = null;
        // 1: 微信, 2: QQ
        if (cleanType == 1) {
            eventId = "show_wechat_rubbish";
            page = AppSaPage.WX_CLEAN_DETAIL;
        } else if (cleanType == 2) {
            eventId = "show_qq_rubbish";
            page = AppSaPage.QQ_CLEAN_DETAIL;
        }

        // The event and the page exposure are sent independently, and both are skipped for types
        // other than 1 and 2.
        if(eventId != null){
            EventBuilder.create(eventId).report();
        }

        if (page != null) {
            PageEventTracker.trackPageExposure(page);
        }
    }

}
