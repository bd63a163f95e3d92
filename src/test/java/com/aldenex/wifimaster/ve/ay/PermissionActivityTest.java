package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.service.OptNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PermissionActivityTest.ShadowNoLiveWallpaper.class)
public class PermissionActivityTest {

    /** No live wallpaper is set (Robolectric's own WallpaperManager shadow needs API 36 classes). */
    @Implements(WallpaperManager.class)
    public static class ShadowNoLiveWallpaper {
        @Implementation
        protected WallpaperInfo getWallpaperInfo() {
            return null;
        }
    }

    @Test
    public void eachRowReportsItsPermissionStateAfterARepairAttempt() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        View free = activity.findViewById(R.id.free);
        View paper = activity.findViewById(R.id.paper);
        assertTrue(free.isEnabled());
        assertTrue(paper.isEnabled());

        free.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent i = shadow.peekNextStartedActivity(); i != null; i = shadow.peekNextStartedActivity()) { System.err.println("DEBUGSTART " + shadow.getNextStartedActivity()); }
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadow.getNextStartedActivity().getAction());
        assertEquals(FreeGuideActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, OptNotificationService.class).flattenToString());
        paper.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadow.getNextStartedActivity().getAction());

        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("已修复", ((TextView) free.findViewById(R.id.tv_action)).getText().toString());
        assertFalse(free.isEnabled());
        assertEquals("待修复", ((TextView) paper.findViewById(R.id.tv_action)).getText().toString());
        assertTrue(paper.isEnabled());
    }
}
