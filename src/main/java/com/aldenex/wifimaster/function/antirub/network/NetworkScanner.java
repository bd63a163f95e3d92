package com.aldenex.wifimaster.function.antirub.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.wifi.WifiManager;

import com.aldenex.wifimaster.scan.probe.ScanTask;

import java.net.Inet4Address;
import java.util.Objects;

/**
 * The Wi-Fi network the LAN scan runs over: this device's address, the gateway and the prefix
 * length, read again by each startDiscovery. scanTask is the scan running over it, if any.
 */
public class NetworkScanner {

    private static final int DEFAULT_PREFIX_LENGTH = 24;

    private final Context context;
    public String ipAddress = "0.0.0.0";
    public String gatewayAddress = "0.0.0.0";
    public int prefixLength = DEFAULT_PREFIX_LENGTH;
    public volatile ScanTask scanTask;

    public NetworkScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Reads the addresses from the Wi-Fi DHCP lease. The prefix comes from the lease's netmask, or
     * from the active network's link address when the lease gives none.
     */
    public void startDiscovery() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifiManager == null ? null : wifiManager.getDhcpInfo();
        if (dhcp == null) {
            return;
        }
        ipAddress = intToIp(dhcp.ipAddress);
        gatewayAddress = intToIp(dhcp.gateway != 0 ? dhcp.gateway : dhcp.ipAddress);
        if (dhcp.netmask != 0) {
            prefixLength = Integer.bitCount(dhcp.netmask);
        } else {
            prefixLength = linkPrefixLength();
        }
    }

    public void stopDiscovery() {
        ScanTask task = scanTask;
        scanTask = null;
        if (task != null) {
            task.cancel(true);
        }
    }

    private int linkPrefixLength() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity == null ? null : connectivity.getActiveNetwork();
        LinkProperties properties = network == null ? null : connectivity.getLinkProperties(network);
        if (properties != null) {
            for (LinkAddress address : properties.getLinkAddresses()) {
                if (address.getAddress() instanceof Inet4Address && address.getAddress().getHostAddress().equals(ipAddress)) {
                    return address.getPrefixLength();
                }
            }
        }
        return DEFAULT_PREFIX_LENGTH;
    }

    @Override
    public int hashCode() {
        return Objects.hash(ipAddress, gatewayAddress, prefixLength);
    }

    /**
     * A dotted IPv4 address as an unsigned number; 0 when the text is not one.
     */
    public static long ipToLong(String ip) {
        if (ip == null) {
            return 0;
        }
        String[] parts = ip.trim().split("\\.");
        if (parts.length != 4) {
            return 0;
        }
        long value = 0;
        try {
            for (String part : parts) {
                int octet = Integer.parseInt(part);
                if (octet < 0 || octet > 255) {
                    return 0;
                }
                value = (value << 8) | octet;
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return value;
    }

    public static String longToIp(long ip) {
        return ((ip >> 24) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 8) & 0xff) + "." + (ip & 0xff);
    }

    /**
     * DhcpInfo holds addresses with the first octet in the low byte.
     */
    private static String intToIp(int ip) {
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >>> 24) & 0xff);
    }
}
