/*
 * Turns app-download callbacks from the AnyThink SDK into report events sent through
 * AnythinkAdLoader. Start, finish and install each report at most once per listener instance,
 * guarded by separate flags. Finish and install go through reportOnce, which may first resolve the
 * APK's package name on a worker thread and cache it in packageName. Every report carries
 * packageName as url and appName as extra. Update, pause and fail callbacks do nothing.
 */
package com.to.adsdk.download;

import android.text.TextUtils;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.AnythinkAdLoader;
import com.to.base.common.LogUtil;
import com.to.tosdk.SdkConfig;

import app.ad.sdk.ActivityStackManager;

public class AtDownloadListener implements ATAppDownloadListener {

    private AdWaterfall adCallback;
    private static final String TAG = "ToATAppDownloadListener";
    /**
     * One flag per event; each is set before reporting, so a repeated callback cannot report twice
     * even while package-name resolution is still pending.
     */
    private boolean activeReported;
    private boolean installedReported;
    private boolean finishedReported;
    /**
     * Filled only by reportOnce's resolution callback, so a start report sent earlier carries a
     * null url.
     */
    private String packageName;

    public AtDownloadListener(AdWaterfall adCallback) {
        this.adCallback = adCallback;
    }

    @Override
    public void onDownloadUpdate(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName,
            String appName) {
    }

    @Override
    public void onDownloadPause(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName,
            String appName) {
    }

    @Override
    public void onDownloadFinish(ATAdInfo adInfo, long totalBytes, String fileName,
            String appName) {
        if (!finishedReported) {
            finishedReported = true;
            reportOnce("9000000045", fileName, appName, adInfo);
        }
    }

    @Override
    public void onDownloadFail(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName,
            String appName) {
    }

    @Override
    public void onInstalled(ATAdInfo adInfo, String fileName, String appName) {
        LogUtil.log("ToSdk", TAG, "onInstalled", fileName, appName);
        if (!installedReported) {
            installedReported = true;
            reportOnce("9000000046", fileName, appName, adInfo);
        }
    }

    @Override
    public void onDownloadStart(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName,
            String appName) {
        LogUtil.log("ToSdk", TAG, "onDownloadStart", fileName, appName);
        if (!activeReported) {
            activeReported = true;
            reportEvent("9000000044", appName, adInfo);
        }
    }

    /**
     * Reports at once when a name is cached or there is no file to parse; otherwise resolves
     * first. Example: finish arrives with fileName "/d/a.apk" and packageName null, so the archive
     * is parsed and the report is sent from the worker thread. A later install then finds the name
     * cached and reports immediately. If resolution yields null, the next call resolves again.
     */
    private void reportOnce(String code, String fileName, String appName, ATAdInfo info) {
        if (!TextUtils.isEmpty(packageName) || TextUtils.isEmpty(fileName)) {
            reportEvent(code, appName, info);
        } else {
            PackageNameResolver.resolvePackageNameAsync(ActivityStackManager.getApplication(),
                    fileName, new PackageNameResolver.PackageNameCallback() {
                        @Override
                        public void onResult(String pkgName) {
                            // The cache is set before reporting so this event's url carries the
                            // resolved name.
                            packageName = pkgName;
                            reportEvent(code, appName, info);
                        }
                    });
        }
    }

    private void reportEvent(String code, String appName, ATAdInfo info) {
        // An empty adType is used when no AdWaterfall was supplied.
        String adType = adCallback != null ? adCallback.getAdType() : "";
        SdkConfig.Builder builder =
                AnythinkAdLoader.getInstance().buildRequest(code, adType, adCallback, info);
        builder.url(packageName).extra(appName);
        AnythinkAdLoader.getInstance().report(builder.build());
    }
}
