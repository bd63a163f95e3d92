package com.aldenex.wifimaster.ve.ay;

import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.app;
import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.manager;
import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.row;
import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.waitFor;
import static com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost.wifi;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.sdk.lifecycle.AdConfigHelper;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.fragment.wifi.WifiTestHost;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import android.util.LruCache;
import com.to.base.common.SharedPrefs;
import java.lang.reflect.Field;

/**
 * The anti-rub-net LAN scan. Every range here is on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiAntiRubNetActivityTest {

    /**
     * 127.0.0.1 in DhcpInfo's byte order (first octet in the low byte).
     */
    private static final int LOOPBACK = 0x0100007f;

    @BeforeClass
    public static void startServer() throws IOException {
        WifiTestHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WifiTestHost.stopServer();
    }

    /** An agreed user's start, which fetches the shipped ad data from the stand-in server. */
    @Before
    public void agreedUser() {
        WifiTestHost.agreeAndRestart();
        waitFor(() -> AdConfigHelper.getInstance().isReady());
    }

    @Test
    public void scanOfACustomLoopbackRangeListsTheHostsThatAnswerThenTheResult() {
        prefs().edit().putBoolean("ip_custom", true)
                .putString("ip_start", "127.0.0.1").putString("ip_end", "127.0.0.3").commit();

        WifiAntiRubNetActivity activity = start();
        resultAfterTheAd(activity);

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Set<String> shown = new TreeSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.add(((TextView) row(list, i).findViewById(R.id.tv_device_name)).getText().toString());
        }
        assertEquals(new TreeSet<>(Arrays.asList("127.0.0.1", "127.0.0.2", "127.0.0.3")), shown);
        TextView title = result(activity).requireView().findViewById(R.id.tv_title);
        assertEquals(Html.fromHtml(activity.getString(R.string.wifi_anti_rub_result_title, 3)).toString(),
                title.getText().toString());

        TextView subtitle = result(activity).requireView().findViewById(R.id.tv_subtitle);
        Spanned link = (Spanned) subtitle.getText();
        ClickableSpan devicesLink = link.getSpans(0, link.length(), ClickableSpan.class)[0];
        assertEquals("Review", link.subSequence(link.getSpanStart(devicesLink), link.getSpanEnd(devicesLink)).toString());
        devicesLink.onClick(subtitle);
        WifiTestHost.idle();
        Fragment devices = activity.getSupportFragmentManager().findFragmentById(R.id.fl_device_list);
        RecyclerView deviceList = devices.requireView().findViewById(R.id.recycler_view);
        assertEquals(3, deviceList.getAdapter().getItemCount());
    }

    @Test
    public void withoutACustomRangeTheRangeComesFromTheGatewayAndCidr() {
        prefs().edit().putBoolean("ip_custom", false)
                .putBoolean("cidr_custom", true).putString("cidr", "30").commit();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = LOOPBACK;
        dhcp.gateway = LOOPBACK;
        wifi().setDhcpInfo(dhcp);

        WifiAntiRubNetActivity activity = start();
        resultAfterTheAd(activity);

        assertEquals("127.0.0.1", prefs().getString("ip_start", null));
        assertEquals("127.0.0.2", prefs().getString("ip_end", null));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /**
     * Wi-Fi on and connected to "Home"; the screen opened as the WiFi status card opens it.
     */
    private static WifiAntiRubNetActivity start() {
        WifiTestHost.forgetEarlierApplication();
        manager().setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setNetworkId(1);
        wifi().setConnectionInfo(info);
        WifiAntiRubNetActivity.startWithEntryType(app(), 0);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return Robolectric.buildActivity(WifiAntiRubNetActivity.class, intent).setup().get();
    }

    /** The scan ends on the shipped data's interstitial video: the user closes it, the result follows. */
    private static void resultAfterTheAd(WifiAntiRubNetActivity activity) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(() -> result(activity) != null);
    }

    private static Fragment result(WifiAntiRubNetActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_result);
        return fragment instanceof CommonCleanResultFragment && fragment.getView() != null ? fragment : null;
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    @Test
    public void whenTheAdFailsToLoadTheResultFollowsTheFinishedScan() {
        prefs().edit().putBoolean("ip_custom", true)
                .putString("ip_start", "127.0.0.1").putString("ip_end", "127.0.0.3").commit();
        noAdConfig();

        WifiAntiRubNetActivity activity = start();
        waitFor(() -> result(activity) != null);

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        TextView title = result(activity).requireView().findViewById(R.id.tv_title);
        assertEquals(Html.fromHtml(activity.getString(R.string.wifi_anti_rub_result_title, 3)).toString(),
                title.getText().toString());
    }

    /** No ad placement is configured, so every ad load fails at once. */
    private static void noAdConfig() {
        try {
            Field cache = AdConfigHelper.class.getDeclaredField("configCache");
            cache.setAccessible(true);
            ((LruCache<?, ?>) cache.get(AdConfigHelper.getInstance())).evictAll();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        SharedPrefs.getInstance("sp_name_tosdk_ad_config").clear2();
    }
}
