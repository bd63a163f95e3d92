/*
 * Singleton that tracks two stacks of activities: every created activity (addActivity and
 * removeActivity) and every started one (notifyActivityStarted and notifyActivityStopped). Callers
 * must report these lifecycle events in order for the stacks to stay accurate. getCurrentActivity
 * reads the newest started entry, and getTopActivity reads the newest created one. Start and stop
 * events are also passed on to registered listeners. The finish helpers work on the created stack.
 */
package app.ad.sdk;

import android.app.Activity;
import android.app.Application;

import com.to.base.common.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ActivityStackManager {

    /**
     * Static, and created lazily on the first add, so it stays null until then; every reader
     * checks for that.
     */
    private static Stack<Activity> activities;
    /**
     * Entries are pushed without a duplicate check, and Stack.remove drops only the first equal
     * entry. Two starts followed by one stop therefore leave one copy.
     */
    private static Stack<Activity> startedActivities;
    private Application application;
    private List<ActivityLifecycleListener> lifecycleListeners;

    /**
     * Returns null until setApplication has been called.
     */
    public static Application getApplication() {
        return getInstance().application;
    }

    private ActivityStackManager() {

    }

    public static ActivityStackManager getInstance() {
        return ActivityStackHolder.INSTANCE;
    }

    public void setApplication(Application application) {
        this.application = application;
    }


    /**
     * Listeners are told even when the activity is null or was never tracked as started.
     */
    public void notifyActivityStopped(Activity activity) {
        if (activity != null && startedActivities != null) {
            startedActivities.remove(activity);
        }

        if (lifecycleListeners != null) {
            for (ActivityLifecycleListener listener : lifecycleListeners) {
                listener.onActivityStopped(activity);
            }
        }
    }

    public void notifyActivityStarted(Activity activity) {
        if (startedActivities == null) {
            startedActivities = new Stack<>();
        }

        startedActivities.add(activity);
        if (lifecycleListeners != null) {
            for (ActivityLifecycleListener listener : lifecycleListeners) {
                listener.onActivityStarted(activity);
            }
        }
    }

    public void addActivity(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
    }


    public void removeActivity(Activity activity) {
        if (activity == null || activities == null) {
            return;
        }
        activities.remove(activity);
    }

    /**
     * An empty or never-created started stack both count as no started activities.
     */
    public boolean hasStartedActivities() {
        return startedActivities != null && !startedActivities.isEmpty();
    }

    /**
     * Logs when the app has gone to the background, that is when no started activity is left.
     */
    public void checkAppBackground() {
        // Only logs; no state changes here.
        if (!hasStartedActivities()) {
            LogUtil.d("ToSdk", "ActivityStackManager", "app in background");
        }
    }

    public boolean hasActivities() {
        return activities != null && !activities.isEmpty();
    }

    public int getActivityCount() {
        return activities != null ? activities.size() : 0;
    }
    /**
     * 获取当前前台的Activity，
     *
     * @return 当前Activity,null：没有activity
     */
    public Activity getCurrentActivity() {
        // The most recently started activity that has not yet been reported stopped.
        if (startedActivities != null && !startedActivities.empty()) {
            return startedActivities.lastElement();
        }
        return null;
    }

    public Activity getTopActivity() {
        if (activities != null && !activities.empty()) {
            return activities.lastElement();
        }
        return null;
    }


    /**
     * Skips activities already finishing, so finish is not requested twice.
     */
    public void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes the top activity but does not pop it; it leaves the stack only when removeActivity
     * is called.
     */
    public void finishTopActivity() {
        if (activities != null && !activities.empty()) {
            Activity topActivity = activities.lastElement();
            finishActivity(topActivity);
        }
    }

    /**
     * Matches the exact runtime class, so subclasses are not found. It scans from the oldest entry
     * and returns the first match.
     */
    public Activity findActivity(Class<?> cls) {
        if (activities == null) {
            return null;
        }
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Only the first, oldest, match is finished.
     */
    public void finishActivityByClass(Class<?> cls) {
        if (activities == null) {
            return;
        }
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                break;
            }
        }
    }

    /**
     * Finishes every non-null entry, then clears the stack, so later removeActivity calls for
     * those activities find nothing.
     */
    public void finishAllActivities() {
        if (activities == null || activities.isEmpty()) {
            return;
        }

        int size = activities.size();
        for (int i = 0; i < size; i++) {
            if (activities.get(i) != null) {
                finishActivity(activities.get(i));
            }
        }
        activities.clear();
    }


    /**
     * The instance is built when getInstance first touches this holder class, which the JVM's
     * class initialization performs once.
     */
    private static class ActivityStackHolder {
        private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    }

    public void removeLifecycleListener(ActivityLifecycleListener listener) {
        if (lifecycleListeners == null || listener == null) {
            return;
        }
        lifecycleListeners.remove(listener);
    }

    /**
     * Ignores null and any listener already present by equals.
     */
    public void addLifecycleListener(ActivityLifecycleListener listener) {
        if (lifecycleListeners == null) {
            lifecycleListeners = new ArrayList<>();
        }

        if (!lifecycleListeners.contains(listener) && listener != null) {
            lifecycleListeners.add(listener);
        }
    }

    public interface ActivityLifecycleListener {

        void onActivityStarted(Activity activity);

        void onActivityStopped(Activity activity);
    }
}
