/*
 * Runs a phone-speedup screen that loads the user's apps through a view model, shows a scan-result
 * fragment, then, once a result count arrives, plays a Lottie animation and either hands the
 * activity to a loaded video ad or shows a clean-result fragment. Ad loading starts during
 * creation and runs alongside the scan; the FlowController callbacks store the dispatched ad
 * listener and the closed flag, and showAdOrResult joins the two paths. The resultShown flag makes
 * the clean-result transaction happen at most once and decides whether an auto-started page may be
 * left.
 */
package app.accelerate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.base.BaseActivity;
import app.eventbus.TaggedValue;
import app.eventbus.EventBusHelper;
import com.lib.common.utils.PrefStore;
import com.to.base.common.StatusBarUtils;
import com.aldenex.wifimaster.ad.video.loader.ActivityListener;
import com.aldenex.wifimaster.ad.video.loader.FlowController;
import com.aldenex.wifimaster.ad.video.loader.FlowStep;
import com.aldenex.wifimaster.ad.video.loader.VideoAdLoader;
import com.aldenex.wifimaster.core.model.AdSceneHolder;
import com.aldenex.wifimaster.core.model.NameHolder;
import com.aldenex.wifimaster.core.model.TimedEntry;
import com.aldenex.wifimaster.common.splash.SplashSource;
import com.aldenex.wifimaster.scan.viewmodel.AppListViewModel;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.aldenex.wifimaster.ve.ay.ad.NativeAdWithFullScreenActivity;
import com.aldenex.wifimaster.ve.fragment.AccelerateScanResultFragment;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.fragment.main.MainFragmentNavigator;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import com.wifi.box.junior.R;

import org.greenrobot.eventbus.EventBus;

import ad.common.data.AdTraceInfo;
import ad.common.data.AdRequest;
import ad.common.data.AdRequest.AdRequestBuilder;
import ad.config.AdConfigProvider;
import ad.config.AutoSwitchConfig;
import sdk.umeng.EventBuilder;

public class AccelerateActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used for the AdSceneHolder event and the clean-result fragment; loadAds declares a local of
     * the same name that hides this one.
     */
    private static final AdScene scene = AdScene.NATIVE_INTERNAL;

    /**
     * Intent extra written by start and read in initFromIntent.
     */
    protected static final String AUTO_START_KEY = "IS_AUTO";

    CommonHeaderView headerView;
    LottieAnimationView lottieView;
    TextView tvCancel;

    private AccelerateScanResultFragment resultFragment;
    /**
     * Kept only so onDestroy can release the loader.
     */
    private FlowStep adManager;
    /**
     * Set by onDispatch and stays null until an ad is dispatched; showAdOrResult treats null as no
     * ad.
     */
    private ActivityListener loadedAd;

    private int splashSource;
    private boolean autoStart;

    /**
     * Filled by the resultCount observer and formatted into the clean-result title.
     */
    private int resultCount;
    private boolean resultShown;
    /**
     * Set by onEnter; once true, showAdOrResult skips the ad and shows the clean result.
     */
    private boolean adClosed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accelerate;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initFromIntent, which uses headerView and tvCancel.
        bindViews();
        initFromIntent();
    }

    private void bindViews() {
        headerView = findViewById(R.id.tool_bar);
        lottieView = findViewById(R.id.lottie_acc);

        tvCancel =  findViewById(R.id.tv_cancel);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    private void initFromIntent() {

        Intent intent = getIntent();
        // A missing extra counts as a manual start.
        boolean isAuto = intent.getBooleanExtra(AUTO_START_KEY, false);

        autoStart = isAuto;

        this.splashSource = SplashSource.getSplashSource(getIntent());

        if (isAuto) {
            // Records in preferences that an automatic start has happened.
            PrefStore store = PrefStore.open("cleaner_cache");
            store.setBoolean("sp_key_has_auto_start_acc", true);
        }

        StatusBarUtils.addStatusBarPadding(this, headerView);

        headerView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                if (autoStart) {
                    // An auto-started page can only be left once the result is shown
                    if (!resultShown) {
                        return;
                    }
                }
                finish();
            }
        });
        loadAds();
        registerEventBus();
        // Both observers are tied to this activity's lifecycle, and loadUserApps feeds them: the
        // app list adds the scan fragment, and the count starts the exit sequence.
        AppListViewModel appListViewModel = ViewModelProviders
                .of(this).get(AppListViewModel.class);
        appListViewModel.appList.observe(this, appList -> {
            showScanResult();
        });

        appListViewModel.resultCount.observe(this, count -> {
            // Stores the time of this speedup and posts a TimedEntry for the main entry before the
            // animation starts.
            PrefStore store = PrefStore.open("cleaner_cache");
            long now = System.currentTimeMillis();
            store.setLong("sp_key_acc_last_time", now);
            EventBus.getDefault().post(new TimedEntry("key_main_entry_speedup", 0L, true));
            resultCount = count;
            playExitAnimation();
        });
        appListViewModel.loadUserApps();

        // The cancel button is visible only for an external source with cancel enabled; otherwise
        // it becomes INVISIBLE, which keeps its layout space.
        boolean isExternalSource = SplashSource.isExternalSource(splashSource);
        if(isExternalSource){
            if(AdConfigProvider.isCancelEnabled()){
                tvCancel.setVisibility(View.VISIBLE);
                return;
            }
        }
        tvCancel.setVisibility(View.INVISIBLE);
    }



    private FlowController controller = new FlowController() {
        @Override
        public void onEnter(AdTraceInfo currentStep) {
            // After this callback, any later showAdOrResult shows the clean result instead of the
            // ad.
            adClosed = true;
        }

        @Override
        public void onExit(AdTraceInfo currentStep) {
            // The guard in showCleanResult keeps this call from adding a second result if the
            // animation path already showed one.
            showCleanResult();
        }

        @Override
        public void onDispatch(ActivityListener listener, AdTraceInfo currentStep) {
            loadedAd = listener;
            // If the clean result is already on screen, the newly dispatched ad is presented at
            // once; otherwise it waits for the animation to end.
            if (resultShown) {
                showAdOrResult();
            }
        }
    };

    private void loadAds() {
        boolean isExternal = SplashSource.isExternalSource(splashSource);
        // The interaction scene depends on whether the source is external, while the reward-video
        // request always uses the internal scene; startWith receives both requests and the
        // controller.
        AdScene scene = AdScene.INTERACTION_VIDEO_INTERNAL;
        if (isExternal) {
            scene = AdScene.INTERACTION_VIDEO_OUTSIDE;
        }

        AdRequestBuilder builder = new AdRequestBuilder();
        AdRequest req = builder.withPlacementKey(scene.getAdSceneDesc())
                .withPlacementName(scene.getAdSceneId())
                .withScene(SplashSource.getSourceName(splashSource))
                .withExtra(AppSaPage.ACC_DETAIL.getPageTitle())
                .build();

        AdRequestBuilder vBuilder = new AdRequestBuilder();
        AdRequest vReq = vBuilder.withPlacementKey(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneDesc())
                .withPlacementName(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneId())
                .withScene(SplashSource.getSourceName(splashSource))
                .withExtra(AppSaPage.ACC_DETAIL.getPageTitle())
                .build();

        adManager = VideoAdLoader.newInstance();
        adManager.startWith(this, req, vReq, controller);
    }

    private void registerEventBus() {
        EventBus.getDefault().post(new AdSceneHolder(scene));
    }

    private void showScanResult() {
        // Each call adds a new fragment; only the latest is kept so removeResultFragment can take
        // it out.
        resultFragment = AccelerateScanResultFragment
                .newInstance(autoStart);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // commitAllowingStateLoss lets the transaction run even after state has been saved, for
        // example if the list arrives while the activity is in the background.
        fragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.anim_acc_result_in,
                        R.anim.anim_acc_result_out
                ).add(R.id.fl_result, resultFragment)
                .commitAllowingStateLoss();
        EventBuilder.create("show_phone_speed_detail").report();

        PageEventTracker.trackPageExposure(AppSaPage.ACC_DETAIL);
    }

    private void removeResultFragment() {
        // Null when the scan result was never shown, so there is nothing to remove.
        if (resultFragment == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().remove(resultFragment)
                .commitAllowingStateLoss();
    }

    public void showCleanResult() {
        // Both the ad flow's onExit and showAdOrResult reach here, and this guard turns the second
        // call into a no-op.
        if (resultShown) {
            return;
        }
        resultShown = true;
        String title = getString(R.string.acc_result_title, this.resultCount);
        // The formatted title contains markup, which Html.fromHtml turns into styled text.
        Spanned titleSpanned = Html.fromHtml(title);
        String desc = getString(R.string.acc_result_subtitle);
        CommonCleanResultFragment cleanFragment = CommonCleanResultFragment.newInstance(
                titleSpanned, desc, scene, CommonCleanResultFragment.WIFI_SPEED_TYPE);
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction()
                .setCustomAnimations(
                        R.anim.anim_acc_result_in,
                        R.anim.anim_acc_result_out
                ).replace(R.id.fl_result, cleanFragment)
                .commitAllowingStateLoss();
    }

    public void closePage() {
        EventBuilder.create("click_close_from_phone_speed_detail").report();
        finish();
    }

    public void playExitAnimation() {
        // Hides cancel and removes the scan fragment so the animation plays alone with no way to
        // cancel.
        tvCancel.setVisibility(View.INVISIBLE);
        removeResultFragment();

        lottieView.setVisibility(View.VISIBLE);
        // The next step waits for the animation to end: the view is hidden, then showAdOrResult
        // runs.
        lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lottieView.setVisibility(View.INVISIBLE);
                showAdOrResult();
            }
        });
        lottieView.playAnimation();
    }

    public void showAdOrResult() {
        ActivityListener activityListener = loadedAd;
        // Example: if no ad has been dispatched when the animation ends, the clean result is
        // shown; a later onDispatch then sees resultShown and calls back here with the listener
        // set.
        if (activityListener == null || adClosed) {
            showCleanResult();
            return;
        }
        // Hands the activity to the loaded ad; the result appears through the controller's onExit.
        activityListener.onActivityReady(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            closePage();
        }
    }

       @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adManager != null) {
            // Null only if loadAds never ran.
            adManager.release();
        }
    }

    public static void start(Context context, int source) {
        Intent intent = new Intent(context, AccelerateActivity.class);
        // The config switch forces an automatic start; otherwise auto follows the source. Example:
        // switch off and an invalid source gives false, while a valid source gives true.
        boolean auto = AutoSwitchConfig.isAuto();
        if (!auto) {
            boolean isLegal = SplashSource.isValidSource(source);
            if (!isLegal) {
                auto = false;
            } else {
                auto = true;
            }
        } else {
            auto = true;
        }
        intent.putExtra(AUTO_START_KEY, auto);
        if (!(context instanceof Activity)) {
            // Starting from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        SplashSource.putSplashSource(intent, source);
        context.startActivity(intent);
    }

      @Override
    public void onBackPressed() {
        // Same rule as the header's left icon: an auto-started page ignores back until the result
        // is shown.
        if (autoStart) {
            if (!resultShown) {
                return;
            }
        }
        // Back is also ignored while the animation plays, so the exit animation cannot be cut
        // short.
        if (lottieView != null) {
            if (lottieView.isAnimating()) {
                return;
            }
        }
        super.onBackPressed();
    }

@Override
    public void finish() {
        // The cancel button, the header icon and back all end up here, so the steps below run on
        // every exit.
        MainFragmentNavigator navigator = MainFragmentNavigator.getInstance();
        boolean isMainAlive = navigator.isActivityAttached();
        // If the main screen is not attached, it is reopened so the user does not leave the app.
        if (!isMainAlive) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(MainActivity.EXTRA_DISABLE_PAPER, true);
            startActivity(intent);
        }
        // The full-screen native ad follows only when the clean result was shown.
        if (resultShown) {
            NativeAdWithFullScreenActivity.start(this, splashSource, 1);
        }
        TaggedValue<?> event = new TaggedValue<>(266);
        EventBusHelper.post(event);
        super.finish();
        // Posted after super.finish, so listeners see this event once finishing has begun.
        EventBus.getDefault().post(new NameHolder("key_main_entry_speedup"));
    }
}
