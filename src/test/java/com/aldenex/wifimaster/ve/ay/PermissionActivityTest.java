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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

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
        assertEquals(new HashSet<>(Arrays.asList("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                FreeGuideActivity.class.getName())), new HashSet<>(opened(shadow)));
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, OptNotificationService.class).flattenToString());
        paper.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER), opened(shadow));

        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("已修复", ((TextView) free.findViewById(R.id.tv_action)).getText().toString());
        assertFalse(free.isEnabled());
        assertEquals("待修复", ((TextView) paper.findViewById(R.id.tv_action)).getText().toString());
        assertTrue(paper.isEnabled());
    }

    /** The screens started since the last call, in any order, as the guide opens over the settings. */
    private static List<String> opened(ShadowActivity shadow) {
        List<String> screens = new ArrayList<>();
        for (Intent intent = shadow.getNextStartedActivity(); intent != null; intent = shadow.getNextStartedActivity()) {
            screens.add(intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction());
        }
        return screens;
    }
}
