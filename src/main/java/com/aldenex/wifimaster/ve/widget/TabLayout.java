/*
 * A bottom tab bar that keeps a list of visible tab views in step with a ViewPager's pages. The
 * constructor decides which tabs are shown, records each tab's page index in static fields and
 * sets the feeds and video red dots from a day-stamped value in preferences. setupViewPager must
 * be called before clicks move pages. After that, the pager's scroll callbacks slide the indicator
 * and record red-dot progress once a page settles, and page selection goes through selectTab,
 * which updates the wifi tab's look, the selected states and the analytics event.
 */
package com.aldenex.wifimaster.ve.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.FeatureFlags;
import app.LocaleProbe;
import ad.config.RemoteConfig;
import sdk.umeng.EventBuilder;
import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.utils.DateUtils;
import com.lib.common.utils.PrefStore;
import com.lib.common.utils.ScreenUtils;
import com.to.base.common.DeviceInfo;
import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.core.CoreProbe;
import com.aldenex.wifimaster.core.compiler.CompilerProbe;
import com.aldenex.wifimaster.core.env.EnvReader;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.core.locale.LocaleStateProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.core.report.ReportProbe;
import com.aldenex.wifimaster.core.report.extra.ExtraReportProbe;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.core.status.StatusProbe;
import com.aldenex.wifimaster.core.system.CalendarProbe;
import com.aldenex.wifimaster.core.system.packages.PackageProbe;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.db.test.TestDataProbe;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.daemon.DaemonProbe;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.fuse.date.FuseDateProbe;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.probe.SocketProbe;
import com.aldenex.wifimaster.cleanup.DecoyProbes;
import com.aldenex.wifimaster.probe.resource.ResourceProbe;
import com.aldenex.wifimaster.probe.thread.ThreadProbe;
import com.aldenex.wifimaster.provider.ProviderProbe;
import com.aldenex.wifimaster.service.ServiceProbe;
import com.aldenex.wifimaster.util.TimeStateUtils;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.ve.ay.ActivityProbe;
import com.aldenex.wifimaster.ve.ay.ad.AdProbe;
import com.aldenex.wifimaster.ve.ay.exit.ExitProbe;
import com.aldenex.wifimaster.ve.dialog.DialogProbe;
import com.aldenex.wifimaster.ve.fragment.FragmentProbe;
import com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.deepclean.EnvProbe;
import com.aldenex.wifimaster.ve.fragment.main.MainProbe;
import com.aldenex.wifimaster.ve.fragment.news.NewsHelper;
import com.aldenex.wifimaster.ve.fragment.notification.EnvironmentProbe;
import com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoUtils;
import com.aldenex.wifimaster.ve.fragment.wifi.WifiProbe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TabLayout extends ConstraintLayout implements View.OnClickListener {
    /**
     * Holds only the shown tabs, in page order, so a tab's position in this list is the ViewPager
     * page it opens; every index lookup and the indicator width depend on this order.
     */
    private List<View> tabViews = new ArrayList<>();
    /**
     * Joins the day and the tab index in the stored red-dot value, for example "day_1"; reads
     * split on it and take element 0 as the day and element 1 as the index.
     */
    private static final String SEPARATOR = "_";
    /**
     * Stored as the index when no feeds or video page has been recorded for the day; every index
     * from indexOf is -1 or higher, so this value never equals a tab index.
     */
    private static final int DEFAULT_TAB_VALUE = -99;

    private ImageView wifiIcon;
    private TextView wifiLabel;
    private View indicator;
    private ImageView feedsDot;
    private ImageView videoDot;

    /**
     * Static, so the indices are shared by every instance, and each constructor overwrites them;
     * the values before construction only hold until the lookups below run.
     */
    public static int wifiTabIndex = 0;
    public static int feedsTabIndex = 1;
    public static int videoTabIndex = 2;

    /**
     * Set to 1 when the mine tab is shown, because it then follows the wifi tab in the list.
     */
    public static int mineTabIndex = 3;

    public TabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.tab_constraint_layout, this);
        // Read once here; the set of shown tabs stays fixed for the life of this view.
        boolean showMine = RemoteConfig.isShowMineTab();
        View wifiTab = findViewById(R.id.ll_wifi);
        wifiIcon = findViewById(R.id.iv_wifi);
        wifiLabel = findViewById(R.id.tv_wifi);
        // A non-null tag tells onClick that a tab has been opened before, so clicks on the wifi
        // tab always use a smooth page change, while the first click on another tab jumps without
        // animation.
        wifiTab.setTag(1);
        View feedsTab = findViewById(R.id.ll_feeds);
        View videoTab = findViewById(R.id.ll_video);
        View mineTab = findViewById(R.id.ll_mine);
        indicator = findViewById(R.id.v_indicator);

        // The wifi tab is always first, so wifiTabIndex is always 0 after the lookups below.
        tabViews.add(wifiTab);
        // Hidden feeds and video tabs are never added to tabViews, so their lookups below give -1
        // and they get no click listener.
        feedsTab.setVisibility(GONE);
        videoTab.setVisibility(GONE);
        if (showMine) {
            tabViews.add(mineTab);
        } else {
            mineTab.setVisibility(GONE);
        }

        // These lookups run after the list is final, so each index matches the page order.
        // mineTabIndex is -1 when the mine tab is hidden.
        mineTabIndex = tabViews.indexOf(mineTab);
        feedsTabIndex = tabViews.indexOf(feedsTab);
        wifiTabIndex = tabViews.indexOf(wifiTab);
        videoTabIndex = tabViews.indexOf(videoTab);

        feedsDot = findViewById(R.id.iv_feeds_dot);
        videoDot = findViewById(R.id.iv_video_dot);
        // Only tabs in the list get clicks, which guarantees that onClick's indexOf finds the
        // clicked view.
        for (View tabView : tabViews) {
            tabView.setOnClickListener(this);
        }

        // 显示红点
        String noticeDay = DateUtils.today();
        PrefStore store = PrefStore.open("cleaner_cache");
        // When nothing is stored yet, the default stands for today with no page recorded, so it
        // takes the same-day branch with value -99.
        String persistValue = store.getStringOr("sp_key_feeds_video_tab_red_dot", noticeDay + SEPARATOR + DEFAULT_TAB_VALUE);
        String[] dayAndIndex = persistValue.split(SEPARATOR);
        // Reading element 1 relies on the stored string containing the separator; every value
        // written in this class has the form day, separator, index.
        int value = DeviceInfo.parseIntSafe(dayAndIndex[1]);

        // The recorded index only counts on the day it was written; another day falls to the else
        // branch, which starts the sequence over.
        if (noticeDay.equals(dayAndIndex[0])) {
            // The checks run in tab order: a value below the feeds index means feeds was not
            // visited yet, and a value below the video index means only video is left. Example
            // with feeds 1 and video 2: value -99 shows the feeds dot, 1 shows the video dot, 2
            // hides both. With both tabs hidden their indices are -1, and -1 > -99 still shows the
            // feeds dot.
            if (feedsTabIndex > value) {
                feedsDot.setVisibility(View.VISIBLE);
                videoDot.setVisibility(INVISIBLE);
            } else if (videoTabIndex > value) {
                feedsDot.setVisibility(View.INVISIBLE);
                videoDot.setVisibility(VISIBLE);
            } else {
                feedsDot.setVisibility(View.INVISIBLE);
                videoDot.setVisibility(View.INVISIBLE);
            }
        } else {
            // A new day shows the feeds dot again and writes today with -99, so a visit later
            // today starts from the beginning.
            feedsDot.setVisibility(View.VISIBLE);
            videoDot.setVisibility(INVISIBLE);
            store.setString("sp_key_feeds_video_tab_red_dot", noticeDay + SEPARATOR + DEFAULT_TAB_VALUE);
        }
    }

    /**
     * Moves the red-dot state one step each time a feeds or video page settles, first feeds then
     * video, and saves the new step. The stored day is not checked here; the constructor resets a
     * value from another day. ViewPager positions are never negative, so when both tabs are hidden
     * (indices -1) nothing below runs.
     */
    private void onPageSettled(int pos) {
        if (pos == feedsTabIndex || pos == videoTabIndex) {
            String noticeDay = DateUtils.today();
            if (FeatureFlags.enabled) {
                NodeProbe.notifyCalendarDisabled();
            }
            PrefStore store = PrefStore.open("cleaner_cache");
            if (FeatureFlags.enabled) {
                DeviceProbe.collectEnvironmentInfo();
                ChatHelper.refresh();
            }
            StringBuilder builder = new StringBuilder();
            if (FeatureFlags.enabled) {
                AdapterProbe.checkUuid();
                LocaleProbe.readLocaleAndFuse();
                FragmentProbe.clearPropertyAndHash();
            }
            // These appends build the same default as the constructor, today then the separator
            // then -99, used if nothing is stored yet.
            StringBuilder append = builder.append(noticeDay);
            if (FeatureFlags.enabled) {
                DialogProbe.hashRandomUuid();
                ActivityProbe.parseDateString();
                DecoyCalls.probeUuidLocks();
                DecoyCalls.probeSocketsLocale();
            }
            StringBuilder append1 = append.append(SEPARATOR);
            if (FeatureFlags.enabled) {
                ChatHelper.reset();
                StartupTasks.parseSessionId();
                DecoyCalls.probeCompilerHashes();
                DecoyProbes.probeTopAppOutput();
                ResourceProbe.runStartupChecks();
            }
            StringBuilder append2 = append1.append(DEFAULT_TAB_VALUE);
            if (FeatureFlags.enabled) {
                DecoyCalls.yieldThreadAndWrap();
                DbProbe.yieldAndCalendarCheck();
            }
            String defaultValue = append2.toString();
            if (FeatureFlags.enabled) {
                EnvReader.readEnvironment();
                NewsHelper.checkNonNull();
            }
            String persistValue = store.getStringOr("sp_key_feeds_video_tab_red_dot", defaultValue);
            if (FeatureFlags.enabled) {
                DialogProbe.hashRandomUuid();
                DeviceProbe.checkHashes();
                FragmentProbe.hashObject();
                LocaleProbe.parseUuid();
                SystemInfoUtils.collectPackageInfo();
            }

            // Element 1 is read from this split, so the stored value must have the day_index form
            // written by this class.
            String[] dayAndIndex = persistValue.split(SEPARATOR);
            if (FeatureFlags.enabled) {
                CalendarProbe.calendarEqualsCheck();
                PlatformProbes.probeResourceAndCalendar();
                FuseDateProbe.fuseAndParseDate();
                StatisticProbe.probeSystemStats();
            }
            int value = DeviceInfo.parseIntSafe(dayAndIndex[1]);
            if (FeatureFlags.enabled) {
                ActivityProbe.hashAndListPackages();
                ReportProbe.report();
                MainProbe.hashObject();
                StartupTasks.runStartup();
                FuseDateProbe.hashSocketOptions();
            }
            // Once the video index is stored, both dots are done for the day and any later settle
            // leaves the state as it is. Settles can come more than once for the same page, and
            // these checks keep a repeat from changing anything.
            if (videoTabIndex != value) {
                // First step: feeds reached with nothing recorded. Example: feeds 1, value -99,
                // pos 1 hides the feeds dot, shows the video dot and stores today_1.
                if (value == DEFAULT_TAB_VALUE && pos == feedsTabIndex) {
                    feedsDot.setVisibility(View.INVISIBLE);
                    if (FeatureFlags.enabled) {
                        ChatHelper.hide();
                        ScanProbes.probeScanState();
                    }
                    videoDot.setVisibility(View.VISIBLE);
                    if (FeatureFlags.enabled) {
                        SystemInfoHelper.resetProperties();
                    }
                    StringBuilder indexBuilder = new StringBuilder();
                    if (FeatureFlags.enabled) {
                        PlatformProbe.probeIdentityOnly();
                    }
                    StringBuilder indexAppend1 = indexBuilder.append(noticeDay);
                    if (FeatureFlags.enabled) {
                        ServiceProbe.checkLockHeld();
                        ThreadProbe.probeResourcePackages();
                    }
                    StringBuilder indexAppend2 = indexAppend1.append(SEPARATOR);
                    if (FeatureFlags.enabled) {
                        SocketProbe.probeSocketsProps();
                        PlatformProbes.probeCompileProperties();
                        SystemProbes.probeSocketsLocks();
                    }
                    // pos is equal to feedsTabIndex here, so the stored index is that of the feeds
                    // tab, which the next branch checks against.
                    StringBuilder indexAppend3 = indexAppend2.append(pos);
                    if (FeatureFlags.enabled) {
                        PackageProbe.probePackages();
                        StatisticProbe.probeSessionStats();
                    }
                    String newDateIndexStr = indexAppend3.toString();
                    if (FeatureFlags.enabled) {
                        DecoyProbes.probeCommandYield();
                    }
                    store.setString("sp_key_feeds_video_tab_red_dot", newDateIndexStr);
                    if (FeatureFlags.enabled) {
                        ExtraReportProbe.warmUpState();
                        SystemInfoUtils.lookupPackage();
                        AdProbe.reportSystemState();
                    }
                } else if (value == feedsTabIndex && pos == videoTabIndex) {
                    feedsDot.setVisibility(View.INVISIBLE);
                    if (FeatureFlags.enabled) {
                        TestDataProbe.nonNullAndToString();
                        ApiWarmup.probeUuidAndPackages();
                        ChannelCleaner.clearChannel();
                    }
                    videoDot.setVisibility(View.INVISIBLE);
                    if (FeatureFlags.enabled) {
                        ShortVideoUtils.clearProperties();
                        PlatformProbe.probeHashCode();
                        DecoyCalls.probeNullSockets();
                        ReportProbe.reportState();
                        DeviceProbe.inspectPackages();
                    }
                    StringBuilder indexBuilder = new StringBuilder();
                    if (FeatureFlags.enabled) {
                        ScanProbes.refreshScanCache();
                        SystemProbes.probeStateUpdate();
                        WifiProbe.disableWarnings();
                    }
                    StringBuilder indexAppend1 = indexBuilder.append(noticeDay);
                    if (FeatureFlags.enabled) {
                        DeviceProbe.clearDateState();
                    }
                    StringBuilder indexAppend2 = indexAppend1.append(SEPARATOR);
                    if (FeatureFlags.enabled) {
                        TimeStateUtils.computeHash();
                        Code888.probePackagesOutput();
                        DecoyCalls.probeCalendarClone();
                    }
                    // pos is equal to videoTabIndex here, so the stored value later stops every
                    // branch through the videoTabIndex check.
                    StringBuilder indexAppend3 = indexAppend2.append(pos);
                    if (FeatureFlags.enabled) {
                        PackageProbe.probePackages();
                        PackageProbe.probeThreads();
                        AdapterProbe.printAndCheckResource();
                        SystemInfoHelper.compareCalendar();
                    }
                    String newDateIndexStr = indexAppend3.toString();
                    if (FeatureFlags.enabled) {
                        ThreadProbe.probeCalendarClone();
                        SystemInfoUtils.readCalendarAndLocale();
                        SystemInfoUtils.readSystemResources();
                    }
                    store.setString("sp_key_feeds_video_tab_red_dot", newDateIndexStr);
                    if (FeatureFlags.enabled) {
                        ThreadProbe.probeActiveThreads();
                    }
                }
            }
        }
    }

    /**
     * Called with the ViewPager's selected page. It changes the wifi tab's icon and label margin
     * only when entering or leaving wifi, marks only the matching tab as selected, reports one
     * show event for that tab and finally records the index as currentIndex for the next call.
     */
    public void selectTab(int index) {
        // Entering wifi: the selected icon, with the label pulled up to a 2 dp top margin.
        if (wifiTabIndex == index) {
            wifiIcon.setImageResource(R.drawable.ic_home_tab_wifi_select);
            if (FeatureFlags.enabled) {
                ScanProbes.checkScanResult();
                ScanProbes.checkScanResult();
            }
            ViewGroup.LayoutParams layoutParams = wifiLabel.getLayoutParams();
            if (FeatureFlags.enabled) {
                TimeStateUtils.checkTimeState();
                Code888.probeSocketOptions();
                DecoyProbes.probeCompilerUuidName();
                TestDataProbe.cloneIdentityBefore();
                PackageProbe.probePackages();
            }
            // The cast needs the label's layout params to be margin params; the margin is written
            // back with setLayoutParams, since changing the field alone does not ask for a new
            // layout.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            // The value is rounded from dp to pixels for the current screen density.
            int topMargin = ScreenUtils.dipToPxRounded(2.0F);
            if (FeatureFlags.enabled) {
                ServiceProbe.probeClassLoader();
                FuseDateProbe.listPackages();
                PlatformProbes.querySocketOptions();
                ExitProbe.hashUuidNull();
            }
            params.topMargin = topMargin;
            wifiLabel.setLayoutParams(params);
            if (FeatureFlags.enabled) {
                DbProbe.disableWarningAndRandomUuid();
                ReportProbe.syncCalendar();
                CompilerProbe.disableCompiler();
                ProviderProbe.compareCalendarsAndClassLoader();
                StatusProbe.probeUuidAndProps();
            }
        } else if (currentIndex == wifiTabIndex) {
            wifiIcon.setImageResource(R.drawable.ic_home_tab_wifi_unselect);
            if (FeatureFlags.enabled) {
                CoreProbe.checkHash();
                CalendarProbe.probeUuidAndCalendar();
                CompilerProbe.readSystemProperties();
                ServiceProbe.probeClassLoader();
                DecoyProbes.probePackagesHash();
            }
            ViewGroup.LayoutParams layoutParams = wifiLabel.getLayoutParams();
            if (FeatureFlags.enabled) {
                PlatformProbes.yieldAndProbeFuse();
                ShortVideoUtils.readEnvironment();
                Code888.probeCalendarProperties();
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            int topMargin = ScreenUtils.dipToPxRounded(6.0F);
            if (FeatureFlags.enabled) {
                DaemonProbe.probeEnvironment();
            }
            params.topMargin = topMargin;
            wifiLabel.setLayoutParams(params);
            if (FeatureFlags.enabled) {
                LocaleProbe.refreshStatus();
                StatusProbe.hideWarnings();
            }
        }
        // The loop below walks every tab and sets selected to true only for the one whose list
        // position is the given index, so an index with no tab clears the selection on all of
        // them.
        Iterator<View> iterator = tabViews.iterator();
        if (FeatureFlags.enabled) {
            DialogProbe.uuidCalendarPrint();
            DecoyProbes.probeIdleState();
            ExitProbe.probeExitIdle();
            ConstantProbe.disableHiddenWarnings();
            PlatformProbe.probeClearAndDisable();
        }
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (FeatureFlags.enabled) {
                AdProbe.clearFlags();
                ChannelCleaner.resetChannel();
                CalendarProbe.generateRandomUuid();
            }
            if (!hasNext) {
                break;
            }
            View tabView = iterator.next();
            if (FeatureFlags.enabled) {
                NodeProbe.probeNodeList();
                ResourceProbe.probeResourceIds();
                SystemProbes.probeDateStacks();
            }
            // The views in the list are distinct, so indexOf gives the same position the iterator
            // is at.
            int i = tabViews.indexOf(tabView);
            if (FeatureFlags.enabled) {
                DaemonProbe.probeEnvironment();
                DecoyCalls.probeNetworkState();
                CalendarProbe.probeCalendarFields();
            }
            tabView.setSelected(i == index);
            if (FeatureFlags.enabled) {
                SocketProbe.probeSocketState();
                ThreadProbe.probeThreadGroups();
                ProviderProbe.probeProviderState();
                FragmentProbe.probeFragmentState();
                SystemProbes.probeWidgetState();
            }
        }
        // At most one show event is reported, checked in the order feeds, wifi, video, mine.
        // Hidden tabs have index -1, which a page position never equals, so they never report.
        if (feedsTabIndex == index) {
            EventBuilder feedsEb = EventBuilder.create("show_news");
            if (FeatureFlags.enabled) {
                ExitProbe.refreshExit();
                DeviceProbe.readLocaleAndEnv();
                StatisticProbe.probeNewsStats();
            }
            feedsEb.report();
            if (FeatureFlags.enabled) {
                PackageProbe.probePackages();
                CalendarProbe.printConstantAndDisable();
                NodeProbe.disableAfterHashing();
                ConstantProbe.probeConstants();
            }
        } else if (wifiTabIndex == index) {
            EventBuilder wifiEb = EventBuilder.create("show_wifi");
            if (FeatureFlags.enabled) {
                CoreProbe.syncCoreCalendar();
                ConstantProbe.probeResourceStreamAndNotify();
                AdapterProbe.checkUuid();
            }
            wifiEb.report();
            if (FeatureFlags.enabled) {
                PackageProbe.probeThreads();
                DecoyProbes.probeTopAppCalendar();
                DaemonProbe.probeEnvironment();
                DbProbe.propsDisableHash();
                ApiWarmup.probeSockets();
            }
        } else if (videoTabIndex == index) {
            EventBuilder videoEb = EventBuilder.create("show_video");
            if (FeatureFlags.enabled) {
                PlatformProbe.probeConsoleAndThreads();
                DialogProbe.consoleResourceProbe();
                WifiProbe.compareAndCloneCalendar();
                LocaleStateProbe.printCalendarPackage();
                StartupTasks.probeSystemResources();
            }
            videoEb.report();
            if (FeatureFlags.enabled) {
                ProviderProbe.hashLocaleAndLocks();
                StatusProbe.probeThreadUuid();
                DbProbe.hashAndFormatDate();
                StatusProbe.parseDate();
            }
        } else if (mineTabIndex == index) {
            EventBuilder mineEb = EventBuilder.create("show_mine");
            if (FeatureFlags.enabled) {
                SystemInfoHelper.probeRuntime();
                SystemInfoHelper.probeRuntime();
                StatisticProbe.probeMineStats();
                TestDataProbe.probeMineState();
            }
            mineEb.report();
            if (FeatureFlags.enabled) {
                ProviderProbe.readFuseLocale();
                ProviderProbe.resetCalendarAndConsole();
                LocaleStateProbe.clearToString();
                LocaleStateProbe.clearCalendarClone();
                ExtraReportProbe.prepareEnvironment();
            }
        }
        // Saved last, so the next call can tell whether the wifi tab is being left.
        currentIndex = index;
    }

    /**
     * Starts at 0, the wifi tab's index, so the first selection of another tab resets the wifi
     * icon and margin.
     */
    private int currentIndex;

    @Override
    public void onClick(View v) {
        // Always a valid position, since click listeners are set only on views in tabViews.
        int j = tabViews.indexOf(v);
        if (FeatureFlags.enabled) {
            SystemInfoHelper.resetProperties();
            ThreadProbe.probePropsUuid();
            DialogProbe.cloneCalendarPackage();
        }
        Object hasInitTag = v.getTag();
        if (FeatureFlags.enabled) {
            ActivityProbe.runCompileCheck();
            FuseDateProbe.collectFeeds();
            ChatHelper.clear();
        }
        // Clicks do nothing until setupViewPager has given a pager.
        if (viewPager != null) {
            // A tab with no tag has not been clicked before, so the first click jumps straight to
            // its page with no smooth scroll and then tags the tab; later clicks on it scroll
            // smoothly.
            if (null == hasInitTag) {
                viewPager.setCurrentItem(j, false);
                if (FeatureFlags.enabled) {
                    EnvironmentProbe.probeResources();
                }
                Integer tabIndex = 1;
                if (FeatureFlags.enabled) {
                    SystemInfoUtils.readSystemEnvironment();
                    StatusProbe.probeNullAndUuid();
                    SystemInfoUtils.checkRuntimeInfo();
                }
                v.setTag(tabIndex);
                if (FeatureFlags.enabled) {
                    DeviceProbe.checkHashes();
                    StatisticProbe.probeClickStats();
                }
            } else {
                // The one-argument setCurrentItem uses ViewPager's default smooth scroll.
                viewPager.setCurrentItem(j);
                if (FeatureFlags.enabled) {
                    EnvironmentProbe.refreshState();
                }
            }
        }
    }

    /**
     * Set only by setupViewPager, and stays null until then, which makes onClick do nothing.
     */
    private ViewPager viewPager;
    /**
     * Keeps the pager for onClick and adds a listener that links the pager back to this bar. Each
     * call adds one more listener to the given pager, and a pager that got two would run the
     * indicator and red-dot logic twice.
     */
    public void setupViewPager(ViewPager vp) {
        viewPager = vp;
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                View indicator = TabLayout.this.indicator;
                if (FeatureFlags.enabled) {
                    SystemProbes.probeDateStacks();
                    WifiProbe.inspectPackages();
                    StatisticProbe.probeScrollStats();
                }
                // The scroll position in pages, including the fraction of the page currently
                // dragged.
                float pos = position + positionOffset;
                int tabWidth = TabLayout.this.getMeasuredWidth();
                if (FeatureFlags.enabled) {
                    SystemInfoHelper.inspectThreads();
                    StatusProbe.probeNullAndUuid();
                    AdapterProbe.checkState();
                    EnvReader.logFrame();
                    SystemInfoHelper.inspectThreads();
                }
                float scrolledWidth = pos * tabWidth;
                List<View> tabViews = TabLayout.this.tabViews;
                if (FeatureFlags.enabled) {
                    ActivityProbe.clearSystemProperties();
                    LocaleStateProbe.refreshDeviceState();
                    WifiProbe.inspectStackTraces();
                    StatisticProbe.probeTabStats();
                    SystemProbes.probeLocks();
                }
                int size = tabViews.size();
                if (FeatureFlags.enabled) {
                    NewsHelper.printTrace();
                    EnvReader.hashObjects();
                    PackageProbe.probeThreads();
                    SocketProbe.probeSocketsProps();
                    TestDataProbe.probeMineState();
                }
                // The width of this bar split evenly among the shown tabs gives one tab's width,
                // so the indicator moves one tab width per page. Example: 1080 px wide, 2 tabs,
                // position 0 at offset 0.5 gives 0.5 × 1080 / 2 = 270 px.
                float translation = scrolledWidth / size;
                indicator.setTranslationX(translation);
                if (FeatureFlags.enabled) {
                    ServiceProbe.probeServiceState();
                    DecoyProbes.probeIdleState();
                    PlatformProbes.probeLocaleAndResources();
                    LocaleProbe.yieldAndParseDate();
                }
                // A zero offset means the pager rests exactly on a page, which is when the red-dot
                // step for that page runs; this can come more than once per page, and
                // onPageSettled allows for that.
                if (positionOffset == 0) {
                    TabLayout.dispatchPageSettled(TabLayout.this, position);
                    if (FeatureFlags.enabled) {
                        PlatformProbe.probeClockAndIdentity();
                        ConstantProbe.checkPackageAndCalendar();
                        FuseDateProbe.checkNonNull();
                        SocketProbe.probeConsole();
                        EnvProbe.checkSystemResource();
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Page selection goes through selectTab, so a swipe updates the tab states and
                // reports the same event as a tab click.
                TabLayout.this.selectTab(position);
                if (FeatureFlags.enabled) {
                    AdProbe.resetState();
                    LocaleStateProbe.refreshDeviceState();
                    TestDataProbe.calendarPackagesYield();
                    ChatHelper.clear();
                    SystemProbes.probeDateStacks();
                }
            }
        };
        if (FeatureFlags.enabled) {
            NewsHelper.checkNonNull();
            EnvProbe.checkConsole();
            SystemInfoProbe.loadSystemClassLoader();
            CompilerProbe.disableCompiler();
            PlatformProbe.probeClockAndIdentity();
        }
        vp.addOnPageChangeListener(listener);
        if (FeatureFlags.enabled) {
            ActivityProbe.prepareState();
            ShortVideoUtils.disableTraces();
            TimeStateUtils.dumpSystemProperties();
        }
    }

    /**
     * Static entry point used by the anonymous scroll listener to reach the private onPageSettled
     * of the bar it was made for.
     */
    static void dispatchPageSettled(TabLayout layout, int position) {
        layout.onPageSettled(position);
        if (FeatureFlags.enabled) {
            ApiWarmup.warmUpIdle();
            MainProbe.probeMainState();
            DecoyProbes.probeOutputIdle();
        }
    }
}
