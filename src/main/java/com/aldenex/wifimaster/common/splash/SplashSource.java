package com.aldenex.wifimaster.common.splash;

import android.content.Intent;

/**
 * Where a screen was opened from, carried as an int extra on the launching intent: 0 is a page of
 * the app itself, 1-12 the resident notification's entries, 18-21 the launcher shortcuts.
 */
public final class SplashSource {

    private static final String KEY_SPLASH_SOURCE = "key_splash_source";

    private static final int SOURCE_IN_APP = 0;
    private static final int NOTIFICATION_FIRST = 1;
    private static final int NOTIFICATION_LAST = 12;
    private static final int SHORTCUT_FIRST = 18;
    private static final int SHORTCUT_LAST = 21;

    private SplashSource() {
    }

    public static void putSplashSource(Intent intent, int source) {
        intent.putExtra(KEY_SPLASH_SOURCE, source);
    }

    public static int getSplashSource(Intent intent) {
        return intent == null ? SOURCE_IN_APP : intent.getIntExtra(KEY_SPLASH_SOURCE, SOURCE_IN_APP);
    }

    public static int getSourceFromIntent(Intent intent) {
        return getSplashSource(intent);
    }

    /** A source outside the app's own pages: a notification entry or a launcher shortcut. */
    public static boolean isExternalSource(int source) {
        return isValidSource(source);
    }

    public static boolean isValidSource(int source) {
        return (source >= NOTIFICATION_FIRST && source <= NOTIFICATION_LAST)
                || (source >= SHORTCUT_FIRST && source <= SHORTCUT_LAST);
    }

    /** The ad request's scene name for the source. */
    public static String getSourceName(int source) {
        if (source >= NOTIFICATION_FIRST && source <= NOTIFICATION_LAST) {
            return "通知栏打开";
        }
        if (source >= SHORTCUT_FIRST && source <= SHORTCUT_LAST) {
            return "快捷方式打开";
        }
        return "主动打开";
    }
}
