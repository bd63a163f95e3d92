/*
 * Runs a scan of devices on the connected Wi-Fi network, lists the hosts as they are found, then
 * shows a result fragment. A video ad chain loads at the same time. initData reads the entry
 * source, sets up the list and observes three view-model streams. A non-null connected network
 * starts discovery, host updates refresh the list, and a true finished flag calls
 * releaseObservers. releaseObservers either hands the activity to a loaded ad listener or shows
 * the result at once. The ad callbacks and the scan share the scanFinished, scanDone and
 * activityListener fields, so the result appears once the scan ends whichever side finishes first.
 */
package com.aldenex.wifimaster.ve.ay;

import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.base.BaseActivity;
import com.to.base.common.ToastUtils;
import com.wifimanager.WifiNetwork;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.ad.video.loader.ActivityListener;
import com.aldenex.wifimaster.core.ad.flow.FlowCallback;
import com.aldenex.wifimaster.ad.video.loader.FlowStep;
import com.aldenex.wifimaster.ad.video.loader.VideoAdLoader;
import com.aldenex.wifimaster.common.splash.SplashSource;
import com.aldenex.wifimaster.core.model.AdSceneHolder;
import com.aldenex.wifimaster.core.model.NameHolder;
import com.aldenex.wifimaster.scan.viewmodel.WifiAntiRubViewModel;
import com.aldenex.wifimaster.function.antirub.network.HostBean;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.view.adapter.AntiRubScanAdapter;
import com.aldenex.wifimaster.ve.ay.ad.NativeAdWithFullScreenActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.fragment.main.MainFragmentNavigator;
import com.aldenex.wifimaster.ve.fragment.wifi.WifiAntiRubDeviceListFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描结果页
 */
public class WifiAntiRubNetActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.lay_scanning)
    ViewGroup mScanningLay;
    @BindView(R.id.lottie_anti_rub_net)
    LottieAnimationView mLottieAntiRub;
    @BindView(R.id.tv_scanned_devices)
    TextView mTvScannedDevices;

    /**
     * Starts empty and is replaced by each host emission; its size drives both the live counter
     * and the result title.
     */
    private List<HostBean> hosts = new ArrayList<>();
    private AntiRubScanAdapter adapter;
    private WifiAntiRubViewModel viewModel;
    /**
     * Holds a listener only after onLoaded and before onFailed; releaseObservers uses it to pick
     * between the ad hand-off and showing the result directly.
     */
    private ActivityListener activityListener;
    /**
     * Kept so onDestroy can release the ad chain.
     */
    private FlowStep loader;

    /**
     * Assigned just before discovery starts; showScanResult reads its name, so the result must not
     * be built before a network arrives.
     */
    private WifiNetwork scanResult;

    private static final AdScene NATIVE_AD_SCENE = AdScene.NATIVE_INTERNAL;

    /**
     * Set when the result is shown; it stops onFailed from showing it a second time and makes
     * finish open the full-screen ad.
     */
    private boolean scanDone;
    /**
     * Set when discovery ends, so an ad failure after that point knows it must show the result
     * itself.
     */
    private boolean scanFinished;
    /**
     * Entry type taken from the launch intent; it names the ad scene and is passed to the
     * full-screen ad on finish.
     */
    private int splashSource;

    /**
     * Adds the list to the back stack so Back pops the device list instead of finishing the
     * activity.
     */
    private void showDeviceListFragment() {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_right_in, R.anim.anim_right_out)
                .replace(R.id.fl_device_list, new WifiAntiRubDeviceListFragment())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    private void loadAdScene() {
        // Any EventBus subscriber receives the native ad scene used on the result page.
        EventBus.getDefault().post(new AdSceneHolder(NATIVE_AD_SCENE));
    }

    // 加载插屏视频与激励视频两个场景，加载失败时直接展示扫描结果
    private void loadAdChain() {
        // Both requests are built the same way apart from the scene constant, using its
        // description as placement key and its id as placement name.
        AdRequest interactionConfig = new AdRequest.AdRequestBuilder()
                .withPlacementKey(AdScene.INTERACTION_VIDEO_INTERNAL.getAdSceneDesc())
                .withPlacementName(AdScene.INTERACTION_VIDEO_INTERNAL.getAdSceneId())
                .withScene(SplashSource.getSourceName(splashSource))
                .withExtra(AppSaPage.ANTI_RUB_DETAIL.getPageTitle())
                .build();

        AdRequest rewardConfig = new AdRequest.AdRequestBuilder()
                .withPlacementKey(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneDesc())
                .withPlacementName(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneId())
                .withScene(SplashSource.getSourceName(splashSource))
                .withExtra(AppSaPage.ANTI_RUB_DETAIL.getPageTitle())
                .build();

        loader = VideoAdLoader.newInstance();

        loader.startWith(this, interactionConfig, rewardConfig, new FlowCallback() {
            @Override
            public void onFailed(AdTraceInfo info) {
                // An ad failure skips the ad; the result shows once the scan has finished.
                activityListener = null;
                // If the scan is still running, nothing happens now: releaseObservers later finds
                // no listener and shows the result. scanDone prevents a duplicate when the result
                // is already up.
                if (scanFinished && !scanDone) {
                    showScanResult();
                }
            }

            @Override
            public void onLoaded(ActivityListener listener, AdTraceInfo info) {
                // The listener is only used when discovery finishes, at which point it receives
                // this activity.
                activityListener = listener;
            }

            @Override
            public void onComplete(AdTraceInfo info) {
                // Unlike onFailed, this path does not check scanDone.
                showScanResult();
            }
        });
    }

    /**
     * Hides the scanning layout, builds a title holding the host count and a subtitle holding the
     * network name with a clickable tail, then swaps the result fragment into fl_result.
     */
    public void showScanResult() {
        scanDone = true;
        // 1. 关闭扫描动画
        mScanningLay.setVisibility(View.INVISIBLE);

        // 2. 显示扫描结果
        Spanned resultSpanStr = Html.fromHtml(
                getString(R.string.wifi_anti_rub_result_title, hosts.size()));

        Spannable tipSpanStr = new SpannableString(getString(R.string.wifi_anti_rub_result_subtitle, scanResult.name()));
        ClickableSpan tagsClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showDeviceListFragment();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFFF8FF00);
                ds.setUnderlineText(true);//下划线
            }
        };
        // The link covers the last six characters of the formatted subtitle, e.g. a 20-character
        // string gets a span from 14 to 20. The string resource must therefore end in its
        // six-character link text and be at least six characters long, or setSpan rejects the
        // negative start.
        tipSpanStr.setSpan(tagsClick, tipSpanStr.length() - 6, tipSpanStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        CommonCleanResultFragment commonCleanResultFragment =
                CommonCleanResultFragment.newInstance(resultSpanStr, tipSpanStr,
                        NATIVE_AD_SCENE,
                        CommonCleanResultFragment.PROTECT_NET_TYPE);

        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .replace(R.id.fl_result, commonCleanResultFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Called once discovery reports done. Removing all three observers keeps later emissions from
     * changing the screen after the result is built.
     */
    public void releaseObservers() {
        scanFinished = true;
        mLottieAntiRub.cancelAnimation();

        viewModel.connectedNetwork.removeObservers(this);
        viewModel.hosts.removeObservers(this);
        viewModel.discoveryFinished.removeObservers(this);

        if (activityListener != null) {
            // The ad takes over here, and the result appears later through onComplete.
            activityListener.onActivityReady(this);
        } else {
            showScanResult();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_anti_rub_net;
    }

    @Override
    protected View getStatusBarView() {
        return mHeaderView;
    }

    @Override
    public void finish() {
        // When no main screen is attached, the main activity is opened first so closing this page
        // does not leave the user outside the app.
        if (!MainFragmentNavigator.getInstance().isActivityAttached()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(MainActivity.EXTRA_DISABLE_PAPER, true);
            startActivity(intent);
        }

        // 完成页广告为全屏原生广告
        if (scanDone) {
            NativeAdWithFullScreenActivity.start(this, splashSource, CommonCleanResultFragment.PROTECT_NET_TYPE);
        }

        super.finish();

        // Posted after super.finish so subscribers hear of the exit once finishing has begun.
        EventBus.getDefault().post(new NameHolder("key_entry_main_other"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guards against loader never having been assigned.
        if (loader != null) {
            loader.release();
        }
    }

    public static void start(Context context) {
        // Zero is the default entry type.
        startWithEntryType(context, 0);
    }

    public static void startWithEntryType(Context context, int entryType) {
        Intent intent = new Intent(context, WifiAntiRubNetActivity.class);
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        SplashSource.putSplashSource(intent, entryType);
        context.startActivity(intent);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Intent intent = getIntent();

        splashSource = SplashSource.getSplashSource(intent);

        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                super.onLeftIconClick(v);
                finish();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AntiRubScanAdapter(this, hosts);
        mRecyclerView.setAdapter(adapter);


        viewModel = new ViewModelProvider(this).get(WifiAntiRubViewModel.class);

        viewModel.connectedNetwork.observe(this, new Observer<WifiNetwork>() {
            @Override
            public void onChanged(WifiNetwork wifiNetwork) {
                // Without a connected network the page closes with an error toast; otherwise
                // discovery starts and a toast warns that it may take a while.
                if (wifiNetwork == null) {
                    finish();
                    ToastUtils.show(R.string.wifi_scan_error);
                } else {
                    scanResult = wifiNetwork;
                    viewModel.startDiscovering();
                    ToastUtils.show(R.string.wifi_scan_too_long);
                }
            }
        });

        viewModel.hosts.observe(this, new Observer<List<HostBean>>() {
            @Override
            public void onChanged(List<HostBean> hostBeans) {
                hosts = hostBeans;
                mTvScannedDevices.setText(Html.fromHtml(getString(R.string.wifi_scanned_devices, hosts.size())));

                adapter.setData(hostBeans);

                // 超过3条数据，滚动到底部
                if (hostBeans.size() > 3) {
                    mRecyclerView.smoothScrollToPosition(hostBeans.size() - 1);
                }
            }
        });

        viewModel.discoveryFinished.observe(this, new Observer<Boolean>() {
            public void onChanged(Boolean done) {
                // Only a true value ends the scan; false emissions are ignored.
                if (done) {
                    releaseObservers();
                }
            }
        });

        // Ads start loading in parallel with the scan, so onLoaded or onFailed may arrive before
        // or after discovery ends.
        loadAdChain();
        loadAdScene();


        PageEventTracker.trackPageExposure(AppSaPage.ANTI_RUB_DETAIL);
    }
}
