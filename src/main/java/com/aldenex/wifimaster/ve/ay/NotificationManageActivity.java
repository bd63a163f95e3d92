/*
 * Runs the notification-cleanup screen. On start it checks whether the notification-listener
 * permission is on and adds either the cleaning fragment or the permission fragment, then posts an
 * ad-scene event, starts the video ad loader and records a page view. The loader's FlowController
 * either shows the clean result at once through onEnter or hands back a listener that is kept in
 * resultAd. The public showResultOrAd later plays that listener or falls back to the result
 * fragment, and once the result has been shown, finishing also opens a full-screen native ad
 * screen.
 */
package com.aldenex.wifimaster.ve.ay;

import sdk.umeng.EventBuilder;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;

import android.app.NotificationManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lib.common.base.BaseActivity;
import com.to.base.common.LogUtil;
import com.to.base.common.StatusBarUtils;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ad.video.loader.ActivityListener;
import com.aldenex.wifimaster.ad.video.loader.FlowController;
import com.aldenex.wifimaster.ad.video.loader.VideoAdLoader;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.core.model.AdSceneHolder;
import com.aldenex.wifimaster.core.model.NameHolder;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.service.OptNotificationService;
import com.aldenex.wifimaster.ve.ay.ad.NativeAdWithFullScreenActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.fragment.notification.NotificationCleanFragment;
import com.aldenex.wifimaster.ve.fragment.notification.NotificationFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import org.greenrobot.eventbus.EventBus;

/**
 * 通知栏管理
 */
public class NotificationManageActivity extends BaseActivity {

    @BindView(R.id.fl_show)   //显示的内容的布局
    FrameLayout mFlShow;

    @BindView(R.id.fl_clean) //清理通知栏的布局
            FrameLayout mFlClean;

    @BindView(R.id.fl_result)//清理通知栏的结果
            FrameLayout mFlResult;

    @BindView(R.id.header_view)
    CommonHeaderView mCommonHeaderView;

    /**
     * Set to true only in showCleanFragment, when OptNotificationService.notificationCount is
     * above zero, and never reset here; showResultOrAd may use resultAd only while it is true.
     */
    private boolean notificationServiceActive;

    /**
     * Stays null until the loader calls onDispatch; while it is null, showResultOrAd falls back to
     * showCleanResult.
     */
    private ActivityListener resultAd;
    /**
     * Set by showCleanResult and read by finish to decide whether the full-screen ad screen is
     * launched.
     */
    private boolean cleanResultShown;
    /**
     * Created in loadAds and released in onDestroy.
     */
    private VideoAdLoader videoAdLoader;

    @Override   //显示布局
    protected int getLayoutId() {
        return R.layout.activity_notification_manage;
    }

    @Override    //初始化控件
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //设置布局
        StatusBarUtils.addStatusBarPadding(this, mCommonHeaderView);
        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                NotificationManageActivity.this.finish();
            }
        });


        // With the permission on, the cleaning fragment goes into fl_clean and fl_show is hidden;
        // otherwise the permission fragment goes into fl_show, which stays visible.
        if (OptNotificationService.isNotificationListenerEnabled(this)) {   //判断通知栏管权限是否开启（如果是开启的，就直接执行Fragment）
            showCleanFragment();
        } else {
            //没开启通知栏权限
            showNotificationFragment();
        }
        postSceneEvent();
        loadAds();

        //页面统计
        PageEventTracker.trackPageExposure(AppSaPage.NOTIFICATION_CLEAN_DETAIL);
    }

    private void postSceneEvent() {
        //发送广告场景事件
        EventBus.getDefault().post(new AdSceneHolder(AdScene.NATIVE_RESULT_BACK));
    }

    private void loadAds() {
        // Both requests carry the same scene and page-title extra and differ only in the AdScene
        // their placement key and name come from.
        AdRequest videoAdLoadRequest = new AdRequest.AdRequestBuilder()   //视频广告请求数据
                .withPlacementKey(AdScene.INTERACTION_VIDEO_INTERNAL.getAdSceneDesc())   //key价值数据
                .withPlacementName(AdScene.INTERACTION_VIDEO_INTERNAL.getAdSceneId())          //编号数据
                .withScene("主动打开")                                                          //静态数据添加广告额外数据   事件点
                .withExtra(AppSaPage.NOTIFICATION_CLEAN_DETAIL.getPageTitle())
                .build();

        //奖励视频广告
        AdRequest rewardVideoAdLoadRequest = new AdRequest.AdRequestBuilder()   //视频广告请求数据
                .withPlacementKey(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneDesc())   //key价值数据
                .withPlacementName(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneId())          //编号数据
                .withScene("主动打开")                                                          //静态数据添加广告额外数据   事件点
                .withExtra(AppSaPage.NOTIFICATION_CLEAN_DETAIL.getPageTitle())
                .build();


        videoAdLoader = VideoAdLoader.newInstance();     //生成视频广告
        // Both requests go to the loader together. onEnter shows the result immediately,
        // onDispatch only stores the listener for showResultOrAd, and onExit does nothing.
        videoAdLoader.startWith(this, videoAdLoadRequest, rewardVideoAdLoadRequest, new FlowController() {
            @Override
            public void onEnter(AdTraceInfo eventBus) {
                showCleanResult();
            }

            @Override
            public void onDispatch(ActivityListener listener, AdTraceInfo eventBus) {
                resultAd = listener;
            }

            @Override
            public void onExit(AdTraceInfo eventBus) {

            }
        });
    }

    /**
     * 展示清理结果
     */


    private void showCleanResult() {  //展示清理结果
        // Set before the fragment is added, so a finish from any later point still launches the
        // full-screen ad.
        cleanResultShown = true;  //展示结果

        EventBuilder.create("show_notice_clean_result").report();   //展示通知结果

        //加载清理完成的Fragment
        mFlClean.setVisibility(View.INVISIBLE);   //隐藏清理通知栏的Fragment
        mFlShow.setVisibility(View.INVISIBLE);   //隐藏显示的Fragment

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();   //匹配添加完成的Fragment
        CommonCleanResultFragment resultFragment = CommonCleanResultFragment.newInstance(Html.fromHtml(getString(R.string.notification_clear_result_title)),
                getString(R.string.notification_clear_result_subtitle), AdScene.NATIVE_INTERNAL,CommonCleanResultFragment.NOTIFICATION_CLEAN_TYPE);
        // commitAllowingStateLoss lets the transaction run even after the activity state is saved,
        // rather than throwing, though the change may be lost if the state is restored.
        transaction.setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out).add(R.id.fl_result, resultFragment).commitAllowingStateLoss();  //执行添加完成的Fragment


        // Posts a NameHolder named key_entry_main_other, and the next line logs the same key as a
        // finished function.
        EventBus.getDefault().post(new NameHolder("key_entry_main_other"));
        LogUtil.logEvent("FuncGuideDialog", "功能完成", "key_entry_main_other");
    }

    public void showNotificationFragment() {   //通知栏权限Fragment的显示效果
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();   //匹配添加Fragment
        beginTransaction.setCustomAnimations(R.anim.anim_acc_result_in,
                R.anim.anim_acc_result_out).add(R.id.fl_show, new NotificationFragment()).commitAllowingStateLoss();  //执行添加Fragment


        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

    }

    public void showCleanFragment() { //通知栏清理的Fragment
        // Example: a count of 3 sets the flag, while a count of 0 leaves it false, so that visit
        // always ends in showCleanResult.
        if (OptNotificationService.notificationCount > 0) {
            notificationServiceActive = true;
        }

        mFlShow.setVisibility(View.INVISIBLE);  //隐藏显示的布局  //不是正在显示的内容
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();   //匹配开始Fragment
        beginTransaction.setCustomAnimations(R.anim.anim_acc_result_in,
                R.anim.anim_acc_result_out).add(R.id.fl_clean, new NotificationCleanFragment()).commitAllowingStateLoss();  //执行开启Fragment
    }

    public void showResultOrAd() {
        // Example: if the flag is true and onDispatch has delivered a listener, the listener's
        // onActivityReady runs and no result fragment is added here; if either check fails, the
        // result fragment is shown directly.
        if (notificationServiceActive) {
            if (resultAd != null) {
                resultAd.onActivityReady(this);
                return;
            }
        }
        showCleanResult();
    }

    @Override
    public void finish() {
        // The back icon calls finish, so leaving by the header also opens the ad screen once the
        // result has been shown; it is started before super.finish.
        if (cleanResultShown) {
            NativeAdWithFullScreenActivity.start(NotificationManageActivity.this, 0,CommonCleanResultFragment.NOTIFICATION_CLEAN_TYPE);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where loadAds never ran.
        if (videoAdLoader != null) {
            videoAdLoader.release();
        }
    }

}
