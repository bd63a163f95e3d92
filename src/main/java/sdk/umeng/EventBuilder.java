/*
 * Builds one Umeng analytics event. create fixes the event id, the setters add string parameters
 * to a map, and report sends the event through MobclickAgent. report drops the event with an error
 * log unless UmengSdk.initialized is set, so UmengSdk.init must run first.
 */
package sdk.umeng;

import android.os.Build;
import android.text.TextUtils;

import app.ad.sdk.ActivityStackManager;
import com.to.base.common.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class EventBuilder {
    public static final String umengTag = "UMAgent";

    public static final String modelKey = "model";
    public static final String systemVersionKey = "systemVersion";
    public static final String fromKey = "from";


    public static final String spendKey = "spend";
    public static final String durationKey = "duration";

    public static final String wallPaperServiceAliveKey = "isWallPaperServiceAlive";
    public static final String localServiceAliveKey = "isLocalServiceAlive";

    private String eventId;
    private Map<String, String> params = new HashMap<>();

    private EventBuilder(String eventId) {
        this.eventId = eventId;
    }

    public static EventBuilder create(String eventId) {
        return new EventBuilder(eventId);
    }

    public EventBuilder setModel(String model) {
        params.put(modelKey, model);
        return this;
    }

    public EventBuilder putParam(String key, String value) {
        // putParam drops pairs with an empty key or value. The other setters store whatever they
        // are given, and a repeated key overwrites the earlier value.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
        return this;
    }

    public void report() {
        if (!UmengSdk.initialized) {
            LogUtil.e("ToSdk", umengTag, "初始化未初始化或失败");
            return;
        }

        // A builder with no parameters uses the id-only onEvent overload instead of passing an
        // empty map.
        if (params.size() > 0) {
            MobclickAgent.onEvent(ActivityStackManager.getApplication(), eventId, params);
        } else {
            MobclickAgent.onEvent(ActivityStackManager.getApplication(), eventId);
        }
        LogUtil.i(umengTag, "上传统计：", eventId, params);
    }

    public EventBuilder setFrom(String from) {
        params.put(fromKey, from);
        return this;
    }


    public EventBuilder setDuration(int duration) {
        // The duration is stored as decimal text, so 1500 becomes "1500", because the map holds
        // only strings.
        params.put(durationKey, String.valueOf(duration));
        return this;
    }

    public EventBuilder putDeviceInfo() {
        // These values go under the same keys as setModel and systemVersionKey, so whichever
        // setter is called last wins for model.
        params.put(modelKey, Build.MODEL);
        params.put(systemVersionKey, Build.VERSION.RELEASE);
        return this;
    }
}
