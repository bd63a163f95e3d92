/*
 * Keeps one process-wide stack of activities in push order and finishes them one at a time, by
 * class, from the top or all at once. The stack lives in a static field that pushActivity creates
 * on first use. Every method that reads it without a null check therefore needs at least one push
 * to have happened first. Finishing here only calls finish; an entry leaves the stack only through
 * removeActivity or finishAllActivities.
 */
package com.lib.common;

import android.app.Activity;

import java.util.Stack;

/**
 * 管理activity的记录，finish等
 */

public class ActivityStack {
    private static Stack<Activity> activityStack;


    public static Stack<Activity> getActivities() {
        return activityStack;
    }

    /**
     * False both before the first push and after the stack has been emptied.
     */
    public boolean hasActivities() {
        if (activityStack != null) {
            return !activityStack.isEmpty();
        }
        return false;
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }


    public static ActivityStack getInstance() {
        return ActivityStackHolder.INSTANCE;
    }


    // 单例持有类
    private static class ActivityStackHolder {
        private static final ActivityStack INSTANCE = new ActivityStack();
    }

    private ActivityStack() {
    }

    /**
     * 添加Activity到堆栈
     */

    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 结束所有Activity并清空堆栈
     */
    public void finishAllActivities() {
        // The size is read once and entries are read by index; finishActivity does not remove
        // entries, so every index stays valid until the clear below.
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                finishActivity(activityStack.get(i));
            }
        }
        activityStack.clear();
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 获取当前最顶部activity
     */
    public Activity getTopActivity() {
        // Throws NoSuchElementException when the stack exists but is empty.
        return activityStack.lastElement();
    }

    /**
     * 获取指定的Activity
     */
    public  Activity getActivity(Class<?> cls){
        if(activityStack!=null) {
            for (Activity activity : activityStack) {
                // Exact class match, so a subclass of cls is not returned; the earliest pushed
                // match wins because iteration runs from bottom to top.
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                break;
            }
        }
    }

    public void finishTopActivity() {
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }
}
