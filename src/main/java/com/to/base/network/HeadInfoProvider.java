package com.to.base.network;

import android.os.Build;

import com.to.base.common.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求公共头 phead
 */
public final class HeadInfoProvider {

    public static JSONObject buildHead() throws JSONException {
        JSONObject head = new JSONObject();
        head.put("token", ApiRequests.userToken);
        head.put("channel", ApiRequests.appChannel);
        head.put("phoneBrand", Build.BRAND);
        head.put("phoneModel", Build.MODEL);
        head.put("systemVersion", DeviceInfo.getOsVersion());
        head.put("systemLang", DeviceInfo.getLocaleTag());
        head.put("time", String.valueOf(System.currentTimeMillis()));
        return head;
    }

    private HeadInfoProvider() {
    }
}
