package app.ad.sdk.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.to.base.common.LogUtil;

import java.io.File;

/**
 * APK 安装工具类，处理 Android 版本兼容的应用安装逻辑。
 * <p>
 * 功能说明：
 * <ul>
 *   <li>提供安装 APK 的统一入口（{@link #installApk(Context, String)}）</li>
 *   <li>适配 Android 7.0+（API 24）的 FileProvider 安装方式</li>
 *   <li>检测目标包名是否已安装</li>
 *   <li>支持设置是否返回安装结果</li>
 * </ul>
 */
public class ApkInstaller {

    /** FileProvider authority 后缀，默认为 ".fileprovider" */
    private static String fileProviderSuffix = ".fileprovider";

    /**
     * 设置 FileProvider 的 authority 后缀。
     * <p>
     * 用于适配宿主应用的 FileProvider authority 配置。
     * 例如，如果宿主的 authority 为 "com.example.app.provider"，
     * 则后缀应设置为 ".provider"。
     * </p>
     *
     * @param suffix authority 后缀字符串
     */
    public static void setFileProviderSuffix(String suffix) {
        // The suffix is appended directly to the package name. Package com.example.app with
        // ".provider" gives authority com.example.app.provider, which must match the FileProvider
        // declared in the manifest.
        fileProviderSuffix = suffix;
    }

    /**
     * 检测指定包名的应用是否已安装。
     *
     * @param context  Android 上下文
     * @param packageName 要检测的包名
     * @return 如果已安装返回 true，否则返回 false
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Any Throwable from the lookup is logged and reported as not installed. That includes
        // NameNotFoundException for a missing package.
        boolean isInstalled = true;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 0);
        } catch (Throwable e) {
            LogUtil.e( "ToSdk", "IsPkgInstalled (Throwable)", e);
        }
        if (packageInfo == null) {
            isInstalled = false;
        }

        return isInstalled;
    }

    /**
     * 通过 Uri 安装 APK。
     *
     * @param context   Android 上下文
     * @param apkUri    APK 文件的 Uri
     * @param hasResult 是否请求安装回调结果
     * @return 如果安装启动成功返回 true，否则返回 false
     */
    public static boolean installApkFromUri(Context context, Uri apkUri, boolean hasResult) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // From API 24 the installer can read a content Uri only through
            // FLAG_GRANT_READ_URI_PERMISSION. Below that, only the new-task flag is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                intent.putExtra(Intent.EXTRA_RETURN_RESULT, hasResult);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                intent.putExtra(Intent.EXTRA_RETURN_RESULT, hasResult);
            }
            // True means the intent was dispatched, not that the installation finished.
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            LogUtil.e("ToSdk", "installApkByPath (Throwable)", e);
        }
        return false;
    }


    /**
     * 通过文件路径安装 APK。
     *
     * @param context   Android 上下文
     * @param filePath  APK 文件的绝对路径
     * @param hasResult 取反后作为 {@link Intent#EXTRA_RETURN_RESULT} 的值
     * @return 如果安装启动成功返回 true，否则返回 false
     */
    public static boolean installApkFromPath(Context context, String filePath, boolean hasResult) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File apkFile = new File(filePath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // getUriForFile throws when the file is not under a path configured for the
                // authority. The catch below then returns false.
                Uri apkUri = getApkUri(context, apkFile);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                intent.putExtra(Intent.EXTRA_RETURN_RESULT, !hasResult);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                intent.putExtra(Intent.EXTRA_RETURN_RESULT, !hasResult);
            }
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            LogUtil.e( "ToSdk", "installApkByPath (Throwable)", e);
        }
        return false;
    }

    /**
     * 安装 APK 的统一入口方法。
     * <p>
     * 根据 Android 版本自动选择安装方式：
     * <ul>
     *   <li>Android 7.0+（API 24）：通过 FileProvider + content:// Uri 安装</li>
     *   <li>Android 7.0 以下：通过 file:// Uri 安装</li>
     * </ul>
     * </p>
     *
     * @param context  Android 上下文
     * @param filePath APK 文件的绝对路径
     * @return 如果安装启动成功返回 true，否则返回 false
     */
    public static boolean installApk(Context context, String filePath) {
        // Passes false, which installApkFromPath negates, so EXTRA_RETURN_RESULT is sent as true.
        return installApkFromPath(context, filePath, false);
    }

    /**
     * 获取 APK 文件的 Uri。适配 Android 7.0+ 的 FileProvider 机制。
     * <p>
     * 在 Android 7.0 以下返回 file:// Uri，
     * 在 Android 7.0 及以上返回 content:// Uri（通过 FileProvider 授权）。
     * </p>
     *
     * @param context 上下文，用于获取包名以构造 FileProvider authority
     * @param apkFile APK 文件对象
     * @return APK 文件的 Uri 对象
     */
    public static Uri getApkUri(Context context, File apkFile) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + fileProviderSuffix, apkFile);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        return uri;
    }
}
