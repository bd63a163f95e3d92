package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.aldenex.wifimaster.StartFlow;
import com.aldenex.wifimaster.ve.ay.exit.ExitActivity;
import com.to.base.common.SharedPrefs;
import com.to.tosdk.R;
import com.to.tosdk.quit.QuitPopupDialog;
import com.to.tosdk.splashad.InternalSplashAdActivity;
import com.to.tosdk.statement.StatementDialog;

import ad.config.RemoteConfig;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshProcess() {
        StartFlow.freshProcess();
    }

    @Test
    public void firstStartShowsConsentThenTheSplashAdThenMain() {
        LauncherActivity launcher = launch();
        assertNotNull(StartFlow.dialog(launcher, StatementDialog.class));

        StartFlow.agree(launcher);
        StartFlow.grantRequests(launcher);

        assertTrue(StartFlow.waitFor(() -> launcher.mAdLoaded, 15_000));
        ViewGroup container = launcher.findViewById(R.id.splash_container);
        assertTrue(StartFlow.waitFor(() -> container.getChildCount() > 0, 5_000));
        assertFalse(launcher.isFinishing());
        assertTrue(StartFlow.waitFor(launcher::isFinishing, 15_000));
        assertEquals(1, started(launcher, MainActivity.class));
    }

    @Test
    public void withNoSplashConfigReachedItGoesOnToMainByTheTimeout() throws Exception {
        int port = server.port();
        server.stop();
        try {
            LauncherActivity launcher = launch();
            StartFlow.agree(launcher);
            StartFlow.grantRequests(launcher);

            assertFalse(StartFlow.waitFor(launcher::isFinishing, 4_000));
            assertTrue(StartFlow.waitFor(launcher::isFinishing, 10_000));
            assertFalse(launcher.mAdLoaded);
            assertEquals(1, started(launcher, MainActivity.class));
        } finally {
            server = StandInServer.start(port);
        }
    }

    @Test
    public void aLaterStartSkipsConsentAndGoesOnToMain() {
        LauncherActivity first = launch();
        StartFlow.agree(first);
        StartFlow.grantRequests(first);
        assertTrue(StartFlow.waitFor(first::isFinishing, 15_000));
        assertEquals(1, started(first, MainActivity.class));

        LauncherActivity later = launch();

        assertNull(StartFlow.dialog(later, StatementDialog.class));
        assertTrue(StartFlow.waitFor(later::isFinishing, 15_000));
        assertEquals(1, started(later, MainActivity.class));
    }

    @Test
    public void exitPopupConfirmOpensTheExitPageAndCancelStays() {
        setRemote("sp_key_exit_ad_cfg", "{\"switch\":1,\"mode\":1}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.onBackPressed();
        clickInQuitPopup(main, R.id.cancel_tv);
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.onBackPressed();
        clickInQuitPopup(main, R.id.confirm_tv);
        assertTrue(main.isFinishing());
        assertEquals(ExitActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void returningAfterTheIntervalShowsTheInAppSplash() {
        setRemote("sp_key_withdraw_config", "{\"internal_splash_ad_switch\":1,\"internal_splash_ad_interval\":30}");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(main.get()).clearNextStartedActivities();

        leaveAndReturn(main, Duration.ofSeconds(31));
        assertEquals(InternalSplashAdActivity.class.getName(),
                nextStarted(main.get()).getComponent().getClassName());

        leaveAndReturn(main, Duration.ofSeconds(10));
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void withoutAnIntervalInTheConfigTheInAppSplashWaitsItsDefaultMinute() {
        setRemote("sp_key_withdraw_config", "{\"internal_splash_ad_switch\":1}");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        leaveAndReturn(main, Duration.ofSeconds(61));
        shadowOf(main.get()).clearNextStartedActivities();

        leaveAndReturn(main, Duration.ofSeconds(10));
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    private static LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class, StartFlow.launcherIntent()).setup().get();
    }

    /** Stores a remote configuration entry as its reply would and applies it. */
    private static void setRemote(String key, String json) {
        SharedPrefs.getInstance("to_sdk_sp_name_ad_config").setString(key, json);
        RemoteConfig.init();
    }

    private static void clickInQuitPopup(MainActivity main, int buttonId) {
        QuitPopupDialog popup = StartFlow.dialog(main, QuitPopupDialog.class);
        assertNotNull(popup);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        popup.getView().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home (the system dialogs close), some time away, then back to the same screen. */
    private static void leaveAndReturn(ActivityController<MainActivity> main, Duration away) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(away);
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int started(android.app.Activity activity, Class<?> type) {
        int count = 0;
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                count++;
            }
        }
        return count;
    }

    private static Intent nextStarted(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }
}
