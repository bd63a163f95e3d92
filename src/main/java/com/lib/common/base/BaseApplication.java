/*
 * Application base that stores itself as a static singleton in onCreate and records its start
 * time. It registers lifecycle callbacks that push an activity onto ActivityStack when it starts
 * and remove it when it stops. It also finds the current process name by matching this process id
 * against the running app processes, and isMainProcess compares that name with the package name.
 */
package com.lib.common.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.lib.common.ActivityStack;

import java.util.List;
import java.util.Objects;

public class BaseApplication extends MultiDexApplication {
    public static String channel = "";
    protected static BaseApplication instance;
    protected long startTime;
    /**
     * 当前进程名
     */
    public static String processName;

    public static BaseApplication getInstance() {
        // Throws until onCreate or setApplication has run, so callers must not use it before the
        // application is created.
        if (instance == null) throw new NullPointerException("please inherit BaseApplication or call setApplication.");
        return instance;
    }

    /**
     * Each call registers a new callbacks object on the given application; onCreate already calls
     * this once.
     */
    public static synchronized void setApplication(BaseApplication application) {
        instance = application;
        instance.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                ActivityStack.getInstance().pushActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                ActivityStack.getInstance().removeActivity(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    //判断是否是主进程
    protected boolean isMainProcess() {
           // If no process name is found, the empty name does not equal the package name, so the
           // result is false.
           return Objects.equals(getPackageName(), getCurrentProcessName());
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
        // Milliseconds since the epoch, taken after the callbacks are registered.
        startTime = System.currentTimeMillis();
    }

    protected String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses can return null; the empty name is returned in that case.
        if (processes == null) {
            return processName;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The loop does not stop at the first match, and if no pid matches the name stays
            // empty.
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }
}
