/*
 * Starts the Umeng analytics SDK and records success in the static initialized flag, which
 * EventBuilder.report and the methods here check before sending anything. init configures
 * UMConfigure, hooks activity resume and pause into MobclickAgent, and sets initialized only after
 * those steps; a NoClassDefFoundError leaves it false. In debuggable apps, init also turns on SDK
 * logging and logs the device identifiers.
 */
package sdk.umeng;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.to.base.common.MachineUtils;
import com.to.base.common.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

public class UmengSdk {
    public static final String tag = "UMAgent";
    public static boolean initialized = false;

    /**
     * 通用类型事件统计，适用于任何节点或中间过程需要进行的统计。
     */
    public static void reportSampleEvent(Context context) {
        if (!initialized) {
            LogUtil.i("ToSdk", tag, "初始化不成功");
            return;
        }
        // onEventObject takes Object values, so the integer 100 is sent as a number, unlike
        // EventBuilder, whose map holds only strings.
        Map<String, Object> params = new HashMap<>();
        params.put("music_type", "popular");
        params.put("singer", "JJ");
        params.put("song_name", "A_Thousand_Years_Later");
        params.put("song_price", 100);

        MobclickAgent.onEventObject(context, "play_music", params);
        LogUtil.i("ToSdk", tag, "onEventObjectDemo", "已上报一条信息", params);
    }


    public static void init(Application application, String roiAppKey, String roiChannel) {
        try {
            // Debuggability is read from the application, so release builds skip both SDK logging
            // and the device-info call below.
            boolean debug = MachineUtils.isDebuggable(application);
            if (debug) {
                UMConfigure.setLogEnabled(true);
            }

            UMConfigure.init(application, roiAppKey, roiChannel, UMConfigure.DEVICE_TYPE_PHONE, null);

            registerLifecycleCallbacks(application);

            UMConfigure.setProcessEvent(true);
            LogUtil.i("ToSdk", tag, "initUmengSDK DONE!", roiChannel);
            // initialized becomes true only here, after UMConfigure.init and callback registration
            // have returned, so getDeviceInfo just below is called after the flag it checks.
            initialized = true;
            if (debug) {
                getDeviceInfo(application);
            }
        } catch (NoClassDefFoundError e) {
            LogUtil.i("ToSdk", tag, "initUmengSDK", "没有集成UmengSDK或缺少相关aar");
            e.printStackTrace();
        }
    }

    private static void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                MobclickAgent.onPause(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                MobclickAgent.onResume(activity);
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }
        });
    }

    /**
     * Returns null before init, or if DeviceConfig throws, because the empty catch leaves info
     * null. Otherwise it returns a small JSON object with device_id and mac fields.
     */
    public static String getDeviceInfo(Context context) {
        if (!initialized) {
            LogUtil.i("ToSdk", tag, "初始化不成功");
            return null;
        }

        String info = null;
        try {
            String deviceId = DeviceConfig.getDeviceIdForGeneral(context);
            String mac = DeviceConfig.getMac(context);
            info = "{\"device_id\":\"" + deviceId + "\",\"mac\":\"" + mac + "\"}";
            LogUtil.i("ToSdk", tag, "getDeviceInfo", "设备识别信息", info);
        } catch (Exception e) {
        }
        return info;
    }
}
