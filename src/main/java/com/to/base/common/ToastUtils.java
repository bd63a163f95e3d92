package com.to.base.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.ad.sdk.ActivityStackManager;

/**
 * 在主线程弹出短时 Toast，可在任意线程调用
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(int resId) {
        Context context = ActivityStackManager.getApplication();
        if (context != null) {
            show(context.getString(resId));
        }
    }

    public static void show(final CharSequence text) {
        final Context context = ActivityStackManager.getApplication();
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }
    }
}
