/*
 * Reports one ad event, carried in an SdkConfig, to several sinks. uploadAdEvent drops some
 * events, counts first shows and clicks per trace id for the abnormal-user checker, and fills in
 * the config id through resolveConfigId. It then builds an EventData for the dot API, passes the
 * event to the Sensors tracker and sends an analytics event named by sendAdEventToDot. logAdEvent,
 * active only when LogUtil is enabled, prints a field-by-field dump with a local validation
 * verdict built from the code-to-name lookup tables. It runs once before upload and again from the
 * upload failure callback.
 */
package com.to.adsdk;

import android.text.TextUtils;

import sdk.umeng.EventBuilder;
import app.ad.sdk.ActivityStackManager;
import app.ad.sdk.lifecycle.AdConfigHelper;
import app.ads.abnormal.AbnormalUserChecker;
import com.lib.sensors.SensorsTracker;
import com.to.base.common.LogUtil;
import com.to.base.common.MachineUtils;
import com.to.base.common.RandomStrings;
import com.to.base.network2.AdsInfo;
import com.to.base.network2.EventData;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.tosdk.SdkConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdEventReporter {

    private static final String AD_DOT_TAG = "AdDot";
    private static final String TO_SDK_DOT_HELPER_TAG = "ToSdkDotHelper";

    /**
     * Trace ids (cookie values) already counted as shown. Nothing in this class clears the set, so
     * a given trace id triggers recordShow at most once while the class stays loaded.
     */
    private static Set<String> shownAdIds = new HashSet<>();
    /**
     * Trace ids already counted as clicked. It is kept apart from shownAdIds, so one cookie can be
     * counted once as a show and once as a click.
     */
    private static Set<String> clickedAdIds = new HashSet<>();

    /**
     * 生成埋点id
     */
    public static String generateTraceId() {
        // Builds a 16-character alphanumeric string with RandomStrings. The builder in
        // uploadAdEvent labels the cookie field as the trace id, and that field is the key the
        // dedup sets use.
        return RandomStrings.randomAlphanumeric(16);
    }

    /**
     * 上报广告事件
     *
     * @param adInfo 广告事件数据
     */
    public static void uploadAdEvent(SdkConfig adInfo) {
        if (adInfo == null) {
            return;
        }
        // Request and load-failed events, per the names in sendAdEventToDot, are dropped when
        // MachineUtils.isReportAllowed refuses for the application. The drop happens before any
        // counting, logging or upload. Every other event code passes this check regardless.
        if (("9000000038".equals(adInfo.getSign()) || "9000000040".equals(adInfo.getSign()))
                && !MachineUtils.isReportAllowed(ActivityStackManager.getApplication())) {
            return;
        }

        String cookie = adInfo.getCookie();
        // A show counts toward AbnormalUserChecker only the first time its cookie is seen. A
        // repeated show with the same cookie is still uploaded but not recounted. A null cookie is
        // stored like any other value, so it is counted once.
        if ("9000000041".equals(adInfo.getSign()) && !shownAdIds.contains(cookie)) {
            shownAdIds.add(cookie);
            AbnormalUserChecker.getInstance().recordShow();
        }

        // Click counting follows the same first-time-per-cookie rule, using the separate click
        // set.
        if ("9000000042".equals(adInfo.getSign()) && !clickedAdIds.contains(cookie)) {
            clickedAdIds.add(cookie);
            AbnormalUserChecker.getInstance().recordClick();
        }

        // Overwrites mode with the matched config id, or null when nothing matches, before the
        // builder reads getMode into value13. Any mode the caller set is therefore replaced.
        adInfo.setMode(resolveConfigId(adInfo));

        // Maps SdkConfig getters onto numbered EventData slots. The int level is converted to a
        // string for value10. No value5, value9 or value19 is set here.
        EventData eventData = new EventData.Builder()
                // 广告行为
                .withEventId(adInfo.getSign())
                // 广告源
                .withValue1(adInfo.getVersion())
                // 广告类型
                .withValue2(adInfo.getKey())
                // 广告内容类型
                .withValue3(adInfo.getChannel())
                // 广告的使用场景
                .withValue4(adInfo.getAppId())
                // 广告聚合平台
                .withValue6(adInfo.getLabel())
                // 聚合平台广告位id
                .withValue7(adInfo.getHost())
                // 广告源对应的广告位id
                .withValue8(adInfo.getToken())
                // 广告追踪id
                .withValue11(adInfo.getCookie())
                // 广告场景id
                .withValue12(adInfo.getRegion())
                // 广告配置id
                .withValue13(adInfo.getMode())
                .withValue14(adInfo.getTag())
                // 聚合平台错误码
                .withValue15(adInfo.getSecret())
                // 广告源错误码
                .withValue16(adInfo.getName())
                // 广告加载耗时（毫秒）
                .withValue17(adInfo.getDelayMillis())
                // 广告ECPM
                .withValue18(adInfo.getCode())
                // 广告瀑布流排序
                .withValue10(String.valueOf(adInfo.getLevel()))
                // 广告应用包名
                .withValue20(adInfo.getUrl())
                // 广告应用名
                .withValue21(adInfo.getExtra())
                .build();

        // First log pass, with uploadFail false, so its verdict reflects local validation only.
        logAdEvent(false, adInfo);
        // Success is ignored. On failure the same adInfo is logged again with uploadFail true,
        // which forces error-level output and appends the server-rejection reason. The Sensors and
        // analytics calls below run as soon as reportDotAction returns, whatever its outcome.
        SdkApiClient.reportDotAction("", eventData, new ResultCallback<String>() {
            @Override
            public void onSuccess(int status, String result) {
            }

            @Override
            public void onFailure(int status, String error) {
                logAdEvent(true, adInfo);
            }
        });
        // 神策广告统计
        SensorsTracker.getInstance().trackAdEvent(adInfo);
        // 发送事件统计
        sendAdEventToDot(adInfo);
    }

    /**
     * Translates the event code into an analytics action name. A code without a case, such as the
     * close code that getAdActionName knows, leaves actionName null, and nothing is reported.
     */
    private static void sendAdEventToDot(SdkConfig adInfo) {
        String actionName = null;
        switch (adInfo.getSign()) {
            case "9000000075":
                actionName = "AD_NO_MATCH_CONFIG";
                break;
            case "9000000038":
                actionName = "AD_REQUEST";
                break;
            case "9000000039":
                actionName = "AD_LOAD_SUCCEED";
                break;
            case "9000000040":
                actionName = "AD_LOAD_FAILED";
                break;
            case "9000000041":
                actionName = "AD_SHOW";
                break;
            case "9000000042":
                actionName = "AD_CLICK";
                break;
            case "9000000044":
                actionName = "AD_DOWNLOAD_START";
                break;
            case "9000000046":
                actionName = "AD_INSTALL_FINISH";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(actionName)) {
            EventBuilder.create(actionName).putParam("adType", adInfo.getKey())
                    .putParam("adSceneId", adInfo.getRegion())
                    .putParam("adUseScene", adInfo.getAppId())
                    .putParam("adPlatform", adInfo.getLabel())
                    .putParam("adPlatformAdId", adInfo.getHost())
                    .putParam("adSource", adInfo.getVersion())
                    .putParam("adSourceAdId", adInfo.getToken())
                    .putParam("adPlatformErrorCode", adInfo.getSecret())
                    .putParam("adSourceErrorCode", adInfo.getName())
                    .report();
        }
    }

    /**
     * Maps the source id held in getVersion to a display name used only by logAdEvent. Null or
     * unlisted ids give an empty string, which logAdEvent reports as an unknown source.
     */
    private static String getAdSourceName(String ad_source) {
        String adSourceName = "";
        if (ad_source == null) {
            return adSourceName;
        }
        switch (ad_source) {
            case "9":
                adSourceName = "CHARTBOOST";
                break;
            case "2":
                adSourceName = "ADMOB";
                break;
            case "13":
                adSourceName = "VUNGLE";
                break;
            case "10":
                adSourceName = "TAPJOY";
                break;
            case "5":
                adSourceName = "APPLOVIN";
                break;
            case "12":
                adSourceName = "UNITYADS";
                break;
            case "17":
                adSourceName = "ONEWAY";
                break;
            case "35":
                adSourceName = "TOPON_PUSH";
                break;
            case "8":
                adSourceName = "GDT";
                break;
            case "11":
                adSourceName = "IRONSOURCE";
                break;
            case "21":
                adSourceName = "APPNEXT";
                break;
            case "28":
                adSourceName = "KS";
                break;
            case "29":
                adSourceName = "SIGMOB";
                break;
            case "7":
                adSourceName = "MOPUB";
                break;
            case "3":
                adSourceName = "INMOBI";
                break;
            case "14":
                adSourceName = "ADCOLONY";
                break;
            case "36":
                adSourceName = "OGURY";
                break;
            case "4":
                adSourceName = "FLURRY";
                break;
            case "22":
                adSourceName = "BAIDU";
                break;
            case "19":
                adSourceName = "JSY";
                break;
            case "16":
                adSourceName = "UNIPLAY";
                break;
            case "1":
                adSourceName = "FACEBOOK";
                break;
            case "26":
                adSourceName = "SUPERAWESOME";
                break;
            case "15":
                adSourceName = "TT";
                break;
            case "6":
                adSourceName = "MINTEGRAL";
                break;
            case "23":
                adSourceName = "NEND";
                break;
            case "25":
                adSourceName = "STARTAPP";
                break;
            case "24":
                adSourceName = "MAIO";
                break;
        }
        return adSourceName;
    }

    /**
     * Maps the type held in getKey to its label for the log. The empty result for null or unlisted
     * values is what logAdEvent treats as an unmatched type.
     */
    private static String getAdTypeName(String ad_sort) {
        String adTypeName = "";
        if (ad_sort == null) {
            return adTypeName;
        }
        switch (ad_sort) {
            case "10":
                adTypeName = "闪屏";
                break;
            case "11":
                adTypeName = "原生信息流";
                break;
            case "12":
                adTypeName = "Banner";
                break;
            case "13":
                adTypeName = "插屏";
                break;
            case "14":
                adTypeName = "激励视频";
                break;
            case "15":
                adTypeName = "Draw视频";
                break;
        }
        return adTypeName;
    }

    /**
     * Gives the log label for each event code. It covers more codes than sendAdEventToDot,
     * including close and download-finished. An empty result marks an unmatched action in
     * logAdEvent.
     */
    private static String getAdActionName(String adAction) {
        String actionName = "";
        if (adAction == null) {
            return actionName;
        }
        switch (adAction) {
            case "9000000038":
                actionName = "广告请求";
                break;
            case "9000000039":
                actionName = "广告请求成功";
                break;
            case "9000000040":
                actionName = "广告请求失败";
                break;
            case "9000000041":
                actionName = "广告展示";
                break;
            case "9000000042":
                actionName = "广告点击";
                break;
            case "9000000043":
                actionName = "广告关闭";
                break;
            case "9000000044":
                actionName = "广告下载开始";
                break;
            case "9000000045":
                actionName = "广告下载完成";
                break;
            case "9000000046":
                actionName = "广告安装完成";
                break;
            case "9000000075":
                actionName = "广告配置错误";
                break;
        }
        return actionName;
    }

    /**
     * Only labels 2 and 5 have names here. Any other non-empty label fails the platform check in
     * logAdEvent.
     */
    private static String getPlatformName(String label) {
        String name = "";
        if (label == null) {
            return name;
        }
        switch (label) {
            case "2":
                name = "TOPON";
                break;
            case "5":
                name = "TASDK";
                break;
        }
        return name;
    }

    /**
     * Finds the config id by scanning the configs for the event's scene id (getRegion) in list
     * order and returning the first match. It returns null when the scene id is empty, when no
     * list exists, or when nothing matches. Null entries in the list are skipped.
     */
    private static String resolveConfigId(SdkConfig adInfo) {
        if (adInfo == null) {
            return null;
        }
        String adPlaceId = adInfo.getRegion();
        if (TextUtils.isEmpty(adPlaceId)) {
            return null;
        }

        List<AdsInfo> configList = AdConfigHelper.getInstance().getAdConfigList(adPlaceId);
        if (configList == null) {
            return null;
        }

        for (AdsInfo config : configList) {
            if (config == null) {
                continue;
            }

            String configId = config.getId();
            String platform = config.getAdsPlatform();
            String newUserAdId = config.getNewUserAdsId();
            String oldUserAdId = config.getOldUserAdsId();

            // A config with platform 1 only matches events whose label is 2. The match compares
            // the aggregation-platform ad id (getHost) against either the new-user or the old-user
            // ad id. Example: label 2 and host A1 match a config whose newUserAdsId is A1,
            // returning that config's id.
            if ("1".equals(platform)) {
                if (!"2".equals(adInfo.getLabel())) {
                    continue;
                }
                String platformAdId = adInfo.getHost();
                if (!TextUtils.isEmpty(platformAdId)
                        && (platformAdId.equals(newUserAdId) || platformAdId.equals(oldUserAdId))) {
                    return configId;
                }

            } else {
                // Every other config only matches events with no label, comparing the source ad id
                // (getToken) instead. So an event labelled 5 can never match: the first branch
                // needs label 2 and this one needs an empty label.
                if (!TextUtils.isEmpty(adInfo.getLabel())) {
                    continue;
                }
                String sourceAdId = adInfo.getToken();
                if (!TextUtils.isEmpty(sourceAdId)
                        && (sourceAdId.equals(newUserAdId) || sourceAdId.equals(oldUserAdId))) {
                    return configId;
                }
            }
        }
        return null;
    }

    /**
     * Builds the log dump and a list of error reasons in parallel. valid starts true, and each
     * failed check sets it false and appends a reason. The validation exists only for this log and
     * changes nothing that is uploaded.
     */
    private static void logAdEvent(boolean uploadFail, SdkConfig adInfo) {
        if (!LogUtil.isEnabled()) {
            return;
        }

        StringBuilder errorBuilder = new StringBuilder();
        StringBuilder logBuilder = new StringBuilder();
        boolean valid = true;
        logBuilder.append("\n-------------------------------------------------------------------------------------\n");

        // An empty type fails as missing. A non-empty type absent from getAdTypeName, for example
        // 16, fails as unmatched.
        String typeName = getAdTypeName(adInfo.getKey());
        if (TextUtils.isEmpty(adInfo.getKey())) {
            valid = false;
            errorBuilder.append("\n")
                    .append("adType不能为空");
        } else {
            if (TextUtils.isEmpty(typeName)) {
                valid = false;
                errorBuilder.append("\n")
                        .append("无法匹配adType");
            }
        }

        if (!TextUtils.isEmpty(adInfo.getKey())) {
            logBuilder.append("adType(广告类型#b2)：").append(adInfo.getKey())
                    .append("(").append(typeName).append(")");
        }

        // The trace id line is printed even when the value is empty, right after the missing-id
        // error is recorded.
        if (TextUtils.isEmpty(adInfo.getCookie())) {
            valid = false;
            errorBuilder.append("\n")
                    .append("广告追踪Id不能为空");
        }
        logBuilder.append("\n").append("adTraceId(广告追踪Id#b11)：").append(adInfo.getCookie());

        if (!TextUtils.isEmpty(adInfo.getRegion())) {
            logBuilder.append("\n").append("adSceneId(广告场景Id#b12)：").append(adInfo.getRegion());
        }

        if (!TextUtils.isEmpty(adInfo.getAppId())) {
            logBuilder.append("\n").append("adScene(广告使用场景#b4)：").append(adInfo.getAppId());
        }

        // The action is checked the same way as the type: empty counts as missing, and an unknown
        // code counts as unmatched. The action line is printed in either case.
        String nameAdAction = getAdActionName(adInfo.getSign());
        if (TextUtils.isEmpty(adInfo.getSign())) {
            valid = false;
            errorBuilder.append("\n")
                    .append("adAction不能为空");
        } else if (TextUtils.isEmpty(nameAdAction)) {
            valid = false;
            errorBuilder.append("\n")
                    .append("无法匹配adAction");
        }
        logBuilder.append("\n")
                .append("adAction(广告行为#eventId)：").append(adInfo.getSign())
                .append("(").append(nameAdAction).append(")");

        // requestWithLabel marks events that went through an aggregation platform. It decides
        // which of the source checks below apply.
        boolean requestWithLabel = false;
        if (!TextUtils.isEmpty(adInfo.getLabel())) {
            requestWithLabel = true;
            String platform = getPlatformName(adInfo.getLabel());
            if (TextUtils.isEmpty(platform)) {
                valid = false;
                errorBuilder.append("\n")
                        .append("无法匹配adPlatform");
            }
            logBuilder.append("\n").append("adPlatform(聚合平台#b6)：").append(adInfo.getLabel())
                    .append("(").append(platform).append(")");

            if (TextUtils.isEmpty(adInfo.getHost())) {
                valid = false;
                errorBuilder.append("\n")
                        .append("adPlatformAdId不能为空");
            }
            logBuilder.append("\n")
                    .append("adPlatformAdId(聚合平台广告位Id#b7)：").append(adInfo.getHost());
        }

        // For request and load-failed events that went through a platform, source and source ad id
        // must both be empty. The error text says these cannot be known when requesting through
        // the platform.
        if (requestWithLabel && isRequestOrLoadFailedEvent(adInfo.getSign())) {
            if (!TextUtils.isEmpty(adInfo.getVersion())) {
                valid = false;
                errorBuilder.append("\n")
                        .append("通过聚合广告平台请求广告时无法获取广告源，adSource应为空");
            }
            if (!TextUtils.isEmpty(adInfo.getToken())) {
                valid = false;
                errorBuilder.append("\n")
                        .append("通过聚合广告平台请求广告时无法获取广告源广告Id，adSourceAdId应为空");
            }
        }

        // Source fields are checked when there is no label, or for the load-success, show, click
        // and close codes. Example: label 2 with a request code skips this block, while label 2
        // with a show code requires a known source.
        if ((!requestWithLabel) || isTrackedAdEvent(adInfo.getSign())) {
            String source = getAdSourceName(adInfo.getVersion());
            if (TextUtils.isEmpty(adInfo.getVersion())) {
                valid = false;
                errorBuilder.append("\n")
                        .append("adSource不能为空");
            } else if (TextUtils.isEmpty(source)) {
                valid = false;
                errorBuilder.append("\n")
                        .append("adSource为未知广告源");
            }
            logBuilder.append("\n")
                    .append("adSource(广告源#b1)：").append(adInfo.getVersion()).append("(")
                    .append(getAdSourceName(adInfo.getVersion())).append(")");

            // isEnabled false is reported as "source ad id not set", whatever getToken holds.
            if (!adInfo.isEnabled()) {
                valid = false;
                errorBuilder.append("\n")
                        .append("adSourceAdId未设置");
            }
            logBuilder.append("\n")
                    .append("adSourceAdId(广告源广告Id#b8)：").append(adInfo.getToken());
        }

        // Loading time and the optional fields below are printed only when set. A zero or negative
        // time and a zero ECPM are left out.
        if (adInfo.getDelayMillis() > 0) {
            logBuilder.append("\n")
                    .append("adLoadingTime(广告加载耗时#b17)：").append(adInfo.getDelayMillis()).append("(毫秒)");
        }

        // The waterfall level is printed only for platform events of the tracked kinds. The upload
        // always carries it in value10.
        if (requestWithLabel && isTrackedAdEvent(adInfo.getSign())) {
            logBuilder.append("\n")
                    .append("adEcpmLevel(广告瀑布流排序#b18)：").append(adInfo.getLevel());
        }

        if (adInfo.getCode() != 0) {
            logBuilder.append("\n")
                    .append("adEcpm(广告ECPM#b19)：").append(adInfo.getCode());
        }

        if (!TextUtils.isEmpty(adInfo.getUrl())) {
            logBuilder.append("\n")
                    .append("adFileName(广告应用包名#b20)：").append(adInfo.getUrl());
        }

        if (!TextUtils.isEmpty(adInfo.getExtra())) {
            logBuilder.append("\n")
                    .append("adAppName(广告应用名#b21)：").append(adInfo.getExtra());
        }

        if (!TextUtils.isEmpty(adInfo.getChannel())) {
            logBuilder.append("\n").append("adContentType(广告内容类型#b3)：").append(adInfo.getChannel());
        }

        if (!TextUtils.isEmpty(adInfo.getSecret())) {
            logBuilder.append("\n")
                    .append("adPlatformErrorCode(聚合平台错误码#b15)：").append(adInfo.getSecret());
        }

        if (!TextUtils.isEmpty(adInfo.getName())) {
            logBuilder.append("\n")
                    .append("adSourceErrorCode(广告源错误码#b16)：").append(adInfo.getName());
        }

        if (!TextUtils.isEmpty(adInfo.getMode())) {
            logBuilder.append("\n").append("adConfigId(广告配置id#b13)：").append(adInfo.getMode());
        }

        // A config-error event is always marked valid, overriding every failed check above. Its
        // reasons are then shown only if the upload also failed.
        if ("9000000075".equals(adInfo.getSign())) {
            valid = true;
        }

        logBuilder.append("\n")
                .append("参数本地校验：")
                .append(valid ? "通过" : "不通过");

        // The server-failure reason joins the same error text, so a failed upload lists it after
        // any local reasons.
        if (uploadFail) {
            errorBuilder.append("服务器接收失败");
        }

        if (!valid || uploadFail) {
            logBuilder.append("\n")
                    .append("失败原因如下：")
                    .append(errorBuilder);
        }

        logBuilder.append("\n-------------------------------------------------------------------------------------\n");

        // Info level is used only when validation passed and the upload did not fail. Any other
        // combination goes to error level.
        if (valid && !uploadFail) {
            LogUtil.info(AD_DOT_TAG, logBuilder);
        } else {
            LogUtil.error(AD_DOT_TAG, logBuilder);
        }
    }

    /**
     * True only for the request and load-failed codes. A null code gives false.
     */
    private static boolean isRequestOrLoadFailedEvent(String sign) {
        if (sign == null) {
            return false;
        }
        switch (sign) {
            case "9000000038":
            case "9000000040":
                return true;
        }
        return false;
    }

    /**
     * True for the load-success, show, click and close codes, per getAdActionName. logAdEvent uses
     * it both to require source fields and to decide whether to print the level.
     */
    private static boolean isTrackedAdEvent(String sign) {
        if (sign == null) {
            return false;
        }
        switch (sign) {
            case "9000000039":
            case "9000000041":
            case "9000000042":
            case "9000000043":
                return true;
        }
        return false;
    }

}
