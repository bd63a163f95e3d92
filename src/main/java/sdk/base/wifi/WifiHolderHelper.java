package sdk.base.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.aldenex.wifimaster.download.WifiStateManager;
import com.lib.common.base.BaseApplication;

/**
 * Holds the station (current connection) info of the WiFi service, refreshed on every WiFi state
 * or network change once bound.
 */
public class WifiHolderHelper {

    private static final WifiHolderHelper INSTANCE = new WifiHolderHelper();

    private WifiManager wifiManager;
    private BroadcastReceiver receiver;
    private volatile WifiInfo staCache;

    public static WifiHolderHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void bindWifiService() {
        if (receiver != null) {
            return;
        }
        Context context = BaseApplication.getInstance();
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshStaCache();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.registerReceiver(receiver, filter);
        refreshStaCache();
        WifiStateManager.getInstance();
    }

    /**
     * @return the last station info read, or null before bindWifiService or without WiFi
     */
    public WifiInfo getStaCache() {
        return staCache;
    }

    private void refreshStaCache() {
        staCache = wifiManager == null ? null : wifiManager.getConnectionInfo();
    }
}
