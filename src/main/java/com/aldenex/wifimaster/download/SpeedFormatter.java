/*
 * Turns a byte-per-second count into a short speed label and a byte count into a whole megabit
 * label. formatSpeed picks megabytes, kilobytes or bytes by comparing against the 1024-based unit
 * sizes, then builds the text in a StringBuilder as the number followed by the unit suffix. The
 * calls in Flags.enabled blocks take no arguments and never touch the builder or the formatted
 * text. So each returned string depends only on the argument.
 */
package com.aldenex.wifimaster.download;

import app.Flags;
import app.RuntimeChecks;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.constant.EnvironmentChecks;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.FreeWifiProbe;
import com.aldenex.wifimaster.function.node.feeds.popup.PopupProbe;
import com.aldenex.wifimaster.module.ModuleChecks;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.module.ad.loader.IdentityProbe;
import com.aldenex.wifimaster.module.device.StateProbe;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.core.model.EventLogger;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.module.system.SystemInfo;
import com.aldenex.wifimaster.module.system.monitor.ThreadProbe;
import com.aldenex.wifimaster.module.thread.ThreadChecks;

import java.text.DecimalFormat;

public class SpeedFormatter {
    /**
     * Binary unit sizes: 1 MB is 1,048,576 bytes and 1 KB is 1,024 bytes. The int product 1024 *
     * 1024 fits in an int before it is widened to long.
     */
    public static final long bytesPerMb = 1024 * 1024;
    public static final long bytesPerKb = 1024;

    /**
     * Picks the largest unit the value reaches, so a value exactly on a boundary moves up a unit:
     * 1,024 gives "1.00KB/S", not "1024B/S".
     */
    public static String formatSpeed(long speedValue) {
        // The ".00" pattern always prints two decimals with no grouping and uses DecimalFormat's
        // default half-even rounding. Because the scaled value in the MB and KB branches is at
        // least 1, the pattern's lack of a minimum integer digit never drops a leading zero.
        DecimalFormat df = new DecimalFormat(".00");
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.statistic.SystemProbe.probeSystem16();
            ApiWarmup.probeLocale();
            ApiWarmup.probeDateFormat();
        }

        // Example: 1,572,864 divided by 1,048,576 is 1.5, which prints as "1.50MB/S".
        if (speedValue >= bytesPerMb) {
            // The float cast keeps the fraction; plain long division would truncate 1.5 to 1.
            float speed = speedValue / (float) bytesPerMb;
            StringBuilder b = new StringBuilder();
            if (Flags.enabled) {
                PlatformProbe.probeCalendarAndCompiler();
                PlatformProbe.probeClearAndDisable();
                com.aldenex.wifimaster.function.statistic.SystemProbe.probeSystem15();
                IdentityProbe.refreshIdentity();
                TestProbe.disableOnly();
            }
            String formatted = df.format(speed);
            if (Flags.enabled) {
                DecoyCalls.probeUuidPackages();
                EnvironmentChecks.formatCurrentDate();
                EnvironmentChecks.hashCurrentThread();
                PopupProbe.showFeedsPopup();
                PlatformProbe.probeCalendarAndCompiler();
            }
            b.append(formatted);

            if (Flags.enabled) {
                ApiWarmup.warmUpApi();
                StartupTasks.parseSessionId();
                EnvProbe.probeUuidAndProps();
                EventLogger.checkObjectNull();
            }

            b.append("MB/S");
            if (Flags.enabled) {
                ScanProbes.probeSockets();
                StateProbe.clearCalendar();
                EnvUtils.logTimestamp();
                EnvironmentChecks.probeResourceAndUuid();
            }

            String result = b.toString();
            if (Flags.enabled) {
                EnvProbe.probeThreadUuid();
                PlatformProbe.probeClockAndIdentity();
                EventLogger.checkObjectNull();
            }
            return result;
        } else if (speedValue >= bytesPerKb) {
            float speed = speedValue / (float) bytesPerKb;

            StringBuilder b = new StringBuilder();
            if (Flags.enabled) {
                StartupTasks.probeSystemResources();
            }
            String formatted = df.format(speed);

            if (Flags.enabled) {
                com.aldenex.wifimaster.function.statistic.SystemProbe.probeSystem27();
                EventLogger.readLocale();
                ApiWarmup.probePackages();
                EnvUtils.disableCompiler();
                ScanProbes.checkConsole();
            }
            b.append(formatted);

            if (Flags.enabled) {
                PlatformProbe.probeSocketsAndProperties();
                DbProbe.readResourceAndCompile();
                EnvUtils.logStartupInfo();
            }

            b.append("KB/S");
            if (Flags.enabled) {
                PlatformProbe.probeActiveThreads();
                EnvUtils.logTimestamp();
                PopupProbe.dismissFeedsPopup();
            }
            String result = b.toString();
            if (Flags.enabled) {
                PlatformProbe.probeHashAndFuse();
                ThreadProbe.probeThreads();
                StartupTasks.probeSystemResources();
                DecoyCalls.probeUuidAndDates();
                DaemonHelper.probeEnvironment();
            }
            return result;
        } else {
            // Below 1,024, including zero and negative values, the raw count is appended with no
            // decimals and no scaling. For example, 512 gives "512B/S".
            StringBuilder b = new StringBuilder();
            if (Flags.enabled) {
                ModuleChecks.syncCalendar();
                EnvironmentChecks.probeCompilerAndHash();
                RuntimeChecks.checkHashAndYield();
                Code888.probeCompilerLocks();
            }
            b.append(speedValue);

            if (Flags.enabled) {
                Code888.printBanner();
                TestProbe.disableOnly();
            }

            b.append("B/S");
            if (Flags.enabled) {
                TestProbe.hashClearCompile();
                ThreadChecks.checkCurrentThread();
                ModuleChecks.checkSockets();
                ApiWarmup.probeClassLoaderAndStacks();
            }

            String result = b.toString();

            if (Flags.enabled) {
                EnvProbe.clearProbeState();
                IdentityProbe.collectThreadInfo();
                EnvUtils.disableCompiler();
                ModuleChecks.checkSockets();
                DaemonHelper.probeEnvironment();
            }
            return result;
        }
    }

    /**
     * Reports bytes as whole megabits: it multiplies by 8 before dividing by 1,048,576, then
     * truncates. For example, 393,216 bytes is 3,145,728 bits, giving "3MB".
     */
    public static String formatMegabits(long bytes) {
        // Multiplying first keeps precision that dividing first would lose. The int cast drops any
        // fraction, so 1.9 megabits becomes 1.
        int mb = (int) ((bytes * 8L) / bytesPerMb);    // bps
        // Anything under one megabit, including zero and negative input, is reported as "1MB"
        // rather than "0MB".
        if (mb < 1) {
            return "1MB";
        }

        StringBuilder b = new StringBuilder();
        if (Flags.enabled) {
            EventLogger.resetSystemState();
        }
        b.append(mb);

        if (Flags.enabled) {
            FreeWifiProbe.checkState();
            DeviceProbe.cloneLocaleCalendar();
            PlatformProbes.readSystemDefaults();
            PlatformProbe.probeStackAndLoader();
            DeviceProbe.readSystemEnvironment();
        }
        b.append("MB");

        if (Flags.enabled) {
            StartupTasks.probeSystemResources();
            PopupProbe.refreshSpeedPopup();
            EnvProbe.probeNullAndUuid();
            IdentityProbe.checkNullId();
            StateProbe.readPropertiesAndConsole();
        }

        String result = b.toString();

        if (Flags.enabled) {
            SystemInfo.printConstant();
        }
        return result;
    }

}
