package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.StartFlow;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.service.NotificationHelper;
import com.lib.common.utils.PrefStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.accelerate.AccelerateActivity;
import app.accelerate.CoolingDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivity2Test {

    @Test
    public void notificationSwitchCancelsAndShowsTheResidentNotification() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Shown at start, as the main screen does while the switch is on.
        NotificationHelper.showNotification();
        assertNotNull(shadowOf(manager).getNotification(NotificationHelper.NOTIFICATION_ID));
        SettingsActivity2 activity = Robolectric.buildActivity(SettingsActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView switches = activity.findViewById(R.id.rv_push);
        switches.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        switches.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(manager).getNotification(NotificationHelper.NOTIFICATION_ID));
        assertFalse(PrefStore.open("cleaner_cache").getBooleanOr("sp_key_settings_notification_switch", true));

        switches.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(shadowOf(manager).getNotification(NotificationHelper.NOTIFICATION_ID));
        assertTrue(PrefStore.open("cleaner_cache").getBooleanOr("sp_key_settings_notification_switch", false));
    }

    @Test
    public void eachShortcutOfTheResidentNotificationOpensItsFeature() {
        Application app = RuntimeEnvironment.getApplication();
        // Agreeing to the consent dialog starts the components, which register the click receiver.
        StartFlow.agree(Robolectric.buildActivity(LauncherActivity.class, StartFlow.launcherIntent()).setup().get());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops what the start itself opened
        }
        NotificationHelper.showNotification();
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(NotificationHelper.NOTIFICATION_ID);
        View shown = notification.contentView.apply(app, new FrameLayout(app));

        int[] shortcuts = {R.id.ll_main_clean, R.id.ll_speedup, R.id.ll_anti_rub, R.id.ll_speed_test, R.id.ll_cool_down};
        Class<?>[] features = {MainActivity.class, AccelerateActivity.class, WifiAntiRubNetActivity.class,
                WifiSpeedTestActivity.class, CoolingDetailActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            shown.findViewById(shortcuts[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(features[i].getName(), started.getComponent().getClassName());
        }
    }
}
