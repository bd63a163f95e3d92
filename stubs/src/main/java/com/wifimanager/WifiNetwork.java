// Stand-in for the outside Wi-Fi manager library (com.wifimanager), which the registry does not serve.
// One Wi-Fi network as seen by a scan or as the current connection.
package com.wifimanager;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WifiNetwork implements Wifi {

    static final String SECURITY_OPEN = "Open";

    private final String ssid;
    private final String bssid;
    private final String capabilities;
    private final int level;
    private final int frequency;
    private final boolean connected;

    WifiNetwork(String ssid, String bssid, String capabilities, int level, int frequency, boolean connected) {
        this.ssid = ssid == null ? "" : ssid;
        this.bssid = bssid;
        this.capabilities = capabilities == null ? "" : capabilities;
        this.level = level;
        this.frequency = frequency;
        this.connected = connected;
    }

    public String SSID() {
        return ssid;
    }

    public String name() {
        return TextUtils.isEmpty(ssid) && bssid != null ? bssid : ssid;
    }

    /**
     * Signal level in dBm.
     */
    public int level() {
        return level;
    }

    public boolean isEncrypt() {
        return !SECURITY_OPEN.equals(security());
    }

    public boolean isConnected() {
        return connected;
    }

    String security() {
        String caps = capabilities.toUpperCase(Locale.US);
        if (caps.contains("SAE")) {
            return "WPA3";
        }
        if (caps.contains("EAP")) {
            return "802.1x EAP";
        }
        if (caps.contains("WPA2") || caps.contains("RSN-PSK")) {
            return "WPA2";
        }
        if (caps.contains("PSK")) {
            return "WPA";
        }
        if (caps.contains("WEP")) {
            return "WEP";
        }
        return SECURITY_OPEN;
    }

    /**
     * The arguments shown for this network; a connected one adds its address and link speed.
     */
    public List<KeyValue> createArgsList(Context context) {
        List<KeyValue> args = new ArrayList<>();
        args.add(new KeyValue("Signal strength", level + " dBm"));
        args.add(new KeyValue("Security", security()));
        if (frequency > 0) {
            args.add(new KeyValue("Frequency", frequency + " MHz"));
        }
        if (!TextUtils.isEmpty(bssid)) {
            args.add(new KeyValue("BSSID", bssid));
        }
        if (connected) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            if (info != null) {
                args.add(new KeyValue("IP address", WifiControllerImpl.formatIp(info.getIpAddress())));
                args.add(new KeyValue("Link speed", info.getLinkSpeed() + " Mbps"));
            }
        }
        return args;
    }

    @Override
    public String toString() {
        return name() + " " + level + "dBm " + security() + (connected ? " connected" : "");
    }

    public static class KeyValue implements Serializable {
        public final String key;
        public final String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
