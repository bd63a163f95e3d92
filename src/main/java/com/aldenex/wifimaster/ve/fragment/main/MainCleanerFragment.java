/*
 * Runs the main cleaner screen. It binds to the activity-scoped JunkScanViewModel, starts a full
 * junk scan shortly after the view is built, and shows the scan's progress, total size and result
 * in the bound views. initViews registers three LiveData observers and posts animateTask, which
 * calls animateOneKeyButton to shrink the action button, loop the Lottie animation and start the
 * scan; the categories observer later grows the button back with either a scan label or a clean
 * label. Taps on the button either re-run the scan after a storage-permission request or open the
 * clean screen, and they persist a first-use flag in the "cleaner_cache" preferences. The fields
 * listLoaded, hasUsedOneKeyClean and pendingCheck are shared between these callbacks, and EventBus
 * events registered in onCreate forward two event codes to the view model.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import clean.ChannelCleaner;

import com.airbnb.lottie.LottieAnimationView;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.base.BaseFragment;
import app.eventbus.EventBusHelper;
import app.eventbus.TaggedValue;
import com.lib.common.utils.AppUtils;
import com.to.base.common.ThreadUtils;
import com.lib.common.utils.PrefStore;
import com.lib.common.utils.DateUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.RootProbe;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.data.DataProbe;
import com.aldenex.wifimaster.data.record.RecordProbe;
import com.aldenex.wifimaster.cleanup.FileGroup;
import com.aldenex.wifimaster.cleanup.RubbishCategory;
import com.aldenex.wifimaster.data.rubbish.RubbishProbe;
import com.aldenex.wifimaster.data.ui.UiProbe;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.function.antirub.network.NetworkProbe;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.FreeProbe;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.route.core.RouteProbe;
import com.aldenex.wifimaster.function.statistic.SystemProbe;
import com.aldenex.wifimaster.logic.LogicProbe;
import com.aldenex.wifimaster.logic.boost.BoostProbe;
import com.aldenex.wifimaster.logic.core.CoreProbe;
import com.aldenex.wifimaster.logic.core.state.DeviceProbe;
import com.aldenex.wifimaster.core.model.EventLogger;
import com.aldenex.wifimaster.logic.guide.GuideProbe;
import com.aldenex.wifimaster.scan.viewmodel.JunkScanViewModel;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.logic.store.StoreProbe;
import com.aldenex.wifimaster.logic.store.sync.SyncProbe;
import com.aldenex.wifimaster.logic.task.TaskProbe;
import com.aldenex.wifimaster.logic.util.UtilProbe;
import com.aldenex.wifimaster.common.probe.WidgetManager;
import com.aldenex.wifimaster.logic.widget.WidgetProbe;
import com.aldenex.wifimaster.provider.ProviderProbe;
import com.aldenex.wifimaster.service.ServiceHelper;
import com.aldenex.wifimaster.executor.Utils2;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.ve.ay.ProbeHelper;
import com.aldenex.wifimaster.ve.ay.ad.AdProbe;
import com.aldenex.wifimaster.ve.ay.exit.ExitProbe;
import com.aldenex.wifimaster.ve.dialog.DialogProbe;
import com.aldenex.wifimaster.ve.fragment.FragmentProbe;
import com.aldenex.wifimaster.ve.fragment.cctv.CctvProbe;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.deepclean.EnvProbe;
import app.AppProbe;
import app.FeatureFlags;
import sdk.umeng.EventBuilder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Calls guarded by FeatureFlags.enabled sit between the functional steps throughout this class,
 * and no value they return is used by the screen logic. The ordering notes below concern only the
 * unguarded lines.
 */
public class MainCleanerFragment extends BaseFragment {

    /**
     * ButterKnife fills these fields from the layout returned by getLayoutId. Later code
     * null-checks mTvRubbishSize, mFingerGuideVs and, in animateOneKeyButton, mTvOneKeyClean
     * before using them.
     */
    @BindView(R.id.tv_rubbish_size)
    TextView mTvRubbishSize;
    @BindView(R.id.tv_rubbish_detail)
    TextView mTvRubbishDetail;
    /**
     * Finger-guide stub. Setting it VISIBLE inflates the guide, and GONE hides it. It is shown
     * after the categories grow-in animation ends, and only while hasUsedOneKeyClean is false.
     */
    @BindView(R.id.vs_finger_guide)
    ViewStub mFingerGuideVs;
    /**
     * Scanning animation, set to loop by animateOneKeyButton.
     */
    @BindView(R.id.lottie_animation)
    LottieAnimationView mLottieAnimationView;
    /**
     * Action button whose current text also acts as the mode that onOneKeyClick reads: the scan
     * label triggers a rescan, and any other text opens the clean screen.
     */
    @BindView(R.id.tv_one_key_clean)
    TextView mTvOneKeyClean;

    /**
     * Obtained through ViewModelProviders.of(activity), so the scan state belongs to the hosting
     * activity and outlives this fragment's view. Rebuilding the view reconnects to the same
     * instance and its last emitted values.
     */
    private JunkScanViewModel cleanerViewModel;

    /**
     * Mirrors the "sp_key_has_used_one_key_clean" flag in "cleaner_cache". It is loaded in
     * initViews and set to true on the first clean tap, so the finger guide stops appearing.
     */
    private boolean hasUsedOneKeyClean;
    /**
     * False while a scan is running and true once categories has delivered a result. The
     * scanningItem observer only writes the scanning path while this is false, so path updates
     * arriving after a result cannot overwrite the detail text that showCategories set.
     */
    private boolean listLoaded = false;
    /**
     * Set by a clean tap when isCleanExpired returns true. resumeCheckTask consumes it on a later
     * resume: it requests the widget pin and clears the flag. If the fragment is not resumed when
     * the task runs, the flag stays set for the next resume.
     */
    private boolean pendingCheck = false;

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment. Fragments are normally created on the main thread, which is where
     * resumeCheckTask then runs.
     */
    private Handler handler = new Handler();
    /**
     * Posted 500 ms after each onResume. The whole body is skipped unless pendingCheck is set, and
     * the widget request also needs isResumed to still be true at run time. This means a quick
     * pause after resuming defers the request instead of losing it.
     */
    private Runnable resumeCheckTask = () -> {
        if (pendingCheck) {
            boolean resumed = isResumed();
            if (FeatureFlags.enabled) {
                ServiceHelper.checkLockHeld();
                PlatformProbe.probeUuidBytes();
                DeviceProbe.computeNameHash();
            }
            if (resumed) {
                WidgetManager widgetManager = WidgetManager.getInstance();
                if (FeatureFlags.enabled) {
                    DeviceProbe.hashValues();
                    DeviceProbe.checkNullId();
                    RubbishProbe.sampleSizes();
                    SystemProbe.probeSystem();
                }
                // This line is only reached while isResumed is true, and the fragment is attached
                // at that point, so requireContext does not throw here.
                Context context = requireContext();
                if (FeatureFlags.enabled) {
                    SystemInfoProbe.parseFixedUuid();
                    RootProbe.checkCurrentThread();
                    PlatformProbe.probeHashAndFuse();
                    EnvProbe.printRandomUuid();
                }
                widgetManager.requestPinWidget(context, true);
                if (FeatureFlags.enabled) {
                    EventLogger.readSystemProperties();
                    Utils2.resetProperty();
                    WidgetProbe.hashYield();
                }
                // Clearing the flag only after the request means each clean tap that finds the
                // stored widget time stale leads to at most one pin request, however many resumes
                // follow.
                pendingCheck = false;
            }
        }
    };

    /**
     * Posted 500 ms after initViews to start the first scan. It skips the work when the fragment is
     * already being removed.
     */
    private Runnable animateTask = new Runnable() {
        @Override
        public void run() {
            // isRemoving is read when the task actually runs, not when it was posted. A fragment
            // popped during the 500 ms delay therefore skips the scan, even if the callback was
            // not removed in time.
            boolean removing = isRemoving();
            if (FeatureFlags.enabled) {
                PlatformProbes.probeResourceAndCalendar();
            }
            if (!removing) {
                MainCleanerFragment.this.animateOneKeyButton();
                if (FeatureFlags.enabled) {
                    ChatHelper.refreshChat();
                    AdapterProbe.checkUuid();
                    CctvProbe.inspectThreads();
                    DeviceProbe.computeNameHash();
                    CctvProbe.runCompiler();
                }
                if (FeatureFlags.enabled) {
                    DbProbe.hashAndIdentityHash();
                    SyncProbe.probeThreads();
                }
            }
        }
    };

    /**
     * Switches the screen into scanning mode and starts a fresh full scan. The button shrinks to
     * scale 0 over 300 ms with an accelerating curve, is then set INVISIBLE, and the Lottie view
     * plays with an infinite repeat count. The screen leaves this mode when the categories
     * observer fires, resets the button to scale 0 and grows it back to 1.
     */
    private void animateOneKeyButton() {
        // Returns before touching the view model or any view when the button isn't bound. In that
        // case listLoaded and the scan are left unchanged as well.
        if (mTvOneKeyClean == null) {
            return;
        }
        // Reset before startFullScan so that scanningItem updates from this new scan reach the
        // detail label again. If it were reset after the call, a synchronous emission from the
        // scan could be dropped.
        listLoaded = false;
        cleanerViewModel.startFullScan();
        if (FeatureFlags.enabled) {
            WidgetProbe.stackTraces();
            DaemonHelper.probeEnvironment();
            AdapterProbe.runThreadChecks();
            CctvProbe.compareCalendar();
            TaskProbe.readEnvironment();
        }
        ViewPropertyAnimatorCompat anim = ViewCompat.animate(mTvOneKeyClean);
        if (FeatureFlags.enabled) {
            Utils2.checkTimeState();
            ChannelCleaner.refresh();
            FragmentProbe.parseUuidAndHash();
            RecordProbe.readRecord();
        }
        // ViewCompat.animate returns the view's own animator, and each setter returns that same
        // object. So scaleX, scaleY, duration and interpolator all add up to one animation, which
        // start() launches below.
        ViewPropertyAnimatorCompat animScaleX = anim.scaleX(0.0F);
        if (FeatureFlags.enabled) {
            AdProbe.resetState();
            EventLogger.checkObjectNull();
            AdProbe.checkActiveThreads();
            PlatformProbes.probeEnvironmentHash();
            CctvProbe.checkCalendar();
        }
        ViewPropertyAnimatorCompat animScaleY = animScaleX.scaleY(0.0F);
        if (FeatureFlags.enabled) {
            GuideProbe.readSystemProperties();
            NodeProbe.readEnvAndThread();
            TaskProbe.checkNullAndPackages();
            SystemInfoProbe.generateRandomId();
        }
        ViewPropertyAnimatorCompat animDuration = animScaleY.setDuration(300L);
        if (FeatureFlags.enabled) {
            CoreProbe.collectEnvInfo();
            NetworkProbe.probeConsoleClassLoader();
            BoostProbe.checkClassLoaders();
        }
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        if (FeatureFlags.enabled) {
            AppProbe.dumpStackTracesAndUuid();
            ProviderProbe.checkLockHeld();
            DialogProbe.cloneCalendarPackage();
        }
        ViewPropertyAnimatorCompat animInterpolated = animDuration.setInterpolator(interpolator);
        if (FeatureFlags.enabled) {
            TaskProbe.hashObjects();
            ServiceHelper.probeHashesAndUuid();
            PlatformProbes.probeUuidNameAndLocale();
            DbProbe.uuidFormatClone();
            UiProbe.probeYield();
        }
        animInterpolated.start();
        if (FeatureFlags.enabled) {
            AdapterProbe.refresh();
            EnvProbe.checkSystemResource();
            GuideProbe.probeEnvironment();
            DaemonHelper.probeEnvironment();
        }
        // Hidden right after the shrink starts. INVISIBLE keeps the button's layout space, so the
        // grow-in later does not shift the surrounding views when showCategories makes it VISIBLE
        // again.
        mTvOneKeyClean.setVisibility(View.INVISIBLE);
        if (FeatureFlags.enabled) {
            CctvProbe.runCompiler();
            ChannelCleaner.prepareClean();
            SyncProbe.probeThreads();
        }
        // ValueAnimator.INFINITE makes the Lottie animation repeat after playAnimation instead of
        // stopping after one cycle.
        mLottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        if (FeatureFlags.enabled) {
            LogicProbe.checkHash();
            NetworkProbe.probeStringObjects();
            GuideProbe.disableCompiler();
            BoostProbe.checkMemory();
        }
        mLottieAnimationView.playAnimation();
        if (FeatureFlags.enabled) {
            EventLogger.readSystemProperties();
            BoostProbe.parseSessionId();
            ApiWarmup.warmUp();
            DeviceProbe.hashValues();
        }
    }

    /**
     * Registers with EventBus once per fragment instance, paired with unregister in onDestroy
     * rather than with the view. updateRubbish therefore keeps receiving events while the view is
     * torn down and rebuilt.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (FeatureFlags.enabled) {
            AdapterProbe.lookupPackage();
        }
        EventBusHelper.register(this);
        if (FeatureFlags.enabled) {
            RecordProbe.runProbe();
        }
    }

    /**
     * Removes the delayed animateTask from ThreadUtils so a scan is not started for a destroyed
     * fragment, then unregisters from EventBus to balance onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (FeatureFlags.enabled) {
            AdProbe.loadConfig();
            StoreProbe.closeStore();
            FragmentProbe.checkBackStack();
            PlatformProbes.probeFonts();
        }
        ThreadUtils.removeCallbacks(animateTask);
        if (FeatureFlags.enabled) {
            ChatHelper.clearChat();
        }
        EventBusHelper.unregister(this);
        if (FeatureFlags.enabled) {
            AppProbe.refreshState();
            BoostProbe.checkBoost();
            RubbishProbe.resetCache();
            UtilProbe.parseFlags();
            CctvProbe.inspectViews();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_cleaner;
    }

    /**
     * Wires the screen to the shared view model and schedules the first scan. Order matters here.
     * cleanerViewModel must be assigned before the observers are registered, because LiveData
     * delivers its current value to a new observer once the owner is active, and the callbacks
     * read the field. The 500 ms post comes last, so all three observers exist before
     * startFullScan emits anything.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        if (FeatureFlags.enabled) {
            SystemProbe.probeStorage();
            WidgetProbe.hashLayout();
            RootProbe.checkTimeZone();
            ChannelCleaner.resetClean();
            BoostProbe.checkTargets();
        }
        FragmentActivity activity = getActivity();
        if (FeatureFlags.enabled) {
            AdapterProbe.checkViews();
        }
        // Scoped to the activity rather than the fragment, so other fragments of the same activity
        // that ask for JunkScanViewModel get this instance and its results.
        ViewModelProvider provider = ViewModelProviders.of(activity);
        if (FeatureFlags.enabled) {
            RubbishProbe.warmUp();
            FreeProbe.checkHotspots();
            AdProbe.checkTimers();
            TaskProbe.peekTasks();
            DialogProbe.checkTheme();
        }
        ViewModel model = provider.get(JunkScanViewModel.class);
        if (FeatureFlags.enabled) {
            LogicProbe.checkValues();
            DialogProbe.checkButtons();
        }
        cleanerViewModel = (JunkScanViewModel) model;
        // "cleaner_cache" holds both keys this class reads: the first-use flag read here and
        // "sp_key_auto_widget_time" read in isCleanExpired. Only the first-use flag is ever
        // written in this class.
        PrefStore prefs = PrefStore.open("cleaner_cache");
        if (FeatureFlags.enabled) {
            ProviderProbe.queryUris();
            PlatformProbe.probeHashAndFuse();
            ChatHelper.syncChat();
            AdapterProbe.checkUuid();
        }
        // Defaults to false when the key is missing, so on first use the finger guide appears
        // after the first grow-in animation ends.
        boolean usedOneKeyClean = prefs.getBooleanOr("sp_key_has_used_one_key_clean", false);
        if (FeatureFlags.enabled) {
            RubbishProbe.checkPaths();
            ServiceHelper.runCommandAndProbe();
            EnvProbe.readEnvLocale();
            ExitProbe.checkExitDialog();
            DbProbe.checkVersion();
        }
        hasUsedOneKeyClean = usedOneKeyClean;
        // Raw LiveData: the observer below casts each value to String, so sizeText has to carry
        // strings, or the cast throws in onChanged.
        LiveData sizeTextData = cleanerViewModel.sizeText;
        if (FeatureFlags.enabled) {
            CoreProbe.collectFlags();
            RubbishProbe.loadRules();
            PlatformProbes.probeCamera();
            AdapterProbe.checkHolders();
        }
        // Observed with the view lifecycle as owner, so it stops when this fragment's view is gone.
        // The bound TextView is still null-checked first.
        Observer sizeObserver = new Observer() {
            // Makes the size label visible on its first value and writes the text as the view
            // model formatted it; no size arithmetic happens in this fragment.
            public void showRubbishSize(String sizeText) {
                TextView tvRubbishSize = MainCleanerFragment.this.mTvRubbishSize;
                if (tvRubbishSize != null) {
                    tvRubbishSize.setVisibility(View.VISIBLE);
                    if (FeatureFlags.enabled) {
                        UtilProbe.parseColors();
                        UiProbe.probeDensity();
                    }
                    MainCleanerFragment.this.mTvRubbishSize.setText(sizeText);
                    if (FeatureFlags.enabled) {
                        StoreProbe.unlockStore();
                        CctvProbe.checkCalendar();
                        AdapterProbe.checkPositions();
                    }
                }
            }

            @Override
            public void onChanged(Object o) {
                showRubbishSize((String) o);
                if (FeatureFlags.enabled) {
                    FragmentProbe.checkTransitions();
                }
            }
        };
        if (FeatureFlags.enabled) {
            WidgetProbe.hashColors();
            ExitProbe.checkExitAd();
        }
        // Because the view model is activity-scoped and keeps its last value, re-observing after a
        // view rebuild shows the latest size text straight away, without a new scan.
        sizeTextData.observe(getViewLifecycleOwner(), sizeObserver);
        if (FeatureFlags.enabled) {
            FreeProbe.checkSignals();
            ProviderProbe.queryCursor();
            PlatformProbes.probeVibrator();
        }
        // categories carries the scan result list. Its observer is what ends scanning mode and
        // picks the button's next action.
        LiveData resultData = cleanerViewModel.categories;
        Observer resultObserver = new Observer() {
            // Handles the end of a scan and branches on the view model's total size. When the
            // total is 0, the detail link is hidden, the button is reset to the scan label, and
            // the size label gets one of two fixed texts chosen by hasStoragePermission. When it
            // is not 0, the button gets the clean label and the detail link is shown. In both
            // cases the button then grows from scale 0 to 1 over 300 ms.
            public void showCategories(List<RubbishCategory> list) {
                MainCleanerFragment.this.listLoaded = true;
                if (FeatureFlags.enabled) {
                    ChannelCleaner.finishClean();
                    CctvProbe.inspectLayers();
                    RecordProbe.trimRecords();
                    StoreProbe.lockStore();
                }
                JunkScanViewModel junkViewModel = MainCleanerFragment.this.cleanerViewModel;
                if (FeatureFlags.enabled) {
                    RootProbe.checkLocale();
                    DeviceProbe.hashValues();
                    FreeProbe.checkFreeWifi();
                }
                long totalSize = junkViewModel.getTotalSize();
                if (FeatureFlags.enabled) {
                    EnvProbe.readEnvPath();
                    EnvProbe.readEnvPath();
                    SyncProbe.probeQueue();
                    Utils2.checkProperty();
                    ChatHelper.loadChat();
                }
                // Only an exact 0 takes this branch. A total of, say, 1 byte or more, or any
                // negative value, falls to the clean branch and is offered for cleaning.
                if (totalSize == 0L) {
                    MainCleanerFragment.this.mTvRubbishDetail.setVisibility(View.INVISIBLE);
                    if (FeatureFlags.enabled) {
                        CctvProbe.inspectThreads();
                    }
                    MainCleanerFragment.this.mTvOneKeyClean.setVisibility(View.VISIBLE);
                    if (FeatureFlags.enabled) {
                        AdProbe.checkTimers();
                        PlatformProbes.probeEnvironmentHash();
                    }
                    MainCleanerFragment fragment = MainCleanerFragment.this;
                    TextView tvRubbishSize = fragment.mTvRubbishSize;
                    // Permission is checked only when the total is 0. The size label then tells
                    // apart an empty result with storage access from one without it.
                    boolean hasPermission = fragment.hasStoragePermission();
                    if (FeatureFlags.enabled) {
                        CoreProbe.collectFlags();
                        ServiceHelper.checkHandlers();
                        EventLogger.logFileState();
                        WidgetProbe.hashLayout();
                        MainProbe.checkMain();
                    }
                    if (FeatureFlags.enabled) {
                        GuideProbe.checkArrows();
                        AdProbe.checkCache();
                        RecordProbe.sortRecords();
                        StoreProbe.unlockStore();
                        CoreProbe.collectFlags();
                    }
                    tvRubbishSize.setText(hasPermission ? "清理完成" : "缺乏权限");
                    if (FeatureFlags.enabled) {
                        WidgetProbe.hashIcons();
                        StoreProbe.trimStore();
                        ServiceHelper.touchService();
                    }
                    MainCleanerFragment fragment1 = MainCleanerFragment.this;
                    TextView tvOneKeyClean = fragment1.mTvOneKeyClean;
                    // main_one_key_scan is also the string that onOneKeyClick compares the button
                    // text against. Setting it here makes the next tap take the
                    // permission-and-rescan path.
                    String string = fragment1.getString(R.string.main_one_key_scan);
                    if (FeatureFlags.enabled) {
                        TaskProbe.dumpTasks();
                        DataProbe.saveData();
                        AdProbe.checkQuota();
                        ConstantProbe.readDefaults();
                    }
                    tvOneKeyClean.setText(string);
                    if (FeatureFlags.enabled) {
                        EnvProbe.checkSystemResource();
                        UiProbe.probeOrientation();
                        RecordProbe.clearRecords();
                        ServiceHelper.verifyService();
                    }
                } else {
                    MainCleanerFragment fragment = MainCleanerFragment.this;
                    TextView tvOneKeyClean = fragment.mTvOneKeyClean;
                    // With main_one_key_clean as the label, the next tap fails the comparison in
                    // onOneKeyClick and goes to the clean screen instead of rescanning.
                    String string = fragment.getString(R.string.main_one_key_clean);
                    if (FeatureFlags.enabled) {
                        ApiWarmup.warmConnections();
                    }
                    tvOneKeyClean.setText(string);
                    if (FeatureFlags.enabled) {
                        StoreProbe.flushStore();
                        RouteProbe.checkTable();
                        DaemonHelper.probeEnvironment();
                        RouteProbe.checkMask();
                        EnvProbe.printRandomUuid();
                    }
                    MainCleanerFragment.this.mTvOneKeyClean.setVisibility(View.VISIBLE);
                    if (FeatureFlags.enabled) {
                        ExitProbe.checkExitTimer();
                    }
                    MainCleanerFragment.this.mTvRubbishDetail.setVisibility(View.VISIBLE);
                    if (FeatureFlags.enabled) {
                        WidgetProbe.hashIcons();
                        EnvProbe.readEnvPath();
                        ApiWarmup.warmCache();
                    }
                    MainCleanerFragment fragment1 = MainCleanerFragment.this;
                    TextView tvRubbishDetail = fragment1.mTvRubbishDetail;
                    String detailText = fragment1.getString(R.string.main_cleaner_detail);
                    if (FeatureFlags.enabled) {
                        Code888.method11();
                        UiProbe.probeFontScale();
                        PlatformProbes.probeWifi();
                    }
                    tvRubbishDetail.setText(detailText);
                    if (FeatureFlags.enabled) {
                        UtilProbe.parseDates();
                        SyncProbe.probeThreads();
                    }
                }
                // Forcing scale 0 before animating makes the grow-in start from nothing, even if
                // the shrink from animateOneKeyButton never ran. That happens when LiveData
                // replays a stored result on observe before animateTask fires.
                MainCleanerFragment.this.mTvOneKeyClean.setScaleX(0.0F);
                if (FeatureFlags.enabled) {
                    CctvProbe.inspectFrames();
                    BoostProbe.checkMemory();
                }
                MainCleanerFragment.this.mTvOneKeyClean.setScaleY(0.0F);
                if (FeatureFlags.enabled) {
                    ApiWarmup.warmDns();
                    EnvProbe.readEnvFlags();
                    PlatformProbes.probeGps();
                }
                ViewPropertyAnimatorCompat anim = ViewCompat.animate(MainCleanerFragment.this.mTvOneKeyClean);
                if (FeatureFlags.enabled) {
                    MainProbe.checkBadges();
                    TestProbe.testUpdate();
                    TestProbe.testIndex();
                    EventLogger.logFileSize();
                    ProviderProbe.queryTypes();
                }
                ViewPropertyAnimatorCompat animScaleX = anim.scaleX(1.0F);
                if (FeatureFlags.enabled) {
                    TaskProbe.trimTasks();
                }
                ViewPropertyAnimatorCompat animScaleY = animScaleX.scaleY(1.0F);
                if (FeatureFlags.enabled) {
                    ApiWarmup.warmClient();
                    FragmentProbe.checkVisibility();
                    EnvProbe.readEnvPath();
                    AppProbe.syncState();
                    DaemonHelper.probeEnvironment();
                }
                ViewPropertyAnimatorCompat animDuration = animScaleY.setDuration(300L);
                if (FeatureFlags.enabled) {
                    ChatHelper.markChatRead();
                }
                AccelerateInterpolator interpolator = new AccelerateInterpolator();
                if (FeatureFlags.enabled) {
                    EventLogger.logFileSize();
                    ProviderProbe.queryAuthority();
                    AdProbe.checkViews();
                    ProbeHelper.probeIntent();
                    MainProbe.checkPages();
                }
                ViewPropertyAnimatorCompat animInterpolated = animDuration.setInterpolator(interpolator);
                if (FeatureFlags.enabled) {
                    WidgetProbe.hashTheme();
                }
                // onAnimationEnd reads hasUsedOneKeyClean when the 300 ms grow-in finishes, not
                // when it starts. A clean tap during the animation sets the flag first and so also
                // prevents the guide from appearing.
                ViewPropertyAnimatorListener animListener = new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationEnd(View view) {
                        boolean hasUsedClean = MainCleanerFragment.this.hasUsedOneKeyClean;
                        if (FeatureFlags.enabled) {
                            ConstantProbe.readKeys();
                            NetworkProbe.probeRoutes();
                            UtilProbe.parseSizes();
                            CoreProbe.collectCounters();
                            ApiWarmup.warmPool();
                        }
                        if (!hasUsedClean) {
                            ViewStub fingerGuideVs = MainCleanerFragment.this.mFingerGuideVs;
                            if (fingerGuideVs != null) {
                                fingerGuideVs.setVisibility(View.VISIBLE);
                                if (FeatureFlags.enabled) {
                                    Utils2.clearProperty();
                                }
                            }
                        }
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                    }

                    @Override
                    public void onAnimationStart(View view) {
                    }
                };
                if (FeatureFlags.enabled) {
                    NodeProbe.probeLinks();
                    PlatformProbe.probeNetwork();
                }
                ViewPropertyAnimatorCompat animListened = animInterpolated.setListener(animListener);
                if (FeatureFlags.enabled) {
                    CoreProbe.collectCounters();
                    ConstantProbe.readTimeouts();
                    ExitProbe.checkExitCount();
                }
                animListened.start();
                if (FeatureFlags.enabled) {
                    AppProbe.flushState();
                    UtilProbe.parseSizes();
                    UtilProbe.parseNames();
                }
            }

            @Override
            public void onChanged(Object o) {
                showCategories((List) o);
                if (FeatureFlags.enabled) {
                    BoostProbe.checkMemory();
                    Utils2.checkTimeState();
                    BoostProbe.checkBoost();
                }
            }
        };
        if (FeatureFlags.enabled) {
            AdProbe.checkCache();
            RootProbe.checkUptime();
        }
        // Owned by the view lifecycle, as sizeText is, so category and scanning updates stop with
        // this fragment's view.
        resultData.observe(getViewLifecycleOwner(), resultObserver);
        if (FeatureFlags.enabled) {
            FragmentProbe.checkChildren();
            PlatformProbes.probeBluetooth();
            SyncProbe.probeThreads();
        }
        // scanningItem carries the FileGroup currently being scanned, emitted while a scan is
        // running.
        LiveData groupData = cleanerViewModel.scanningItem;
        Observer groupObserver = new Observer() {
            // Writes the scanning progress into the detail label while listLoaded is false. For
            // example, a group whose getPath returns /sdcard/DCIM shows the main_cleaner_scanning
            // template with that path filled in. Once categories has delivered, these updates are
            // ignored, so the detail text from showCategories stays.
            public void showScanning(FileGroup group) {
                boolean hasLoaded = MainCleanerFragment.this.listLoaded;
                if (FeatureFlags.enabled) {
                    DataProbe.clearData();
                    WidgetProbe.hashColors();
                    EventLogger.logFileState();
                }
                if (!hasLoaded) {
                    MainCleanerFragment.this.mTvRubbishDetail.setVisibility(View.VISIBLE);
                    if (FeatureFlags.enabled) {
                        SystemProbe.probeSensors();
                        PlatformProbes.probeNfc();
                    }
                    MainCleanerFragment fragment = MainCleanerFragment.this;
                    TextView tvRubbishDetail = fragment.mTvRubbishDetail;
                    // The path is passed as the template's only format argument.
                    Object[] formatArgs = new Object[1];
                    String path = group.getPath();
                    if (FeatureFlags.enabled) {
                        DeviceProbe.hashValues();
                        TestProbe.testSchema();
                        RouteProbe.checkPrefix();
                        ProviderProbe.queryPaths();
                    }
                    formatArgs[0] = path;
                    String string = fragment.getString(R.string.main_cleaner_scanning, formatArgs);
                    if (FeatureFlags.enabled) {
                        PlatformProbes.probeUsb();
                        LogicProbe.checkKeys();
                        ExitProbe.checkExitFlag();
                        WidgetProbe.hashYield();
                        RubbishProbe.scanRoots();
                    }
                    tvRubbishDetail.setText(string);
                    if (FeatureFlags.enabled) {
                        ProviderProbe.queryMime();
                        NodeProbe.probeLatency();
                        ServiceHelper.collectStats();
                        WidgetProbe.hashState();
                    }
                }
            }

            @Override
            public void onChanged(Object o) {
                showScanning((FileGroup) o);
                if (FeatureFlags.enabled) {
                    DaemonHelper.probeEnvironment();
                    AdapterProbe.checkPayloads();
                    ChatHelper.loadChat();
                }
            }
        };
        if (FeatureFlags.enabled) {
            PlatformProbe.probeStorage();
            DeviceProbe.hashValues();
        }
        groupData.observe(getViewLifecycleOwner(), groupObserver);
        if (FeatureFlags.enabled) {
            Code888.method16();
        }
        // Delayed 500 ms on ThreadUtils. onDestroy removes this callback, and animateTask also
        // checks isRemoving, so a fragment that leaves within that window does not start a scan.
        ThreadUtils.postDelayed(animateTask, 500L);
        if (FeatureFlags.enabled) {
            ChannelCleaner.finishClean();
            DialogProbe.checkTitle();
            CoreProbe.collectCounters();
        }
    }

    /**
     * Dispatches on the button's current label, which showCategories sets. With the scan label,
     * the tap requests WRITE_EXTERNAL_STORAGE and, if granted, reruns animateOneKeyButton. With
     * any other label, it reports the clean click, opens the clean screen, records first use and
     * may flag the widget check for the next resume. AppUtils.isFastDoubleClick filters out rapid
     * repeat taps before any of this.
     */
    @OnClick(R.id.tv_one_key_clean)
    public void onOneKeyClick() {
        boolean isFastClick = AppUtils.isFastDoubleClick();
        if (FeatureFlags.enabled) {
            SyncProbe.probeQueue();
            CoreProbe.collectCounters();
            AdProbe.probeUuidHash();
        }
        if (isFastClick) {
            return;
        }
        // The action follows the text from the last showCategories branch. Both sides read
        // R.string.main_one_key_scan, so changing that resource keeps them in step.
        CharSequence text = mTvOneKeyClean.getText();
        if (FeatureFlags.enabled) {
            RecordProbe.countRecords();
            TestProbe.testQuery();
            ChannelCleaner.verifyClean();
            SystemProbe.probeCpu();
        }
        String string = getString(R.string.main_one_key_scan);
        if (FeatureFlags.enabled) {
            UtilProbe.parseArgs();
            TaskProbe.listTasks();
            LogicProbe.checkKeys();
            FragmentProbe.checkTags();
            StoreProbe.readStore();
        }
        boolean equals = text.equals(string);
        if (FeatureFlags.enabled) {
            SystemProbe.probeUptime();
            GuideProbe.checkSteps();
            PlatformProbes.probeInput();
            PlatformProbe.probeLocale();
            AdProbe.checkSlots();
        }
        if (equals) {
            RxPermissions permissions = new RxPermissions(this);
            if (FeatureFlags.enabled) {
                FragmentProbe.checkHost();
                PlatformProbe.probeHashAndFuse();
                StoreProbe.writeStore();
            }
            // RxPermissions emits one Boolean for this single permission. If the permission is
            // already granted, it emits true without showing a dialog.
            Observable<Boolean> permissionResult = permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (FeatureFlags.enabled) {
                WidgetProbe.hashBounds();
            }
            Consumer<Object> permissionConsumer = new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    handlePermission((Boolean) o);
                    if (FeatureFlags.enabled) {
                        ServiceHelper.runCommandAndProbe();
                        DialogProbe.noopInit();
                    }
                }

                // A denial leaves the screen as it is, with the scan label still in place, so the
                // next tap asks for the permission again.
                public void handlePermission(Boolean b) throws Exception {
                    boolean granted = b;
                    if (FeatureFlags.enabled) {
                        RootProbe.wakeCalendar();
                        NodeProbe.probeThreadAndUuid();
                        BoostProbe.checkClassLoaders();
                        TestProbe.testUpdate();
                    }
                    if (granted) {
                        MainCleanerFragment.this.animateOneKeyButton();
                        if (FeatureFlags.enabled) {
                            ChatHelper.refreshChat();
                            AdapterProbe.checkUuid();
                            CctvProbe.inspectThreads();
                            DeviceProbe.computeNameHash();
                            CctvProbe.runCompiler();
                        }
                        if (FeatureFlags.enabled) {
                            SyncProbe.probeThreads();
                            DialogProbe.checkDialogs();
                            SystemProbe.probeScreen();
                            UtilProbe.parseInts();
                            DbProbe.checkTables();
                        }
                    }
                }
            };
            if (FeatureFlags.enabled) {
                ApiWarmup.warmConnections();
                AdapterProbe.checkItems();
                PlatformProbe.probeDisplay();
                UtilProbe.parseLongs();
                TaskProbe.pollTasks();
            }
            Disposable disposable = permissionResult.subscribe(permissionConsumer);
            if (FeatureFlags.enabled) {
                PlatformProbe.probeMemory();
                SystemProbe.probeUptime();
                SyncProbe.probeQueue();
                TaskProbe.sortTasks();
            }
            // The subscription is handed to BaseFragment's addDisposable rather than kept in a
            // field here.
            addDisposable(disposable);
            if (FeatureFlags.enabled) {
                MainProbe.checkTabs();
                DbProbe.checkIndexes();
                SyncProbe.probeQueue();
            }
        } else {
            EventBuilder clickEvent = EventBuilder.create("click_main_rubbish_clean");
            if (FeatureFlags.enabled) {
                RubbishProbe.countFiles();
                ProviderProbe.queryUris();
            }
            clickEvent.report();
            if (FeatureFlags.enabled) {
                CoreProbe.collectCounters();
                TestProbe.testDelete();
            }
            MainFragmentNavigator navigator = MainFragmentNavigator.getInstance();
            if (FeatureFlags.enabled) {
                SyncProbe.probeThreads();
                UtilProbe.parseLongs();
                BoostProbe.checkSpeed();
            }
            navigator.showRubbishClean(true);
            if (FeatureFlags.enabled) {
                ServiceHelper.syncState();
                TestProbe.testUpdate();
                EnvProbe.readEnvFlags();
                UtilProbe.parseDates();
                AppProbe.checkState();
            }
            // Runs only on the first clean tap. The field is set before the preference is written,
            // so this block does not repeat within the session, and from then on onAnimationEnd no
            // longer shows the guide. The stub is hidden right away if it is bound.
            if (!hasUsedOneKeyClean) {
                hasUsedOneKeyClean = true;
                PrefStore prefs = PrefStore.open("cleaner_cache");
                if (FeatureFlags.enabled) {
                    MainProbe.checkPages();
                    NetworkProbe.probeGateway();
                    ServiceHelper.pollService();
                    TestProbe.testCount();
                    ExitProbe.checkExitState();
                }
                prefs.setBoolean("sp_key_has_used_one_key_clean", true);
                if (FeatureFlags.enabled) {
                    RootProbe.wakeCalendar();
                    ProviderProbe.queryTypes();
                    NodeProbe.probeNodes();
                    EnvProbe.readEnvPath();
                    AppProbe.refreshState();
                }
                ViewStub fingerGuideVs = this.mFingerGuideVs;
                if (fingerGuideVs != null) {
                    fingerGuideVs.setVisibility(View.GONE);
                    if (FeatureFlags.enabled) {
                        UiProbe.probeInsets();
                        BoostProbe.checkLimits();
                        EnvProbe.checkSystemResource();
                        DialogProbe.checkWindow();
                    }
                }
            }
            // Only marks pendingCheck here. The pin request itself happens in resumeCheckTask, 500
            // ms after the next onResume, and only if the fragment is still resumed then.
            boolean expired = isCleanExpired();
            if (FeatureFlags.enabled) {
                EventLogger.checkObjectNull();
            }
            if (expired) {
                pendingCheck = true;
            }
        }
    }

    /**
     * Schedules resumeCheckTask on every resume; a post with no pending check does nothing when it
     * runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (FeatureFlags.enabled) {
            RouteProbe.checkHops();
            TestProbe.testCount();
        }
        handler.postDelayed(resumeCheckTask, 500L);
        if (FeatureFlags.enabled) {
            BoostProbe.checkQueue();
        }
    }

    /**
     * Called only from the categories observer when the scan total is 0, which runs while the view
     * lifecycle is active, so the fragment has a context at that point.
     */
    private boolean hasStoragePermission() {
        Context context = getContext();
        if (FeatureFlags.enabled) {
            CctvProbe.checkCalendar();
            Code888.method6();
            ChatHelper.loadChat();
            SystemInfoProbe.readKernel();
        }
        int checkSelfPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (FeatureFlags.enabled) {
            CctvProbe.inspectViews();
        }
        // Any result other than PERMISSION_GRANTED, i.e. a denial, gives false.
        return checkSelfPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true when the stored "sp_key_auto_widget_time" is not today, and false when it is. A
     * missing key is read as 0.
     */
    private boolean isCleanExpired() {
        PrefStore prefs = PrefStore.open("cleaner_cache");
        if (FeatureFlags.enabled) {
            FragmentProbe.checkArguments();
            TaskProbe.countTasks();
            AppProbe.refreshState();
            RecordProbe.writeRecord();
            TestProbe.testInsert();
        }
        // This class only reads "sp_key_auto_widget_time" and never writes it; 0 is used when the
        // key is absent.
        long lastWidgetTime = prefs.getLongOr("sp_key_auto_widget_time", 0L);
        if (FeatureFlags.enabled) {
            RootProbe.checkMainLooper();
        }
        // Example: a stored time from yesterday, or the default 0 (which is in 1970), makes
        // isToday false, and the method returns true, so a clean tap sets pendingCheck. A time
        // written earlier today returns false and leaves pendingCheck alone.
        boolean isToday = DateUtils.isToday(lastWidgetTime);
        if (FeatureFlags.enabled) {
            RouteProbe.checkRoute();
            SystemProbe.probeBattery();
            DataProbe.loadData();
            StoreProbe.openStore();
            SystemProbe.probeClock();
        }
        return !isToday;
    }

    /**
     * Reports the detail click and opens the cleaner detail screen through MainFragmentNavigator.
     */
    @OnClick(R.id.tv_rubbish_detail)
    public void onRubbishDetailClick() {
        EventBuilder clickEvent = EventBuilder.create("click_main_rubbish_detail");
        if (FeatureFlags.enabled) {
            BoostProbe.checkClassLoaders();
            CctvProbe.inspectFrames();
            RubbishProbe.traceFolders();
            BoostProbe.checkTargets();
        }
        clickEvent.report();
        if (FeatureFlags.enabled) {
            RouteProbe.checkGateway();
            ConstantProbe.readConstants();
        }
        MainFragmentNavigator navigator = MainFragmentNavigator.getInstance();
        if (FeatureFlags.enabled) {
            RubbishProbe.measureDepth();
            ProbeHelper.probeActivity();
            SystemInfoProbe.readBuildInfo();
            FreeProbe.checkFreeWifi();
        }
        navigator.showRubbishDetail();
        if (FeatureFlags.enabled) {
            RouteProbe.checkMetric();
        }
    }

    @Subscribe
    public void updateRubbish(TaggedValue event) {
        int code = event.getCode();
        if (FeatureFlags.enabled) {
            StoreProbe.syncStore();
            WidgetProbe.hashSize();
            GuideProbe.probeEnvironment();
        }
        // Code 258 calls handleCleanedEvent and code 259 calls handleRefreshEvent; any other code
        // falls through both checks and does nothing.
        if (code == 258) {
            cleanerViewModel.handleCleanedEvent();
            if (FeatureFlags.enabled) {
                AdProbe.checkCache();
            }
        } else {
            int code2 = event.getCode();
            if (FeatureFlags.enabled) {
                MainProbe.checkBadges();
                TaskProbe.trimTasks();
                SyncProbe.probeQueue();
                ConstantProbe.readLimits();
            }
            if (code2 == 259) {
                cleanerViewModel.handleRefreshEvent();
                if (FeatureFlags.enabled) {
                    CoreProbe.collectEnvInfo();
                    RootProbe.checkHeap();
                    PlatformProbe.probeDisplay();
                    PlatformProbes.probeAudio();
                }
            }
        }
    }

}
