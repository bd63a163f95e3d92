/*
 * Small text helpers: an emptiness check over TextUtils, HTML parsing that picks the API call by
 * platform level, and count formatting with Chinese unit words.
 */
package com.to.base.common;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.text.DecimalFormat;

public class StringUtils {
    public static boolean isNotEmpty(String var) {
        return !TextUtils.isEmpty(var);
    }

    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * Thresholds are strict and checked from largest down. 12345 becomes 1.2万, 25000000 becomes
     * 2千万 through integer division, and exactly 10000 falls to the thousands branch as 10.0千.
     */
    public static String formatCount(long count) {
        DecimalFormat format = new DecimalFormat("0.0");
        if (count > 100000000) {
            return format.format(count / 100000000f) + "亿";
        } else if (count > 10000000) {
            return (count / 10000000) + "千万";
        } else if (count > 1000000) {
            return (count / 1000000) + "百万";
        } else if (count > 10000) {
            return format.format(count / 10000f) + "万";
        } else if (count > 1000) {
            return format.format(count / 1000f) + "千";
        } else {
            return count + "";
        }
    }
}
