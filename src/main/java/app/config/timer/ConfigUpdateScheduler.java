/*
 * Runs a periodic background refresh of remote configuration. getInstance hands out one lazily
 * built scheduler. start creates a single-thread scheduled executor that first fires after one
 * interval and then repeats every interval, logging and calling both RemoteConfig fetch methods
 * each time.
 */
package app.config.timer;

import ad.config.RemoteConfig;

import com.to.base.common.LogUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 配置更新定时器调度器
 * 每8小时(28800秒)定时获取远程配置
 */
public class ConfigUpdateScheduler {
    /**
     * 28800 s is 8 × 3600 s. It serves as both the initial delay and the period, so no fetch
     * happens at start.
     */
    private static final long UPDATE_INTERVAL_SECONDS = 28800;  // 8小时
    private static final String TIMER_NAME = "ConfigUpdateTimer";

    /**
     * 懒加载单例持有类
     */
    private static class InstanceHolder {
        private static final ConfigUpdateScheduler INSTANCE = new ConfigUpdateScheduler();
    }

    public static ConfigUpdateScheduler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ConfigUpdateScheduler() {}

    // 启动定时调度器
    public void start() {
        // Each call to start builds its own executor and schedule, so the timer only runs as many
        // times as start is called.
        Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                LogUtil.log(TIMER_NAME, "scheduleAtFixedRate", "run");
                RemoteConfig.fetchConfig(null);
                RemoteConfig.fetchRemoteConfig();
            }
        }, UPDATE_INTERVAL_SECONDS, UPDATE_INTERVAL_SECONDS, TimeUnit.SECONDS);
    }
}
