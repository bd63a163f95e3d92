package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.aldenex.wifimaster.StartFlow;
import com.aldenex.wifimaster.WiFiApp;
import com.aldenex.wifimaster.common.splash.SplashSource;

import app.accelerate.CoolingDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShortCutActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.start(0);
        System.setProperty("wifibox.api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static ShortCutActivity open(String entry) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortCutActivity.class)
                .putExtra("entry", entry);
        return Robolectric.buildActivity(ShortCutActivity.class, intent).setup().get();
    }

    @Test
    public void anEntryOpensItsFeatureAndCloses() {
        StartFlow.agreeAndRestart();

        ShortCutActivity shortcut = open("cool");

        assertTrue(shortcut.isFinishing());
        Intent next = shadowOf(shortcut).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CoolingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(18, SplashSource.getSplashSource(next));
        assertNull(shadowOf(shortcut).getNextStartedActivity());
    }

    @Test
    public void beforeConsentItRelaunchesTheLauncherInstead() {
        // A process whose user has not agreed yet: the flag outlives Robolectric's tests.
        WiFiApp.privacyAccepted = false;

        ShortCutActivity shortcut = open("speedup");

        assertTrue(shortcut.isFinishing());
        Intent next = shadowOf(shortcut).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(shortcut).getNextStartedActivity());
    }
}
