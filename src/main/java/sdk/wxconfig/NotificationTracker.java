/*
 * Checks, in debug builds only, that WeChat login is configured. The checks cover a non-empty app
 * id and key, an existing WXEntryActivity class in the app package, and that activity being
 * resolvable from the manifest. The findings build up in a shared text buffer and a pass flag, and
 * submit hands them to ReportLogger as a WxConfigReport.
 */
package sdk.wxconfig;

import android.content.Intent;
import android.text.TextUtils;

import app.ad.sdk.ActivityStackManager;
import app.ad.sdk.lifecycle.ConfigLoader;
import com.to.base.common.LogUtil;

/**
 * 微信配置检查，收集检查结果，通过submit输出到日志
 */

public class NotificationTracker {

    /**
     * Once a check fails this stays false for the life of the process, even if a later check
     * passes.
     */
    private static boolean success = true;
    private static boolean reportPending = false;
    /**
     * Findings from repeated calls accumulate here, and a newline separates each run.
     */
    private static StringBuilder reportBuilder = new StringBuilder();
    
    public static void check() {
        if (!LogUtil.isDebug()) {
            return;
        }
        reportPending = true;
        if (reportBuilder.length() > 0) {
            reportBuilder.append("\n");
        }
        // 检查appId、appKey
        if (TextUtils.isEmpty(ConfigLoader.getConfigAppId()) || TextUtils.isEmpty(ConfigLoader.getConfigAppKey())) {
            success = false;
            reportBuilder.append("wxAppId或wxAppKey不能为空");
        }
        reportBuilder.append("wxAppId：").append(ConfigLoader.getConfigAppId()).append("\n")
                .append("wxAppKey：").append(ConfigLoader.getConfigAppKey());
        // 检查WXEntryActivity是否存在
        String wxEntryName = ActivityStackManager.getApplication().getPackageName() + ".wxapi.WXEntryActivity";
        try {
            Class.forName(wxEntryName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            success = false;
            reportBuilder.append("\n").append(wxEntryName).append(" not found");
        }
        // 检查WXEntryActivity是否已经注册
        Intent intent = new Intent();
        intent.setClassName(ActivityStackManager.getApplication().getPackageName(), wxEntryName);
        // resolveActivity returns null when no manifest entry matches the explicit class name,
        // even if the class itself exists.
        if (ActivityStackManager.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
            success = false;
            reportBuilder.append("\n").append("请在AndroidManifest.xml里正确配置WXEntryActivity");
        }
        // 提交
        submit();
    }
    
    /**
     * 将检查结果输出到日志
     */
    public static void submit() {
        // Does nothing until check has run at least once, so calling it early is a no-op.
        if (reportPending) {
            WxConfigReport wxConfigReport = new WxConfigReport();
            wxConfigReport.success = success;
            wxConfigReport.message = reportBuilder.toString();
            ReportLogger.log(wxConfigReport);
        }
    }
}
