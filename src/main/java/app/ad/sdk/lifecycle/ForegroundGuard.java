package app.ad.sdk.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.ad.sdk.ActivityStackManager;

import com.to.base.network2.AppInfo;
import com.to.tosdk.statement.ServiceSuspensionDialog;

/**
 * While the app config turns the service suspension notice on, the notice is shown on the
 * foreground screen and callers stop their own flow.
 */
public class ForegroundGuard {

    private static boolean callbacksRegistered;

    /**
     * @return true while the notice is on, whether or not a screen could show it now
     */
    public static boolean showPendingDialog() {
        AppInfo appInfo = ConfigLoader.appConfig;
        if (appInfo == null || !appInfo.isNoticeSw()) {
            return false;
        }
        Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            ServiceSuspensionDialog.show(((FragmentActivity) activity).getSupportFragmentManager());
        }
        return true;
    }

    public static void registerForegroundCallbacks(Application application) {
        if (application == null || callbacksRegistered) {
            return;
        }
        callbacksRegistered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                showPendingDialog();
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
