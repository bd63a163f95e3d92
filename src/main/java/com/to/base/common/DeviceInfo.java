/*
 * Static helpers that read device, app and locale facts from Android system services, Build
 * fields, the environment and the network interfaces, plus time formatting and lenient number
 * parsing. The version name and code are read once from the PackageManager and kept in static
 * caches. Times are formatted through one shared SimpleDateFormat under a lock. getDeviceMac picks
 * one of three MAC readers by API level, and getMacFromInterface depends on getLocalIpAddress to
 * find the interface. isFastClick keeps the last accepted click time in a static field.
 */
package com.to.base.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TIME_MILLIS_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    public static final String DATE_PATTERN = "yyyyMMdd";

    /**
     * Zero means not yet read, so an app whose real version code is 0 is looked up again on every
     * call.
     */
    private static int cachedVersionCode = 0;
    /**
     * Null or empty means not yet read, so an empty version name is fetched again on each call.
     */
    private static String cachedVersionName = null;


    /**
     * Shared by every formatCurrentTime call, which resets the pattern under a lock each time; the
     * pattern left here is whatever the last caller set.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_MILLIS_PATTERN, Locale.US);

    // 手机号码前三位
    private final static int[] numberPrefixes = {185, 186, 187, 188, 189, 180,
            139, 138, 137, 136, 135, 134, 159, 158, 157, 152, 151, 150, 188, 187,
            130, 131, 132, 155, 156, 186, 185,
            133, 153, 189, 180};

    /**
     * The index range is [0, length-1] because randomInt includes both ends. Several prefixes
     * appear twice in the table, so those are drawn more often.
     */
    public static int randomNumberPrefix() {

        return numberPrefixes[randomInt(0, numberPrefixes.length - 1)];
    }


    /**
     * 获取当前手机中已安装的应用列表
     */
    public static String getInstalledAppsJson(Context context) {
        // Builds one JSON object per installed package, with its display label under mName and its
        // package name under mPackage. A JSONException is printed and gives null.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        try {
            JSONArray array = new JSONArray();
            for (PackageInfo packageInfo : packageInfoList) {
                JSONObject json = new JSONObject();
                String mName = packageInfo.applicationInfo.loadLabel(pm).toString();
                String mPackage = packageInfo.packageName;
                json.put("mName", mName);
                json.put("mPackage", mPackage);
                array.put(json);
            }
            return array.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only Chinese gets a country suffix, giving forms like zh-CN or zh-TW; any other language
     * returns the bare language code, such as en.
     */
    public static String getLocaleTag() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if ("zh".equalsIgnoreCase(language)) {
            return language + "-" + locale.getCountry();
        }
        return language;
    }

    /**
     * Starts at 0, so the first isFastClick call is always accepted.
     */
    private static long lastClickTime;

    /**
     * 防重处理
     */
    public static boolean isFastClick() {
        // A rejected click does not move lastClickTime. Taps 300 ms apart are therefore accepted
        // at 0, 600 and 1200 ms from the first, and rejected at 300 and 900.
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

    /*
     * 获取设置的MD5加密
     */
    public static String md5(String text) {
        // Hashes the string's bytes in the platform default charset and returns the digest as
        // lowercase hex.
        byte[] secretBytes = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(text.getBytes());
            //获取加密后的数据
            secretBytes = md.digest();
        } catch (NoSuchAlgorithmException e) {
            LogUtil.error("ToSdk", "getMD5 (NoSuchAlgorithmException)", e);
        }

        // BigInteger drops leading zeros. A digest whose first byte is 0x0F prints as 31
        // characters starting with f, and the loop pads it back to 32 by prefixing 0.
        String md5code = new BigInteger(1, secretBytes).toString(16);
        while (md5code.length() < 32) {
            md5code = "0" + md5code;
        }
        return md5code;
    }

    public static String getDeviceModel() {
        String brand = Build.BRAND;
        String deviceModel = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        // Joins brand and model with a space and appends the OS release in parentheses after the
        // word Android.
        return brand + " " + deviceModel + " " + "(Android " + osVersion + ")";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * A null context returns an empty string without caching. A failed lookup caches an empty
     * string, which the check above treats as not cached.
     */
    public static String getAppVersionName(Context context) {
        if (!TextUtils.isEmpty(cachedVersionName)) {
            return cachedVersionName;
        }
        String appVs = "";
        if (context == null) {
            return appVs;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            appVs = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        cachedVersionName = appVs;
        return appVs;
    }


    /**
     * Gets user's country code by reading their pHone's SIM card. Looks for
     * country for {@link java.util.Locale#getDefault()} on failure.
     *
     * @return User's country code (in lower case) or an empty String if none
     * available
     */
    public static String getCountryCode(Context context) {
        // Throwable is caught, so any telephony error falls through to the locale fallback. The
        // fallback country may itself be empty.
        String res = null;
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null)
                res = tm.getSimCountryIso().toLowerCase();
        } catch (Throwable e) {
        }

        if (res == null || res.equals("")) {
            res = Locale.getDefault().getCountry().toLowerCase();
        }

        return res;
    }

    /**
     * 获得当前的日期和时间
     */
    public static String currentDateTime() {
        return formatCurrentTime(DATE_TIME_PATTERN);
    }


    /**
     * Returns an empty string for a null context, when READ_PHONE_STATE is not granted, or when
     * the lookup throws. Otherwise it returns whatever getDeviceId gives.
     */
    public static String getImei(Context context) {
        if (context == null) {
            return "";
        }
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                return tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAndroidId(Context context) {
        // A null context gives null here, unlike the empty string getImei returns.
        return context != null ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : null;
    }


    /**
     * 获取手机的Mac地址。
     */
    public static String getDeviceMac(Context context) {
        // Each branch can return null when its own source fails.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return getWifiMacAddress(context);//6.0以下，通过WifiManager
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return readWlanMacFromSys();//6.0，读取系统文件
        } else {
            return getMacFromInterface();//7.0及以上，通过网络接口getMacAddress
        }

    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * A null context gives an empty string, but missing connection info gives null. An exception
     * from the manager call is printed and also ends in null.
     */
    public static String getWifiMacAddress(Context context) {
        if (context == null) {
            return "";
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wifiInfo == null) {
            return null;
        }
        String mac = wifiInfo.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    /**
     * 返回闭区间[min,max]内的随机数
     */
    public static int randomInt(int min, int max) {
        // Creates a new Random per call. The bound max - min + 1 makes max reachable: (1, 3)
        // yields 1, 2 or 3. max must not be below min, or nextInt throws.
        Random random = new Random();
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * A null context returns 0 and a failed lookup caches 0. Both count as not cached, so the next
     * call tries again.
     */
    public static int getVersionCode(Context context) {
        if (cachedVersionCode != 0) {
            return cachedVersionCode;
        }
        if (context == null) {
            return 0;
        }
        int version = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        cachedVersionCode = version;

        return version;
    }

    /**
     * 获得时区名称
     */
    public static String getTimeZoneName() {
        // Gives the short standard-time name of the default zone, in the default locale, even
        // while daylight time is in effect.
        TimeZone tz = TimeZone.getDefault();
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    public static Drawable getAppIcon(Context context) {
        ApplicationInfo info = null;
        PackageManager pm = null;
        try {
            // A lookup failure leaves info null, and the method then returns null.
            pm = context.getApplicationContext().getPackageManager();
            info = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return info != null ? pm.getApplicationIcon(info) : null;
    }




    /**
     * 按给定格式格式化当前时间
     */
    public static String formatCurrentTime(String pattern) {
        // The lock is needed because SimpleDateFormat keeps mutable state and applyPattern changes
        // it for every caller.
        Date date = new Date();
        synchronized (dateFormat) {
            dateFormat.applyPattern(pattern);
            return dateFormat.format(date);
        }
    }

    /**
     * 安全的将字符串转换为整数。
     */
    public static int parseIntSafe(String s) {
        // Null, empty and non-numeric input all throw NumberFormatException here and give 0, so a
        // stored 0 cannot be told apart from a failure.
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String readWlanMacFromSys() {
        String macAddress = null;
        Process process = null;
        try {
            // Runs cat in a child process and keeps only the first line, trimmed. The process is
            // destroyed in finally whether or not reading succeeds. An IO error or empty output
            // leaves null.
            process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
            LineNumberReader lineNumberReader = new LineNumberReader(inputStreamReader);
            String line = "";
            while (line != null) {
                line = lineNumberReader.readLine();
                if (line != null) {
                    macAddress = line.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return macAddress;
    }

    /**
     * 安全的将字符串转换为浮点数
     */
    public static double parseDoubleSafe(String s) {
        // Only NumberFormatException is caught, so unparsable text gives 0.0.
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    /**
     * Get IP address from first non-localhost interface
     *
     * @return address or null
     */
    private static InetAddress getLocalIpAddress() {
        // Walks the interfaces in order and returns the first non-loopback address whose text has
        // no colon, which skips IPv6 forms. Returns null when no address qualifies.
        InetAddress resultInetAddress = null;
        Enumeration<NetworkInterface> en = null;
        try {
            en = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        while (en.hasMoreElements()) {
            NetworkInterface nif = en.nextElement();
            Enumeration<InetAddress> inet = nif.getInetAddresses();
            while (inet.hasMoreElements()) {
                InetAddress ip = inet.nextElement();
                if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1) {
                    resultInetAddress = ip;
                    break;
                }
            }
            if (resultInetAddress != null) {
                break;
            }
        }
        return resultInetAddress;
    }

    /**
     * 判断当前应用程序是否是系统应用程序
     */
    public static boolean isSystemApp(PackageInfo pi) {
        // FLAG_SYSTEM is the lowest bit, so comparing the masked value with 1 tests it. An updated
        // system app also counts as a system app.
        boolean isSysApp = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
        boolean isSysUpd = (pi.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
        if (isSysApp || isSysUpd) {
            return true;
        }
        return false;
    }

    public static boolean isRooted() {
        boolean isRooted = false;
        try {
            // Lists each existing directory on PATH and sets the result to true once any of them
            // holds an entry named su. Any exception leaves the result as it stood.
            String paths = System.getenv("PATH");
            if (!TextUtils.isEmpty(paths)) {
                String path[] = paths.split(":");
                for (String item : path) {
                    File file = new File(item);
                    if (file != null && file.exists() && file.isDirectory()) {
                        File files[] = file.listFiles();
                        if (files != null) {
                            for (File child : files) {
                                if (TextUtils.equals(child.getName(), "su")) {
                                    isRooted = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return isRooted;
    }


    public static int getCurrentDateInt() {
        // Returns the yyyyMMdd text as one eight-digit number, so later days compare greater.
        return Integer.parseInt(formatCurrentTime(DATE_PATTERN));
    }

    /**
     * 安全的将字符串转换为浮点数
     */
    public static float parseFloatSafe(String s) {
        // Only NumberFormatException is caught, so unparsable text gives 0f.
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Returns null only when there is no connection info.
     */
    public static String getWifiSsid(Context context) {
        Context applicationContext = context.getApplicationContext();
        WifiManager wifiManager = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo != null ? wifiInfo.getSSID() : null;
    }


    /**
     * 获得应用程序的名称
     *
     * @return 获取失败时返回null
     */
    public static String getAppName(Context pContext) {
        try {
            // Reads the label through its resource id, so any failure resolving that id, like a
            // missing package, is printed and returns null.
            PackageManager pm = pContext.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(pContext.getPackageName(),
                    0);
            int labelRes = packageInfo.applicationInfo.labelRes;

            return pContext.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getMacFromInterface() {
        String macSerial = null;
        try {
            // Finds the interface that owns the address from getLocalIpAddress and formats its
            // hardware address as colon-separated, two-digit, upper-case hex; bytes 0x0A and 0x1B
            // give 0A:1B. Any failure, including no address found, returns null.
            NetworkInterface netInterface = NetworkInterface.getByInetAddress(getLocalIpAddress());
            byte[] addr = netInterface.getHardwareAddress();
            StringBuilder buf = new StringBuilder();
            for (int i = 0; i < addr.length; i++) {
                if (i != 0) {
                    buf.append(':');
                }
                // Masking with 0xff turns a negative byte such as -1 into 255, so it prints as ff
                // rather than ffffffff. Single-digit values get a leading 0 below.
                int b = addr[i] & 0xff;
                String str = Integer.toHexString(b);
                if (str.length() == 1) {
                    buf.append('0');
                }
                buf.append(str);
            }
            macSerial = buf.toString().toUpperCase();
        } catch (Exception e) {
        }
        return macSerial;
    }
}
