/*
 * Static helpers over the Android package manager, activity manager and intent dispatch: they look
 * up installed packages and their versions, names, icons and install times, start other apps, the
 * store, settings, files and APK installs, and probe running processes, services and tasks. Most
 * methods stand alone. launchAppIfInstalled checks isAppInstalled first, rateApp passes its own
 * package to openMarket, and openFileByPath picks a MIME type and hands it to openFile, which
 * builds its URI with getFileUriWithSuffix and starts only when isIntentAvailable finds a handler.
 * The only shared state is the process name stored by setProcessName and the last accepted click
 * time read by isFastDoubleClick.
 */
package com.lib.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.lib.common.base.BaseApplication;
import com.lib.common.cipher.CipherUtil;
import com.to.base.common.LogUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    public final static String TAG = "AppUtils";
    /**
     * Written only by setProcessName and read by getProcessName; getCurrentProcessName neither
     * reads nor writes it, so it stays null until a caller stores a value.
     */
    private static String processName;

    /**
     * Time in milliseconds of the last click isFastDoubleClick accepted; it starts at 0, so the
     * first call always passes because the current time minus 0 is far above 500.
     */
    private static long lastClickTime;

    /**
     * try to launch other installed App
     *
     * @param appPackageName other App packageName
     */
    public static boolean launchAppIfInstalled(Context mContext, String appPackageName) {
        // Returns true only when the package resolves and the launch does not throw; a null
        // context, an unknown package or any exception from the launch all give false.
        if (mContext == null) {
            return false;
        }

        if (isAppInstalled(mContext, appPackageName)) {
            try {
                mContext.startActivity(mContext.getPackageManager()
                        .getLaunchIntentForPackage(appPackageName));
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }

    /**
     * open android market
     */
    public static void openMarket(Context mContext, String appPackageName) {
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent googleMarketIntent = new Intent(Intent.ACTION_VIEW, uri);
        googleMarketIntent.setPackage("com.android.vending");

        // Activity extends ContextThemeWrapper; any other context, such as an application or
        // service context, needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(mContext instanceof ContextThemeWrapper)) {
            googleMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        //尝试启动GooglePlay

        if (googleMarketIntent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivity(googleMarketIntent);
        } else {
            //尝试使用网页版GooglePlay
            googleMarketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            if (googleMarketIntent.resolveActivity(mContext.getPackageManager()) != null) {
                mContext.startActivity(googleMarketIntent);
            }
        }
    }

    public static boolean openUri(Context mContext, String uri) {
        // A null string gives false before any parsing; the result becomes true only when
        // startActivity returns without throwing.
        if (uri == null) {
            return false;
        }

        boolean result = false;
        Uri u = Uri.parse(uri);
        if (u != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, u);
            // NEW_TASK is set unconditionally so this works from any kind of context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                mContext.startActivity(intent);
                result = true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static void rateApp(Context mContext) {
        String appPackageName = mContext.getPackageName(); // getPackageName() from Context or Activity object
        openMarket(mContext, appPackageName);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The caller always gets a string; this fixed text stands in when the own package
            // cannot be found.
            return "unknow version name";
        }
    }


    public static void setProcessName(String processName) {
        AppUtils.processName = processName;
    }

    /**
     * Finds the name by matching this process's pid in the running process list. Returns null when
     * the activity manager or the list is unavailable, or when no entry matches.
     */
    public static String getCurrentProcessName(Context mContext) {
        ActivityManager am = ((ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE));
        if (am == null) {
            return null;
        }

        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null) {
            return null;
        }

        String name = null;
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo p : list) {
            if (p != null && p.pid == pid) {
                name = p.processName;
                break;
            }
        }

        return name;
    }


    /**
     * Walks the private InputMethodManager fields named below by reflection and sets each field
     * holding a View whose context is exactly destContext to null. Null fields and non-View values
     * are skipped. The first View with a different context stops the loop, so later names are not
     * checked. A failure on one field, such as a field absent on this platform, is printed and the
     * loop moves on.
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // clear the IMM fields that still hold views of this context
        String[] fieldNames = new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
        Field field = null;
        Object fieldValue = null;
        for (int i = 0; i < fieldNames.length; i++) {
            String fieldName = fieldNames[i];
            try {
                field = imm.getClass().getDeclaredField(fieldName);
                // The fields are private, so access must be opened before get and set.
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                fieldValue = field.get(imm);
                if (fieldValue != null && fieldValue instanceof View) {
                    View fieldView = (View) fieldValue;
                    if (fieldView.getContext() == destContext) {
                        LogUtil.log(TAG, "fixInputMethodManagerLeak success");
                        field.set(imm, null);
                    } else {
                        LogUtil.log(TAG, "fixInputMethodManagerLeak break, context is not suitable, get_context=" + fieldView.getContext() + " dest_context=" + destContext);
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public static int getAppVersionCode(Context context) {
        // Stays 0 when the own package cannot be found.
        int versionCode = 0;
        try {
            versionCode = context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    public static void goToHome(Context context) {
        if (context == null) {
            return;
        }

        // ACTION_MAIN with CATEGORY_HOME resolves to the home launcher, which sends the current
        // app to the background.
        Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
        mHomeIntent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(mHomeIntent);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getProcessName() {
        return processName;
    }

    public static boolean isLandscape(Context context) {
        if (context == null) {
            return false;
        }

        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static List<String> getInstalledPackageNames(Context context) {
        final List<String> arr = new ArrayList<>();
        // Flag 0 requests no extra package details; only each packageName is copied, in the order
        // the package manager returns.
        final List<PackageInfo> packageInfos = context.getApplicationContext().getPackageManager().getInstalledPackages(0);
        for (int i = 0, count = packageInfos.size(); i < count; ++i) {
            arr.add(packageInfos.get(i).packageName);
        }

        return arr;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // A null context or package gives false without a query; otherwise installed means
        // getPackageInfo did not throw, and any exception maps to false.
        if (context == null || packageName == null) {
            return false;
        }

        boolean result = false;
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SHARED_LIBRARY_FILES);
            result = true;
        } catch (Exception e) {
        }

        return result;
    }

    public static void uninstallApp(Context context, String packageName) {
        // A "package:" URI with ACTION_DELETE asks the system to show its uninstall prompt for
        // that package.
        Uri packageUri = Uri.parse("package:" + packageName);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
        uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(uninstallIntent);
    }

    /**
     * send mail to someone
     */
    public static void sendEmail(Activity mContext, String[] to, String subject, String content, int requestCode) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, content);

        // The mail app's result comes back to the activity's onActivityResult under requestCode.
        mContext.startActivityForResult(emailIntent, requestCode);
    }

    public static long getAppFirstInstallTime(Context context) {
        // -1 marks an unknown install time; otherwise firstInstallTime is in milliseconds since
        // the epoch.
        long time = -1;
        PackageManager mPackageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = mPackageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo != null) {
            time = packageInfo.firstInstallTime;
        }

        return time;
    }

    /**
     * Queries external images newest first by _ID and returns the path of the first row whose file
     * still exists on disk. Returns "" when the cursor is null, empty, or no listed file exists.
     * Only the DATA column is read even though four are requested.
     */
    public static String getLatestImagePath(Context mContext) {
        String selectImagePath = "";
        String[] columns = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.ORIENTATION,
                MediaStore.Images.Media.DATE_TAKEN
        };
        String orderBy = MediaStore.Images.Media._ID + " DESC";
        Cursor ca = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns,
                null,
                null,
                orderBy);

        if (ca != null) {
            // An empty cursor is closed here because the return skips the close further down.
            if (ca.getCount() < 1) {
                ca.close();
                return selectImagePath;
            }

            while (ca.moveToNext()) {
                int dataIndex = ca
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                // get the file path
                String path = ca.getString(dataIndex);
                File f = new File(path);
                if (f.exists()) {
                    selectImagePath = f.getPath();
                    System.out.println("f.getPath() = " + f.getPath());

                    //break always
                    break;
                }
            }

            ca.close();
        }

        return selectImagePath;
    }

    public static boolean isServiceRunning(Context context, String className) {
        // Empty or null names give false. Otherwise the name is compared with the class names of
        // up to 30 running services reported by the activity manager.
        if ("".equals(className) || className == null) {
            return false;
        }

        @SuppressWarnings("deprecation")
        ArrayList<ActivityManager.RunningServiceInfo> mServiceList = (ArrayList<ActivityManager.RunningServiceInfo>) ((ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningServices(30);

        for (int i = 0; i < mServiceList.size(); i++) {
            ActivityManager.RunningServiceInfo runningService = mServiceList.get(i);
            if (runningService.service.getClassName().toString()
                    .equals(className)) {
                return true;
            }
        }

        return false;
    }


    public static void bringAppToFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }

        // Looks at up to 10 running tasks and moves the first whose top activity belongs to this
        // package to the front; if none match, nothing happens.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(10);
        if (list == null) {
            return;
        }

        for (ActivityManager.RunningTaskInfo info : list) {
            ComponentName cn = info.topActivity;
            if (cn != null && cn.getPackageName().equals(context.getPackageName())) {
                am.moveTaskToFront(info.id, 0);
                return;
            }
        }
    }

    // true when called again within 500 ms of the last accepted click
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A rejected click does not move lastClickTime, so timing is measured from the last
        // accepted click: accepted at 1000, a click at 1300 returns true, and a click at 1600 (600
        // ms after 1000) returns false and becomes the new reference.
        if (timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void openFile(Activity context, File file, String type, String fileProviderSuffixEnd) {
        Intent openfileIntent = new Intent();
        openfileIntent.setAction(Intent.ACTION_VIEW);
        openfileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the receiving app open the content URI built from the FileProvider
        // authority.
        openfileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openfileIntent.setDataAndType(getFileUriWithSuffix(context,
                file, fileProviderSuffixEnd), type);
        // isIntentAvailable checks for a matching activity first; when none exists the call does
        // nothing.
        if (isIntentAvailable(context, openfileIntent))
            context.startActivity(openfileIntent);
    }


    public static void openFileByPath(Activity context, String filePath, String fileProviderSuffixEnd) {
        // MimeTypeUtils is asked first and the extension lookup in getMimeType is the fallback;
        // type can still be null when neither knows the extension.
        String type = MimeTypeUtils.getMimeType(filePath);
        if (TextUtils.isEmpty(type)) {
            type = getMimeType(filePath);
        }
        File file = new File(filePath);
        openFile(context, file, type, fileProviderSuffixEnd);
    }

    public static void openLocationSettings(Activity context) {
        Intent locationIntent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(locationIntent);
    }

    public static void openAppSettings(Activity context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The app details screen takes a URI whose scheme-specific part is the package name; the
        // scheme string comes from CipherUtil.encrypt.
        intent.setData(Uri.fromParts(CipherUtil.encrypt(""), context.getPackageName(), null));
        context.startActivity(intent);
    }


    public static String getArchivePackageName(String path) {
        // Parses the APK file at path without installing it, using the application-wide context;
        // returns null when the file cannot be parsed.
        PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        return packageInfo != null ? packageInfo.packageName : null;
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Drawable ret = null;
        try {
            // Returns null when the package is not installed.
            ret = pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return ret;
    }

    public static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        String ret = null;
        try {
            // The label is read from the installed ApplicationInfo; null when the package is not
            // installed.
            ret = pm.getApplicationLabel(
                    pm.getApplicationInfo(packageName,
                            PackageManager.GET_META_DATA)).toString();
        } catch (PackageManager.NameNotFoundException e) {
        }

        return ret;
    }

    public static void installApk(Context context, File path, String fileProviderSuffixEnd) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri;
            // On N and above, the authority is the own package name plus fileProviderSuffixEnd and
            // must match a FileProvider the app declares. Older versions use a plain file URI. Any
            // exception is printed and no installer opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authority = context.getPackageName();
                uri = FileProvider.getUriForFile(context, authority + fileProviderSuffixEnd, path);
            } else {
                uri = Uri.fromFile(path);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Drawable getArchiveIcon(String path) {
        PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
        // Returns null when the archive cannot be parsed or loading its icon throws.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            try {
                return applicationInfo.loadIcon(packageManager);
            } catch (Exception e) {

            }
        }
        return null;
    }

    public static String getArchiveAppName(String path) {
        PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
        // Returns null when the archive at path cannot be parsed.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            return (String) applicationInfo.loadLabel(packageManager);
        }
        return null;
    }


    /**
     * Leaves out packages flagged FLAG_SYSTEM and the app's own package. If getApplicationInfo
     * throws for a name, the package is kept, because the continue is never reached.
     */
    public static List<String> getUserInstalledPackages(Context context) {
        final List<String> arr = new ArrayList<>();
        final List<PackageInfo> packageInfos = context.getApplicationContext().getPackageManager().getInstalledPackages(0);
        for (int i = 0, count = packageInfos.size(); i < count; ++i) {
            String packageName = packageInfos.get(i).packageName;
            try {
                if ((context.getPackageManager().getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (!packageName.equals(context.getPackageName())) {
                arr.add(packageInfos.get(i).packageName);
            }
        }

        return arr;
    }


    public static String getMimeType(String fileUrl) {
        String type = null;
        // The extension is taken from the string as a URL and mapped through the platform MIME
        // table; type stays null when the extension is unknown.
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    public static Uri getFileUri(Context context, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Fixed ".provider" suffix: for the package com.example.app the authority is
            // com.example.app.provider. getFileUriWithSuffix below lets the caller choose the
            // suffix.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public static Uri getFileUriWithSuffix(Context context, File file, String suffix) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + suffix, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context
                .getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities declaring CATEGORY_DEFAULT, the ones
        // startActivity can pick for an implicit intent.
        return packageManager.resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    public static int getPackageVersionCode(Context context, String pkg) {
        // -1 is returned for null arguments, an unknown package, or any other exception while
        // reading package info.
        int version = -1;
        if (context == null || pkg == null) {
            return version;
        }

        try {
            version = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SHARED_LIBRARY_FILES).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.log(TAG, "Error :" + pkg + " is not exist.");
        } catch (Exception e) {
        }

        return version;
    }

    public static String getLauncherPackageName(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null && resolveInfo.activityInfo != null) {
            // A resolved activity in the "android" package is the system's chooser rather than a
            // real launcher, so null is returned, the same as when nothing resolves.
            if ("android".equals(resolveInfo.activityInfo.packageName)) {
                return null;
            }
            return resolveInfo.activityInfo.packageName;
        }
        return null;
    }
}
