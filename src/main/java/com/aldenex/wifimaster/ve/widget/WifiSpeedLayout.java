/*
 * Shows a speed gauge: a circular progress view and a needle image inflated from
 * layout_wifi_progress, with the needle turned as each progress animation advances. setSpeed takes
 * a list of values and an optional callback, animates the first value at once, and keeps the rest
 * as a queue. Each time an animation ends, the shared progressListener pulls and animates the next
 * value, so values play one after another, and once the queue is empty the callback's onFinished
 * runs. reset empties the queue, drops the callback and animates back to zero. The Flags.enabled
 * blocks pass no arguments and use no return values.
 */
package com.aldenex.wifimaster.ve.widget;

import app.Flags;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleanup.DecoyProbes;
import com.aldenex.wifimaster.misc.status.StatusProbe;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.common.probe.DeviceProbe;
import com.aldenex.wifimaster.common.thread.monitor.ThreadProbe;
import com.aldenex.wifimaster.constant.EnvironmentChecks;
import com.aldenex.wifimaster.core.model.EventLogger;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.executor.Utils2;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.feed.source.FeedProbe;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.provider.SystemStateProbe;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.ve.ay.ActivityProbe;
import com.aldenex.wifimaster.ve.ay.exit.ExitProbe;
import com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.news.NewsHelper;
import com.aldenex.wifimaster.ve.fragment.notification.EnvironmentProbe;
import com.aldenex.wifimaster.ve.widget.permission.SystemInspector;

import clean.ChannelCleaner;

import java.util.List;

/**
 * Wifi速度测试结果显示自定义控件
 */
public class WifiSpeedLayout extends FrameLayout {

    /**
     * Both view fields are filled by ButterKnife.bind in the constructor and stay package-visible
     * so the binding class can set and clear them.
     */
    @BindView(R.id.step_progress)
    CircleProgressView mCircleProgressView;
    @BindView(R.id.iv_needle)
    ImageView mIvNeedle;

    /**
     * Holds the values still to be animated. It is null until the first list-taking setSpeed call,
     * and it is the caller's own list, consumed in place.
     */
    private List<Long> speedQueue;
    /**
     * Callback for the end of the whole queue. It may be null, and then the chain ends silently.
     */
    private CircleProgressView.ProgressListener finishListener;

    //设置速度的时候这个接口经过层层回调
    private CircleProgressView.ProgressListener progressListener = new CircleProgressView.ProgressListener() {
        //起始角度
        float startAngle = -135;
        //扫过的角度
        float sweepAngle = 270;

        @Override
        public void onProgress(float progress) {
            // Maps progress linearly onto a 270 degree arc starting at -135: progress 0 gives -135
            // degrees, 0.5 gives 0, and 1 gives 135.
            mIvNeedle.setRotation(startAngle + progress * sweepAngle);
            if (Flags.enabled) {
                 StatisticProbe.checkCurrentMillis();
                 EnvironmentProbe.refreshState();
                 SystemInfoUtils.checkRuntimeInfo();
                 PlatformProbes.probeClassLoaderResources();
             }
        }

        @Override
        public void onFinished() {

            // Runs after every animation started by setSpeed(long), including the one reset
            // starts. Example: setSpeed([3, 5, 8]) animates 3, and at its end this removes and
            // animates 5, then 8, then finds the queue empty and falls through to the callback.
            List<Long> list = speedQueue;
            if (Flags.enabled) {
                 DaemonHelper.probeEnvironment();
             }
            if (list != null) {
                List<Long> longs = speedQueue;
                boolean empty;
                if (Flags.enabled) {
                     EventLogger.formatTimestamp();
                 }
                empty = longs.isEmpty();
                if (Flags.enabled) {
                     StatusProbe.probeStatus();
                     ChatHelper.prepareChat();
                     EnvironmentProbe.probeResources();
                     NodeProbe.consoleHash();
                     AdapterProbe.probeNetwork();
                 }
                if (!empty) {
                    List<Long> longs1 = speedQueue;
                    if (Flags.enabled) {
                         ExitProbe.checkNonNull();
                         DecoyProbes.probeDateAndProps();
                     }
                    Long boxedSpeed = longs1.remove(0);
                    if (Flags.enabled) {
                         ChannelCleaner.cleanChannel();
                         SystemInfoHelper.checkCalendar();
                     }
                    long nextSpeed = boxedSpeed;
                    if (Flags.enabled) {
                         SystemProbes.probeResourceStream();
                         FeedProbe.probeFeeds();
                     }
                    setSpeed(nextSpeed);
                    if (Flags.enabled) {
                         ThreadProbe.probeThreads();
                         EnvironmentChecks.hashEmptyValues();
                         SystemInspector.inspectFuseAndClassLoader();
                         EnvProbe.probeStreams();
                         SystemInfoHelper.compareCalendar();
                     }
                    // Returning here keeps the callback from firing until the last queued value
                    // has finished animating.
                    return;
                }
            }
            CircleProgressView.ProgressListener finish = finishListener;
            if (Flags.enabled) {
                 EnvironmentProbe.refreshState();
                 DecoyProbes.probeDateProps();
                 SystemProbes.probeCalendar();
                 ActivityProbe.checkLockAndCalendar();
                 EventLogger.checkResourceStream();
             }
            // finishListener is null when the list was set without a callback or after reset, so
            // in those cases nothing is called.
            if (finish != null) {
                CircleProgressView.ProgressListener listener = finishListener;
                if (Flags.enabled) {
                     SystemStateProbe.cloneCalendar();
                 }
                listener.onFinished();
                if (Flags.enabled) {
                     StartupTasks.warmUpSystem();
                 }
            }
        }

    };

    /**
     * The shorter constructors pass null attributes and style 0 to the full one, so inflation and
     * binding happen in one place.
     */
    public WifiSpeedLayout(@NonNull Context context) {
        this(context, null);
    }

    public WifiSpeedLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WifiSpeedLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated views become children of this FrameLayout. bind
        // must come after this because it looks up step_progress and iv_needle among them, and it
        // throws if either is missing.
        LayoutInflater.from(context).inflate(R.layout.layout_wifi_progress, this, true);
        ButterKnife.bind(this);
    }

    public void setSpeed(long bytesNow) {
        // Every animation reports through progressListener, so its onFinished decides whether
        // another queued value follows.
        mCircleProgressView.animateProgress(bytesNow, progressListener);
        if (Flags.enabled) {
             com.aldenex.wifimaster.misc.mainentry.SystemProbe.runStartupChecks();
             com.aldenex.wifimaster.ve.fragment.SystemProbe.probePackageAndCompile();
         }
    }

    /**
     * 设置Wifi速度列表.
     * 自定义增加了一个回调
     * 并且这个回调会经过层层地回调
     * 在自己重写的 ProgressListener 的 onFinished 方法会触发这个回调
     *
     * @param speeds   速度表
     * @param callback 回调接口
     */
    public void setSpeed(List<Long> speeds, CircleProgressView.ProgressListener callback) {
        // speeds must be non-null and non-empty, because remove(0) below throws otherwise.
        speedQueue = speeds;
        finishListener = callback;

        if (Flags.enabled) {
             DecoyProbes.probeCompilerClasses();
             PlatformProbes.checkCalendarAndThread();
             ApiWarmup.probeStringify();
             EnvProbe.probeThreadUuid();
         }
        // The first value is removed here; onFinished removes each later value from the queue.
        Long boxedSpeed = speeds.remove(0);
        long nextSpeed = boxedSpeed;
        if (Flags.enabled) {
             com.aldenex.wifimaster.ve.fragment.SystemProbe.compileAndYield();
             ChannelCleaner.resetChannel();
             SystemInfoUtils.generateRandomId();
             Utils2.formatLocaleTime();
             Utils2.makeUuid();
         }
        setSpeed(nextSpeed);
        if (Flags.enabled) {
             DeviceProbe.nameUuidDisable();
         }
    }

    /**
     * 设置Wifi速度列表
     *
     * @param speeds 速度表
     */
    public void setSpeed(List<Long> speeds) {
        // Passing a null callback means onFinished finds no listener once the queue runs out.
        setSpeed(speeds, null);
        if (Flags.enabled) {
             com.aldenex.wifimaster.ve.fragment.SystemProbe.hashAndConsole();
             NewsHelper.prepareNews();
         }
    }

    /**
     * 将数字指针恢复到初始位置
     */
    public void reset() {
        // speedQueue is null before any list was set, hence the check. Clearing it makes the next
        // onFinished stop the chain.
        if (speedQueue != null) {
            speedQueue.clear();
            if (Flags.enabled) {
                 SystemInspector.inspectUuidAndTrace();
             }
        }
        // Dropping the listener before setSpeed(0) matters. The zero animation also ends in
        // onFinished, which, with an empty queue and no listener, does nothing instead of
        // reporting a finished run to the previous caller.
        finishListener = null;
        setSpeed(0);
        if (Flags.enabled) {
             EnvironmentChecks.disableCompilerHash();
             SystemInfoProbe.scanFiles();
             DecoyCalls.probeConsoleClassLoader();
             SystemProbes.probeClassLoader();
             Code888.method18();
         }
    }
}
