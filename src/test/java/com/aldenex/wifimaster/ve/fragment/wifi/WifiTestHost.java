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
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowWifiManager;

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

    static WifiTestHost show(Fragment fragment) {
        WifiTestHost host = Robolectric.buildActivity(WifiTestHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_wifi_list, fragment).commitNow();
        idle();
        return host;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static WifiManager manager() {
        return (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
    }

    static ShadowWifiManager wifi() {
        return shadowOf(manager());
    }

    static void allowLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager location = shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
        location.setLocationEnabled(true);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    static ScanResult network(String ssid, String bssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = capabilities;
        result.level = level;
        result.frequency = 2437;
        return result;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) {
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
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
