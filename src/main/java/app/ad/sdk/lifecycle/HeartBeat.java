package app.ad.sdk.lifecycle;

import android.app.Activity;

import app.ad.sdk.ActivityStackManager;
import ad.common.core.util.ThreadFactoryBuilder;
import com.to.base.common.LogUtil;
import com.to.base.network2.EventData;
import com.to.base.network2.SdkApiClient;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 心跳上报管理类，负责周期性地向服务端发送在线状态心跳包。
 * <p>
 * 功能说明：
 * <ul>
 *   <li>通过 {@link #startHeartBeat(int)} 启动心跳任务</li>
 *   <li>通过 {@link #getInstance()} 获取全局单例</li>
 *   <li>实现 {@link ActivityStackManager.ActivityLifecycleListener} 监听 Activity 生命周期，
 *       仅在应用处于前台时发送心跳包</li>
 *   <li>记录累计在线时长，每 N 秒（可配置）上报一次</li>
 * </ul>
 */
public class HeartBeat implements ActivityStackManager.ActivityLifecycleListener, Runnable {

    /** 默认心跳间隔（秒） */
    private final static int DEFAULT_INTERVAL_SECONDS = 30;

    /**
     * Built on the first send and reused afterwards, so value1 keeps the interval that was in
     * effect at that time.
     */
    private EventData eventData;
    /** 心跳间隔（秒），由外部指定 */
    private int intervalSeconds = DEFAULT_INTERVAL_SECONDS;

    /** 标记当前是否处于前台，只有前台时才发送心跳 */
    private boolean inForeground;

    /** 累计在线秒数 */
    private long beatCount;

    /** 定时执行器，调度循环任务 */
    private ScheduledExecutorService scheduler;

    /**
     * 构造函数，注册 Activity 生命周期监听器。
     * 初始化时会检测当前是否有 Activity 处于启动状态。
     */
    private HeartBeat() {
        // Seeds the flag so an instance created while an activity is already started counts as
        // foreground straight away.
        inForeground = ActivityStackManager.getInstance().hasStartedActivities();
        ActivityStackManager.getInstance().addLifecycleListener(this);
    }

    /**
     * 获取 HeartBeat 单例实例。
     *
     * @return HeartBeat 实例，保证全局唯一
     */
    public static HeartBeat getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 启动每秒执行一次的心跳任务，重复调用时忽略。
     *
     * @param interval 上报间隔（秒），不大于 0 时使用默认值
     */
    public synchronized void startHeartBeat(int interval) {
        // The scheduler is never reset, so only the first call's interval applies; later calls
        // just log.
        if (null != scheduler) {
            LogUtil.i("ToSdk", "ExecutorService already started!");
            return;
        }
        intervalSeconds = interval > 0 ? interval : DEFAULT_INTERVAL_SECONDS;
        scheduler = new ScheduledThreadPoolExecutor(1,
                new ThreadFactoryBuilder().setNameFormat("heart_beat-pool-%d").build());
        // Ticks every 1000 ms starting at once, and each foreground tick counts one second. With
        // interval 30 and 75 foreground seconds, beats are sent at 30 and 60.
        scheduler.scheduleAtFixedRate(this, 0, 1000, TimeUnit.MILLISECONDS);
        LogUtil.i("ToSdk", "start heart beat, interval = " + interval);
    }

    /**
     * Activity 启动回调，将前台标记设为 true。
     * 表示用户当前正在使用应用，可以发送心跳包。
     */
    @Override
    public void onActivityStarted(Activity activity) {
        inForeground = true;
    }

    /**
     * Activity 停止回调。
     * 当所有 Activity 均停止后（如用户按下 Home 键），将前台标记设为 false。
     * 在应用不可见时暂停心跳上报。
     */
    @Override
    public void onActivityStopped(Activity activity) {
        // Recomputed from the activity stack rather than set to false. Stopping one activity while
        // another is still started keeps foreground true.
        inForeground = ActivityStackManager.getInstance().hasStartedActivities();
    }

    /**
     * 心跳定时任务主循环。
     * <p>
     * 每秒执行一次：
     * <ol>
     *   <li>如果当前不在前台，直接返回，不执行心跳</li>
     *   <li>累加在线秒数 {@code beatCount}</li>
     *   <li>当累计秒数为 {@code intervalSeconds} 的整数倍时发送心跳包</li>
     * </ol>
     * </p>
     */
    @Override
    public void run() {
        // Background ticks return before counting, so beatCount holds foreground seconds only and
        // never resets.
        if (!inForeground) {
            return;
        }
        beatCount++;
        if (beatCount % intervalSeconds == 0) {
            sendHeartBeat();
            LogUtil.i("ToSdk", "upload heart beat, seconds = " + beatCount);
        }
    }

    private void sendHeartBeat() {
        if (null == eventData) {
            eventData = new EventData.Builder()
                    .withEventId("1000000037")
                    .withValue1(String.valueOf(intervalSeconds))
                    .build();
        }
        SdkApiClient.reportDotAction("", eventData, null);
    }

    /**
     * 单例持有者，使用静态内部类实现延迟加载的线程安全单例。
     */
    private static class InstanceHolder {
        private final static HeartBeat instance = new HeartBeat();
    }
}
