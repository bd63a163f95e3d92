/*
 * Caches display metrics in static fields for the whole app. init reads the density values, the
 * usable window size, the full physical size through a reflective Display.getRealSize call and the
 * touch slop. updateSizes then derives the navigation bar size and orientation from these, and the
 * status bar height is worked out once. Most getters and converters read these fields, so init
 * must run first; before it, density is 1.0 and sizes are 0. MachineUtils flags decide whether
 * size getters report the physical size or the window size.
 */
package com.lib.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.to.base.common.MachineUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 屏幕的一些工具类
 */
@SuppressWarnings("rawtypes")
public class ScreenUtils {
    /**
     * PORTRAIT and LANDSCAPE are the values getOrientation returns and orientation stores.
     */
    public static final int PORTRAIT = 1;
    public static final int LANDSCAPE = 2;
    private static final int defaultStatusBarHeightDp = 25;//used when the status bar height can't be read
    public static int cachedWidth;
    /**
     * 当前屏高度,单位像素
     */
    public static int screenHeight;
    /**
     * 当前屏宽度,单位像素
     */
    public static int screenWidth;
    /**
     * 像素密度
     */
    public static float density = 1.0f;
    /**
     * 字体缩放密度
     */
    public static float scaledDensity;
    /**
     * 状态栏高度,单位像素,-1表示尚未获取
     */
    public static int statusBarHeight = -1;
    /**
     * 实际屏幕宽度，底部可能有导航栏
     */

    private static int realWidth;
    /**
     * 实际屏幕高度,底部可能有导航栏
     */
    private static int realHeight;
    /**
     * 当前界面的方向
     */
    public static int orientation;
    /**
     * 密度DPI
     */
    public static int densityDpi;
    /**
     * 系统touch_slop , for gesture detector
     */
    public static int touchSlop = 15;


    /**
     * Reused by init as the output Point for Display.getSize.
     */
    private static Point sizeCache = new Point();
    /**
     * Reflection handles filled lazily by the first getRealWidth or getRealHeight call and reused
     * afterwards.
     */
    private static Class displayClass = null;
    private static Method getRealWidthMethod = null;
    private static Method getRealHeightMethod = null;


    /**
     * Set by updateSizes as realWidth minus screenWidth: a 1080x2340 display with a 1080x2210
     * window gives width 0 and height 130.
     */
    private static int navBarWidth;

    /**
     * @Title: getNavBarWidth
     * @Description: 获取虚拟导航宽
     */
    public static int getNavBarWidth() {
        // Non-zero only when both the real-size flag and the shown-bar flag are true.
        if (MachineUtils.useRealScreenSize) {
            if (MachineUtils.isNavBarShown()) {
                return navBarWidth;
            } else {
                return 0;
            }

        }

        return 0;
    }

    private static int navBarHeight;

    /**
     * @Title: getNavBarHeight
     * @Description: 获取虚拟导航高
     */
    public static int getNavBarHeight() {
        if (MachineUtils.useRealScreenSize) {
            if (MachineUtils.isNavBarShown()) {
                return navBarHeight;
            } else {
                return 0;
            }
        }

        return 0;
    }

    public static boolean hasNavBar() {
        // Compares the cached sizes; false before init because all four are 0.
        return realHeight > screenHeight || realWidth > screenWidth;
    }

    /**
     * @Title: dipToPx
     * @Description: (DP or DIP) to PX
     */
    public static int dipToPx(float dpVal) {
        // Truncates toward zero: 10 dp at density 2.75 is 27.5, giving 27, while dipToPxRounded
        // gives 28.
        return (int) (dpVal * density);
    }

    /**
     * @Title: pxToDip
     * @Description: PX to DP or DIP
     */
    public static int pxToDip(float pxVal) {
        return (int) (pxVal / density);
    }


    /**
     * @Title: pxToDipRounded
     * @Description: PX to DP or DIP, rounded
     */
    public static int pxToDipRounded(float pxVal) {
        // Adding 0.5 rounds positive values to the nearest integer: 100 px at density 2.75 is
        // 36.36, giving 36.
        return (int) (pxVal / density + 0.5F);
    }


    public static void updateSizes(Context ctx) {
        // Needs realWidth, realHeight, screenWidth and screenHeight set first, which is why init
        // calls it after measuring.
        navBarWidth = realWidth - screenWidth;
        navBarHeight = realHeight - screenHeight;

        orientation = getOrientation();
    }

    /**
     * Reads the status bar dimen id from the internal R class by reflection, preferring the large
     * variant on flagged devices, then converts it to pixels. The result is then clamped: at
     * density 3, 25 dp is 75 px and 50 dp is 150 px. With a hidden bar, a value above 75 becomes
     * 0; otherwise a value of 0 or less, or above 150, becomes 75. A hidden bar reading 72 stays
     * 72. Depends on density already being set.
     */
    private static void initStatusBarHeight(Context ctx) {
        int statusbarHeightId = 0;
        Object dimenInstance = null;
        Field heightField = null;

        // read the status bar dimen id from the internal R class
        try {
            Class dimenClass = Class.forName("com.android.internal.R$dimen");
            dimenInstance = dimenClass.newInstance();

            if (MachineUtils.isLargeStatusBarDevice()) {
                try {
                    heightField = dimenClass.getField("status_bar_height_large");
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            if (heightField == null) {
                heightField = dimenClass.getField("status_bar_height");
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }


        if (heightField != null && dimenInstance != null) {
            try {
                // The field holds an int resource id, read through its string form.
                statusbarHeightId = Integer.parseInt(heightField.get(dimenInstance).toString());
                statusBarHeight = ctx.getResources().getDimensionPixelSize(statusbarHeightId);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        if (MachineUtils.isStatusBarHidden(ctx) && statusBarHeight > dipToPxRounded(defaultStatusBarHeightDp)) {
            statusBarHeight = 0;
        } else if (statusBarHeight <= 0 || statusBarHeight > dipToPxRounded(50)) {
            statusBarHeight = dipToPxRounded(defaultStatusBarHeightDp);
        }
    }

    /**
     * @Title: dipToPxRounded
     * @Description: (DP) to PX
     */
    public static int dipToPxRounded(float dpVal) {
        return (int) (dpVal * density + 0.5F);
    }


    @SuppressLint("NewApi")
    public static void init(Context ctx) {
        // Returning early leaves every cached value as it was.
        if (ctx == null || ctx.getResources() == null) {
            return;
        }

        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        densityDpi = dm.densityDpi;

        WindowManager wm = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE));
        Display display = wm.getDefaultDisplay();
        // The MachineUtils flag chooses Display.getSize over the older getWidth and getHeight.
        if (MachineUtils.supportsDisplayGetSize) {
            display.getSize(sizeCache);
            screenWidth = sizeCache.x;
            screenHeight = sizeCache.y;
        } else {
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }

        try {
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealSize", Point.class);
            Point outSize = new Point();
            method.invoke(display, outSize);
            realWidth = outSize.x;
            realHeight = outSize.y;
        } catch (Throwable t) {
            // When getRealSize is unavailable, the real size equals the window size, so the
            // navigation bar sizes become 0.
            realWidth = screenWidth;
            realHeight = screenHeight;
        }

        try {
            ViewConfiguration vc = ViewConfiguration.get(ctx);
            if (vc != null) {
                touchSlop = vc.getScaledTouchSlop();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        updateSizes(ctx);

        // Worked out only while still -1, so later init calls, for example after rotation, keep
        // the first value.
        if (statusBarHeight < 0) {
            initStatusBarHeight(ctx);
        }
    }

    /**
     * @Title: getRealWidth
     * @Description: try to get real width(may include the navigation bar)
     */
    public static int getRealWidth(Context ctx) {
        // Queries the display on each call into a local that hides the cached field, so the field
        // is not updated. A result of 0 or a failure falls back to screenWidth.
        int realWidth = 0;
        if (ctx != null) {

            try {
                WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();

                if (displayClass == null) {
                    displayClass = Class.forName("android.view.Display");
                }

                if (getRealWidthMethod == null) {
                    getRealWidthMethod = displayClass.getMethod("getRealWidth");
                }

                realWidth = (Integer) getRealWidthMethod.invoke(display);
            } catch (Exception e) {
            }
        }

        if (realWidth == 0) {
            realWidth = screenWidth;
        }

        return realWidth;
    }

    /**
     * @Title: getRealHeight
     * @Description:try to get real height （maybe including the navigation bar）
     */
    public static int getRealHeight(Context ctx) {
        // Same as getRealWidth, but the window manager lookup sits outside the try, so only the
        // reflective call is guarded.
        int realHeight = 0;
        if (ctx != null) {
            WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            try {
                if (displayClass == null) {
                    displayClass = Class.forName("android.view.Display");
                }

                if (getRealHeightMethod == null) {
                    getRealHeightMethod = displayClass.getMethod("getRealHeight");
                }

                realHeight = (Integer) getRealHeightMethod.invoke(display);
            } catch (Exception e) {
            }
        }

        if (realHeight == 0) {
            realHeight = screenHeight;
        }

        return realHeight;
    }

    /**
     * whether is portrait mode
     *
     * @return true for portrait mode, otherwise false
     */
    public static boolean isPortrait() {
        // Uses the cached real size; a square display, or both sizes at 0 before init, counts as
        // landscape.
        return realHeight > realWidth;
    }

    /**
     * 获取当前界面方向
     */
    public static int getOrientation() {
        if (isPortrait()) {

            return PORTRAIT;
        } else {
            return LANDSCAPE;
        }
    }

    /**
     * return the screen width
     */
    public static int getScreenWidth() {
        // The MachineUtils flag picks the physical size, which may include the navigation bar,
        // over the window size.
        if (MachineUtils.useRealScreenSize) {
            return realWidth;
        }

        return screenWidth;
    }

    /**
     * return the screen height
     */
    public static int getScreenHeight() {
        if (MachineUtils.useRealScreenSize) {
            return realHeight;
        }

        return screenHeight;
    }

    /**
     * return the status bar height in pixels
     */
    public static int getStatusBarHeight(Context context) {

        // The context is not used. Returns the cached value: -1 before init, and 0 or more once
        // init has worked it out.
        return statusBarHeight;
    }
}
