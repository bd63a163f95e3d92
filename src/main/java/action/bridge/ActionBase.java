/*
 * Base for the attribution handlers: it holds the AttributionConfig given at construction and a
 * sdkReady flag that subclasses set once their SDK starts. It also offers a phone-state permission
 * check and a helper that posts an init outcome to ActionEventBus.
 */
package action.bridge;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import app.ad.action.bean.event.ActionEventTask;
import androidx.core.content.ContextCompat;
import app.ad.sdk.ActivityStackManager;
import app.ad.sdk.event.bus.ActionEventBus;

public abstract class ActionBase implements ActionHandler {
    boolean initialized = false;
    boolean sdkReady = false;
    AttributionConfig config;

    public ActionBase(AttributionConfig config) {
        this.config = config;
    }

    /**
     * Below API 23 (M), permissions are granted at install, so the check passes without asking.
     */
    public boolean hasPhoneStatePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 6.0以前
            return true;
        }

        return ContextCompat.checkSelfPermission(ActivityStackManager.getApplication(),
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * The outcome is wrapped in an ActionEventTask built from config, so listeners learn which
     * config succeeded or failed and why.
     */
    public void reportInitResult(boolean success, String reason) {
        ActionEventTask event = new ActionEventTask(config);
        event.success = success;
        event.message = reason;
        ActionEventBus.post(event);
    }
}
