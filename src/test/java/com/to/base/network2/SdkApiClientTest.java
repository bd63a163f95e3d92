package com.to.base.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.ad.sdk.ActivityStackManager;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.server.Backend;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkApiClientTest {
    private static final String APP_ID = "app-test";
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("wifibox.api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        ActivityStackManager.getInstance().setApplication(RuntimeEnvironment.getApplication());
        HttpClient.setResponseAesKey(CipherClient.Love_Key3(), CipherClient.Love_Key4());
        SdkApiClient.init(APP_ID, SdkApiClient.ENV_OFFICIAL, "test-channel");
    }

    @Test
    public void queuedRequestsGoOutOnceRegistrationGivesATraceId() {
        HttpClient.traceId = "";
        Reply info = new Reply();
        SdkApiClient.getSysUserInfo(info);
        waitFor(() -> false, 300);
        assertFalse(info.done());

        Reply registration = new Reply();
        SdkApiClient.reportCommonUserInfo(registration);
        waitFor(() -> registration.done() && info.done(), 10_000);

        assertFalse(HttpClient.traceId.isEmpty());
        Backend.User user = server.backend().user(SdkApiClient.getAppUserId());
        assertEquals(user.userId, SdkApiClient.getUserId());
        UserInfo userInfo = UserInfo.fromJson(info.data);
        assertEquals(user.sysUserId, userInfo.getSysUserId());
        assertEquals(APP_ID, userInfo.getAppId());
    }

    @Test
    public void nonSuccessStatusReachesOnFailureWithItsMessage() {
        register();
        String sysUserId = server.backend().user(SdkApiClient.getAppUserId()).sysUserId;
        Reply reply = new Reply();
        SdkApiClient.doGoldConsume(APP_ID, sysUserId, "999999", reply);
        waitFor(reply::done, 10_000);
        assertEquals(1002, reply.code);
        assertEquals("金币不足", reply.error);
    }

    @Test
    public void transportErrorIsRetried() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Reply reply = new Reply();
        HttpClient.postAsync("http://127.0.0.1:" + port + "/", "getServerTime", null, reply);
        waitFor(() -> false, 500);
        assertFalse(reply.done());

        StandInServer late = StandInServer.start(port);
        try {
            for (int i = 0; i < 60 && !reply.done(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                waitFor(reply::done, 200);
            }
        } finally {
            late.stop();
        }
        assertEquals(200, reply.code);
        assertTrue(new JSONObject(reply.data).getLong("serverTime") > 0);
    }

    @Test
    public void responseDecryptsWithTheKeysSet() throws Exception {
        HttpClient.setResponseAesKey("0123456789abcdef", "fedcba9876543210");
        ApiResult wrongKeys = HttpClient.postSync(server.baseUrl(), "getServerTime", null);
        assertFalse(wrongKeys.data != null && wrongKeys.data.contains("serverTime"));

        HttpClient.setResponseAesKey(CipherClient.Love_Key3(), CipherClient.Love_Key4());
        ApiResult rightKeys = HttpClient.postSync(server.baseUrl(), "getServerTime", null);
        assertEquals(200, rightKeys.status);
        assertTrue(new JSONObject(rightKeys.data).getLong("serverTime") > 0);
    }

    private static void register() {
        if (HttpClient.traceId.isEmpty()) {
            Reply registration = new Reply();
            SdkApiClient.reportCommonUserInfo(registration);
            waitFor(registration::done, 10_000);
        }
    }

    /** Runs the main looper, where the client delivers its callbacks, until done or timed out. */
    private static void waitFor(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static final class Reply implements ResultCallback<String> {
        final AtomicReference<Boolean> finished = new AtomicReference<>(false);
        int code;
        String data;
        String error;

        @Override
        public void onSuccess(int code, String data) {
            this.code = code;
            this.data = data;
            finished.set(true);
        }

        @Override
        public void onFailure(int code, String errMsg) {
            this.code = code;
            this.error = errMsg;
            finished.set(true);
        }

        boolean done() {
            return finished.get();
        }
    }
}
