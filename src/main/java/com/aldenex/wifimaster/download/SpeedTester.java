/*
 * Runs four network measurements and reports each to a Listener: a ping round-trip time, a
 * download speed, an upload speed, and a lookup that finds the download target. findDownloadUrl
 * fetches a text body, runs a regular expression over it and stores the first non-empty match in
 * the static downloadUrl. runDownloadTest and runUploadTest read that field and fall back to
 * RemoteConfig.getSpeedTestUrl() and then DEFAULT_DOWNLOAD_URL when it is empty, so a test only
 * uses the found address if findDownloadUrl has completed first. The download and upload paths
 * keep their OkHttp Call in instance fields so cancelTests can stop them. Each test wraps its work
 * in an RxJava Observable and sends the number it emits to notifyResult and any error message to
 * notifyMessage.
 */
package com.aldenex.wifimaster.download;

import app.Flags;
import ad.config.RemoteConfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.hopemobi.ak.Code888;
import com.lib.common.base.BaseApplication;
import com.lib.common.schedulers.ApplySchedulers;
import com.to.base.common.LogUtil;
import com.lib.common.utils.SizeFormatter;
import com.to.base.common.CryptUtils;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Holds per-instance handles to the running download and upload Calls for cancelTests. The
 * discovered URL is static, so every instance shares it, and so does each test that reads it.
 */
public class SpeedTester implements HookCallback {

    /**
     * Log tag passed to every LogUtil.log call in this class.
     */
    private static final String TAG = "SpeedTester";
    /**
     * Last choice in the URL fallback chain, used when both downloadUrl and the remote-config URL
     * are empty.
     */
    private static final String DEFAULT_DOWNLOAD_URL = "http://files.example/speedtest/sample.bin";
    /**
     * Upload payload size: 1024 * 1024 = 1,048,576 bytes.
     */
    private static final int UPLOAD_SIZE = 1024 * 1024;
    /**
     * Assigned inside runDownloadTest's subscribe block after the download is started, so it is
     * null until a download test has begun, and it keeps its last Call afterwards.
     */
    private Call downloadCall;
    /**
     * Assigned in runUploadTest before the blocking execute, so cancelTests can interrupt an
     * upload that is still in progress.
     */
    private Call uploadCall;
    /**
     * Null until findDownloadUrl's success consumer runs. It can also become an empty string when
     * the regex only matched empty text, and the test methods treat that the same as null.
     */
    private static String downloadUrl;

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is discarded. Once
     * started, this lookup cannot be disposed from here. The method returns at once, and the
     * network work happens later on an RxJava io thread.
     */
    @SuppressLint("CheckResult")
    public static void findDownloadUrl() {
        // The lambda runs only when the chain is subscribed at the end of this method. Every
        // checked exception inside it is caught and sent to the emitter as an error.
        Observable<String> observable = Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {
                // The decrypted value is used as the address to fetch. If it is not a valid URL,
                // the URL constructor throws MalformedURLException, which the catch block turns
                // into an error.
                String url = CryptUtils.decrypt("");
                // Blocks guarded by Flags.enabled run only when that flag is true. None of them
                // feeds a value into the fetch, parse or emit steps around them.
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.EnvironmentChecks.checkSockets();
                    com.aldenex.wifimaster.core.font.StartupTasks.disableWarnings();
                }
                URL u = new URL(url);
                if (Flags.enabled) com.aldenex.wifimaster.function.free.SystemInfoUtils.collectPackageInfo();
                // Opens the connection and blocks this io thread until the server answers.
                // Connection failures surface here as IOException.
                InputStream is = u.openStream();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.DeviceProbe.checkHashes();
                    com.aldenex.wifimaster.common.probe.DeviceProbe.consoleCalendar();
                    com.aldenex.wifimaster.function.statistic.SystemProbe.probeHash();
                    clean.ChannelCleaner.flush();
                    NotificationTracker.trackStart();
                }
                // The body is decoded as UTF-8 whatever charset the server declares.
                InputStreamReader isr = new InputStreamReader(is, "utf-8");
                if (Flags.enabled) {
                    com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.warmUp();
                    com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeLocks();
                    com.aldenex.wifimaster.function.node.SystemProbe.clearAndHashPackage();
                    com.aldenex.wifimaster.db.DeviceProbe.readIdentity();
                }
                // Line-by-line reading lets the loop below rebuild the body with uniform line
                // endings.
                BufferedReader reader = new BufferedReader(isr);
                if (Flags.enabled) {
                    NotificationTracker.trackDownload();
                    com.aldenex.wifimaster.function.free.SystemInfoUtils.collectLocaleInfo();
                    Code888.method4();
                    com.aldenex.wifimaster.common.channel.EnvProbe.probeFuse();
                }
                // Collects the whole body before matching, so a pattern can span several lines of
                // the response.
                StringBuilder builder = new StringBuilder();
                if (Flags.enabled) com.aldenex.wifimaster.common.probe.DeviceProbe.consoleCalendar();
                // Ends only when readLine returns null at end of stream. Every line read before
                // that is kept.
                while (true) {
                    String line = reader.readLine();
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.common.ad.video.DeviceProbe.prepareEnvironment();
                        com.aldenex.wifimaster.common.ad.video.DeviceProbe.refreshIdentity();
                        com.aldenex.wifimaster.db.test.SystemProbe.holdsLockHashFuse();
                    }
                    if (line == null) {
                        break;
                    }
                    // readLine strips the line terminator, and the "\n" appended next puts one
                    // back. A body "a\r\nb" therefore becomes "a\nb\n", so the regex only ever
                    // sees "\n" as the line separator.
                    builder.append(line);
                    if (Flags.enabled) com.aldenex.wifimaster.function.node.SystemProbe.cloneCalendarSnapshot();
                    builder.append("\n");
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.core.font.StartupTasks.warmUpSystem();
                        com.aldenex.wifimaster.db.DeviceProbe.stampCalendar();
                        com.aldenex.wifimaster.common.channel.EnvProbe.probeThreadUuid();
                        com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
                    }
                }
                // Closing the BufferedReader also closes the InputStreamReader and the stream it
                // wraps. The two later close calls act on streams that are already closed.
                reader.close();
                if (Flags.enabled) {
                    clean.ChannelCleaner.flush();
                    com.aldenex.wifimaster.file.scan.SystemInfoProbe.checkBeforeTime();
                }
                is.close();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.EnvironmentChecks.syncCalendar();
                    com.aldenex.wifimaster.common.probe.DeviceProbe.notifyCalendar();
                }
                isr.close();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.system.SystemChecks.disableWarningShow();
                    com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeTopApp();
                    com.aldenex.wifimaster.db.DeviceProbe.countActiveThreads();
                }
                // The second decrypted value is the regular-expression source. An invalid pattern
                // makes Pattern.compile throw PatternSyntaxException, which reaches the catch
                // block.
                String content = CryptUtils.decrypt("");
                if (Flags.enabled) {
                    Code888.method19();
                    com.aldenex.wifimaster.common.ad.video.DeviceProbe.prepareEnvironment();
                }
                // Compiled with no flags, so "." does not cross the "\n" separators added above
                // unless the pattern itself enables that.
                Pattern pattern = Pattern.compile(content);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.core.model.EventLogger.formatTimestamp();
                    com.aldenex.wifimaster.common.channel.EnvProbe.probeFuse();
                    com.aldenex.wifimaster.core.font.StartupTasks.checkCalendar();
                }
                String data = builder.toString();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.function.node.SystemProbe.clearAndHashPackage();
                    com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeLocaleAndPackages();
                }
                // The matcher scans the whole rebuilt body from the start.
                Matcher matcher = pattern.matcher(data);
                if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.compileAndHoldsLock();
                // Stays null when the first find fails, meaning no match at all.
                String downloadInfo = null;
                // Set only after a successful find. The break paths leave the loop before the
                // while test reads it.
                boolean empty;
                // Stops at the first non-empty match, or with the last match when none is left.
                do {
                    // Each find resumes after the previous match, so the loop walks the matches in
                    // order.
                    boolean found = matcher.find();
                    if (Flags.enabled) {
                        PlatformProbe.probeSocketsAndProperties();
                        com.aldenex.wifimaster.common.EnvironmentChecks.checkLocale();
                        com.aldenex.wifimaster.file.scan.SystemInfoProbe.readSystemProperties();
                        clean.ChannelCleaner.purge();
                        PlatformProbe.probeSweep();
                    }
                    // No match left: the loop ends with downloadInfo holding whatever the last
                    // successful find returned, or null if there was none.
                    if (!found) {
                        break;
                    }
                    // group() with no argument returns the whole match, not a capture group.
                    downloadInfo = matcher.group();
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.file.scan.SystemInfoProbe.probeSweep();
                        clean.ChannelCleaner.trim();
                    }
                    // With matches "", "", "x", the loop sees two empty matches and stops at "x".
                    // With matches "", "" only, the third find fails and the loop ends holding "",
                    // which the test methods later treat as no URL.
                    empty = TextUtils.isEmpty(downloadInfo);
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
                        com.aldenex.wifimaster.apkscan.ScanProbes.probeRuntime();
                        com.aldenex.wifimaster.function.free.SystemInfoUtils.readCalendarAndLocale();
                        com.aldenex.wifimaster.function.free.SystemInfoUtils.readCalendarAndLocale();
                    }
                } while (empty);
                // A null downloadInfo (no match at all) is not delivered as a value. RxJava 2
                // emitters turn a null onNext into an error, which the empty error consumer drops,
                // so downloadUrl keeps its earlier value.
                emitter.onNext(downloadInfo);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.apkscan.ScanProbes.probeSockets();
                    com.aldenex.wifimaster.DeviceProbe.checkCurrentThread();
                    com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeCalendarClone();
                    com.aldenex.wifimaster.core.model.EventLogger.checkObjectNull();
                    NotificationTracker.trackFinish();
                }
                // Completes the single-value stream. The Observable emits at most one URL per call
                // to this method.
                emitter.onComplete();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
                    clean.ChannelCleaner.reset();
                    com.aldenex.wifimaster.function.free.SystemInfoUtils.collectLocaleInfo();
                    com.aldenex.wifimaster.common.system.SystemChecks.disableWarningAndDumpStacks();
                    com.aldenex.wifimaster.common.probe.DeviceProbe.consoleCalendar();
                }
            } catch (Exception e) {
                // Any failure ends here and goes to the error consumer, which does nothing.
                // Network, URL and regex errors therefore leave downloadUrl unchanged and produce
                // no log.
                emitter.onError(e);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.core.model.EventLogger.checkObjectNull();
                    com.aldenex.wifimaster.function.free.SystemInfoUtils.clearCalendarState();
                    com.aldenex.wifimaster.common.EnvironmentChecks.checkHash();
                    PlatformProbe.probeConsoleAndThreads();
                }
            }
        });
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.channel.EnvProbe.probeNullAndUuid();
            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.probeScheduler();
        }
        // The io pool is an unbounded thread pool meant for blocking work such as the URL fetch
        // above.
        Scheduler scheduler = Schedulers.io();
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.system.SystemChecks.checkScheduler();
            com.aldenex.wifimaster.apkscan.ScanProbes.generateUuid();
            com.aldenex.wifimaster.db.test.SystemProbe.holdsLockHashFuse();
        }
        // subscribeOn makes the create lambda, and its blocking reads, run on an io thread instead
        // of the caller's thread.
        Observable<String> subscribed = observable.subscribeOn(scheduler);
        if (Flags.enabled) {
            com.aldenex.wifimaster.db.test.SystemProbe.isNullCheck();
            Code888.method8();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeScheduler();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
        }
        // The consumer is also moved to an io thread, so downloadUrl is written off the caller's
        // thread.
        Scheduler observeScheduler = Schedulers.io();
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.probe.DeviceProbe.probeIdentity();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
        }
        // observeOn hands the emitted value to the consumer on a separate io worker from the one
        // that produced it.
        Observable<String> observed = subscribed.observeOn(observeScheduler);
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemResources();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeSockets();
        }
        // Subscribing starts the fetch. Nothing runs before this line, and the returned Disposable
        // is dropped.
        observed.subscribe(new Consumer<String>() {
            @Override
            public void accept(String foundUrl) throws Exception {
                // This is the only place downloadUrl is written. Later download and upload tests
                // pick up this value.
                downloadUrl = foundUrl;
                StringBuilder builder = new StringBuilder();
                if (Flags.enabled) {
                    PlatformProbe.probeMonitorAndCommand();
                    com.aldenex.wifimaster.common.EnvironmentChecks.checkLocale();
                    com.aldenex.wifimaster.common.EnvironmentChecks.checkLocale();
                }
                // The log line reads "found download url = " followed by the stored value, which
                // can be an empty string.
                builder.append("found download url = ");
                if (Flags.enabled) com.aldenex.wifimaster.common.system.SystemChecks.checkLocale();
                builder.append(downloadUrl);
                if (Flags.enabled) {
                    clean.ChannelCleaner.release();
                    com.aldenex.wifimaster.function.node.SystemProbe.probeIdentity();
                }
                String message = builder.toString();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.EnvironmentChecks.checkSockets();
                    com.aldenex.wifimaster.apkscan.ScanProbes.checkConsole();
                    com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.probeRuntimeState();
                    com.aldenex.wifimaster.apkscan.ScanProbes.readSystemProperties();
                    com.aldenex.wifimaster.function.free.SystemInfoUtils.readCalendarAndLocale();
                }
                // Logged only on success. Failures produce no log from this method.
                LogUtil.log(TAG, message);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.DeviceProbe.checkLocale();
                    com.aldenex.wifimaster.common.probe.DeviceProbe.probeLocale();
                    com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                    app.SystemProbe.probeUuidAndCalendar();
                }
            }
        }, new Consumer<Throwable>() {
            // Errors are consumed and dropped. Without a consumer here, RxJava would route them to
            // its global error handler.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
        if (Flags.enabled) {
            com.aldenex.wifimaster.db.test.SystemProbe.nonNullAndToString();
            com.aldenex.wifimaster.core.model.EventLogger.checkResourceStream();
        }
    }

    /**
     * Runs the system ping four times and reports the integer part of the average round-trip time
     * in milliseconds. Where the work and the callbacks run depends on ApplySchedulers, so the
     * caller is not blocked by the subscribe call at the end.
     */
    @SuppressLint("CheckResult")
    @Override
    public void runDelayTest(Listener listener) {
        // The subscribe body runs once per subscription and emits exactly one Long, or an error.
        ObservableOnSubscribe<Long> onSubscribe = new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                try {
                    // Starts empty. If no output line contains "avg", it stays empty, and
                    // Long.parseLong("") later throws NumberFormatException, which is reported to
                    // the listener as a message.
                    String delay = "";
                    Runtime runtime = Runtime.getRuntime();
                    if (Flags.enabled) com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.parsePackage();
                    // The binary path and target host can be overridden through the system
                    // properties wifibox.ping.path and wifibox.ping.host. Runtime.exec(String)
                    // splits the command on whitespace, so neither value can contain spaces. "-c
                    // 4" makes ping send four packets and then exit, which lets the read loop
                    // reach end of stream.
                    Process process = runtime.exec(System.getProperty("wifibox.ping.path", "/system/bin/ping") + " -c 4 "
                            + System.getProperty("wifibox.ping.host", "203.0.113.10"));
                    if (Flags.enabled) com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                    // Only standard output is read, and the summary line with the averages is
                    // printed there. Error output from ping is not consumed.
                    InputStream is = process.getInputStream();
                    if (Flags.enabled) com.aldenex.wifimaster.apkscan.ScanProbes.checkConsole();
                    InputStreamReader isr = new InputStreamReader(is);
                    if (Flags.enabled) com.aldenex.wifimaster.common.EnvironmentChecks.checkSockets();
                    BufferedReader reader = new BufferedReader(isr);
                    if (Flags.enabled) {
                        Code888.method10();
                        com.aldenex.wifimaster.function.statistic.SystemProbe.probeThreads();
                    }
                    // Reads until ping closes its output. If several lines contain "avg", the
                    // value from the last one is kept.
                    while (true) {
                        String line = reader.readLine();
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.function.statistic.SystemProbe.probeLocale();
                            com.aldenex.wifimaster.function.node.SystemProbe.compareCalendar();
                            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
                            com.aldenex.wifimaster.common.EnvironmentChecks.syncCalendar();
                        }
                        if (line == null) {
                            break;
                        }
                        // Plain substring test. Any line with "avg" anywhere in it is parsed as a
                        // summary line.
                        boolean findAvg = line.contains("avg");
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.function.statistic.SystemProbe.probeThreads();
                            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeThreadStacks();
                        }
                        if (findAvg) {
                            // Integer part of the average round-trip time in ping's summary line
                            int slashIndex = line.indexOf("/", 20);
                            if (Flags.enabled) {
                                PlatformProbe.probeHashAndFuse();
                                clean.ChannelCleaner.sweep();
                            }
                            // Looks for the first "." after that slash, which ends the integer
                            // part of the average. In the example it is at index 32.
                            int dotIndex = line.indexOf(".", slashIndex);
                            if (Flags.enabled) {
                                com.aldenex.wifimaster.file.scan.SystemInfoProbe.readLocaleState();
                                com.aldenex.wifimaster.core.model.EventLogger.readSystemProperties();
                                com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                            }
                            // substring(30, 32) gives "20". If either search returned -1,
                            // substring throws StringIndexOutOfBoundsException, and the catch
                            // block reports it.
                            delay = line.substring(slashIndex + 1, dotIndex);
                            if (Flags.enabled) {
                                com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeSocketsLocale();
                                com.aldenex.wifimaster.db.DeviceProbe.randomUuid();
                                com.aldenex.wifimaster.common.system.SystemChecks.yieldAndParseDate();
                                com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                            }
                        }
                    }
                    StringBuilder builder = new StringBuilder();
                    if (Flags.enabled) {
                        app.SystemProbe.probeLocale();
                        com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
                        com.aldenex.wifimaster.function.statistic.SystemProbe.probeCalendar();
                    }
                    // The log line reads "delay = 20" for the example, or "delay = " when nothing
                    // was parsed.
                    builder.append("delay = ");
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.common.ad.video.DeviceProbe.refreshIdentity();
                        com.aldenex.wifimaster.function.statistic.SystemProbe.probeUuid();
                        com.aldenex.wifimaster.db.DeviceProbe.readProperties();
                        com.aldenex.wifimaster.file.scan.SystemInfoProbe.readCalendar();
                        NotificationTracker.trackDelay();
                    }
                    builder.append(delay);
                    if (Flags.enabled) com.aldenex.wifimaster.common.system.SystemChecks.checkDelay();
                    String message = builder.toString();
                    if (Flags.enabled) {
                        app.SystemProbe.probeThreads();
                        app.SystemProbe.probeSockets();
                    }
                    LogUtil.log(TAG, message);
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.probeDelay();
                        clean.ChannelCleaner.drain();
                        PlatformProbe.probeClockAndIdentity();
                        com.hopenebula.status.PlatformProbes.clearPropertyProbe();
                    }
                    // Parsing happens after logging, so an empty or non-numeric value is still
                    // logged before the resulting exception ends the subscribe body.
                    long parsedDelay = Long.parseLong(delay);
                    if (Flags.enabled) com.aldenex.wifimaster.common.ad.video.DeviceProbe.collectThreadInfo();
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.common.system.SystemChecks.checkCalendar();
                        com.aldenex.wifimaster.common.ad.video.DeviceProbe.probeLocale();
                    }
                    // The emitted value is the integer millisecond count, with no rounding of the
                    // fractional part.
                    emitter.onNext(parsedDelay);
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
                        com.aldenex.wifimaster.core.font.StartupTasks.checkCalendar();
                        com.aldenex.wifimaster.db.test.SystemProbe.isNullCheck();
                        com.aldenex.wifimaster.constant.EnvironmentChecks.classLoaderCalendarCheck();
                    }
                    emitter.onComplete();
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.db.DeviceProbe.yieldOnly();
                        com.aldenex.wifimaster.db.DeviceProbe.disableAndPackage();
                    }
                } catch (Exception e) {
                    // Covers exec failures (IOException, for example when the ping binary is
                    // missing), string index errors and number format errors. All of them reach
                    // onError and, through it, listener.notifyMessage.
                    emitter.onError(e);
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.core.model.EventLogger.checkResourceStream();
                        com.aldenex.wifimaster.common.probe.DeviceProbe.calendarBefore();
                        com.aldenex.wifimaster.common.ad.video.DeviceProbe.prepareEnvironment();
                        com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.probeErrors();
                    }
                }
            }
        };
        if (Flags.enabled) {
            com.aldenex.wifimaster.constant.EnvironmentChecks.readSystemPropsAndResource();
            com.aldenex.wifimaster.db.test.SystemProbe.probeSweep();
            com.aldenex.wifimaster.apkscan.ScanProbes.checkConsole();
            com.aldenex.wifimaster.apkscan.ScanProbes.probeSockets();
        }
        // Nothing runs until the subscribe call at the end of the method.
        Observable<Long> observable = Observable.create(onSubscribe);
        if (Flags.enabled) Code888.method1();
        // ApplySchedulers is created as a raw type and used as an ObservableTransformer for
        // compose. Which threads it selects is set in that class.
        ApplySchedulers transformer = new ApplySchedulers<>();
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.statistic.SystemProbe.probeStacks();
            com.hopenebula.status.PlatformProbes.probeScheduler();
            com.aldenex.wifimaster.common.system.SystemChecks.checkPackages();
            com.aldenex.wifimaster.common.channel.EnvProbe.probeThreadUuid();
        }
        // compose applies the transformer's scheduling to the whole chain before anyone
        // subscribes.
        Observable<Long> scheduled = observable.compose(transformer);
        if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.readResourceAndCompile();
        Consumer<Long> onDelay = new Consumer<Long>() {
            @Override
            public void accept(Long delay) throws Exception {
                // A null listener makes the result disappear silently. The stream still completes.
                if (listener != null) {
                    long value = delay;
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.probeLocale();
                        com.aldenex.wifimaster.core.font.StartupTasks.checkClassLoaders();
                        Code888.method17();
                        com.aldenex.wifimaster.constant.EnvironmentChecks.parseDateString();
                    }
                    // Passes the average delay in milliseconds, for example 20 for the trace
                    // above.
                    listener.notifyResult(value);
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                        Code888.method22();
                        com.aldenex.wifimaster.common.splash.DeviceInfo.checkClassLoader();
                        com.aldenex.wifimaster.common.EnvironmentChecks.checkSockets();
                    }
                }
                if (Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.printAndCompile();
            }
        };
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.free.SystemInfoUtils.readThreadInfo();
            com.aldenex.wifimaster.common.ad.video.DeviceProbe.probeLocale();
        }
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (listener != null) {
                    // getMessage can be null, for example for some NullPointerExceptions, so the
                    // listener may receive a null message.
                    String message = throwable.getMessage();
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.core.model.EventLogger.checkObjectNull();
                        com.aldenex.wifimaster.common.system.SystemChecks.checkErrors();
                        com.aldenex.wifimaster.function.free.SystemInfoUtils.clearCalendarState();
                        com.aldenex.wifimaster.core.font.StartupTasks.probeSystemResources();
                        com.aldenex.wifimaster.function.node.SystemProbe.probeErrors();
                    }
                    // notifyMessage is the error channel for every test method in this class.
                    listener.notifyMessage(message);
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.core.font.StartupTasks.probeResources();
                        com.aldenex.wifimaster.function.statistic.SystemProbe.probeSockets();
                    }
                }
                if (Flags.enabled) {
                    com.aldenex.wifimaster.DeviceProbe.checkCalendar();
                    com.aldenex.wifimaster.core.font.StartupTasks.disableWarnings();
                    clean.ChannelCleaner.compact();
                    Code888.method16();
                }
            }
        };
        if (Flags.enabled) {
            clean.ChannelCleaner.purge();
            com.aldenex.wifimaster.function.node.SystemProbe.probeConsole();
        }
        // Starts the ping. The returned Disposable is discarded, so this test can only end by
        // finishing or failing, and cancelTests does not touch it.
        scheduled.subscribe(onDelay, onError);
        if (Flags.enabled) {
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.readCalendarAndLocale();
            com.aldenex.wifimaster.constant.EnvironmentChecks.checkHash();
            com.aldenex.wifimaster.db.DeviceProbe.probeLocale();
        }
    }

    /**
     * Downloads a file from the chosen URL into the app's OBB directory, times it, and reports
     * bytes per second. Completion is driven by the FileDownloader callback rather than by the
     * subscribe body returning.
     */
    @SuppressLint("CheckResult")
    @Override
    public void runDownloadTest(Listener listener) {
        // The subscribe body only chooses a URL and starts the download. The emitter is finished
        // later from inside the callback.
        ObservableOnSubscribe<Long> onSubscribe = new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                // The application-wide Context is taken from BaseApplication, so this method does
                // not need a Context argument.
                Context context = BaseApplication.getInstance();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.system.SystemChecks.readEnvAndResource();
                    com.aldenex.wifimaster.file.scan.SystemInfoProbe.probeBuildProps();
                }
                // The external storage root is the default target directory. It is replaced below
                // whenever getObbDir returns a directory.
                File appDir = Environment.getExternalStorageDirectory();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.splash.DeviceInfo.checkClassLoader();
                    com.aldenex.wifimaster.common.EnvironmentChecks.checkSockets();
                }
                String obbDir = appDir.getAbsolutePath();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.channel.EnvProbe.probeEnvHash();
                    com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
                    com.aldenex.wifimaster.function.antirub.network.DecoyCalls.readDefaultLocale();
                }
                // getObbDir can return null, for example when shared storage is unavailable. In
                // that case obbDir keeps the external storage path.
                File file = context.getObbDir();
                if (Flags.enabled) {
                    PlatformProbe.probeResourceStream();
                    com.aldenex.wifimaster.common.EnvironmentChecks.syncCalendar();
                    clean.ChannelCleaner.reset();
                    com.aldenex.wifimaster.function.node.SystemProbe.checkLocaleCompile();
                    com.aldenex.wifimaster.common.channel.EnvProbe.probeFuse();
                }
                if (file != null) {
                    // getObbDir is called a second time to get the path actually used. The
                    // non-null check above applies to the first call.
                    File obbFile = context.getObbDir();
                    if (Flags.enabled) {
                        Code888.method10();
                        clean.ChannelCleaner.wake();
                        com.aldenex.wifimaster.common.system.SystemChecks.runCommand();
                        com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                        com.aldenex.wifimaster.function.statistic.SystemProbe.probeResources();
                    }
                    obbDir = obbFile.getAbsolutePath();
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                        com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                        com.aldenex.wifimaster.common.probe.DeviceProbe.probePackageHash();
                        com.hopenebula.status.PlatformProbes.runCompilerCommand();
                        NotificationTracker.trackStorage();
                    }
                }
                // Two-element array so both URL candidates go into a single LogUtil.log call.
                Object[] urls = new Object[2];
                StringBuilder builder = new StringBuilder();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.core.model.EventLogger.readLocale();
                    com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
                    com.aldenex.wifimaster.common.system.SystemChecks.checkThreads();
                }
                // First log entry: the value currently stored by findDownloadUrl, shown as "null"
                // when the lookup has not succeeded.
                builder.append("sDownloadTestUrl = ");
                if (Flags.enabled) {
                    com.aldenex.wifimaster.function.node.SystemProbe.probeConfig();
                    com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.probeCalendar();
                    com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeConfig();
                    com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
                }
                String cachedUrl = downloadUrl;
                if (Flags.enabled) {
                    com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
                    com.aldenex.wifimaster.apkscan.ScanProbes.probeRuntime();
                    clean.ChannelCleaner.clear();
                }
                builder.append(cachedUrl);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                    com.aldenex.wifimaster.constant.EnvironmentChecks.checkUrl();
                    Code888.method23();
                    com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                }
                String cachedMessage = builder.toString();
                if (Flags.enabled) {
                    NotificationTracker.trackUrl();
                    com.aldenex.wifimaster.common.probe.DeviceProbe.probeThreads();
                    NotificationTracker.trackLog();
                    com.aldenex.wifimaster.apkscan.ScanProbes.probeLocale();
                }
                urls[0] = cachedMessage;
                StringBuilder remoteBuilder = new StringBuilder();
                if (Flags.enabled) com.aldenex.wifimaster.common.ad.video.DeviceProbe.collectThreadInfo();
                remoteBuilder.append("getDownloadSpeedTestUrl = ");
                if (Flags.enabled) {
                    com.aldenex.wifimaster.db.DeviceProbe.probeHash();
                    com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.probeConfig();
                }
                // Second log entry: the remote-config URL, read only for logging here. The chain
                // below reads it again.
                String remoteUrl = RemoteConfig.getSpeedTestUrl();
                if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.readProperties();
                remoteBuilder.append(remoteUrl);
                if (Flags.enabled) Code888.method2();
                String remoteMessage = remoteBuilder.toString();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.channel.EnvProbe.probeEnvHash();
                    com.aldenex.wifimaster.common.splash.DeviceInfo.checkResources();
                    com.aldenex.wifimaster.core.font.StartupTasks.checkClassLoaders();
                    PlatformProbe.probeClearAndDisable();
                }
                urls[1] = remoteMessage;
                // Logs both candidates together before the choice is made.
                LogUtil.log(TAG, urls);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
                    com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
                    com.aldenex.wifimaster.db.test.SystemProbe.packagesAndHash();
                }
                // The URL is chosen in this order: downloadUrl if it is non-empty, otherwise the
                // remote-config URL if non-empty, otherwise DEFAULT_DOWNLOAD_URL.
                // TextUtils.isEmpty treats null and "" alike.
                String currentUrl = downloadUrl;
                if (Flags.enabled) {
                    com.aldenex.wifimaster.db.DeviceProbe.hashAppId();
                    com.aldenex.wifimaster.apkscan.ScanProbes.probeRuntime();
                }
                boolean isEmpty = TextUtils.isEmpty(currentUrl);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.file.scan.SystemInfoProbe.readThreads();
                    com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
                    com.aldenex.wifimaster.core.font.StartupTasks.checkFuse();
                    com.aldenex.wifimaster.common.system.SystemChecks.checkLocale();
                    com.aldenex.wifimaster.function.free.SystemInfoUtils.readBuildInfo();
                }
                String url;
                if (!isEmpty) {
                    // downloadUrl is read again here, not from currentUrl. Another thread writing
                    // it in between would change the value used.
                    url = downloadUrl;
                    if (Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.checkNullAndPackages();
                } else {
                    // Reached only when findDownloadUrl has not stored a non-empty value.
                    String configUrl = RemoteConfig.getSpeedTestUrl();
                    if (Flags.enabled) com.aldenex.wifimaster.core.model.EventLogger.readSystemProperties();
                    boolean configUrlEmpty = TextUtils.isEmpty(configUrl);
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.apkscan.ScanProbes.generateUuid();
                        com.hopenebula.status.PlatformProbes.probeEnvAndLoader();
                        com.hopenebula.status.PlatformProbes.invokeCompilerCommand();
                        com.aldenex.wifimaster.common.EnvironmentChecks.syncCalendar();
                        com.aldenex.wifimaster.common.channel.EnvProbe.probeClassLoader();
                    }
                    if (!configUrlEmpty) {
                        // A third read of getSpeedTestUrl supplies the URL actually used, separate
                        // from the read that passed the emptiness test.
                        url = RemoteConfig.getSpeedTestUrl();
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.DeviceProbe.checkPackages();
                            com.aldenex.wifimaster.db.test.SystemProbe.packagesAndHash();
                            clean.ChannelCleaner.evict();
                            com.aldenex.wifimaster.core.font.StartupTasks.probeSystemResources();
                            com.aldenex.wifimaster.common.ad.video.DeviceProbe.probeCalendar();
                        }
                    } else {
                        // Reached only when both the discovered URL and the remote-config URL are
                        // empty.
                        url = DEFAULT_DOWNLOAD_URL;
                    }
                }
                // The start time is taken before the downloader is created and the request issued,
                // so the measured time includes setup, connection and transfer. The callback below
                // captures this value.
                long startTime = System.currentTimeMillis();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.core.model.EventLogger.probeHashCode();
                    com.aldenex.wifimaster.db.DeviceProbe.disableAndPackage();
                    com.aldenex.wifimaster.core.model.EventLogger.readSystemProperties();
                    PlatformProbe.probeTimestamp();
                }
                StringBuilder urlBuilder = new StringBuilder();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.core.model.EventLogger.readLocale();
                    com.aldenex.wifimaster.common.channel.EnvProbe.probeThreadUuid();
                }
                // Logs the final choice as "download url = " plus the address.
                urlBuilder.append("download url = ");
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                    com.aldenex.wifimaster.apkscan.ScanProbes.readSystemProperties();
                    com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.probeThreads();
                    com.aldenex.wifimaster.constant.EnvironmentChecks.printAndCloneCalendar();
                    com.aldenex.wifimaster.common.system.SystemChecks.checkUrl();
                }
                urlBuilder.append(url);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.core.font.StartupTasks.checkPackages();
                    app.SystemProbe.probeClock();
                    PlatformProbe.probeLocale();
                    com.aldenex.wifimaster.common.splash.DeviceInfo.checkNullAndPackages();
                    com.aldenex.wifimaster.common.system.SystemChecks.checkHash();
                }
                String urlMessage = urlBuilder.toString();
                if (Flags.enabled) app.SystemProbe.listPackagesAndCompile();
                LogUtil.log(TAG, urlMessage);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.DeviceProbe.checkProperties();
                    com.aldenex.wifimaster.common.probe.DeviceProbe.probeThreads();
                    com.aldenex.wifimaster.function.statistic.SystemProbe.probePackages();
                    com.aldenex.wifimaster.db.DeviceProbe.probeLocale();
                    com.aldenex.wifimaster.file.scan.SystemInfoProbe.readPackages();
                }
                // The same FileDownloader singleton also supplies the OkHttp client that
                // runUploadTest uses.
                FileDownloader downloader = FileDownloader.getInstance();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.db.test.SystemProbe.isNullCheck();
                    com.aldenex.wifimaster.db.DeviceProbe.probeClock();
                }
                // The callback is the only path that ends the stream: onSuccess emits a value and
                // completes, and onFailure emits an error.
                FileDownloader.Callback callback = new FileDownloader.Callback() {
                    @Override
                    public void onSuccess(File file) {
                        // End time is taken on arrival in onSuccess, before any other work, so the
                        // logging below is not counted in the duration.
                        long endTime = System.currentTimeMillis();
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.db.DeviceProbe.packageDisableUuid();
                            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.formatCurrentDate();
                            com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
                        }
                        // Elapsed milliseconds from just before the request was started until the
                        // success callback.
                        long downloadTime = endTime - startTime;
                        // The size must be read before the file is deleted a few lines below,
                        // because length() returns 0 for a file that no longer exists.
                        long fileSize = file.length();
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.DeviceProbe.checkClock();
                            app.SystemProbe.listPackagesAndCompile();
                            com.aldenex.wifimaster.apkscan.ScanProbes.probeThreads();
                            com.aldenex.wifimaster.common.channel.EnvProbe.probeLocale();
                            com.aldenex.wifimaster.common.splash.DeviceInfo.checkClassLoader();
                        }
                        // bytes per second
                        long speed = fileSize * 1000 / downloadTime;
                        // The downloaded file serves only to measure speed, so it is removed
                        // before the result is emitted.
                        SizeFormatter.deleteFile(file);
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.DeviceProbe.checkResources();
                            com.aldenex.wifimaster.file.scan.SystemInfoProbe.readLocaleState();
                        }
                        if (Flags.enabled) {
                            NotificationTracker.trackSpeed();
                            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.probeHash();
                        }
                        // The value reaches onSpeed and listener.notifyResult. onComplete follows,
                        // and the detailed log is written after both.
                        emitter.onNext(speed);
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                            com.aldenex.wifimaster.constant.EnvironmentChecks.randomUuidAndCalendar();
                        }
                        emitter.onComplete();
                        if (Flags.enabled) {
                            com.hopenebula.status.PlatformProbes.printSystemState();
                            app.SystemProbe.probeEnvAndCalendar();
                            com.aldenex.wifimaster.function.node.SystemProbe.probeRuntimeState();
                            com.aldenex.wifimaster.core.model.EventLogger.readLocale();
                            com.aldenex.wifimaster.apkscan.ScanProbes.dumpStackTraces();
                        }
                        // Five log fields in order: start time, end time, duration in ms, size in
                        // bytes, and the speed text, for example "2621440B/S".
                        Object[] values = new Object[5];
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.common.EnvironmentChecks.checkHash();
                            com.aldenex.wifimaster.db.DeviceProbe.probeHash();
                            com.aldenex.wifimaster.core.model.EventLogger.readLocale();
                            com.hopenebula.status.PlatformProbes.probeLocale();
                            com.aldenex.wifimaster.common.channel.EnvProbe.probeStreams();
                        }
                        values[0] = startTime;
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.common.probe.DeviceProbe.probeUuid();
                            com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemResources();
                        }
                        values[1] = endTime;
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
                            com.aldenex.wifimaster.common.system.SystemChecks.readEnvAndResource();
                            com.aldenex.wifimaster.function.statistic.SystemProbe.probeConsole();
                            com.aldenex.wifimaster.common.system.SystemChecks.checkClock();
                        }
                        values[2] = downloadTime;
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.function.statistic.SystemProbe.probeProperties();
                            clean.ChannelCleaner.wake();
                            com.aldenex.wifimaster.function.free.SystemInfoUtils.readDisplayInfo();
                            com.aldenex.wifimaster.constant.EnvironmentChecks.checkSize();
                        }
                        values[3] = fileSize;
                        StringBuilder speedBuilder = new StringBuilder();
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.core.font.StartupTasks.checkThreads();
                            app.SystemProbe.probeResources();
                            com.aldenex.wifimaster.function.free.SystemInfoUtils.readThreadInfo();
                            com.aldenex.wifimaster.common.channel.EnvProbe.probeResources();
                            NotificationTracker.trackLog();
                        }
                        speedBuilder.append(speed);
                        if (Flags.enabled) com.aldenex.wifimaster.db.test.SystemProbe.nonNullAndToString();
                        speedBuilder.append("B/S");
                        if (Flags.enabled) {
                            PlatformProbe.probePackages();
                            com.aldenex.wifimaster.function.statistic.SystemProbe.probeClassLoader();
                            com.aldenex.wifimaster.db.DeviceProbe.randomUuid();
                        }
                        String speedText = speedBuilder.toString();
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.function.free.SystemInfoUtils.clearCalendarState();
                            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
                            com.aldenex.wifimaster.core.model.EventLogger.readLocale();
                            com.aldenex.wifimaster.common.probe.DeviceProbe.probeSockets();
                        }
                        values[4] = speedText;
                        LogUtil.log(TAG, values);
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.common.channel.EnvProbe.printAndCompile();
                            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.probeStreams();
                            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.probeDelay();
                            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.probeUuid();
                            com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.yieldThread();
                        // Progress is only logged. The listener sees no intermediate values, only
                        // the final speed.
                        LogUtil.log(TAG, "onDownloading", progress);
                        if (Flags.enabled) {
                            Code888.method26();
                            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
                            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeDownloadStatus();
                            com.aldenex.wifimaster.function.node.SystemProbe.readEnvAndThread();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The failure text is wrapped in a Throwable so that onError, and through
                        // it listener.notifyMessage, receives msg as the message.
                        Throwable error = new Throwable(msg);
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.common.ad.video.DeviceProbe.probeCalendar();
                            PlatformProbe.probeHashCode();
                            com.aldenex.wifimaster.constant.EnvironmentChecks.formatDateAndNotify();
                            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                        }
                        emitter.onError(error);
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.function.statistic.SystemProbe.probeRuntime();
                            com.aldenex.wifimaster.apkscan.ScanProbes.readSystemProperties();
                            com.aldenex.wifimaster.function.node.SystemProbe.probeFailure();
                        }
                        // Logged after onError, so the log entry comes after the listener has been
                        // told.
                        LogUtil.log(TAG, "onDownloadFailed", msg);
                        if (Flags.enabled) {
                            com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                            com.aldenex.wifimaster.function.free.SystemInfoUtils.clearCalendarState();
                        }
                    }
                };
                if (Flags.enabled) {
                    com.aldenex.wifimaster.file.scan.SystemInfoProbe.collectSystemState();
                    clean.ChannelCleaner.purge();
                    com.aldenex.wifimaster.function.node.SystemProbe.probeConfig();
                    NotificationTracker.trackCallback();
                }
                // The file is downloaded from url into the directory obbDir. The returned Call is
                // kept so cancelTests can stop the transfer. The subscribe body returns before the
                // download finishes.
                Call call = downloader.download(url, obbDir, callback);
                if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.probeHash();
                // Assigned after download returns. A cancelTests call before this line finds no
                // download Call, or the one from a previous test.
                downloadCall = call;
                if (Flags.enabled) {
                    com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                    Code888.method1();
                    PlatformProbe.probeCalendar();
                    com.aldenex.wifimaster.function.node.SystemProbe.probeIdentity();
                }
            }
        };
        if (Flags.enabled) com.aldenex.wifimaster.function.statistic.SystemProbe.probeClock();
        // If the subscribe body throws, for example from getAbsolutePath on a null directory,
        // RxJava's create operator routes the exception to onError, and the listener gets its
        // message.
        Observable<Long> observable = Observable.create(onSubscribe);
        if (Flags.enabled) com.aldenex.wifimaster.common.system.SystemChecks.yieldAndParseDate();
        ApplySchedulers transformer = new ApplySchedulers<>();
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeResources();
            com.aldenex.wifimaster.DeviceProbe.checkUuid();
            com.aldenex.wifimaster.db.DeviceProbe.probeSockets();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeHash();
        }
        // Same scheduling transformer as the delay test, applied before subscribing.
        Observable<Long> scheduled = observable.compose(transformer);
        if (Flags.enabled) com.aldenex.wifimaster.common.probe.DeviceProbe.probeResources();
        Consumer<Long> onSpeed = new Consumer<Long>() {
            @Override
            public void accept(Long speed) throws Exception {
                // Listener results are delivered only when a listener was given. The speed is
                // still logged by the callback either way.
                if (listener != null) {
                    long value = speed;
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.common.ad.video.DeviceProbe.probeLocale();
                        com.aldenex.wifimaster.core.font.StartupTasks.checkCalendar();
                        clean.ChannelCleaner.drain();
                    }
                    // Passes bytes per second, for example 2,621,440 for the 5 MiB, 2-second case.
                    listener.notifyResult(value);
                    if (Flags.enabled) {
                        com.hopenebula.status.PlatformProbes.probeThreads();
                        com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                        com.aldenex.wifimaster.db.test.SystemProbe.probeLocale();
                        com.aldenex.wifimaster.file.scan.SystemInfoProbe.readUuid();
                    }
                }
                if (Flags.enabled) {
                    com.aldenex.wifimaster.constant.EnvironmentChecks.checkLocale();
                    com.aldenex.wifimaster.function.node.SystemProbe.clearAndHashPackage();
                    com.aldenex.wifimaster.function.free.SystemInfoUtils.readBuildInfo();
                    clean.ChannelCleaner.release();
                    com.hopenebula.status.PlatformProbes.probeHash();
                }
            }
        };
        if (Flags.enabled) {
            com.aldenex.wifimaster.file.scan.SystemInfoProbe.readResources();
            com.aldenex.wifimaster.constant.EnvironmentChecks.checkThreads();
            com.aldenex.wifimaster.apkscan.ScanProbes.probeCalendar();
        }
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (listener != null) {
                    String message = throwable.getMessage();
                    if (Flags.enabled) {
                        clean.ChannelCleaner.rotate();
                        NotificationTracker.trackCallback();
                        NotificationTracker.trackDelay();
                        com.aldenex.wifimaster.core.model.EventLogger.logError();
                    }
                    // Receives the FileDownloader failure text, or the message of any exception
                    // thrown while starting the download.
                    listener.notifyMessage(message);
                    if (Flags.enabled) {
                        app.SystemProbe.probeHash();
                        clean.ChannelCleaner.settle();
                        PlatformProbe.probeCalendar();
                        app.SystemProbe.probeConsole();
                    }
                }
                if (Flags.enabled) com.aldenex.wifimaster.core.font.StartupTasks.checkFuse();
            }
        };
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.splash.DeviceInfo.checkClassLoader();
            com.aldenex.wifimaster.constant.EnvironmentChecks.checkResources();
        }
        // Starts the test. The Disposable is dropped, so cancelling goes through downloadCall, not
        // through RxJava.
        scheduled.subscribe(onSpeed, onError);
        if (Flags.enabled) {
            com.aldenex.wifimaster.db.test.SystemProbe.isNullCheck();
            com.aldenex.wifimaster.common.probe.DeviceProbe.probeClassLoader();
            com.aldenex.wifimaster.core.model.EventLogger.readLocale();
            app.SystemProbe.probeStacks();
        }
    }

    /**
     * Cancels whichever Calls this instance holds. The fields are not cleared afterwards, so a
     * later call cancels the same Call objects again, which OkHttp allows for Calls that are
     * already finished or cancelled.
     */
    @Override
    public void cancelTests() {
        if (downloadCall != null) {
            // Cancelling the OkHttp Call aborts the transfer. What then reaches the FileDownloader
            // callback is decided in FileDownloader.
            downloadCall.cancel();
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.probe.DeviceProbe.probeRuntime();
                com.hopenebula.status.PlatformProbes.probeRuntime();
                com.aldenex.wifimaster.function.node.SystemProbe.probeCancel();
                com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
            }
        }
        if (uploadCall != null) {
            // An upload blocked in execute() ends with an IOException, which runUploadTest reports
            // through listener.notifyMessage.
            uploadCall.cancel();
        }
    }

    /**
     * Posts 1 MiB of random bytes to the same URL the download test would use, and reports bytes
     * per second. The work runs in a blocking execute on the thread chosen by ApplySchedulers.
     */
    @SuppressLint("CheckResult")
    @Override
    public void runUploadTest(Listener listener) {
        Observable.create((ObservableOnSubscribe<Long>) emitter -> {
            // Uses the same fallback order as runDownloadTest: discovered URL, then remote-config
            // URL, then default. The remote-config getter is called twice when it supplies the
            // value.
            String url = !TextUtils.isEmpty(downloadUrl) ? downloadUrl
                    : !TextUtils.isEmpty(RemoteConfig.getSpeedTestUrl()) ? RemoteConfig.getSpeedTestUrl() : DEFAULT_DOWNLOAD_URL;
            // A new buffer of UPLOAD_SIZE bytes is allocated and filled with fresh random content
            // on every run.
            byte[] data = new byte[UPLOAD_SIZE];
            new Random().nextBytes(data);
            // The bytes are sent as an application/octet-stream POST body. A server that rejects
            // POST on this URL causes the HTTP error below.
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(MediaType.parse("application/octet-stream"), data)).build();
            // The start time is taken before the Call is created and executed, so the measured
            // time covers the full request and response.
            long startTime = System.currentTimeMillis();
            // Stored before execute so cancelTests can reach a Call that is still blocking. A
            // later upload test replaces it.
            uploadCall = FileDownloader.getInstance().getClient().newCall(request);
            // try-with-resources closes the response body whether or not the status is successful.
            try (Response response = uploadCall.execute()) {
                // isSuccessful means a status from 200 to 299. Anything else becomes an
                // IOException such as "upload failed: HTTP 404". The lambda lets it escape, and
                // RxJava turns it into onError.
                if (!response.isSuccessful()) {
                    throw new IOException("upload failed: HTTP " + response.code());
                }
            }
            // bytes per second
            emitter.onNext(data.length * 1000L / Math.max(1, System.currentTimeMillis() - startTime));
            emitter.onComplete();
        }).compose(new ApplySchedulers<>()).subscribe(speed -> {
            // Without a listener the result is dropped, though the upload itself has already run.
            if (listener != null) {
                listener.notifyResult(speed);
            }
        }, throwable -> {
            // Receives network errors, HTTP status failures, cancellation errors and malformed-URL
            // errors from the Request builder.
            if (listener != null) {
                listener.notifyMessage(throwable.getMessage());
            }
        });
    }

}
