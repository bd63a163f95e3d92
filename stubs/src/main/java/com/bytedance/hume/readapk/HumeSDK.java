// Stand-in for ByteDance's HumeSDK (com.bytedance.hume.readapk), which reads a channel written into
// the APK. This build carries none, so the channel is read from the application's meta-data
// "hume_channel" when there is one.
package com.bytedance.hume.readapk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class HumeSDK {

    public static String getVersion() {
        return "stand-in";
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString("hume_channel", "") : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
