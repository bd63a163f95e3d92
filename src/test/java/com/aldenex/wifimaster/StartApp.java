package com.aldenex.wifimaster;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldenex.wifimaster.ve.ay.LauncherActivity;
import com.aldenex.wifimaster.ve.ay.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import standin.server.StandInServer;

/**
 * The README's start command: boots the app through its manifest with the stand-in server, starts
 * the launcher, agrees to the consent dialog and grants the permissions asked as a new user would,
 * reaches the main screen, prints its texts and writes it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StartFlow.startServer();
        System.out.println("stand-in server: " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, StartFlow.launcherIntent())
                .setup().get();
        StartFlow.agree(launcher);
        StartFlow.grantRequests(launcher);
        assertTrue("the launcher did not go on", StartFlow.waitFor(launcher::isFinishing, 20_000));
        Intent next = null;
        for (Intent intent; (intent = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null
                    && MainActivity.class.getName().equals(intent.getComponent().getClassName())) {
                next = intent;
            }
        }
        assertNotNull("the launcher did not start the main screen", next);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View screen = main.getWindow().getDecorView();

        System.out.println("Texts on " + main.getClass().getSimpleName() + ":");
        printTexts(screen);
        File png = new File("target", "start-screen.png");
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screen (" + bitmap.getWidth() + "x" + bitmap.getHeight() + "): " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
