package com.to.base.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public class DensityUtil {
    public static final int WIDTH = 0;
    public static final int HEIGHT = 1;
    /**
     * 弹窗宽高：包裹内容
     */
    public static final int DIALOG_SIZE = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * 竖版模板视频广告的宽高(dp)
     */
    public static final float EXPRESS_WIDTH = 360f;
    public static final float EXPRESS_HEIGHT = 640f;

    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    static {
        update(Resources.getSystem().getDisplayMetrics());
    }

    public static void init(Context context) {
        update(context.getResources().getDisplayMetrics());
    }

    private static void update(DisplayMetrics dm) {
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    public static int dp2px(float dp) {
        return (int) (dp * density + 0.5f);
    }

    /**
     * @param which {@link #WIDTH} 或 {@link #HEIGHT}
     * @return 屏幕宽或高，单位 dp
     */
    public static float getScreenSize(int which) {
        return (which == WIDTH ? screenWidth : screenHeight) / density;
    }
}
