/*
 * Static holders for the splash background and progress drawable ids, set after agreement.
 */
package ad.common.data.activity;

public class SplashResIds {
    public static int bgImgResId;
    public static int progressResId;
}
