/*
 * Shows the main screen's grid of clean-up entries and sends each tap to the matching screen,
 * asking for storage write permission first where the target needs it. setupRecyclerView builds a
 * two-column, non-scrolling grid whose adapter reports the tapped EntryConfig, and its key picks
 * an analytics event and a destination. The fragment registers with the event bus in onCreate and
 * unregisters in onDestroy, and TimedEntry events in between update cached sizes in the adapter
 * once it exists. initViews builds the grid before it starts the chat cleaners and a file scan,
 * which run only if permission is already held. dispatchCleanActionInternal lets outside callers
 * start the same actions by number.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import app.accelerate.AccelerateActivity;
import app.accelerate.CoolingDetailActivity;

import sdk.umeng.EventBuilder;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lib.common.base.BaseFragment;
import com.to.base.ui.widget.adapter.ItemClickListener;
import app.eventbus.EventBusHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.ChatCleanModelManager;
import com.aldenex.wifimaster.cleaner.QqCleaner;
import com.aldenex.wifimaster.cleaner.WechatCleanerItem;
import com.aldenex.wifimaster.mainentry.EntryConfig;
import com.aldenex.wifimaster.core.model.TimedEntry;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel2;
import com.aldenex.wifimaster.view.adapter.MainTabAdapter;
import com.aldenex.wifimaster.ve.ay.ChatCleanActivity;
import com.aldenex.wifimaster.ve.ay.ShortVideoCleanActivity;
import com.aldenex.wifimaster.ve.widget.GridDividerDecoration;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainEntryFragment extends BaseFragment {
    @BindView(R.id.rcv)
    RecyclerView mRecyclerView;
    @BindView(R.id.card_view)
    FrameLayout mCardView;

    /**
     * Stays null until initViews runs setupRecyclerView, so any code that reads it must check for
     * null first.
     */
    MainTabAdapter adapter;

    private void setupRecyclerView() {
        Context ctx = getContext();
        // With vertical scrolling turned off, the grid does not scroll on its own and its rows
        // only move with whatever contains the RecyclerView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ctx, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        Context context = getContext();
        MainTabAdapter adapter = new MainTabAdapter(context, R.layout.item_main_entry);
        this.adapter = adapter;
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new GridDividerDecoration(getResources().getDimensionPixelSize(R.dimen.main_item_margin)));
        mRecyclerView.setAdapter(adapter);
        // With no item animator, item updates such as cache-size refreshes are applied without
        // change animations.
        mRecyclerView.setItemAnimator(null);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClicked(int position, Object data) {
                // The cast expects the adapter to deliver EntryConfig items, and any other type
                // throws ClassCastException here.
                onEntryClicked(position, (EntryConfig) data);
            }

            public void onEntryClicked(int position, EntryConfig data) {
                // The key chooses the destination, and a key not listed here does nothing. The
                // chat types map WeChat to 1 and QQ to 2, while the speed-up and cooling screens
                // get source 0.
                switch (data.key) {
                    case "key_main_entry_qq":
                        EventBuilder.create("click_main_qq_clean").report();
                        requestChatCleanPermission(2);
                        break;
                    case "key_main_entry_speedup":
                        EventBuilder.create("click_main_phone_speed").report();
                        AccelerateActivity.start(getActivity(), 0);
                        break;
                    case "key_main_entry_deep_clean":
                        EventBuilder.create("click_main_deep_clean").report();
                         requestStoragePermission();
                        break;
                    case "key_main_entry_cooling":
                        EventBuilder.create("click_main_phone_cool").report();
                        CoolingDetailActivity.launch(getActivity(), 0);
                        break;
                    case "key_main_entry_we_chat":
                        EventBuilder.create("click_main_wechat_clean").report();
                        requestChatCleanPermission(1);
                        break;
                    case "key_main_entry_short_video":
                        EventBuilder.create("click_main_video_clean").report();
                        requestShortVideoCleanPermission();
                        break;
                }
            }
        });
    }
    private void requestShortVideoCleanPermission() {
        // request shows the system prompt only if the permission is not yet held. It emits one
        // boolean, and the screen opens only when that value is true.
        RxPermissions rxPermissions = new RxPermissions(this);
        Observable<Boolean> permissionResult = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Disposable disposable = permissionResult.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted){
                    ShortVideoCleanActivity.startSelf(getActivity());
                }
            }
        });
        // The subscription is given to the base class's addDisposable rather than left
        // unreferenced.
        addDisposable(disposable);
    }


    /**
     * The type is passed on unchanged to ChatCleanActivity, so 1 opens the WeChat variant and 2
     * opens the QQ variant, the same values the grid taps use.
     */
    private void requestChatCleanPermission(final int type) {
        RxPermissions rxPermissions = new RxPermissions(this);
        Observable<Boolean> permissionResult = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Disposable disposable = permissionResult.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted){
                    ChatCleanActivity.startSelf(getActivity(),type);
                }
            }
        });
        addDisposable(disposable);
    }

    /**
     * Starts the tile actions by a numeric source code. For example, 3 leads through
     * requestChatCleanPermission(1) to the WeChat chat clean, and 2 opens speed-up with source 2
     * where a tile tap passes 0. Any value outside 2 to 5 does nothing.
     */
    public void dispatchCleanActionInternal(int from) {
        switch (from) {
            case 2:
                AccelerateActivity.start(getActivity(), 2);
                break;
            case 3:
                requestChatCleanPermission(1);
                break;
            case 4:
                requestStoragePermission();
                break;
            case 5:
                CoolingDetailActivity.launch(getActivity(), 5);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEntryChanged(TimedEntry entry) {
        // The value is copied to a local and null-checked because registration in onCreate comes
        // before initViews creates the adapter, so events can arrive first.
        MainTabAdapter mainTabAdapter = this.adapter;
        if (mainTabAdapter != null) {
            mainTabAdapter.updateCacheSize(entry);
        }
    }

    /**
     * The body is empty and does not call super, so this fragment adds nothing to outState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the fragment subscribed to
        // TimedEntry events for its whole lifetime, including times when the view is not yet
        // built.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    // Runs the chat cleaners and the file scan only when storage access is already granted.
    public void startScanIfGranted() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // isGranted only checks the current permission state and never shows a prompt.
        boolean granted = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(granted){
            ChatCleanModelManager chatCleanModelManager = new WechatCleanerItem();
            chatCleanModelManager.addCallback(null);
            ChatCleanModelManager qqCleaner = new QqCleaner();
            qqCleaner.addCallback(null);
            // Because the provider is scoped to the host activity, other users of
            // FileScanViewModel2 in the same activity get this same instance and its scan.
            ViewModelProvider provider = new ViewModelProvider(requireActivity());
            FileScanViewModel2 fileScanViewModel = provider.get(FileScanViewModel2.class);
            fileScanViewModel.startScan();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_entry;
    }

    public void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // If the permission is already held, the result still arrives, but the deep-clean tap
        // opens no screen either way.
        Observable<Boolean> permissionResult = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Disposable disposable = permissionResult.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                // Only asks for the permission; the result is not acted on.
                granted.booleanValue();
            }
        });
        addDisposable(disposable);
    }


        @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The grid and adapter are built before the scan starts, so the adapter exists when
        // updates begin to arrive.
        setupRecyclerView();
        startScanIfGranted();
    }

}
