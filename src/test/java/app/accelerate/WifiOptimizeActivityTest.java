package app.accelerate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.aldenex.wifimaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WifiOptimizeActivityTest {

    @Test
    public void rescanEndsOnTheOptimizeResultWithTheNetworksFound() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowWifiManager wifi = shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE));
        wifi.setStartScanSucceeds(true);
        WifiInfo connection = ShadowWifiInfo.newInstance();
        shadowOf(connection).setBSSID("02:00:00:00:00:01");
        shadowOf(connection).setRssi(-80);
        wifi.setConnectionInfo(connection);
        ScanResult connected = new ScanResult();
        connected.BSSID = "02:00:00:00:00:01";
        connected.level = -60;
        wifi.setScanResults(Arrays.asList(connected, new ScanResult(), new ScanResult()));

        WifiOptimizeActivity.startWifiOptimize(app, 0, true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        WifiOptimizeActivity activity = Robolectric.buildActivity(WifiOptimizeActivity.class, intent).setup().get();

        assertEquals(activity.getString(R.string.net_opt_result_title, 3), ResultPages.resultTitle(activity));
        assertTrue(WifiOptimizeActivity.optimized);
        // the connected network's signal went from 44 to 88 of 100
        assertEquals(44, WifiOptimizeActivity.speedupPercent);
    }
}
