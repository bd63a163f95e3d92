package com.lib.sensors;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.to.base.common.DeviceInfo;
import com.to.base.common.LogUtil;
import com.to.tosdk.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 神策埋点入口：事件连同公共属性组装成 JSON 记录，交给神策统计
 */
public class SensorsTracker {
    private static final String TAG = "SensorsTracker";

    private final JSONObject superProperties = new JSONObject();
    private Application application;
    private boolean debug;

    private static class Holder {
        private static final SensorsTracker INSTANCE = new SensorsTracker();
    }

    public static SensorsTracker getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Application context, String sdkSecret, int sdkVersionCode, boolean debug) {
        this.application = context;
        this.debug = debug;
        putSuper("sdk_version_code", sdkVersionCode);
        putSuper("app_version", DeviceInfo.getAppVersionName(context));
        putSuper("android_id", DeviceInfo.getAndroidId(context));
    }

    /**
     * 用户同意协议后才读取 IMEI
     */
    public void setUserIMEIParam() {
        if (application != null) {
            putSuper("imei", DeviceInfo.getImei(application));
        }
    }

    public void trackAppInstall() {
        trackEvent("AppInstall", null);
    }

    public void trackAdEvent(SdkConfig adInfo) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("ad_sign", adInfo.getSign());
            properties.put("ad_trace_id", adInfo.getCookie());
            properties.put("ad_platform", adInfo.getLabel());
            properties.put("ad_scene", adInfo.getAppId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEvent("AdEvent", properties);
    }

    public void trackAdvertiserEvent(SaAdvertiserDotBuilder.SaAdvertiserDot dot, SdkConfig eventParams) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("advertiser_name", dot.advertiserName);
            properties.put("advertiser_app_name", dot.advertiserAppName);
            properties.put("advertiser_app_package", dot.advertiserAppPackage);
            properties.put("advertiser_ad_title", dot.advertiserAdTitle);
            properties.put("advertiser_ad_describe", dot.advertiserAdDescribe);
            properties.put("ad_event", eventParams.getKey());
            properties.put("ad_trace_id", eventParams.getCookie());
            properties.put("ad_platform", eventParams.getLabel());
            properties.put("ad_scene", eventParams.getAppId());
            properties.put("ad_ecpm", eventParams.getCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEvent("AdvertiserEvent", properties);
    }

    /**
     * @param properties 事件属性，可为 null
     */
    public void trackEvent(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            merge(event, superProperties);
            if (properties != null) {
                merge(event, properties);
            }
            event.put("event", eventName);
            event.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (application != null) {
            SensorsDataAPI.sharedInstance().track(eventName, event);
        }
        if (debug) {
            LogUtil.d(TAG, event);
        }
    }

    private void putSuper(String key, Object value) {
        try {
            superProperties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void merge(JSONObject target, JSONObject source) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, source.get(key));
        }
    }
}
