package com.aldenex.wifimaster.ve.fragment.wifi;

import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.allowLocation;
import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.manager;
import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.network;
import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.row;
import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.waitFor;
import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.wifi;
import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.wifiList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.service.NotificationHelper;
import com.aldenex.wifimaster.ve.ay.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WifiListFragmentTest {

    @BeforeClass
    public static void startServer() throws IOException {
        WifiTestHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WifiTestHost.stopServer();
    }

    @Before
    public void agreedUser() {
        WifiTestHost.agreeAndRestart();
    }

    @After
    public void closeMain() {
        WifiTestHost.closeMain();
    }

    @Test
    public void listsScannedNetworksWithLockAndSignalIcons() {
        allowLocation();
        manager().setWifiEnabled(true);
        wifi().setStartScanSucceeds(true);
        wifi().setScanResults(Arrays.asList(
                network("Cafe", "02:00:00:00:00:02", "[ESS]", -75),
                network("Home", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50),
                network("Home", "02:00:00:00:00:03", "[WPA2-PSK-CCMP][ESS]", -80)));

        WifiListFragment fragment = wifiList(WifiTestHost.startMain());

        assertEquals(View.VISIBLE, fragment.mRecyclerView.getVisibility());
        assertEquals(View.GONE, fragment.mDisconnectLay.getVisibility());
        assertEquals(View.GONE, fragment.mGrantPermissionLay.getVisibility());
        // Two networks (one row per SSID, strongest first) and the ad row after them.
        assertEquals(3, fragment.mRecyclerView.getAdapter().getItemCount());
        assertRow(row(fragment.mRecyclerView, 0), "Home", R.drawable.ic_home_wifi_lock_4);
        assertRow(row(fragment.mRecyclerView, 1), "Cafe", R.drawable.ic_home_wifi_unlock_2);
        // The ad row fills with the shipped data's GDT native ad (its layout has no install button).
        ViewGroup ad = row(fragment.mRecyclerView, 2).findViewById(R.id.ad_layout);
        waitFor(() -> ad.getChildCount() > 0);
    }

    private static void assertRow(View row, String name, int icon) {
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_wifi_name)).getText().toString());
        ImageView strength = row.findViewById(R.id.iv_wifi_strength);
        assertEquals(icon, shadowOf(strength.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void wifiOffShowsEnableAndTheButtonTurnsWifiOn() {
        allowLocation();
        manager().setWifiEnabled(false);

        MainActivity main = WifiTestHost.startMain();
        WifiListFragment fragment = wifiList(main);

        assertEquals(View.VISIBLE, fragment.mDisconnectLay.getVisibility());
        assertEquals(View.GONE, fragment.mRecyclerView.getVisibility());
        assertEquals("Wi-Fi is off", notificationTitle());
        assertEquals("Wi-Fi is off", ((TextView) main.findViewById(R.id.tv_status_title)).getText().toString());

        fragment.getView().findViewById(R.id.btn_enable).performClick();
        WifiTestHost.idle();

        assertTrue(manager().isWifiEnabled());
        assertEquals(View.GONE, fragment.mDisconnectLay.getVisibility());
        assertEquals(View.VISIBLE, fragment.mRecyclerView.getVisibility());
        // the notification follows the switch the system announces
        WifiTestHost.app().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        WifiTestHost.idle();
        assertEquals("Wi-Fi disconnected", notificationTitle());
    }

    private static String notificationTitle() {
        Notification shown = shadowOf(WifiTestHost.app().getSystemService(NotificationManager.class))
                .getNotification(NotificationHelper.NOTIFICATION_ID);
        View content = shown.contentView.apply(WifiTestHost.app(), new FrameLayout(WifiTestHost.app()));
        return ((TextView) content.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void refusedLocationShowsGrantPermissionInsteadOfTheList() {
        manager().setWifiEnabled(true);

        WifiListFragment fragment = wifiList(WifiTestHost.startMain());

        assertEquals(View.VISIBLE, fragment.mGrantPermissionLay.getVisibility());
        assertEquals(View.GONE, fragment.mRecyclerView.getVisibility());
        assertEquals(fragment.getString(R.string.wifi_list_permission_tips), fragment.mTvPermissionTips.getText().toString());
    }
}
