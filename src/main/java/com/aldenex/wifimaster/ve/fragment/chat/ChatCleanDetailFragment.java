/*
 * Shows the details of one chat-cleaning result as a header with a title, an optional tab row and
 * a ViewPager2 of pages. newInstance stores a clean type and a category type in the arguments, and
 * initViews reads them back. It then fetches ChatCleanViewModel and CleanerDetailViewModel scoped
 * to the host activity, passes both types to setSelection and calls setupTabs. setupTabs builds
 * the pages from the detail view model and shows tabs only for two or more pages. Tapping the
 * header's left icon posts null to the clean view model's deleteLiveData.
 */
package com.aldenex.wifimaster.ve.fragment.chat;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hopemobi.ak.Code888;
import com.lib.common.base.BlurFragment;
import com.to.base.common.StatusBarUtils;
import com.aldenex.wifimaster.scan.probe.ResourceProbe;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.scan.viewmodel.CleanerDetailViewModel;
import com.aldenex.wifimaster.scan.viewmodel.ChatCleanViewModel;
import com.aldenex.wifimaster.scan.viewmodel.ViewModelProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.cleaner.ResultDetail;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.view.adapter.ChatCleanDetailAdapter;
import com.aldenex.wifimaster.ve.ay.ScanHelper;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import app.FeatureFlags;
import app.FlagProbes;

import java.util.List;

public class ChatCleanDetailFragment extends BlurFragment {

    /**
     * Argument key written by newInstance and read in initViews; both sides must use the same
     * constant.
     */
    private static final String KEY_CLEAN_TYPE = "CLEAN_TYPE";

    /**
     * Second argument key, paired with KEY_CLEAN_TYPE in the same Bundle.
     */
    private static final String KEY_CATEGORY_TYPE =  "CATEGORY_TYPE";

    /**
     * Clean Type
     */
    private int cleanType;

    /**
     * Category Type
     */
    private int categoryType;

    /**
     * The three view fields are filled by ChatCleanDetailFragment_ViewBinding and nulled again by
     * its unbind.
     */
    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.tab_head)
    TabLayout mHeadTab;
    @BindView(R.id.vp2_content)
    ViewPager2 mContentVp2;

    /**
     * Both view models are assigned in initViews before setupTabs runs or the header listener can
     * fire, and both of those read them.
     */
    private ChatCleanViewModel cleanViewModel;
    private CleanerDetailViewModel detailViewModel;
    /**
     * Holds the adapter that setupTabs gives to mContentVp2.
     */
    private ChatCleanDetailAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_clean_detail;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        // Probe calls in these blocks only run while the feature flag is set
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.ve.ay.ad.SystemProbe.disableCompilerOnly();
            com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkFuseEquals();
            com.aldenex.wifimaster.common.splash.DeviceInfo.getCalendarClone();
            com.aldenex.wifimaster.service.ServiceHelper.checkLockHeld();
            com.aldenex.wifimaster.ve.ay.ad.SystemProbe.initLocale();
        }

        // requireActivity throws IllegalStateException if the fragment is not attached, so
        // initViews must run while it is.
        FragmentActivity host = requireActivity();

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeUuidLocks();
            ResourceProbe.resourceUuid();
        }


        StatusBarUtils.addStatusBarPadding(host, mHeaderView);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.service.ServiceHelper.runCommandAndCompare();
        }

        CommonHeaderView.OnIconClickListener iconClickListener = new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.core.CoreProbe.probeClassLoader();
                }

                // postValue hands the value to the main thread later, so observers see null on a
                // later pass, not inside this click. If several posts happen before then, only the
                // last one is delivered.
                cleanViewModel.deleteLiveData.postValue(null);

                if (FeatureFlags.enabled) {
                    ApiWarmup.probeDateFormat();
                    com.aldenex.wifimaster.function.node.feeds.popup.PopupProbe.logFeedsState();
                    com.aldenex.wifimaster.service.ServiceHelper.checkServiceState();
                    com.aldenex.wifimaster.executor.ExecutorProbe.buildTimestampId();
                    ChatHelper.resetCache();
                }

            }
        };

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.common.splash.DeviceInfo.checkNullAndPackages();
            com.aldenex.wifimaster.ve.dialog.SystemProbe.resourceCalendarProbe();
            com.aldenex.wifimaster.core.cleaner.CleanerProbe.probeConsoleCompiler();
        }

        mHeaderView.setOnIconClickListener(iconClickListener);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.apkscan.ScanProbes.logTimestamp();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemEnvironment();
            AdapterProbe.checkUuid();
            com.aldenex.wifimaster.core.model.EventLogger.formatTimestamp();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.readDefaultLocale();
        }

        // The fragment is expected to come from newInstance; without arguments getArguments
        // returns null and the getInt call below would throw NullPointerException.
        Bundle arguments = getArguments();

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.apkscan.ScanProbes.checkConsole();
            com.aldenex.wifimaster.ve.dialog.SystemProbe.parseUuidSamples();
        }

        // A missing key yields 0, so an empty Bundle selects clean type 0.
        int cleanTypeArg = arguments.getInt(KEY_CLEAN_TYPE, 0);

        if (FeatureFlags.enabled) {
            DaemonHelper.probeEnvironment();
        }

        cleanType = cleanTypeArg;

        // Reads the same arguments Bundle again; it holds both keys written by newInstance.
        Bundle arguments1 = getArguments();

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.scan.system.probe.SystemProbe.probeThreads();
            ApiWarmup.probePackages();
            com.aldenex.wifimaster.common.channel.EnvProbe.probeThreadUuid();
            com.aldenex.wifimaster.AppProbe.checkCurrentThread();
            FlagProbes.runTimestampCheck();
        }

        // A missing category key also falls back to 0.
        int categoryTypeArg = arguments1.getInt(KEY_CATEGORY_TYPE, 0);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.db.DbProbe.fuseAndLocale();
        }

        categoryType = categoryTypeArg;

        FragmentActivity host2 = requireActivity();

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.model.EventLogger.readSystemProperties();
        }

        // ViewModelProviders.of(activity) scopes the view models to the activity, so other
        // fragments asking it for the same class share these instances. They also outlive a
        // recreated fragment.
        ViewModelProvider provider = ViewModelProviders.of(host2);

        if (FeatureFlags.enabled) {
            Code888.method18();
        }

        // get creates the view model on the first request for this class and returns that same
        // instance afterwards.
        ViewModel viewModel = provider.get(ChatCleanViewModel.class);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.node.NodeProbe.cloneClassLoaderState();
            com.aldenex.wifimaster.core.cleaner.CleanerProbe.probeDateIdentity();
        }

        cleanViewModel = (ChatCleanViewModel) viewModel;

        // host, host2 and host3 are the same activity; each requireActivity call repeats the
        // attachment check.
        FragmentActivity host3 = requireActivity();

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.thread.ThreadProbe.logEntry();
        }

        ViewModelProvider provider2 = ViewModelProviders.of(host3);

        if (FeatureFlags.enabled) {
            ChatHelper.prepareChat();
        }

        ViewModel viewModel2 = provider2.get(CleanerDetailViewModel.class);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.scan.system.probe.SystemProbe.probePackages();
        }
        detailViewModel = (CleanerDetailViewModel) viewModel2;

        // Called before setupTabs, which asks this same view model for its items.
        detailViewModel.setSelection(cleanType, categoryType);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.scan.system.SystemChecks.hashConstantString();
        }

        setupTabs();

        if (FeatureFlags.enabled) {
            ChatHelper.logChat();
            FlagProbes.runLocaleProbe();
            com.hopenebula.status.PlatformProbes.runCompilerCommand();
        }

    }

    /**
     * Sets the header title and fills the pager, then decides on tabs from the item count. For
     * example, three details give three pages and three tabs titled from
     * details.get(0..2).getMessage(). One detail, no details or a null list give the pager only,
     * with the tab row hidden.
     */
    private void setupTabs() {
        // The clean view model's summary becomes the header title.
        String title = cleanViewModel.getSummary();

        if (FeatureFlags.enabled) {
            ResourceProbe.probeResources();
            DaemonHelper.probeEnvironment();
        }

        mHeaderView.setTitle(title);

        if (FeatureFlags.enabled) {
            ApiWarmup.probeNull();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
            com.aldenex.wifimaster.core.font.StartupTasks.collectState();
            ApiWarmup.prepareCache();
        }

        List<ResultDetail> details = detailViewModel.buildItems();

        if (FeatureFlags.enabled) {
            Code888.method4();
            com.hopenebula.status.PlatformProbes.probeLocale();
            com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper.checkCalendar();
            com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkAllDetails();
        }

        FragmentActivity activity = requireActivity();

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.readDefaultLocale();
            com.aldenex.wifimaster.executor.ExecutorProbe.checkExecutor();
        }

        // The adapter and the tab callback below read the same list, so tab i and page i refer to
        // the same ResultDetail.
        ChatCleanDetailAdapter adapter = new ChatCleanDetailAdapter(activity,
                categoryType, details);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.file.scan.SystemInfoProbe.readSystemProperties();
            com.aldenex.wifimaster.constant.EnvironmentChecks.probeNullCalendar();
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeCalendar();
        }

        pagerAdapter = adapter;

        // The adapter has to be set before TabLayoutMediator.attach, which throws
        // IllegalStateException if the ViewPager2 has no adapter yet.
        mContentVp2.setAdapter(adapter);

        if (FeatureFlags.enabled) {
            clean.ChannelCleaner.cleanChannelCache();
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeLocale();
            DaemonHelper.probeEnvironment();
            com.aldenex.wifimaster.function.node.feeds.popup.PopupProbe.clearStateFlags();
        }


        // With a null list the adapter has received null as well; the else branch hides the tab
        // row.
        if (null != details) {
            int size = details.size();

            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.provider.SystemStateProbe.checkCalendarBeforeTwice();
                com.aldenex.wifimaster.ve.ay.ad.SystemProbe.clearCalendar();
            }

            // A size of 0 or 1 needs no tab row, so it is hidden and no mediator is created.
            if (size <= 1) {
                mHeadTab.setVisibility(View.GONE);

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.ve.dialog.SystemProbe.holdsLockProbe();
                    com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkHashDate();
                }

                // Returning here skips the mediator, so the hidden tab row stays empty.
                return;
            }

            mHeadTab.setVisibility(View.VISIBLE);

            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.ve.dialog.SystemProbe.yieldUuidPrint();
                com.aldenex.wifimaster.function.free.SystemInfoUtils.lookupPackage();
                ViewModelProbe.probeHashCode();
                Code888.method3();
                AdapterProbe.prepareAdapter();
            }

            // The callback runs once per page position whenever the mediator rebuilds the tabs,
            // taking each tab's text from the detail at that same index.
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(mHeadTab, mContentVp2, (tab, position) -> {

                ResultDetail detail = details.get(position);


                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.provider.SystemStateProbe.loadSystemClassLoader();
                    com.aldenex.wifimaster.core.font.StartupTasks.parseSessionId();
                    clean.ChannelCleaner.cleanChannelCache();
                    com.aldenex.wifimaster.core.CoreProbe.probeInterfaces();
                    com.aldenex.wifimaster.scan.EnvironmentChecks.checkLocale();
                }

                String message = detail.getMessage();

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.executor.ExecutorProbe.checkThreads();
                    com.aldenex.wifimaster.core.thread.ThreadProbe.dumpThreadState();
                    com.aldenex.wifimaster.ve.ay.exit.ExitProbe.logExit();
                }

                tab.setText(message);

                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.provider.SystemStateProbe.probeState();
                    com.aldenex.wifimaster.ve.dialog.SystemProbe.probeDialogState();
                    com.aldenex.wifimaster.scan.system.probe.SystemProbe.probePackages();
                }

            });

            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.service.ServiceHelper.resetCalendarAndCompile();
                ChatHelper.resetCache();
            }

            // attach fills the tabs right away and keeps them in step with page swipes and adapter
            // changes from then on.
            tabLayoutMediator.attach();

            if (FeatureFlags.enabled) {
                ScanHelper.compileClassesNamed();
                com.aldenex.wifimaster.core.model.EventLogger.checkResourceStream();
                com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeUuidThreads();
            }

        } else {
            // Same handling as the size <= 1 case, reached when buildItems returned null.
            mHeadTab.setVisibility(View.GONE);

            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.ve.dialog.SystemProbe.holdsLockProbe();
                com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkHashDate();
            }
        }
    }


    /**
     * Stores both types in the arguments Bundle, which the framework restores when it recreates
     * the fragment; plain fields would be lost then. Each call returns a new, unattached fragment.
     */
    public static ChatCleanDetailFragment newInstance(int cleanType, int categoryType) {
        ChatCleanDetailFragment f = new ChatCleanDetailFragment();

        if (FeatureFlags.enabled) {
            FlagProbes.probeFields();
            ViewModelProbe.probeResourceStream();
            Code888.method19();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.checkSocketOptions();
            com.aldenex.wifimaster.AppProbe.checkCalendarAndUuid();
        }

        Bundle args = new Bundle();

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.cleaner.CleanerProbe.probeLocaleNull();
            com.aldenex.wifimaster.constant.EnvironmentChecks.equalsCalendarAndToString();
            com.aldenex.wifimaster.ve.dialog.SystemProbe.countActiveThreads();
            com.aldenex.wifimaster.apkscan.ScanProbes.logTimestamp();
        }

        args.putInt(KEY_CLEAN_TYPE, cleanType);

        if (FeatureFlags.enabled) {
            Code888.method20();
            com.aldenex.wifimaster.scan.system.probe.SystemProbe.probeThreads();
            com.aldenex.wifimaster.ve.dialog.SystemProbe.checkSocketsAndCalendar();
            com.aldenex.wifimaster.ve.dialog.SystemProbe.probeTopApp();
        }

        args.putInt(KEY_CATEGORY_TYPE, categoryType);

        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.core.cleaner.CleanerProbe.probeThreadState();
        }

        // The arguments must be set before the fragment is added and its state saved, which is why
        // it happens here, before the fragment is returned.
        f.setArguments(args);


        if (FeatureFlags.enabled) {
            FlagProbes.probeSystemProperties();
        }

        return f;
    }

}
