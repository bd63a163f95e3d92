/*
 * Records analytics events for app pages through the shared SensorsTracker instance. Each public
 * method builds a fresh JSONObject of properties from an AppSaPage and any extra strings, then
 * passes it to trackEvent under a fixed event name: installSucceed, elementClick, pageExposure or
 * downloadSucceed. Property values come only from the arguments, so no state is kept between
 * calls. Blocks guarded by app.Flags.enabled run only when that flag is true, and their calls
 * return nothing the event uses. trackPageExposure forwards to trackPageExposureWithPrevious with
 * no previous page.
 */
package com.aldenex.wifimaster.function.statistic;

import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.lib.sensors.SensorsTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class PageEventTracker {

    /**
     * Sends installSucceed with page_id, page_title and pkg_name. Both page fields come from
     * getPageTitle, so a page titled X with package P sends {page_id: X, page_title: X, pkg_name:
     * P}. A null pageType throws NullPointerException out of the try, because only JSONException
     * is caught, and then no event is sent.
     */
    public static void trackInstallSucceed(AppSaPage pageType, String pkgName) {
        JSONObject jsonObject = new JSONObject();
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
        }
        try {
            // pageId and pageTitle come from two separate getPageTitle calls, so they match only
            // if that getter returns the same value each time.
            final String pageId = pageType.getPageTitle();
            if (app.Flags.enabled) {
                ChannelCleaner.flushCache();
            }
            jsonObject.put("page_id", pageId);
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            }

            final String pageTitle = pageType.getPageTitle();
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.refreshFeeds();
            }
            jsonObject.put("page_title", pageTitle);
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.common.ad.video.DeviceProbe.refreshIdentity();
                com.aldenex.wifimaster.common.channel.EnvProbe.probeEnvHash();
            }

            // Under org.json a null value removes the key instead of storing null, so a null
            // pkgName leaves pkg_name out of the payload.
            jsonObject.put("pkg_name", pkgName);
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.DeviceProbe.notifyCalendar();
                com.aldenex.wifimaster.core.font.StartupTasks.clearDebugState();
                featureflags.SystemProbe.dumpStackTracesAndUuid();
                com.aldenex.wifimaster.common.ad.video.DeviceProbe.hashValues();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.common.splash.DeviceInfo.logPackageInfo();
            }
        }
        // The tracker is fetched only after the JSON is filled in, so trackEvent receives the
        // finished object for this call.
        SensorsTracker sensorsTracker = SensorsTracker.getInstance();
        if (app.Flags.enabled) {
            featureflags.SystemProbe.checkRuntimeState();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemInfo();
            com.aldenex.wifimaster.core.model.EventLogger.logEvent();
            com.aldenex.wifimaster.db.DeviceProbe.readDeviceState();
        }
        // Each of the four methods uses its own event-name literal, and the collected data is
        // grouped under that name.
        sensorsTracker.trackEvent("installSucceed", jsonObject);
        if (app.Flags.enabled) {
            com.hopenebula.status.PlatformProbes.checkNonNullAndYield();
            com.hopenebula.status.PlatformProbes.probeRuntime();
        }
    }

    /**
     * Sends elementClick for a tapped element. element_position is filled from the page title, not
     * from a position index, so all clicks on one page share the same element_position and are
     * told apart only by element_title.
     */
    public static void trackElementClick(AppSaPage pageType, String elementTitle) {
        JSONObject jsonObject = new JSONObject();
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.common.channel.EnvProbe.probeStreams();
            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.resetFeeds();
        }
        try {
            final String elementPosition = pageType.getPageTitle();
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.common.EnvironmentChecks.checkSockets();
                com.aldenex.wifimaster.apkscan.ScanProbes.checkConsole();
                com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
                com.aldenex.wifimaster.common.system.SystemProbe.notifyCalendar();
                com.aldenex.wifimaster.constant.EnvironmentChecks.dumpStackTracesQuiet();
            }
            jsonObject.put("element_position", elementPosition);
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.db.test.SystemProbe.consoleAndParse();
            }
            // A null elementTitle removes the key, so element_title is left out rather than sent
            // as null.
            jsonObject.put("element_title", elementTitle);
            if (app.Flags.enabled) {
                featureflags.SystemProbe.yieldAndParseDate();
                com.aldenex.wifimaster.common.probe.DeviceProbe.printCalendarPackage();
                com.aldenex.wifimaster.common.ad.video.DeviceProbe.refreshIdentity();
                com.aldenex.wifimaster.db.test.SystemProbe.refreshCalendarState();
                com.aldenex.wifimaster.db.test.SystemProbe.readStreamResource();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.common.ad.video.DeviceProbe.prepareEnvironment();
                com.aldenex.wifimaster.common.splash.DeviceInfo.checkClassLoader();
                com.hopenebula.status.PlatformProbes.clearCachedState();
            }
        }
        SensorsTracker sensorsTracker = SensorsTracker.getInstance();
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.common.probe.DeviceProbe.checkDeviceState();
            com.aldenex.wifimaster.DeviceProbe.probeDevice();
            com.aldenex.wifimaster.common.system.SystemProbe.probeSystemState();
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
        }
        sensorsTracker.trackEvent("elementClick", jsonObject);
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.apkscan.ScanProbes.probeSockets();
            com.aldenex.wifimaster.common.splash.DeviceInfo.checkThreadLock();
            featureflags.SystemProbe.reportCalendarState();
            com.aldenex.wifimaster.core.font.StartupTasks.noop();
        }
    }

    /**
     * Reports an exposure with no previous page. Passing null skips the aheadpage_title branch, so
     * the payload holds only page_id and page_title. The flag-gated calls here run after the event
     * has already been sent.
     */
    public static void trackPageExposure(AppSaPage pageType) {
        trackPageExposureWithPrevious(pageType, null);
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            ChannelCleaner.purgeChannels();
            com.aldenex.wifimaster.core.font.StartupTasks.disableWarnings();
        }
    }

    /**
     * Sends pageExposure for pageType and, when aheadPageType is given, also records the page the
     * user came from. For example, moving from page A to page B sends {page_id: B, page_title: B,
     * aheadpage_title: A}, with each title read through getPageTitle.
     */
    public static void trackPageExposureWithPrevious(AppSaPage pageType, AppSaPage aheadPageType) {
        JSONObject jsonObject = new JSONObject();
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.db.test.SystemProbe.prepareTestState();
            com.hopenebula.status.PlatformProbes.checkNonNullAndYield();
            featureflags.SystemProbe.clearCalendarAndCompile();
            com.aldenex.wifimaster.common.splash.DeviceInfo.loadSystemResources();
            com.aldenex.wifimaster.common.channel.EnvProbe.probeStreams();
        }
        try {
            final String pageId = pageType.getPageTitle();
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.common.probe.DeviceProbe.printCalendarPackage();
            }
            jsonObject.put("page_id", pageId);
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.core.font.StartupTasks.warmUpSystem();
                com.aldenex.wifimaster.apkscan.ScanProbes.probeSockets();
            }
            final String pageTitle = pageType.getPageTitle();
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.apkscan.ScanProbes.probeEnvironment();
            }
            jsonObject.put("page_title", pageTitle);
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.common.channel.EnvProbe.checkIsNull();
                com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.refreshFeedsPopup();
                com.aldenex.wifimaster.apkscan.ScanProbes.disableCompiler();
            }
            // The previous page is optional. Null means no aheadpage_title key, which is how
            // trackPageExposure reports a page with no known predecessor.
            if (null != aheadPageType) {
                final String aheadPageTitle = aheadPageType.getPageTitle();
                if (app.Flags.enabled) {
                    com.aldenex.wifimaster.common.system.SystemProbe.disableCompilerChecks();
                    com.aldenex.wifimaster.DeviceProbe.disableOnly();
                    com.aldenex.wifimaster.file.scan.SystemInfoProbe.findPackage();
                    com.aldenex.wifimaster.common.probe.DeviceProbe.clearCalendar();
                    com.aldenex.wifimaster.common.EnvironmentChecks.checkHash();
                }
                jsonObject.put("aheadpage_title", aheadPageTitle);
                if (app.Flags.enabled) {
                    com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
                    com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
                    com.aldenex.wifimaster.function.node.SystemProbe.clearPropertyAndResource();
                    com.aldenex.wifimaster.file.scan.SystemInfoProbe.loadSystemClassLoader();
                    com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.updateFeedsPopup();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (app.Flags.enabled) {
                ChannelCleaner.resetChannel();
                com.aldenex.wifimaster.core.font.StartupTasks.checkCalendar();
                featureflags.SystemProbe.parseUuidAndClone();
                com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeCalendarClone();
                Code888.probePackagesDateParse();
            }
        }
        SensorsTracker sensorsTracker = SensorsTracker.getInstance();
        if (app.Flags.enabled) {
            featureflags.SystemProbe.probeThreadState();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
        }
        sensorsTracker.trackEvent("pageExposure", jsonObject);
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.core.font.StartupTasks.logDiagnostics();
        }
    }

    /**
     * Sends downloadSucceed with the same three properties as trackInstallSucceed; only the event
     * name differs, so the two events can be compared by page and package.
     */
    public static void trackDownloadSucceed(AppSaPage pageType, String pkgName) {
        JSONObject jsonObject = new JSONObject();
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.file.scan.SystemInfoProbe.checkBeforeTime();
            com.aldenex.wifimaster.file.scan.SystemInfoProbe.readLocaleState();
        }
        try {
            final String pageId = pageType.getPageTitle();
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.common.probe.DeviceProbe.resourceUuid();
                com.aldenex.wifimaster.core.font.StartupTasks.checkCalendar();
                com.aldenex.wifimaster.core.model.EventLogger.readSystemProperties();
                com.aldenex.wifimaster.core.model.EventLogger.checkResourceStream();
            }
            jsonObject.put("page_id", pageId);
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.common.probe.DeviceProbe.notifyCalendar();
                com.aldenex.wifimaster.constant.EnvironmentChecks.cloneCalendarNonNull();
                com.aldenex.wifimaster.common.ad.video.DeviceProbe.refreshIdentity();
                com.aldenex.wifimaster.function.node.SystemProbe.yieldAndCompareCalendar();
            }
            final String pageTitle = pageType.getPageTitle();
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.function.free.SystemInfoUtils.lookupPackage();
                com.aldenex.wifimaster.common.splash.DeviceInfo.readEnvironment();
                com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeDecoyState();
                com.aldenex.wifimaster.common.system.SystemProbe.disableHiddenWarningAndYield();
                com.aldenex.wifimaster.common.splash.DeviceInfo.getDateStamp();
            }
            jsonObject.put("page_title", pageTitle);
            if (app.Flags.enabled) {
                ChannelCleaner.clearChannelState();
            }
            // pkg_name is the last property added. If an earlier put throws, this line is skipped
            // and the event goes out without pkg_name.
            jsonObject.put("pkg_name", pkgName);
            if (app.Flags.enabled) {
                featureflags.SystemProbe.compileClassesAndClear();
                com.aldenex.wifimaster.db.DeviceProbe.flushDeviceState();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.db.test.SystemProbe.consoleAndParse();
                com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                com.aldenex.wifimaster.common.channel.EnvProbe.probeNullAndUuid();
            }
        }
        SensorsTracker sensorsTracker = SensorsTracker.getInstance();
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.common.ad.video.DeviceProbe.checkIdentity();
        }
        sensorsTracker.trackEvent("downloadSucceed", jsonObject);
        if (app.Flags.enabled) {
            SystemProbe.probeSystem();
        }
    }
}
