package com.aldenex.wifimaster.ve.fragment.wifi;

import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.allowLocation;
import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.app;
import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.idle;
import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.manager;
import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.network;
import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.row;
import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.wifi;
import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.wifiList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;
import com.aldenex.wifimaster.ve.dialog.WifiConnectDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiDetailFragmentTest {

    private static final String HOME = "Home";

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
    public void connectingWithAPasswordReachesWifiAndAFailedAuthenticationIsShown() {
        MainActivity host = openDetailFromList(-1);
        WifiDetailFragment detail = detail(host);
        TextView operate = detail.requireView().findViewById(R.id.btn_operate);
        assertEquals(host.getString(R.string.wifi_connect_now), operate.getText().toString());

        operate.performClick();
        idle();
        WifiConnectDialog dialog = find(host, WifiConnectDialog.class);
        ((EditText) dialog.requireView().findViewById(R.id.et_wifi_pw)).setText("secret1234");
        WifiTestHost.later();
        dialog.requireView().findViewById(R.id.btn_wifi_yes).performClick();
        idle();

        WifiConfiguration saved = manager().getConfiguredNetworks().get(0);
        assertEquals("\"" + HOME + "\"", saved.SSID);
        assertEquals("\"secret1234\"", saved.preSharedKey);
        assertEquals(saved.networkId, (int) wifi().getLastEnabledNetwork().first);
        assertFalse(operate.isEnabled());

        sendNetworkState(NetworkInfo.DetailedState.AUTHENTICATING, NetworkInfo.State.CONNECTING);
        sendNetworkState(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);

        assertEquals("连接失败，请检查密码后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(operate.isEnabled());
        assertEquals(host.getString(R.string.wifi_connect_now), operate.getText().toString());
    }

    @Test
    public void showsTheConnectedNetworksArgumentsAndForgetsIt() throws Exception {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + HOME + "\"";
        config.preSharedKey = "\"secret1234\"";
        int networkId = manager().addNetwork(config);
        MainActivity host = openDetailFromList(networkId);
        WifiDetailFragment detail = detail(host);

        RecyclerView args = detail.requireView().findViewById(R.id.recycler_view);
        assertArg(args, 0, "Signal strength", "-50 dBm");
        assertArg(args, 1, "Security", "WPA2");
        assertArg(args, 4, "IP address", "127.0.0.1");
        assertArg(args, 5, "Link speed", "72 Mbps");
        TextView operate = detail.requireView().findViewById(R.id.btn_operate);
        assertEquals(host.getString(R.string.wifi_cancel_save_now), operate.getText().toString());

        operate.performClick();
        idle();

        assertTrue(manager().getConfiguredNetworks().isEmpty());
        assertNull(host.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_detail));
    }

    @Test
    public void aNetworkThatCannotBeForgottenOffersTheSystemWifiPicker() throws Exception {
        MainActivity host = openDetailFromList(7);
        WifiDetailFragment detail = detail(host);

        detail.requireView().findViewById(R.id.btn_operate).performClick();
        idle();

        AlertDialogFragment alert = find(host, AlertDialogFragment.class);
        assertEquals(host.getString(R.string.wifi_forget_failed_title),
                ((TextView) alert.requireView().findViewById(R.id.tv_title)).getText().toString());
        alert.requireView().findViewById(R.id.tv_yes).performClick();
        idle();
        Intent picker = shadowOf(host).getNextStartedActivity();
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", picker.getAction());
    }

    /**
     * One WPA2 network "Home" in range; connected under the given network id unless it is -1.
     */
    private static MainActivity openDetailFromList(int connectedId) {
        allowLocation();
        manager().setWifiEnabled(true);
        wifi().setScanResults(Arrays.asList(network(HOME, "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50)));
        if (connectedId != -1) {
            WifiInfo info = ShadowWifiInfo.newInstance();
            ShadowWifiInfo shadow = shadowOf(info);
            shadow.setSSID(HOME);
            shadow.setBSSID("02:00:00:00:00:01");
            shadow.setRssi(-50);
            shadow.setNetworkId(connectedId);
            shadow.setLinkSpeed(72);
            shadow.setInetAddress(java.net.InetAddress.getLoopbackAddress());
            wifi().setConnectionInfo(info);
        }
        MainActivity main = WifiTestHost.startMain();
        row(wifiList(main).mRecyclerView, 0).performClick();
        idle();
        return main;
    }

    private static WifiDetailFragment detail(MainActivity host) {
        return (WifiDetailFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_detail);
    }

    private static <T extends Fragment> T find(MainActivity host, Class<T> type) {
        List<Fragment> fragments = host.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + fragments);
    }

    private static void assertArg(RecyclerView args, int position, String key, String value) {
        View row = row(args, position);
        assertEquals(key, ((TextView) row.findViewById(R.id.tv_args_name)).getText().toString());
        assertEquals(value, ((TextView) row.findViewById(R.id.tv_args_value)).getText().toString());
    }

    private static void sendNetworkState(NetworkInfo.DetailedState detailed, NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state);
        app().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
        idle();
    }
}
