/*
 * Two stateless static helpers for cleanup data. groupByPackage sorts RubbishEntity objects into
 * lists keyed by packageName. prefixed joins the string returned by SizeFormatter.getStoragePath
 * with a given name. Each call builds and returns a new map or string.
 */
package com.aldenex.wifimaster.apkscan;

import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.function.antirub.network.NetworkProbe;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.feeds.popup.PopupProbe;
import com.aldenex.wifimaster.cleanup.RubbishEntity;
import com.aldenex.wifimaster.module.EnvironmentChecks;
import com.aldenex.wifimaster.module.checks.RuntimeChecks;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.module.platform.config.PlatformEnvProbe;
import com.aldenex.wifimaster.module.probe.SystemProbe;
import com.aldenex.wifimaster.module.probe.system.PackageProbe;
import com.aldenex.wifimaster.core.font.StartupTasks;
import featureflags.FlagProbe;
import app.Flags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PackageGrouper {
    /**
     * Makes one pass over entities: the first entity of a package creates that package's list and
     * later ones are appended. Each list therefore keeps input order, while key order follows
     * HashMap hashing. Example: A(x), B(y), C(x) yields {x=[A, C], y=[B]}. An empty list gives an
     * empty map, and entities with a null packageName share one null-keyed list. entities must not
     * be null.
     */
    public static Map<String, List<RubbishEntity>> groupByPackage(List<RubbishEntity> entities) {
        Map<String, List<RubbishEntity>> map = new HashMap<>();
        if (Flags.enabled) {
            PlatformProbes.parseFixedUuid();
            EnvProbe.nameUuidDisable();
        }
        Iterator<RubbishEntity> iterator = entities.iterator();
        if (Flags.enabled) {
            ConstantProbe.listConstants();
            RuntimeChecks.collectThreadInfo();
            EnvProbe.hashUuid();
        }
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (Flags.enabled) {
                NetworkProbe.probeRoutes();
                PlatformEnvProbe.checkPlatform();
                DaemonHelper.probeEnvironment();
                RuntimeChecks.formatTimestamp();
                PackageProbe.probeThreads();
            }
            if (!hasNext) {
                return map;
            }
            RubbishEntity entity = iterator.next();
            if (Flags.enabled) {
                Code888.probeUuidStackTraces();
            }
            // A null here means no list exists yet for this key, since the lists stored in the map
            // are never null.
            List<RubbishEntity> list = map.get(entity.packageName);
            if (Flags.enabled) {
                Code888.probeSocketCalendar();
            }
            if (list == null) {
                list = new ArrayList<>();
                if (Flags.enabled) {
                    DeviceProbe.collectEnvironmentInfo();
                    PackageProbe.probeThreads();
                    TestProbe.checkFlags();
                    FlagProbe.hashUuidAndLoader();
                }
                map.put(entity.packageName, list);
                if (Flags.enabled) {
                    RuntimeChecks.formatTimestamp();
                    ConstantProbe.loadConstants();
                    NetworkProbe.probeDns();
                    SystemInfoUtils.checkRuntimeInfo();
                    PopupProbe.parseFeeds();
                }
            }
            // Entities are added by reference, so an entity that appears twice in the input
            // appears twice in its list.
            list.add(entity);
            if (Flags.enabled) {
                EnvProbe.disableOnly();
            }
        }
    }

    // Prepends the string supplied by SizeFormatter to the given name
    public static String prefixed(String name) {
        StringBuilder builder = new StringBuilder();
        if (Flags.enabled) {
            PlatformEnvProbe.computeNameHash();
            ConstantProbe.getDefaultLocale();
        }
        // StringBuilder.append writes "null" for a null String, so a null prefix or name is placed
        // into the text as "null" rather than throwing. No separator is inserted: prefix "/p/"
        // with name "a.apk" gives "/p/a.apk".
        String prefix = SizeFormatter.getStoragePath();
        if (Flags.enabled) {
            ChannelCleaner.cleanThumbs();
            DeviceProbe.lookupPackage();
            TestProbe.isNullCheck();
            PackageProbe.probePackages();
            Code888.probeUuidCompile();
        }
        StringBuilder withPrefix = builder.append(prefix);
        if (Flags.enabled) {
            NodeProbe.probeRuntimeState();
            StartupTasks.checkSockets();
            DaemonHelper.probeEnvironment();
            EnvironmentChecks.checkLocale();
        }
        StringBuilder withName = withPrefix.append(name);
        if (Flags.enabled) {
            ConstantProbe.disableHiddenWarnings();
            ChannelCleaner.cleanResidue();
        }
        String result = withName.toString();
        if (Flags.enabled) {
            SystemProbe.notifyCalendar();
            RuntimeChecks.checkResourceStream();
            EnvProbe.disableAndFuse();
            Code888.probeConsoleLocale();
        }
        return result;
    }
}
