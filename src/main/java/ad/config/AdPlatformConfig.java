package ad.config;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdPlatformConfig {

    public boolean switchOn;

    public AtInterface at;
    public PlatformInterface gdt;
    public PlatformInterface ks;
    public PlatformInterface jrtt;

    public static AdPlatformConfig parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        AdPlatformConfig config = new AdPlatformConfig();
        try {
            JSONObject root = new JSONObject(json);
            config.switchOn = root.optInt("switch") == 1;
            JSONObject atObj = root.optJSONObject("at");
            if (atObj != null) {
                AtInterface at = new AtInterface();
                at.splash = parseSdkInfoList(atObj.optJSONArray("splash"));
                at.nativeAd = parseSdkInfoList(atObj.optJSONArray("native"));
                at.reward = parseSdkInfoList(atObj.optJSONArray("reward"));
                at.interstitial = parseSdkInfoList(atObj.optJSONArray("interstitial"));
                config.at = at;
            }
            config.gdt = parsePlatform(root.optJSONArray("gdt"));
            config.ks = parsePlatform(root.optJSONArray("ks"));
            config.jrtt = parsePlatform(root.optJSONArray("jrtt"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }

    private static PlatformInterface parsePlatform(JSONArray array) {
        if (array == null) {
            return null;
        }
        PlatformInterface platform = new PlatformInterface();
        platform.sdkInfoList = parseSdkInfoList(array);
        return platform;
    }

    private static List<ReflectSdkInfo> parseSdkInfoList(JSONArray array) {
        List<ReflectSdkInfo> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            ReflectSdkInfo info = new ReflectSdkInfo();
            info.version = obj.optString("version");
            info.type = obj.optString("type");
            info.reflectList = parseMethodList(obj.optJSONArray("reflect_list"));
            info.reflectExList = parseMethodList(obj.optJSONArray("reflect_ex_list"));
            info.reflectExxList = parseMethodList(obj.optJSONArray("reflect_exx_list"));
            list.add(info);
        }
        return list;
    }

    private static List<ReflectMethodInfo> parseMethodList(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<ReflectMethodInfo> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            ReflectMethodInfo info = new ReflectMethodInfo();
            info.className = obj.optString("class_name");
            info.methodName = obj.optString("method_name");
            info.fieldName = obj.optString("field_name");
            list.add(info);
        }
        return list;
    }

    // An entry without a version applies to every SDK version.
    private static ReflectSdkInfo findByVersion(List<ReflectSdkInfo> list, String sdkVersion, String type) {
        if (list == null) {
            return null;
        }
        for (ReflectSdkInfo info : list) {
            if (type != null && !type.equals(info.type)) {
                continue;
            }
            if (TextUtils.isEmpty(info.version) || info.version.equals(sdkVersion)) {
                return info;
            }
        }
        return null;
    }

    public static class AtInterface {
        List<ReflectSdkInfo> splash;
        List<ReflectSdkInfo> nativeAd;
        List<ReflectSdkInfo> reward;
        List<ReflectSdkInfo> interstitial;

        public ReflectSdkInfo getSplashInfo(String sdkVersion) {
            return findByVersion(splash, sdkVersion, null);
        }

        public ReflectSdkInfo getNativeInfo(String sdkVersion) {
            return findByVersion(nativeAd, sdkVersion, null);
        }

        public ReflectSdkInfo getRewardInfo(String sdkVersion) {
            return findByVersion(reward, sdkVersion, null);
        }

        public ReflectSdkInfo getInterstitialInfo(String sdkVersion) {
            return findByVersion(interstitial, sdkVersion, null);
        }
    }

    public static class PlatformInterface {
        List<ReflectSdkInfo> sdkInfoList;

        public ReflectSdkInfo findSdkInfo(String sdkVersion, String type) {
            return findByVersion(sdkInfoList, sdkVersion, type);
        }
    }

    public static class ReflectSdkInfo {
        public String version;
        public String type;
        public List<ReflectMethodInfo> reflectList;
        public List<ReflectMethodInfo> reflectExList;
        public List<ReflectMethodInfo> reflectExxList;

        // The extra list names, per ad network, the field that holds that network's ad.
        public ReflectMethodInfo findByClassName(String className) {
            if (reflectExList != null) {
                for (ReflectMethodInfo info : reflectExList) {
                    if (TextUtils.equals(className, info.className)) {
                        return info;
                    }
                }
            }
            return null;
        }
    }

    public static class ReflectMethodInfo {
        public String className;
        public String methodName;
        public String fieldName;
    }
}
