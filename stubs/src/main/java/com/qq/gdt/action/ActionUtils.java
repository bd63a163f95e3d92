// Stand-in for Tencent's ActionUtils (com.qq.gdt.action, attribution): reports through
// GDTAction.logAction.
package com.qq.gdt.action;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionUtils {

    public static void onRegister(String method, boolean isSuccess) {
        JSONObject params = new JSONObject();
        try {
            params.put("method", method);
            params.put("success", isSuccess);
        } catch (JSONException ignored) {
        }
        GDTAction.logAction("REGISTER", params);
    }
}
