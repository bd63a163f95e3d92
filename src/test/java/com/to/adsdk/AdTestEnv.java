package com.to.adsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ad.sdk.ActivityStackManager;
import app.ad.sdk.lifecycle.AdConfigHelper;

import com.to.base.network2.HttpClient;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;

import net.idik.lib.cipher.so.CipherClient;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import standin.server.Backend;
import standin.server.StandInServer;

/** Shared by the ad tests: the stand-in server, a registered user and the scene configuration. */
public final class AdTestEnv {
    public static final String APP_ID = "app-ads-test";
    private static StandInServer server;

    private AdTestEnv() {
    }

    public static StandInServer start() throws IOException {
        if (server == null) {
            server = StandInServer.start(0);
        }
        System.setProperty("wifibox.api.base", server.baseUrl());
        ActivityStackManager.getInstance().setApplication(RuntimeEnvironment.getApplication());
        HttpClient.setResponseAesKey(CipherClient.Love_Key3(), CipherClient.Love_Key4());
        SdkApiClient.init(APP_ID, SdkApiClient.ENV_OFFICIAL, "test-channel");
        if (HttpClient.traceId == null || HttpClient.traceId.isEmpty()) {
            AtomicBoolean registered = new AtomicBoolean();
            SdkApiClient.reportCommonUserInfo(done(registered));
            waitFor(registered::get, 10_000);
        }
        return server;
    }

    /** Fetches the scene configuration (getPayPlanScene) into AdConfigHelper. */
    public static void fetchScenes() {
        AdConfigHelper.getInstance().fetchAdConfig(true);
        waitFor(() -> AdConfigHelper.getInstance().getAdConfigList("t_native") != null, 10_000);
    }

    public static Backend.User user() {
        return server.backend().user(SdkApiClient.getAppUserId());
    }

    /** Runs the main looper, where the client and the stand-in SDKs answer, until done or timed out. */
    public static void waitFor(BooleanSupplier done, long timeoutMs) {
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

    private static ResultCallback<String> done(AtomicBoolean flag) {
        return new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                flag.set(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                flag.set(true);
            }
        };
    }
}
