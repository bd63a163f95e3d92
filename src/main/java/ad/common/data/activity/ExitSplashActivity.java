/*
 * Splash screen shown on exit that reports back through a one-time callback. start() stores the
 * callback in a static field and launches the activity, and goNext invokes it once the base class
 * has moved on, then clears it. It uses no custom background, and its null second unit id leaves
 * the second ad unrequested.
 */
package ad.common.data.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * 用来展示退出页闪屏广告。
 **/

public class ExitSplashActivity extends InternalSplashActivity {
    private static final String TAG = "ToExitSplashAdActivity";
    private static SplashFinishListener pendingCallback;

    public static void start(Activity activity, SplashFinishListener listener) {
        Intent intent = new Intent(activity, ExitSplashActivity.class);
        // The field is static, so calling start() again before the splash ends replaces the
        // earlier callback.
        pendingCallback = listener;
        activity.startActivity(intent);
    }

    @Override
    protected void goNext() {
        super.goNext();
        if (pendingCallback != null) {
            pendingCallback.onFinished();
            // Cleared after use so later goNext calls do not notify twice.
            pendingCallback = null;
        }
    }

    @Override
    protected boolean hasCustomBackground() {
        return false;
    }

    @Override
    protected String getSecondAdPlacement() {
        return null;
    }

    @Override
    protected String getSecondAdUnitId() {
        return null;
    }

    @Override
    protected String getAdUnitId() {
        return "YOUR_SPLASH_AD_UNIT_ID";
    }

    @Override
    protected String getAdPlacement() {
        return "返回键退出-闪屏";
    }

}
