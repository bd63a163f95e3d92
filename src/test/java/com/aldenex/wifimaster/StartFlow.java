package com.aldenex.wifimaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aldenex.wifimaster.ve.ay.LauncherActivity;
import com.lib.common.utils.ActionThrottler;
import com.to.base.common.DeviceInfo;
import com.to.base.common.SharedPrefs;
import com.to.base.network2.HttpClient;
import com.to.base.network2.SdkApiClient;
import com.to.tosdk.splash.SplashAdHelper;
import com.to.tosdk.R;
import com.to.tosdk.statement.StatementDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.ad.sdk.lifecycle.AdConfigHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import sdk.umeng.UmengSdk;
import standin.server.StandInServer;

/** The steps of a start as a user takes them: the launcher, the consent dialog, the permission requests. */
public final class StartFlow {

    private StartFlow() {
    }

    /** Starts the stand-in server and points the app's API and WeChat clients at it. */
    public static StandInServer startServer() {
        try {
            StandInServer server = StandInServer.start(0);
            System.setProperty("wifibox.api.base", server.baseUrl());
            System.setProperty("wifibox.wechat.base", server.wechatBaseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric keeps static state from test to test in one JVM and restarts its clock at each
     * test: the process-wide state that the start sets goes back to what a new process has.
     */
    public static void freshProcess() {
        WiFiApp.privacyAccepted = false;
        UmengSdk.initialized = false;
        UMConfigure.appKey = null;
        MobclickAgent.EVENTS.clear();
        SensorsDataAPI.EVENTS.clear();
        HttpClient.traceId = "";
        setStatic(SdkApiClient.class, "commonUserInfoLoading", false);
        ((List<?>) getStatic(SdkApiClient.class, "pendingRequests")).clear();
        SplashAdHelper.lastShowTime = 0;
        setStatic(DeviceInfo.class, "lastClickTime", 0L);
        setField(ActionThrottler.getInstance(), "lastTimeMillis", 0L);
        setStatic(SplashAdHelper.class, "startedActivityCount", 0);
        AdConfigHelper ads = AdConfigHelper.getInstance();
        setField(ads, "ready", false);
        setField(ads, "payPlanSceneLoaded", false);
        ((LruCache<?, ?>) getField(ads, "configCache")).evictAll();
        SharedPrefs.getInstance("sp_name_tosdk_ad_config").clear2();
    }

    private static Object getField(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setField(Object target, String name, Object value) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object getStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The consent an agreed user has stored, and the app process started again with it. */
    public static void agreeAndRestart() {
        freshProcess();
        WiFiApp app = (WiFiApp) RuntimeEnvironment.getApplication();
        // Cached across Robolectric's tests: the remote config starts from a new install's.
        SharedPrefs.getInstance("to_sdk_sp_name_ad_config").getPreferences().edit().clear().commit();
        app.getSharedPreferences("sp_name_tosdk", Context.MODE_PRIVATE).edit()
                .putBoolean("sp_key_is_app_statement_agreed", true).commit();
        app.onCreate();
        if (!WiFiApp.privacyAccepted) {
            throw new AssertionError("the restart did not take the stored consent");
        }
    }

    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LauncherActivity.class.getName());
    }

    /** The dialog fragment of that type the activity shows, waiting up to the launcher's 3 s config wait. */
    public static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        for (int i = 0; i < 40; i++) {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    return type.cast(fragment);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    /** Presses agree (R.id.btn_agree) or disagree (R.id.btn_disagree) on the consent dialog. */
    public static void press(FragmentActivity activity, int buttonId) {
        StatementDialog dialog = dialog(activity, StatementDialog.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View button = dialog.getView().findViewById(buttonId);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void agree(FragmentActivity activity) {
        press(activity, R.id.btn_agree);
    }

    /** Answers each system permission request the activity makes, granting it, until it asks no more. */
    public static void grantRequests(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest answered = null;
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request == null || request == answered) {
                return;
            }
            answered = request;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    /**
     * Runs the main looper, where the app delivers server replies, until done or about timeoutMs of
     * real time has passed; the looper's clock moves on as fast as real time.
     */
    public static boolean waitFor(BooleanSupplier done, long timeoutMs) {
        for (long waited = 0; !done.getAsBoolean(); waited += 20) {
            if (waited >= timeoutMs) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }
}
