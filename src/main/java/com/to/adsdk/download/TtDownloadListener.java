/*
 * Turns download-state callbacks from the bytedance openadsdk into report events sent through
 * TTAdLoader. Active, finish and install each report at most once per listener instance, each
 * guarded by its own flag. Finish and install go through reportOnce, which may resolve the APK's
 * package name on a worker thread and cache it. Pause, fail and idle are only logged. Every report
 * carries packageName as url and appName as extra.
 */
package com.to.adsdk.download;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.TTAdLoader;
import com.to.base.common.LogUtil;
import com.to.tosdk.SdkConfig;

import app.ad.sdk.ActivityStackManager;

// 穿山甲下载状态监听

public class TtDownloadListener implements TTAppDownloadListener {

    private AdWaterfall adCallback;
    private static final String TAG = "ToTTAppDownloadListener";
    /**
     * Each flag is set before its report is sent, so repeated active progress callbacks or
     * duplicate finish/install callbacks produce one event each.
     */
    private boolean activeReported;
    private boolean installedReported;
    private boolean finishedReported;
    /**
     * Written only by reportOnce's resolution callback; the active report usually runs before that
     * and sends a null url.
     */
    private String packageName;

    public TtDownloadListener(AdWaterfall adCallback) {
        this.adCallback = adCallback;
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtil.log("ToSdk", TAG, "onDownloadPaused");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtil.log("ToSdk", TAG, "onDownloadFailed");
    }

    @Override
    public void onIdle() {
        LogUtil.log("ToSdk", TAG, "onIdle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtil.log("ToSdk", TAG, "onDownloadActive", fileName, appName);
        // 上报下载开始事件
        if (!activeReported) {
            activeReported = true;
            reportEvent("9000000044", appName);
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        LogUtil.log("ToSdk", TAG, "onInstalled", fileName, appName);
        if (!installedReported) {
            installedReported = true;
            reportOnce("9000000046", fileName, appName);
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        LogUtil.log("ToSdk", TAG, "onDownloadFinished");
        if (!finishedReported) {
            finishedReported = true;
            reportOnce("9000000045", fileName, appName);
        }
    }

    /**
     * Skips resolution when a name is already cached or fileName is empty. Example: finish arrives
     * with packageName null and a non-empty fileName, so the file is parsed on a worker thread,
     * the name is cached, and the report is sent from that thread. The later install report then
     * uses the cached name without parsing again.
     */
    private void reportOnce(String code, String fileName, String appName) {
        if (!TextUtils.isEmpty(packageName) || TextUtils.isEmpty(fileName)) {
            reportEvent(code, appName);
        } else {
            PackageNameResolver.resolvePackageNameAsync(ActivityStackManager.getApplication(),
                    fileName, new PackageNameResolver.PackageNameCallback() {
                        @Override
                        public void onResult(String pkgName) {
                            // Stored before reporting so the url of this report and of later
                            // reports uses the resolved name, which may be null.
                            packageName = pkgName;
                            reportEvent(code, appName);
                        }
                    });
        }
    }

    private void reportEvent(String code, String appName) {
        // An empty adType is used when the listener was built without an AdWaterfall.
        String adType = adCallback != null ? adCallback.getAdType() : "";
        SdkConfig.Builder builder =
                TTAdLoader.getInstance().createEventBuilder(code, adType, adCallback);
        builder.url(packageName).extra(appName);
        TTAdLoader.getInstance().report(builder.build());
    }
}
