package com.aldenex.wifimaster.ve.fragment.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.lib.common.utils.ActionThrottler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowWifiManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * No app screen that hosts the WiFi tab's fragments compiles yet (WifiMainFragment, MainActivity),
 * so the tests host them in this activity, with the containers the WiFi tab gives them.
 */
public class WifiTestHost extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.fragment_wifi_list);
        FrameLayout detail = new FrameLayout(this);
        detail.setId(R.id.fl_fragment_detail);
        root.addView(content);
        root.addView(detail);
        setContentView(root);
    }

    public static WifiTestHost show(Fragment fragment) {
        forgetEarlierApplication();
        WifiTestHost host = Robolectric.buildActivity(WifiTestHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_wifi_list, fragment).commitNow();
        idle();
        return host;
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
