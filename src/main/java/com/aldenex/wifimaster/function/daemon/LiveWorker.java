package com.aldenex.wifimaster.function.daemon;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import com.to.base.common.LogUtil;

/**
 * Periodic job that brings the process back when the system has stopped it: each run starts the
 * application again, which is all the work it needs.
 */
public class LiveWorker extends JobService {

    private static final String TAG = "LiveWorker";
    private static final int JOB_ID = 0x11e;
    private static final long INTERVAL_MS = 15 * 60 * 1000L;

    /**
     * Schedules the job once; a job already pending is kept.
     */
    public static void schedule(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null || scheduler.getPendingJob(JOB_ID) != null) {
            return;
        }
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, LiveWorker.class))
                .setPeriodic(INTERVAL_MS)
                .build();
        scheduler.schedule(job);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        LogUtil.d(TAG, "onStartJob");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
