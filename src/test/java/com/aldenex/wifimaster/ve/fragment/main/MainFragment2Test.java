package com.aldenex.wifimaster.ve.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.StartFlow;
import com.aldenex.wifimaster.scan.viewmodel.JunkScanViewModel;
import com.aldenex.wifimaster.scan.viewmodel.JunkScanViewModelTest;
import com.aldenex.wifimaster.service.NotificationHelper;
import com.aldenex.wifimaster.ve.ay.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** Junk clean from the resident notification: the cleaner card's scan, then its clean button. */
@RunWith(RobolectricTestRunner.class)
public class MainFragment2Test {
    private static StandInServer server;
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.start(0);
        System.setProperty("wifibox.api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeMain() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theNotificationsCleanScansOnTheCardAndItsButtonDeletesTheTickedJunk() throws Exception {
        StartFlow.agreeAndRestart();
        Map<String, File> files = JunkScanViewModelTest.layOutJunk();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the resident notification's "Clean" brings the main screen back with the cleaner home over it
        Application app = main.getApplication();
        NotificationHelper.showNotification();
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(NotificationHelper.NOTIFICATION_ID);
        shadowOf(main).clearNextStartedActivities();
        notification.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.ll_main_clean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.newIntent(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_detail);
        assertTrue(home instanceof MainFragment);

        // the cleaner card scans by itself and sizes the junk, each file in one category
        final JunkScanViewModel viewModel = new ViewModelProvider(main).get(JunkScanViewModel.class);
        View card = home.getChildFragmentManager().findFragmentById(R.id.fragment_cleaner).getView();
        waitUntil(() -> viewModel.categories.getValue() != null);
        TextView total = card.findViewById(R.id.tv_rubbish_size);
        assertEquals("15KB", total.getText().toString());

        // its button cleans what is ticked: all but the installer
        card.findViewById(R.id.tv_one_key_clean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final Fragment clean = main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_detail);
        assertTrue(clean instanceof MainFragment2);
        final View page = clean.getView();
        final TextView title = page.findViewById(R.id.tv_title);
        waitUntil(() -> title.getText().toString().equals(main.getString(R.string.main_cleaner_has_cleaned)));

        assertFalse(files.get("ad").exists());
        assertFalse(files.get("cache").exists());
        assertFalse(files.get("video").exists());
        assertFalse(files.get("residue").exists());
        assertTrue(files.get("apk").exists());
        TextView size = page.findViewById(R.id.tv_size);
        assertEquals("11KB", size.getText().toString());
    }
}
