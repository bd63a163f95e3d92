package com.aldenex.wifimaster.ve.fragment;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;
import app.ad.common.controller.NativeAdController;
import sdk.umeng.EventBuilder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.base.BaseFragment;
import com.to.base.ui.widget.adapter.ItemClickListener;
import com.lib.common.utils.ScreenUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ad.interstitial.AdSceneClickHandler;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.ve.ay.AppsDeleteActivity;
import com.aldenex.wifimaster.ve.ay.CctvDetectActivity;
import com.aldenex.wifimaster.ve.ay.ChatCleanActivity;
import com.aldenex.wifimaster.ve.ay.NotificationManageActivity;
import com.aldenex.wifimaster.ve.ay.PermissionActivity;
import com.aldenex.wifimaster.ve.ay.SettingsActivity2;
import com.aldenex.wifimaster.ve.ay.ShortVideoCleanActivity;
import com.aldenex.wifimaster.view.adapter.MineToolsAdapter;

import io.reactivex.functions.Consumer;

/**
 * The Mine tab: permission and settings buttons, the tools grid of MineToolsAdapter and a native
 * ad under it.
 */
public class MineToolsFragment extends BaseFragment {

    ImageView mIvPermissions;
    ImageView mIvSetting;
    RecyclerView mRecyclerView;
    ViewGroup mAdLayout;

    private NativeAdController nativeAd;
    private boolean mDestroyed;

    /**
     * Opens the chat cleaner once storage access is granted; cleanType 1 is WeChat, 2 is QQ.
     */
    public static void openAppClean(final FragmentActivity activity, final int cleanType) {
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            ChatCleanActivity.startSelf(activity, cleanType);
                        }
                    }
                });
    }

    public static void openShortVideoClean(final FragmentActivity activity) {
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            ShortVideoCleanActivity.startSelf(activity);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_tools;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        MineToolsAdapter adapter = new MineToolsAdapter(getContext());
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClicked(int position, Object data) {
                openTool(position);
            }
        });
        mRecyclerView.setAdapter(adapter);
        loadNativeAd();
    }

    /**
     * Positions follow MineToolsAdapter's tiles: WeChat, QQ, short video, apps, notifications,
     * CCTV.
     */
    private void openTool(int position) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        switch (position) {
            case 0:
                EventBuilder.create("click_mine_wechat_clean").report();
                openAppClean(activity, 1);
                break;
            case 1:
                EventBuilder.create("click_mine_qq_clean").report();
                openAppClean(activity, 2);
                break;
            case 2:
                EventBuilder.create("click_mine_video_clean").report();
                openShortVideoClean(activity);
                break;
            case 3:
                EventBuilder.create("click_mine_app_manage").report();
                activity.startActivity(new Intent(activity, AppsDeleteActivity.class));
                break;
            case 4:
                EventBuilder.create("click_mine_notification_clean").report();
                activity.startActivity(new Intent(activity, NotificationManageActivity.class));
                break;
            case 5:
                EventBuilder.create("click_mine_cctv").report();
                CctvDetectActivity.start(activity, true);
                break;
        }
    }

    public void gotoPermissions() {
        PermissionActivity.startSelf(getActivity());
        EventBuilder.create("click_mine_permission_guide").report();
    }

    public void gotoSettings() {
        Activity activity = getActivity();
        SettingsActivity2.startSelf(activity);
        EventBuilder.create("click_mine_setting").report();
    }

    private void loadNativeAd() {
        String page = AppSaPage.MINE_TAB.getPageTitle();
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .withPlacementName(AdScene.NATIVE_INTERNAL.getAdSceneId())
                .withPlacementKey(AdScene.NATIVE_INTERNAL.getAdSceneDesc())
                .withSize(ScreenUtils.screenWidth, 0)
                .withStyle(7)
                .withScene("主动打开")
                .withExtra(page)
                .build();
        AdManager.getInstance().loadAdWithListener(getActivity(), adRequest,
                new AdSceneClickHandler(AdScene.NATIVE_INTERNAL, "主动打开", page) {
                    @Override
                    public void onAdLoaded(NativeAdController adController, AdTraceInfo adTraceInfo, boolean fromCache) {
                        if (mDestroyed) {
                            adController.onDestroy();
                            return;
                        }
                        nativeAd = adController;
                        if (getActivity() != null) {
                            nativeAd.show(getActivity());
                        }
                    }

                    @Override
                    public void onAdError(AdErrorInfo error) {
                    }

                    @Override
                    public void onAdRendered(View adView) {
                        super.onAdRendered(adView);
                        ViewGroup adLayout = mAdLayout;
                        if (adLayout != null) {
                            adLayout.removeAllViews();
                            adLayout.addView(adView, new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            adLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAdClicked(View adView) {
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (nativeAd != null) {
            nativeAd.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (nativeAd != null) {
            nativeAd.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
        if (nativeAd != null) {
            nativeAd.onDestroy();
        }
    }
}
