package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.widget.TextView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.service.OptNotificationService;
import com.aldenex.wifimaster.ve.fragment.notification.NotificationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationManageActivityTest {

    /** The running services as a device's binder hands them over: an ArrayList (Robolectric's list is not one). */
    @Implements(ActivityManager.class)
    public static class ShadowBinderActivityManager extends ShadowActivityManager {
        @Implementation
        protected List<ActivityManager.RunningServiceInfo> getRunningServices(int maxNum) {
            return new ArrayList<>(super.getRunningServices(maxNum));
        }
    }

    @Test
    public void withListenerAccessItCountsOtherAppsNotificationsAndClearsThem() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, OptNotificationService.class).flattenToString());
        PackageInfo systemApp = new PackageInfo();
        systemApp.packageName = "com.android.systemui";
        systemApp.applicationInfo = new ApplicationInfo();
        systemApp.applicationInfo.packageName = systemApp.packageName;
        systemApp.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(systemApp);

        ServiceController<OptNotificationService> controller = Robolectric.buildService(OptNotificationService.class).create();
        OptNotificationService service = controller.get();
        service.onListenerConnected();
        ShadowNotificationListenerService listener = shadowOf(service);
        listener.addActiveNotification("com.example.chat", 1, new Notification());
        listener.addActiveNotification("com.example.shop", 2, new Notification());
        listener.addActiveNotification("com.android.systemui", 3, new Notification());
        listener.addActiveNotification(app.getPackageName(), 4, new Notification());
        controller.startCommand(0, 1);

        NotificationManageActivity activity = Robolectric.buildActivity(NotificationManageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals(Html.fromHtml(activity.getString(R.string.notification_clear_title, 2)).toString(),
                title.getText().toString());

        activity.findViewById(R.id.tv_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, service.getActiveNotifications().length);
        controller.destroy();
    }

    @Test
    public void withoutListenerAccessCleanOpensTheAccessSettingsUnderTheGuide() {
        NotificationManageActivity activity = Robolectric.buildActivity(NotificationManageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_show) instanceof NotificationFragment);

        // What NotificationFragment does when its animation ends.
        activity.showCleanFragment();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals(Html.fromHtml(activity.getString(R.string.notification_clear_title_permission)).toString(),
                title.getText().toString());

        activity.findViewById(R.id.tv_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> opened = new ArrayList<>();
        ShadowActivity shadow = shadowOf(activity);
        for (Intent intent = shadow.getNextStartedActivity(); intent != null; intent = shadow.getNextStartedActivity()) {
            opened.add(intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction());
        }
        assertEquals(new HashSet<>(Arrays.asList("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                FreeGuideActivity.class.getName())), new HashSet<>(opened));
    }

    @Test
    @Config(shadows = ShadowBinderActivityManager.class)
    public void grantingAccessFromTheCleanScreenStartsTheListenerAndCleansOnReturn() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<NotificationManageActivity> screen = Robolectric.buildActivity(NotificationManageActivity.class).setup();
        NotificationManageActivity activity = screen.get();
        activity.showCleanFragment();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_action).performClick();
        screen.pause().stop();

        // The user grants access in the settings; the system connects the listener, which holds a notification.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, OptNotificationService.class).flattenToString());
        ServiceController<OptNotificationService> controller = Robolectric.buildService(OptNotificationService.class).create();
        OptNotificationService service = controller.get();
        service.onListenerConnected();
        shadowOf(service).addActiveNotification("com.example.chat", 1, new Notification());
        screen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, service.getActiveNotifications().length);
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(OptNotificationService.class.getName(), started.getComponent().getClassName());
        controller.destroy();
    }

    @Test
    public void anotherAppsListenerUnderALongerPackageNameIsNotThisAppsAccess() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app.getPackageName() + ".lite", "x.Listener").flattenToString());
        assertFalse(OptNotificationService.isNotificationListenerEnabled(app));
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "a.b/x.L:" + new ComponentName(app, OptNotificationService.class).flattenToString());
        assertTrue(OptNotificationService.isNotificationListenerEnabled(app));
    }
}
