/*
 * Reports, at a fixed period, how many whole minutes have passed since the SDK's first init time.
 * Each report goes to a dot-action endpoint and to an analytics event, until two hours have
 * passed. getInstance returns one shared instance. start runs only in the main process and
 * replaces any running schedule with a single-thread scheduler; the periodic task shuts that
 * scheduler down itself once the limit is exceeded. start and stop synchronize on the instance,
 * and the task checks that its scheduler is still the current one before stopping it.
 */
package com.to.tosdk.splash;

import app.ad.sdk.ActivityStackManager;
import app.ad.sdk.lifecycle.InitTimeTracker;

import com.lib.sensors.SensorsTracker;
import com.to.base.common.LogUtil;
import com.to.base.common.MachineUtils;
import com.to.base.network2.EventData;
import com.to.base.network2.SdkApiClient;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcessAliveUploader {

    /**
     * 2 * 60 * 60 * 1000 = 7,200,000 ms, two hours after first init; start and every run of the
     * task both check it.
     */
    private static final int MAX_DURATION_MS = 2 * 60 * 60 * 1000;

    private static final String TAG = "ProcessAliveUploader";

    private static final int DEFAULT_INTERVAL_MINUTES = 3;

    private ScheduledExecutorService scheduler;

    private static class SingletonHolder {
        private static final ProcessAliveUploader INSTANCE = new ProcessAliveUploader();
    }

    private ProcessAliveUploader() {

    }

    public static ProcessAliveUploader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public synchronized void start(int intervalMinutes) {
        if (!MachineUtils.isMainProcess(ActivityStackManager.getApplication())) {
            return;
        }

        LogUtil.d(TAG, "checkToStart", intervalMinutes);

        // A negative interval disables reporting; zero falls back to DEFAULT_INTERVAL_MINUTES
        // below.
        if (intervalMinutes < 0) {
            return;
        }

        long duration = System.currentTimeMillis() - InitTimeTracker.getFirstInitTime();
        if (duration > MAX_DURATION_MS) {
            LogUtil.d(TAG, "超过指定时间不上报");
            return;
        }

        if (intervalMinutes == 0) {
            intervalMinutes = DEFAULT_INTERVAL_MINUTES;
        }

        // Shuts down the previous scheduler, so a repeated start does not leave the old schedule
        // firing alongside the new one.
        stop();
        final ScheduledExecutorService current = Executors.newScheduledThreadPool(1);
        scheduler = current;
        // The initial delay of 0 reports at once, then every intervalMinutes; for example start(0)
        // reports 0, 3 and 6 minutes after the call.
        current.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                long initTime = InitTimeTracker.getFirstInitTime();
                long duration = System.currentTimeMillis() - initTime;
                if (duration > MAX_DURATION_MS) {
                    synchronized (ProcessAliveUploader.this) {
                        // Stops only if no newer start has replaced this scheduler; otherwise a
                        // stale task would shut down the newer schedule.
                        if (scheduler == current) {
                            stop();
                        }
                    }
                    return;
                }
                // Integer division truncates: 450,000 ms elapsed gives 7 minutes, not 7.5.
                long minutes = duration / (60 * 1000);
                uploadProcessTime(minutes);
            }
        }, 0, intervalMinutes, TimeUnit.MINUTES);
        LogUtil.d(TAG, "scheduleAtFixedRate",intervalMinutes);
    }

    private void uploadProcessTime(long time) {
        LogUtil.d(TAG, "upload", time);
        EventData eventData = new EventData.Builder()
                .withEventId("9000000096")
                .withValue1(String.valueOf(time))
                .build();
        SdkApiClient.reportDotAction("", eventData, null);
        JSONObject object = new JSONObject();
        try {
            object.put("process_time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsTracker.getInstance().trackEvent("AppInstallProcess", object);
    }

    private synchronized void stop() {
        // shutdown stops further periodic runs. Setting the field to null lets a later start, and
        // the task's identity check, see that nothing is scheduled.
        if (scheduler != null && !scheduler.isShutdown()) {
            LogUtil.d(TAG, "shutdown");
            scheduler.shutdown();
            scheduler = null;
        }
    }
}
