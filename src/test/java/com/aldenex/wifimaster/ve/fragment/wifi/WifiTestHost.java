package com.aldenex.wifimaster.ve.fragment.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.StartFlow;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.lib.common.utils.ActionThrottler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowWifiManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * Starts the main screen, whose WiFi tab hosts the WiFi fragments, and resets what Robolectric's
 * tests share.
 */
public final class WifiTestHost {
    private static StandInServer server;
    private static ActivityController<MainActivity> controller;

    private WifiTestHost() {
    }

    public static void startServer() throws IOException {
        server = StandInServer.start(0);
        System.setProperty("wifibox.api.base", server.baseUrl());
    }

    public static void stopServer() {
        server.stop();
    }

    /** The consent an agreed user has stored, and the app process started again with it. */
    public static void agreeAndRestart() {
        forgetEarlierApplication();
        StartFlow.agreeAndRestart();
    }

    public static MainActivity startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Robolectric leaves a test's screens alive, still subscribed to the app's event bus. */
    public static void closeMain() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /** The WiFi list inside the WiFi tab (page 0 of the main screen's pager). */
    public static WifiListFragment wifiList(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        Fragment tab = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        return (WifiListFragment) tab.getChildFragmentManager().findFragmentById(R.id.fragment_wifi_list);
    }

    /**
     * lifecycle 2.2's AndroidViewModelFactory keeps the first Application it is given, and
     * Robolectric makes a new one for each test: without this a view model of a later test would
     * get an earlier test's Application (and its system services). The click guard too is
     * process-wide and would keep an earlier test's last tap.
     */
    public static void forgetEarlierApplication() {
        try {
            Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field guard = ActionThrottler.class.getDeclaredField("instance");
            guard.setAccessible(true);
            guard.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static WifiManager manager() {
        return (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
    }

    public static ShadowWifiManager wifi() {
        return shadowOf(manager());
    }

    public static void allowLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager location = shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
        location.setLocationEnabled(true);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    public static ScanResult network(String ssid, String bssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = capabilities;
        result.level = level;
        result.frequency = 2437;
        return result;
    }

    /**
     * Lets more than the click guard's half second pass before the next tap.
     */
    public static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * The row at the position, laid out so that it is bound.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
