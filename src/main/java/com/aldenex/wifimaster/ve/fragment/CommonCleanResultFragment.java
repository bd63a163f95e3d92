/*
 * Shows the result screen that follows one of several cleaning or network functions: a title and
 * subtitle from the fragment arguments, a statistics report picked by the source function code,
 * and a native ad placed in the ad container. newInstance packs the arguments, and initViews(View)
 * then reads them, reports statistics, sets up the views and requests the ad, in that order. The
 * ad scene comes from the arguments, but the host Activity's intent can override it. The loaded ad
 * controller is kept and follows the fragment's pause, resume and destroy, and destroy also posts
 * the resolved scene as a sticky event.
 */
package com.aldenex.wifimaster.ve.fragment;

import sdk.umeng.EventBuilder;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;
import app.ad.common.controller.NativeAdController;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.lib.common.base.BlurFragment;
import com.lib.common.utils.ScreenUtils;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ad.interstitial.AdSceneClickHandler;
import com.aldenex.wifimaster.core.model.AdSceneHolder;
import com.aldenex.wifimaster.common.splash.SplashSource;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.ve.widget.DailyHighlightDecoration;

import org.greenrobot.eventbus.EventBus;

/**
 * 通用清理结果页
 */
public class CommonCleanResultFragment extends BlurFragment {

    /**
     * Bundle keys shared by newInstance, which writes them, and initData, which reads them back.
     */
    private static final String ARG_TITLE_KEY = "args_title";

    private static final String ARG_SUBTITLE_KEY = "args_subtitle";

    private static final String ARG_AD_SCENE_KEY = "args_ad_scene";

    private static final String ARG_FROM_FUNC_KEY = "args_from_func";

    /**
     * WIFI 加速
     */
    public static final int WIFI_SPEED_TYPE = 1;

    /**
     * 降温
     */
    public static final int COOLING_TYPE = 2;

    /**
     * 深度清理
     */
    public static final int DEEP_CLEAN_TYPE = 3;

    /**
     * 网络优化
     */
    public static final int NET_OPT_TYPE = 4;

    /**
     * 防蹭网
     */
    public static final int PROTECT_NET_TYPE = 5;

    /**
     * 网络测速
     */
    public static final int SPEED_TEST_TYPE = 6;

    /**
     * 通知栏清理
     */
    public static final int NOTIFICATION_CLEAN_TYPE = 7;

    /**
     * CCTV检测
     */
    public static final int CCTV_DETECT_TYPE = 8;

    /**
     * 微信清理
     */
    public static final int WX_CLEAN_TYPE = 9;

    /**
     * QQ清理
     */
    public static final int QQ_CLEAN_TYPE = 10;

    /**
     * 短视频清理
     */
    public static final int SHORT_VIDEO_CLEAN_TYPE = 11;



    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_refreshing)
    View mRefreshingView;

    @BindView(R.id.ad_layout)
    ViewGroup mAdLayout;

    @BindView(R.id.fl_refresh)
    FrameLayout mFlRefresh;

    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;

    /**
     * title, subtitle, adScene and funcType stay at their defaults (null or 0) until initData
     * finds arguments.
     */
    private CharSequence title;

    private CharSequence subtitle;

    private AdScene adScene;

    /**
     * Set only by reportPageStatistic; it stays null for DEEP_CLEAN_TYPE and unknown codes, and
     * loadAd then sends an empty extra.
     */
    private AppSaPage appSaPage;

    /**
     * Null until onAdLoaded accepts a controller, so every lifecycle forward checks for null.
     */
    private NativeAdController adPresenter;
    /**
     * Set in onDestroy and read in onAdLoaded, so an ad that arrives after destruction is released
     * and not shown.
     */
    private boolean mDestroyed;
    private int funcType;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before the controller is released so that any later onAdLoaded callback
        // takes its discard path.
        mDestroyed = true;
        if (adPresenter != null) {
            adPresenter.onDestroy();
        }
        // A sticky post keeps the last AdSceneHolder for subscribers that register after this
        // fragment is gone; the scene goes through the same intent override as the ad request.
        EventBus.getDefault().postSticky(new AdSceneHolder(resolveAdScene()));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adPresenter != null) {
            adPresenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adPresenter != null) {
            adPresenter.onResume();
        }
    }

    /**
     * @param title 标题
     * @param subTitle 副标题
     * @param scene 广告场景
     * @param fromFunc 来源功能
     * @return 结果页 Fragment
     */
    public static CommonCleanResultFragment newInstance(CharSequence title, CharSequence subTitle, AdScene scene, int fromFunc) {

        // fromFunc should be one of the *_TYPE constants; any other value falls to the default
        // branch, so no event and no page exposure are reported.
        CommonCleanResultFragment fragment = new CommonCleanResultFragment();
        Bundle args = new Bundle();
        args.putCharSequence(ARG_TITLE_KEY, title);
        args.putCharSequence(ARG_SUBTITLE_KEY, subTitle);
        // The scene travels as its description string and is rebuilt in initData through
        // AdScene.createAdScene. scene must not be null.
        args.putString(ARG_AD_SCENE_KEY, scene.getAdSceneDesc());
        args.putInt(ARG_FROM_FUNC_KEY, fromFunc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_clean_result;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // initData must run first because reportPageStatistic switches on funcType, and
        // reportPageStatistic must run before loadAd because the request's extra comes from
        // appSaPage.
        initData();
        reportPageStatistic();

        initViews();
        loadAd();
        placeholderHook();
    }

    private void placeholderHook() {}

    private void initData() {
        Bundle args = getArguments();
        // Without arguments adScene stays null, so the scene has to come from the intent override
        // in resolveAdScene.
        if (args != null) {
            title = getArguments().getCharSequence(ARG_TITLE_KEY);
            subtitle = getArguments().getCharSequence(ARG_SUBTITLE_KEY);
            String sceneDesc = getArguments().getString(ARG_AD_SCENE_KEY);
            adScene = AdScene.createAdScene(sceneDesc);
            funcType = getArguments().getInt(ARG_FROM_FUNC_KEY);
        }
    }

    /**
     * 根据来源功能确定统计页面并上报展示事件
     */
    private void reportPageStatistic() {
        String event;
        // Each code sets a page, an event name, or both. For example, COOLING_TYPE (2) reports
        // "show_phone_cool_result" and tracks COOLING_RESULT. DEEP_CLEAN_TYPE reports only an
        // event, and types 7 to 11 track only a page.
        switch (funcType) {
            case WIFI_SPEED_TYPE:
                appSaPage = AppSaPage.ACC_RESULT;
                event = "show_wifi_speed_result";
                break;
            case COOLING_TYPE:
                appSaPage = AppSaPage.COOLING_RESULT;
                event = "show_phone_cool_result";
                break;
            case DEEP_CLEAN_TYPE:
                event = "show_deep_clean_result";
                break;
            case NET_OPT_TYPE:
                appSaPage = AppSaPage.NET_OPT_RESULT;
                event = "show_network_improve_result";
                break;
            case PROTECT_NET_TYPE:
                appSaPage = AppSaPage.ANTI_RUB_RESULT;
                event = "show_protect_net_result";
                break;
            case SPEED_TEST_TYPE:
                appSaPage = AppSaPage.NET_NET_SPEED_TEST_RESULT;
                event = "show_speed_test_result";
                break;
            case NOTIFICATION_CLEAN_TYPE:
                appSaPage = AppSaPage.NOTIFICATION_CLEAN_RESULT;
                event = null;
                break;
            case CCTV_DETECT_TYPE:
                appSaPage = AppSaPage.CCTV_DETECT_RESULT;
                event = null;
                break;
            case WX_CLEAN_TYPE:
                appSaPage = AppSaPage.WX_CLEAN_RESULT;
                event = null;
                break;
            case QQ_CLEAN_TYPE:
                appSaPage = AppSaPage.QQ_CLEAN_RESULT;
                event = null;
                break;
            case SHORT_VIDEO_CLEAN_TYPE:
                appSaPage = AppSaPage.SHORT_VIDEO_CLEAN_RESULT;
                event = null;
                break;
            default:
                event = null;
                break;
        }
        // TextUtils.isEmpty is true for null, so the branches that set event to null skip the
        // report.
        boolean empty = TextUtils.isEmpty(event);
        if (!empty) {
            EventBuilder.create(event).report();
        }
        AppSaPage page = appSaPage;
        if (page != null) {
            PageEventTracker.trackPageExposure(page);
        }
    }

    private void initViews() {
        mTvTitle.setText(title);
        mTvSubtitle.setText(subtitle);
        // With LinkMovementMethod, link spans inside a CharSequence subtitle respond to taps.
        mTvSubtitle.setMovementMethod(LinkMovementMethod.getInstance());
        // A null outline provider gives the app bar no outline, so its elevation draws no shadow.
        mAppBarLayout.setOutlineProvider(null);
        mRecyclerView.addItemDecoration(new DailyHighlightDecoration());
    }

    private AdScene resolveAdScene() {
        AdScene scene = adScene;
        int fromFuncId = readFuncFromIntent();
        // An external source id replaces the argument scene with NATIVE_OUTSIDE; any other id
        // keeps adScene as passed to newInstance.
        if (SplashSource.isExternalSource(fromFuncId)) {
            scene = AdScene.NATIVE_OUTSIDE;
        }
        return scene;
    }

    /**
     * 从宿主 Activity 的 Intent 中读取来源标识，取不到时为 0
     */
    private int readFuncFromIntent() {
        FragmentActivity activity = getActivity();
        int fromFunc = 0;
        // getActivity is null while the fragment is not attached, as can happen around onDestroy,
        // so 0 is returned without reading any intent.
        if (activity == null) {
            return 0;
        }
        Activity hostActivity = getActivity();
        Intent intent = hostActivity.getIntent();
        if (intent != null) {
            fromFunc = SplashSource.getSourceFromIntent(intent);
        }
        return fromFunc;
    }

    private void loadAd() {
        AdScene scene = resolveAdScene();
        // The source id read from the intent is turned into a name that is used both as the
        // request's scene and in the click handler.
        String splashSource = SplashSource.getSourceName(readFuncFromIntent());

        String extra;
        if (appSaPage != null) {
            extra = appSaPage.getPageTitle();
        } else {
            extra = "";
        }
        AdRequest request = new AdRequest.AdRequestBuilder()
                .withPlacementName(scene.getAdSceneId())
                .withPlacementKey(scene.getAdSceneDesc())
                .withSize(ScreenUtils.pxToDipRounded(ScreenUtils.screenWidth - ScreenUtils.dipToPxRounded(32f)), 0)
                .withStyle(6)
                .withScene(splashSource)
                .withExtra(extra)
                .build();
        // AdSceneClickHandler gets the same scene, source name and extra as the request, so its
        // callbacks carry the same context.
        AdManager.getInstance().loadAdWithListener(getActivity(), request, new AdSceneClickHandler(scene, splashSource, extra) {

            @Override
            public void onAdRendered(View adView) {
                super.onAdRendered(adView);
                if (mAdLayout != null) {
                    // Old children are cleared so that a second render replaces the ad and does
                    // not stack under it.
                    mAdLayout.removeAllViews();
                    mAdLayout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    mAdLayout.setVisibility(View.VISIBLE);
                    // The app bar is redrawn after the container becomes visible, because the ad
                    // view changes the layout inside the coordinator.
                    mAppBarLayout.postInvalidate();
                }
            }

            @Override
            public void onAdLoaded(NativeAdController presenter, AdTraceInfo adInfo, boolean isCache) {
                if (mDestroyed) {
                    // When the fragment is already destroyed, onDestroy has already run and will
                    // not release this controller, so it is destroyed here and never stored.
                    presenter.onDestroy();
                    return;
                }
                adPresenter = presenter;
                // Stored before show so that later onPause, onResume and onDestroy calls reach
                // this controller.
                adPresenter.show(getActivity());
            }

            // This override has an empty body and does not call super, so the handler's own error
            // and click behaviour is not invoked; the container stays as it was.
            @Override
            public void onAdError(AdErrorInfo adError) {

            }

            @Override
            public void onAdClicked(View adView) {

            }
        });
    }
}
