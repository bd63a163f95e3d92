/*
 * Parses a server configuration JSON string into an AppConfig: a switch, two top-level integers,
 * and two integers read from nested objects. Each key name is produced by CryptUtils.decrypt when
 * parsing rather than appearing as plain text. Null, empty or malformed input returns null.
 */
package com.to.base.network2;

import android.text.TextUtils;

import com.to.base.common.CryptUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器配置
 * 键名是加密的
 */
public class AppConfig {

    public boolean enabled;

    public int type;

    public int count;

    public int detailLevel;

    public int detailCount;

    public static AppConfig fromJson(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            AppConfig appConfig = new AppConfig();
            // Only the value 1 sets enabled; 0, any other number, or a missing key (optInt gives
            // 0) leaves it false.
            appConfig.enabled = jsonObject.optInt(CryptUtils.decrypt("")) == 1 ? true : false;
            appConfig.type = jsonObject.optInt(CryptUtils.decrypt(""));
            appConfig.count = jsonObject.optInt(CryptUtils.decrypt(""));
            // A missing nested object leaves detailLevel at 0 instead of failing the parse;
            // detailCount below is handled the same way.
            JSONObject detailObject = jsonObject.optJSONObject(CryptUtils.decrypt(""));
            if (detailObject != null) {
                appConfig.detailLevel = detailObject.optInt(CryptUtils.decrypt(""));
            }
            JSONObject detailCountObject = jsonObject.optJSONObject(CryptUtils.decrypt(""));
            if (detailCountObject != null) {
                appConfig.detailCount = detailCountObject.optInt(CryptUtils.decrypt(""));
            }
            return appConfig;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
