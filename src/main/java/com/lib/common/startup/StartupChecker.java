package com.lib.common.startup;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

/**
 * Decides whether the application start must stop before any setup: while the user has not yet
 * unlocked the device after a reboot (direct boot), credential-protected storage, and so the
 * preferences the setup reads and writes, cannot be used.
 */
public final class StartupChecker {

    private StartupChecker() {
    }

    public static boolean shouldSkipInit(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return userManager != null && !userManager.isUserUnlocked();
    }
}
