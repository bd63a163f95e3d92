package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import ad.config.RemoteConfig;
import app.ad.sdk.ActivityStackManager;

import com.aldenex.wifimaster.R;
import com.sun.net.httpserver.HttpServer;
import com.to.base.common.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WifiSpeedTestActivityTest {
    private static final String SPEED = "(\\d+\\.\\d{2}(MB|KB)|\\d+B)/S";

    private HttpServer server;
    private final AtomicLong uploaded = new AtomicLong();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/speed.bin", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                try (InputStream in = exchange.getRequestBody()) {
                    uploaded.addAndGet(in.readAllBytes().length);
                }
                exchange.sendResponseHeaders(200, -1);
            } else {
                byte[] chunk = new byte[64 * 1024];
                exchange.sendResponseHeaders(200, 64L * chunk.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    for (int i = 0; i < 64; i++) {
                        out.write(chunk);
                        out.flush();
                        sleep(2);
                    }
                }
            }
            exchange.close();
        });
        server.start();
        System.setProperty("wifibox.ping.path", "ping");
        System.setProperty("wifibox.ping.host", "127.0.0.1");
        ActivityStackManager.getInstance().setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void testFromTheButtonShowsDelayDownloadAndUpload() {
        WifiSpeedTestActivity activity = startScreen("/speed.bin");
        TextView status = activity.findViewById(R.id.tv_speed_testing);

        activity.findViewById(R.id.btn_operate).performClick();
        waitFor(() -> !status.getText().toString().endsWith("…"), 30_000);

        assertEquals(activity.getString(R.string.speed_test_done), status.getText().toString());
        assertTrue(text(activity, R.id.tv_delay_v).matches("\\d+ms"));
        assertTrue(text(activity, R.id.tv_download_v).matches(SPEED));
        assertTrue(text(activity, R.id.tv_upload_v).matches(SPEED));
        assertEquals(1024 * 1024, uploaded.get());
        assertTrue(activity.findViewById(R.id.btn_operate).isEnabled());
    }

    @Test
    public void failedDownloadShowsTheFailureState() {
        WifiSpeedTestActivity activity = startScreen("/missing.bin");
        TextView status = activity.findViewById(R.id.tv_speed_testing);

        activity.findViewById(R.id.btn_operate).performClick();
        waitFor(() -> !status.getText().toString().endsWith("…"), 30_000);

        assertEquals(activity.getString(R.string.speed_test_failed), status.getText().toString());
        assertTrue(text(activity, R.id.tv_delay_v).matches("\\d+ms"));
        assertEquals("", text(activity, R.id.tv_download_v));
        assertEquals("", text(activity, R.id.tv_upload_v));
        assertEquals(0, uploaded.get());
        assertTrue(activity.findViewById(R.id.btn_operate).isEnabled());
    }

    private WifiSpeedTestActivity startScreen(String path) {
        SharedPrefs.getInstance("to_sdk_sp_name_ad_config").commitString("sp_key_download_speed_test_url",
                "http://127.0.0.1:" + server.getAddress().getPort() + path);
        RemoteConfig.init();
        Application app = RuntimeEnvironment.getApplication();
        WifiSpeedTestActivity.launch(app, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WifiSpeedTestActivity.class, intent).setup().get();
    }

    private static String text(WifiSpeedTestActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(20);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
