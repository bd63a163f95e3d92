/*
 * Measures download bandwidth by letting the Facebook connection-class library sample traffic
 * while a test image is fetched and thrown away. A lazily built singleton registers a listener
 * with ConnectionClassManager, and that listener stores each reported ConnectionQuality in the
 * shared quality field. An AsyncTask starts DeviceBandwidthSampler before its background download
 * and stops it afterwards. If quality is still UNKNOWN at that point, it launches another
 * download, for at most ten retries in the detector's life. getDownloadSpeed reads the manager's
 * current kbit/s estimate, and calls inside FeatureFlags.enabled blocks run only when that static
 * flag is true, with none of their return values used here.
 */
package com.aldenex.wifimaster.executor;

import android.os.AsyncTask;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.to.base.common.LogUtil;
import com.aldenex.wifimaster.AppProbe;
import com.aldenex.wifimaster.constant.ConstantChecks;
import com.aldenex.wifimaster.core.EnvironmentChecks;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.core.check.DeviceCheck;
import com.aldenex.wifimaster.core.debug.DebugTools;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.download.SpeedTester;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.core.env.identity.IdentityProbe;
import com.aldenex.wifimaster.core.model.EventLogger;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.core.system.StackDumper;
import com.aldenex.wifimaster.core.system.threads.SystemStateProbe;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.db.test.DbTestProbe;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.service.ServiceHelper;
import com.aldenex.wifimaster.tools.DeviceProbe;
import com.aldenex.wifimaster.tools.cleaner.CleanerProbe;
import com.aldenex.wifimaster.cleanup.DecoyProbes;
import com.aldenex.wifimaster.tools.pkg.PackageProbe;
import app.FeatureFlags;
import app.SystemProbe;
import clean.ChannelCleaner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class NetSpeedDetector {
    private static final String TAG = "NetSpeedDetector";
    /**
     * Every retry started from checkQuality passes this field as the task's first parameter, so
     * each retry fetches the same image.
     */
    private String imageUrl = "https://assets.example//img//sdk_draw//draw_mate_30_pro_part.png";
    /**
     * Only checkQuality writes this field, incrementing it, and nothing in this class resets it.
     * The ten-retry cap therefore applies across the whole life of the singleton, not to each
     * measurement.
     */
    private int retryCount = 0;
    /**
     * Starts as UNKNOWN, so a finished download triggers a retry unless the listener has reported
     * a class by then.
     */
    private ConnectionQuality quality = ConnectionQuality.UNKNOWN;
    private ConnectionClassManager connectionManager;
    private DeviceBandwidthSampler bandwidthSampler;
    private BandwidthStateListener stateListener;
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed detector to other threads.
     */
    private volatile static NetSpeedDetector instance;

    /**
     * The listener is registered while the singleton is built, so getInstance's single
     * construction yields a single registration from this class.
     */
    private NetSpeedDetector() {
        connectionManager = ConnectionClassManager.getInstance();
        bandwidthSampler = DeviceBandwidthSampler.getInstance();
        stateListener = new BandwidthStateListener();
        connectionManager.register(stateListener);
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check, made under the
     * class lock, stops two threads that both saw null from building two detectors and registering
     * two listeners. The field is assigned only after construction and the flag-guarded calls
     * finish.
     */
    public static NetSpeedDetector getInstance() {
        if (instance == null) {
            synchronized (NetSpeedDetector.class) {
                if (instance == null) {
                    NetSpeedDetector detector = new NetSpeedDetector();
                    if (FeatureFlags.enabled) {
                        DebugTools.probeEnvironment();
                        DbTestProbe.toStringHashCompile();
                        ScanProbes.disableCompiler();
                        ServiceHelper.probeHashesAndUuid();
                    }
                    instance = detector;
                }
            }
        }
        return instance;
    }

    /**
     * Only calls SpeedTester.findDownloadUrl (plus a flag-guarded call). It leaves retryCount,
     * quality and the sampler in this class untouched.
     */
    public void reset() {
        SpeedTester.findDownloadUrl();
        if (FeatureFlags.enabled) {
            ApiWarmup.probeRandomUuid();
        }
    }

    /**
     * Method to return the last recorded bandwidth.
     *
     * @return the last recorded bandwidth.
     */
    public double getDownloadSpeed() {
        // Reads whatever estimate the manager currently holds. It does not depend on quality or
        // retryCount, and it can be called with or without a download in progress.
        double downloadSpeed = connectionManager.getDownloadKBitsPerSecond();
        if (FeatureFlags.enabled) {
            PlatformProbes.printSystemState();
            EventLogger.readLocale();
            ServiceHelper.querySocketOptions();
            Utils2.checkTimeState();
        }
        return downloadSpeed;
    }

    /**
     * The manager calls this listener when its estimated class changes. It is an inner class so it
     * can write the enclosing detector's quality field, which checkQuality later reads to decide
     * whether to retry.
     */
    private class BandwidthStateListener implements ConnectionClassManager.ConnectionClassStateChangeListener {
        @Override
        public void onBandwidthStateChange(ConnectionQuality bandwidthState) {
            quality = bandwidthState;
            if (FeatureFlags.enabled) {
                PackageProbe.listPackages();
                AppProbe.printMarker();
                StatisticProbe.probeSystem21();
                EventLogger.collectThreadInfo();
                SystemStateProbe.probePackages();
            }
            if (FeatureFlags.enabled) {
                EventLogger.formatTimestamp();
                DecoyProbes.probeDateProps();
                DbProbe.notifyCalendarAndToString();
            }
            if (FeatureFlags.enabled) {
                AppProbe.probeState();
                DbProbe.probeEntries();
            }
            if (FeatureFlags.enabled) {
                DaemonHelper.probeEnvironment();
                DbProbe.yieldAndCalendarCheck();
                DebugTools.probeCalendar();
                IdentityProbe.collectThreadInfo();
            }
            if (FeatureFlags.enabled) {
                DecoyProbes.probeThreadState();
                DecoyCalls.probeLocks();
                DecoyCalls.probeConsole();
                IdentityProbe.readIdentity();
            }
            if (FeatureFlags.enabled) {
                Utils2.countActiveThreads();
                PackageProbe.countPackages();
                CleanerProbe.probeDates();
                ServiceHelper.readProperties();
                AppProbe.probeMarker();
            }
            if (FeatureFlags.enabled) {
                SystemProbe.probeSystem();
                EnvironmentChecks.checkHash();
                DeviceProbe.probeThreads();
            }
            // The log runs after the field update, so the message shows the value checkQuality
            // will compare against UNKNOWN.
            LogUtil.log(TAG, "mConnectionClass = " + quality.toString());
            if (FeatureFlags.enabled) {
                DaemonHelper.probeEnvironment();
                ApiWarmup.uuidFromString();
            }
        }
    }

    /**
     * 下载测试图片
     */
    private class ImageDownloadTask extends AsyncTask<String, Void, Void> {
        /**
         * Runs on a background thread. The downloaded bytes only generate traffic for the sampler
         * and are never kept, and the result is always null, as Void requires.
         */
        @Override
        protected Void doInBackground(String... params) {
            Void result = downloadImage(params);
            if (FeatureFlags.enabled) {
                DebugTools.dumpState();
                DecoyCalls.probeTopAppAndLocks();
                ChannelCleaner.cleanChannels();
                DebugTools.checkSockets();
                DeviceInfo.checkClassLoader();
            }
            return result;
        }

        /**
         * Only the first vararg is used. A malformed URL throws MalformedURLException, an
         * IOException, so it is caught and logged below. An empty argument array would instead
         * throw an unchecked index exception that escapes this method.
         */
        protected Void downloadImage(String... imgUrl) {
            String strURL = imgUrl[0];
            try {
                URL url = new URL(strURL);
                if (FeatureFlags.enabled) {
                    EnvUtils.logTimestamp();
                    NodeProbe.clearPropertyAndResource();
                    DecoyProbes.probeSocketsEnv();
                    ApiWarmup.probeStringify();
                }
                URLConnection urlConnection = url.openConnection();
                if (FeatureFlags.enabled) {
                    DeviceCheck.checkDevice();
                    Code888.probeConsoleThreads();
                    EnvironmentChecks.checkHash();
                    EventLogger.readSystemProperties();
                    IdentityProbe.refreshIdentity();
                }
                // Caching is disabled so each download actually crosses the network. A cached
                // response would give the sampler no traffic to measure.
                urlConnection.setUseCaches(false);
                if (FeatureFlags.enabled) {
                    ConstantChecks.resetEnvironment();
                    EnvProbe.printAndCompile();
                    SystemStateProbe.probeThreads();
                }
                urlConnection.connect();
                if (FeatureFlags.enabled) {
                    EnvironmentChecks.syncCalendar();
                    StackDumper.dumpStacksAndPackages();
                }
                InputStream in = urlConnection.getInputStream();
                if (FeatureFlags.enabled) {
                    Code888.probeHashing();
                    SystemInfoUtils.readSystemResources();
                    CleanerProbe.probeCalendarNull();
                    DeviceProbe.probePropsLock();
                }
                // On any failure while reading, the stream is closed before the exception is
                // rethrown. A rethrown IOException reaches the outer catch and is logged, while
                // other throwables leave the method.
                try {
                    byte[] buffer = new byte[1024];
                    int count;
                    // Reads chunks of up to 1024 bytes until read returns -1 at end of stream. For
                    // example, a 3000-byte body might arrive as 1024, 1024 and 952 bytes, followed
                    // by -1.
                    do {
                        count = in.read(buffer);
                        if (FeatureFlags.enabled) {
                            DecoyProbes.probeCalendarUuid();
                            StartupTasks.disableWarnings();
                            StartupTasks.readLocale();
                        }
                    } while (count != -1);
                } catch (Throwable e) {
                    in.close();
                    if (FeatureFlags.enabled) {
                        AppProbe.notifyCalendar();
                        ScanProbes.checkConsole();
                        ServiceHelper.countActiveThreads();
                    }
                    throw e;
                }
                // This is the normal-path close; the catch above handles the failure path, so the
                // stream is closed once on each path.
                in.close();
                if (FeatureFlags.enabled) {
                    DebugTools.clearMarkers();
                    DebugTools.printMarker();
                    SystemProbe.dumpSystemInfo();
                    DebugTools.readLocale();
                    DbTestProbe.toStringHashCompile();
                }
                LogUtil.info(TAG, "Download image success.");
                if (FeatureFlags.enabled) {
                    DecoyCalls.probeNullAndConsole();
                }
            } catch (IOException e) {
                LogUtil.info(TAG, "Error while downloading image.");
                if (FeatureFlags.enabled) {
                    SystemInfoProbe.probeLocaleAndDate();
                    CleanerProbe.probePackages();
                    ServiceHelper.doNothing();
                    NodeProbe.compareCalendar();
                    DaemonHelper.probeEnvironment();
                }
            }
            // Null is returned both on success and after an IOException, so onPostExecute cannot
            // tell them apart. The retry decision rests only on quality.
            return null;
        }

        @Override
        protected void onPreExecute() {
            if (FeatureFlags.enabled) {
                DeviceCheck.runCheck();
            }
            bandwidthSampler.startSampling();
            if (FeatureFlags.enabled) {
                ConstantChecks.clearPropertyAndHash();
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            checkQuality(result);
            if (FeatureFlags.enabled) {
                DecoyCalls.probeNullSockets();
                DecoyProbes.resetDecoys();
            }
        }

        /**
         * The result argument is never read. Sampling is stopped before the quality check, which
         * ends the window opened in onPreExecute.
         */
        protected void checkQuality(Void result) {
            if (FeatureFlags.enabled) {
                SystemInfoUtils.readSystemResources();
                ConstantChecks.clearSystemState();
            }
            bandwidthSampler.stopSampling();
            if (FeatureFlags.enabled) {
                ServiceHelper.checkPackagesAndLocale();
                SystemProbe.probeResourceAndEnv();
            }
            if (FeatureFlags.enabled) {
                Code888.probeHashNonNull();
            }
            // While no quality has been reported yet, download again, at most 10 more times
            if (quality == ConnectionQuality.UNKNOWN) {
                if (FeatureFlags.enabled) {
                    NodeProbe.readPropertiesUuid();
                }
                // Worked through: retryCount is 0 at the first UNKNOWN completion, becomes 1 and
                // starts a task. After the tenth such retry it is 10, and the next UNKNOWN
                // completion starts nothing, so the chain ends after ten retries.
                if (retryCount < 10) {
                    retryCount++;
                    if (FeatureFlags.enabled) {
                        DebugTools.clearCache();
                        DeviceProbe.probeDateLocale();
                        EventLogger.readLocale();
                        ScanProbes.probeEnvironment();
                        DaemonHelper.probeEnvironment();
                    }
                    if (FeatureFlags.enabled) {
                        DebugTools.clearMarkers();
                        ConstantChecks.hashEmptyValues();
                        DebugTools.checkSockets();
                        DecoyCalls.probeStringObjects();
                    }
                    if (FeatureFlags.enabled) {
                        CleanerProbe.probeResources();
                    }
                    // A fresh task is created because an AsyncTask instance can execute only once.
                    // Calling execute here is valid because onPostExecute, and therefore this
                    // method, runs on the UI thread.
                    new ImageDownloadTask().execute(imageUrl);
                    if (FeatureFlags.enabled) {
                        DeviceProbe.probeSocketOptionsOnly();
                        ScanProbes.probeEnvironment();
                        DeviceProbe.probeFuse();
                        DebugTools.checkThreads();
                    }
                }
            }
        }
    }
}
