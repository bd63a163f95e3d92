/*
 * Reads an APK's package name through PackageManager.getPackageArchiveInfo. resolvePackageName is
 * the synchronous form and returns null on empty input, an unparsable file or any Throwable.
 * resolvePackageNameAsync answers an empty path with null on the caller's thread; otherwise it
 * invokes the callback on a newly started thread, so callers must not assume the main thread.
 */
package com.to.adsdk.download;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

// 解析 apk 文件 package name 工具， worker 线程执行，回调提供的 callback
public class PackageNameResolver {

    public interface PackageNameCallback {

        void onResult(String packageName);
    }

    public static void resolvePackageNameAsync(final Context context, final String apkPath,
            final PackageNameCallback callback) {
        if (TextUtils.isEmpty(apkPath)) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the new thread; the callback is invoked there rather than posted back to
                // the caller's thread.
                final String packageName = resolvePackageName(context, apkPath);
                if (callback != null) {
                    callback.onResult(packageName);
                }
            }
        }).start();
    }

    public static String resolvePackageName(Context context, String apkPath) {
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        try {
            // Returns null when the file is not a parsable archive; applicationInfo is checked
            // separately because it can also be absent.
            PackageInfo pkgInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if ((null != pkgInfo) && (null != pkgInfo.applicationInfo)) {
                return pkgInfo.applicationInfo.packageName;
            }
        } catch (Throwable ignored) { return null; }
        return null;
    }
}
