/*
 * Resolves per-key ad placement lists from JSON arrays stored in the "sp_name_tosdk_ad_config"
 * preferences, and refreshes that store from the pay-plan-scene endpoint. fetchAdConfig writes
 * each top-level field of the reply as a preference string and resets the in-memory LRU cache and
 * the loadedKeys map. getAdConfigList parses lazily on demand and follows an optional "b5"
 * redirect to another key. The platform-id getters go through getAdValue, and isAdConfigEnabled
 * reads the flag that getAdConfigList records per key; a lookup that finds nothing triggers a
 * retry fetch when the last request failed.
 */
package app.ad.sdk.lifecycle;

import android.text.TextUtils;
import android.util.LruCache;

import com.to.base.common.LogUtil;
import com.to.base.common.SharedPrefs;
import com.to.base.network2.AdsInfo;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigHelper {
    public static final String TAG = "AdConfigHelper";
    private boolean ready;
    private long lastRequestTime;
    /**
     * Set when a request fails or its reply is not valid JSON, and cleared when a reply is stored;
     * needRequestIfNoLocalFile retries only while it is set.
     */
    private boolean needsRefresh;
    /**
     * Becomes true only after a required fetch is stored; from then on, replies to non-required
     * fetches are ignored.
     */
    private boolean payPlanSceneLoaded;
    /**
     * Per key, true when the list came from the "b5" redirect and false when it was parsed from
     * the key's own entries; cleared together with the cache on each stored reply.
     */
    private Map<String, Boolean> loadedKeys;
    private LruCache<String, LinkedList<AdsInfo>> configCache;

    public AdConfigHelper() {
        // LruCache counts entries by default, so this holds up to 20 keys.
        configCache = new LruCache<>(20);
        loadedKeys = new HashMap<>();
    }

    public static AdConfigHelper getInstance() {
        return InstanceHolder.instance;
    }

    public String getAnythinkAdsId(String key) {
        return getAdValue(key, "1");
    }

    public LinkedList<AdsInfo> getAdConfigList(String key) {
        LinkedList<AdsInfo> list = null;
        if (!TextUtils.isEmpty(key)) {
            list = configCache.get(key);
            if (null == list) {
                String jsonStr = SharedPrefs.getInstance("sp_name_tosdk_ad_config")
                        .getString(key);
                if (!TextUtils.isEmpty(jsonStr)) {
                    try {
                        JSONArray jsonArr = new JSONArray(jsonStr);
                        int count = jsonArr.length();
                        if (count > 0) {
                            // "b5" 指向另一个配置 key，能取到非空列表时使用该列表
                            jsonStr = jsonArr.getJSONObject(0).optString("b5");
                            if (!TextUtils.isEmpty(jsonStr) && !"null".equals(jsonStr)) {
                                // The recursive call goes through the same cache, so a non-empty
                                // redirected list is also cached under its own key.
                                list = getAdConfigList(jsonStr);
                            }
                            if (null == list || list.isEmpty()) {
                                loadedKeys.put(key, false);
                                list = new LinkedList<>();
                                JSONObject jsonObject;
                                AdsInfo adsInfo;
                                for (int i = 0; i < count; i++) {
                                    jsonObject = jsonArr.getJSONObject(i);
                                    if (null != jsonObject) {
                                        // Entries for which AdsInfo.parse returns null are
                                        // dropped, so a non-empty array can still yield an empty
                                        // list.
                                        adsInfo = AdsInfo.parse(jsonObject);
                                        if (null != adsInfo) {
                                            list.add(adsInfo);
                                        }
                                    }
                                }
                            } else {
                                loadedKeys.put(key, true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Only non-empty lists are cached; an empty result is re-read from preferences on
                // every call.
                if (null == list || list.isEmpty()) {
                } else {
                    configCache.put(key, list);
                }
            }
        }
        // A null list covers an empty key, no stored string, an empty array or a JSON error; an
        // empty parsed list does not trigger the retry.
        if (null == list) {
            needRequestIfNoLocalFile();
        }
        if (LogUtil.isDebug()) {
            if (null == list) {
                LogUtil.i("ToSdk", TAG, "getAdConfigList", key, "no matching AdConfigList");
            } else {
                LogUtil.i("ToSdk", TAG, "getAdConfigList", key, list.toString());
            }
        }
        return list;
    }

    public boolean isReady() {
        return ready;
    }

    public String getTTAdsId(String key) {
        return getAdValue(key, "2");
    }

    public String getGdtAdsId(String key) {
        return getAdValue(key, "3");
    }

    public void fetchAdConfig(boolean required) {
        lastRequestTime = System.currentTimeMillis();
        SdkApiClient.getPayPlanScene(new ResultCallback<String>() {
            @Override
            public void onFailure(int code, String msg) {
                needsRefresh = true;
            }

            @Override
            public void onSuccess(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    LogUtil.i(TAG, "getPayPlanScene", required, payPlanSceneLoaded);
                    // The reply is applied if this call is required, or if no required reply has
                    // been stored yet.
                    if (required || !payPlanSceneLoaded) {
                        needsRefresh = false;
                        SharedPrefs pref = SharedPrefs.getInstance("sp_name_tosdk_ad_config");
                        JSONObject json;
                        try {
                            // Parsing before clearing means a malformed reply leaves the stored
                            // config, cache and flags untouched.
                            json = new JSONObject(msg);
                            pref.clear2();
                            configCache.evictAll();
                            loadedKeys.clear();
                            Iterator<String> iter = json.keys();
                            while (iter.hasNext()) {
                                String key = iter.next();
                                // optString turns an array value into its JSON text, which
                                // getAdConfigList later reads back as a JSONArray.
                                pref.setString(key, json.optString(key));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            needsRefresh = true;
                            return;
                        }
                        // Set once the reply has been parsed and stored.
                        ready = true;
                        if (required) {
                            payPlanSceneLoaded = true;
                        }
                    }
                }
            }
        });
    }

    public boolean isAdConfigEnabled(String key) {
        if (!loadedKeys.containsKey(key)) {
            getAdConfigList(key);
        }
        // Example: a key whose first entry redirects via "b5" to a key with a non-empty list
        // yields true; a key with no stored config never enters the map and yields false.
        Boolean flag = loadedKeys.get(key);
        if (null != flag) {
            return flag;
        }
        return false;
    }

    private String getAdValue(String key, String value) {
        LinkedList<AdsInfo> list = getAdConfigList(key);
        if (null != list) {
            AdsInfo adsInfo;
            Iterator<AdsInfo> iter = list.iterator();
            while (iter.hasNext()) {
                adsInfo = iter.next();
                // Returns the id of the first entry, in stored order, whose platform equals the
                // given code; returns "" when none matches or the list is null.
                if (null != adsInfo && value.equals(adsInfo.getAdsPlatform())) {
                    return adsInfo.getAdsId();
                }
            }
        }
        return "";
    }

    // 上次请求失败且距上次请求超过 60 秒时重新请求配置
    private void needRequestIfNoLocalFile() {
        if (needsRefresh) {
            long time = System.currentTimeMillis();
            // Example: a fetch fails at t = 0 s; a lookup miss at 30 s does nothing, while one at
            // 61 s fetches again and restarts the 60 s window.
            if (time - lastRequestTime > 60 * 1000) {
                fetchAdConfig(false);
            }
        }
    }

    static class InstanceHolder {
        /**
         * Created when the holder class is first touched by getInstance; the public constructor
         * can still make other instances with separate caches.
         */
        private static final AdConfigHelper instance = new AdConfigHelper();
    }
}
