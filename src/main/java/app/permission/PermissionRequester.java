/*
 * Asks at runtime for whichever permissions are still missing: phone state, storage and, when the
 * loaded config enables location, fine and coarse location. It then calls
 * PermissionCallback.onComplete. requestPermissions builds the queue and picks a path. The host
 * activity must pass its permission results to onRequestPermissionsResult here, which either
 * completes a batch request or moves the sequential queue on. Each early exit (old API, nothing
 * missing, requests switched off by config) completes at once without asking.
 */
package app.permission;

import app.ad.sdk.lifecycle.ConfigLoader;
import app.ad.sdk.permission.PermissionGuideActivity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lib.common.utils.RomUtils;
import com.to.base.network2.AppInfo;
import com.to.tosdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取手机识别码及存储权限申请<P>
 * 1、展示权限说明向导<P>
 * 2、获取手机识别码权限（读取手机状态）<P>
 * 3、获取存储权限<P>
 * 4、配置开启时获取定位权限<P>
 */

public class PermissionRequester {
    public interface PermissionCallback {
        void onComplete();
    }

    // 请求权限的 code
    private static final int REQUEST_CODE_BATCH = 9001;
    /**
     * The two codes let onRequestPermissionsResult tell which path a result belongs to.
     */
    private static final int REQUEST_CODE_SEQUENTIAL = 9002;

    /**
     * Stored only when a request really starts; the early exits call their own callback argument
     * without touching this field.
     */
    private PermissionCallback callback;
    private List<String> pendingPermissions = new ArrayList<>();

    /**
     * 单独顺序申请权限
     */
    private void requestNextPermission(Activity act) {
        // Takes the head of the queue on each call, and an empty queue completes. An entry granted
        // since it was queued is skipped by recursing, e.g. [phone, storage] with phone already
        // granted goes straight to storage.
        if (pendingPermissions.size() > 0) {
            String permission = pendingPermissions.remove(0);
            if (ContextCompat.checkSelfPermission(act, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(act, new String[]{permission}, REQUEST_CODE_SEQUENTIAL);
                // Only phone state and storage have guide text, so location permissions are
                // requested without the guide screen.
                String message = null;
                if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                    message = act.getString(R.string.to_permission_imei);
                } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                    message = act.getString(R.string.to_permission_storage);
                }
                if (!TextUtils.isEmpty(message)) {
                    PermissionGuideActivity.show(act, message);
                }
            } else {
                requestNextPermission(act);
            }
        } else {
            if (callback != null) {
                callback.onComplete();
            }
        }
    }

    /**
     * 申请权限
     * <p>
     * 1.读取手机状态权限
     * 2.存储权限
     * 3.配置开启时申请位置权限
     */
    public void requestPermissions(FragmentActivity mActivity, boolean isShowGuide, PermissionCallback callback) {

        // Below Android 6.0 permissions are granted at install time, so there is nothing to ask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // With no config loaded, location is left out.
        AppInfo configBean = ConfigLoader.appConfig;

        if (configBean != null && configBean.isLocationSw()) {
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }

        if (pendingPermissions.size() == 0) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        // 若isShowGuide为false，则按配置开关决定是否申请
        if (!isShowGuide) {
            // A null config completes without asking, just as a switched-off multi-request setting
            // does.
            AppInfo currentConfig = ConfigLoader.appConfig;
            if (currentConfig == null || !currentConfig.isMultiRequest()) {
                if (callback != null) {
                    callback.onComplete();
                }
                return;
            }
        }

        this.callback = callback;

        // Example: API 29 on an OPPO or OnePlus ROM takes the batch path, while API 28 or 30 on
        // any ROM takes the sequential one.
        if (useSequentialRequest()) {
            requestNextPermission(mActivity);
        } else {
            requestAllPending(mActivity);
        }

    }

    private boolean useSequentialRequest() {
        // Batch mode only on API 29 on ColorOS (OPPO, and OnePlus's variant of it). Every other case
        // asks one permission at a time.
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.Q || !RomUtils.isOppo() && !RomUtils.isOnePlus();
    }

    /**
     * Sends every queued permission in one request with a combined guide text. The queue is read
     * but not emptied.
     */
    private void requestAllPending(Activity activity) {
        if (pendingPermissions.size() > 0) {
            String[] list = new String[pendingPermissions.size()];
            pendingPermissions.toArray(list);
            ActivityCompat.requestPermissions(activity, list, REQUEST_CODE_BATCH);
            PermissionGuideActivity.show(activity, activity.getString(R.string.to_permission_imei_storage));
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Grant results are not inspected. A batch result completes whether or not anything was
        // granted, and a sequential result just advances the queue.
        if (REQUEST_CODE_BATCH == requestCode && callback != null) {
            callback.onComplete();
        } else if (REQUEST_CODE_SEQUENTIAL == requestCode) {
            requestNextPermission(activity);
        }
    }
}
