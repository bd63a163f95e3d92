/*
 * Decides whether the user-agreement dialog must be shown, and reports agreement to callers.
 * Agreement is stored as a boolean in the "sp_name_tosdk" SharedPreferences file. Text and URLs
 * come from ConfigLoader.appConfig when they are non-empty, and otherwise from the DialogConfig
 * values that initStatement copies into static fields. checkAndShow reports a stored agreement at
 * once. Otherwise it calls showDialog, either directly or from a timer that waits for the config
 * to load. showDialog installs a forwarder into StatementDialog that relays each dialog event to
 * pendingCallback and to the caller's callback.
 */
package com.to.tosdk.statement;

import app.ad.sdk.lifecycle.ConfigLoader;
import app.ad.sdk.lifecycle.ForegroundGuard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.to.base.common.LogUtil;
import com.to.base.network2.AppInfo;
import com.to.tosdk.DialogConfig;
import com.to.tosdk.delegate.AdDelegateHolder;

public class AppStatementHelper {

    private static final String LOG_TAG = "ToAppStatementHelper";

    /**
     * Fallback values copied from DialogConfig by initStatement. They stay null until it runs, and
     * the getters return them only when the remote value is empty.
     */
    public static String defaultUserAgreementUrl;

    public static String defaultPrivacyUrl;

    public static String defaultDetailText;

    /**
     * 同意了优先回调
     */
    public static StatementCallback pendingCallback;

    public static boolean statementReady = false;

    /**
     * Layout id that StatementDialog uses instead of its built-in layout when it is greater than
     * 0; 0 (unset) keeps the built-in one.
     */
    public static int layoutOverride;

    /**
     * Same rule as layoutOverride, but read by RetainStatementDialog.
     */
    public static int retainLayoutOverride;

    /**
     * Timer created by checkAndShow while the config is still loading. cancelCountdown stops it
     * once showDialog proceeds.
     */
    private static CountDownTimer countdownTimer;

    /**
     * dialog 展示了就不能再次展示
     */
    private static boolean dialogShowing = false;

    /**
     * In-memory agreement flag. initStatement sets it only when a callback is passed and the
     * stored flag is true; onAgreed also sets it. checkAndShow never sets it.
     */
    private static boolean agreed = false;

    /**
     * Returns the remote agreement intro when it is non-empty, else defaultDetailText. That can
     * still be null or empty, in which case StatementDialog falls back to a built-in string.
     */
    public static String getDetailText() {
        String temp;
        AppInfo appInfo = ConfigLoader.appConfig;
        if (appInfo != null) {
            temp = appInfo.getAgreementIntro();
        } else {
            temp = null;
        }
        return TextUtils.isEmpty(temp) ? defaultDetailText : temp;
    }

    /**
     * 用户协议
     */
    public static String getUserAgreementUrl() {
        String temp;
        AppInfo appInfo = ConfigLoader.appConfig;
        if (appInfo != null) {
            temp = appInfo.getServiceAgreementUrl();
        } else {
            temp = null;
        }
        // defaultUserAgreementUrl holds dialogConfig.userAgreementUrl, the user-agreement URL (see
        // initStatement), so this falls back to the configured user-agreement URL.
        return TextUtils.isEmpty(temp) ? defaultUserAgreementUrl : temp;
    }

    /**
     * 隐私政策
     */
    public static String getPrivacyPolicyUrl() {
        String temp;
        AppInfo appInfo = ConfigLoader.appConfig;
        if (appInfo != null) {
            temp = appInfo.getPrivacyAgreementUrl();
        } else {
            temp = null;
        }
        // defaultPrivacyUrl holds dialogConfig.privacyPolicyUrl, the privacy-policy URL, so the
        // fallback is the configured privacy URL.
        return TextUtils.isEmpty(temp) ? defaultPrivacyUrl : temp;
    }

    /**
     * agreementSw decides the result: a missing config or a negative value defers to
     * AdDelegateHolder.isEnabled(). Otherwise only the value 1 shows the dialog, so 0 or 2 both
     * return false.
     */
    public static boolean shouldShowDialog() {
        AppInfo appInfo = ConfigLoader.appConfig;
        if (appInfo == null || appInfo.getAgreementSw() < 0) {
            return AdDelegateHolder.isEnabled();
        } else {
            return ConfigLoader.appConfig.getAgreementSw() == 1;
        }
    }

    public static boolean isAgreed() {
        return agreed;
    }

    /**
     * dialogConfig is dereferenced unconditionally, so it must be non-null. With a null callback,
     * only the fields are copied and agreed is left untouched.
     */
    public static void initStatement(Context context, DialogConfig dialogConfig, StatementCallback callback) {

        defaultDetailText = dialogConfig.bodyText;
        defaultUserAgreementUrl = dialogConfig.userAgreementUrl;
        defaultPrivacyUrl = dialogConfig.privacyPolicyUrl;
        layoutOverride = dialogConfig.statementLayoutId;
        retainLayoutOverride = dialogConfig.retainLayoutId;

        // The same file name and key are read by checkAndShow and written by onAgreed.
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_name_tosdk", Context.MODE_PRIVATE);
        // 同意了的直接回调
        boolean isAgreed = sharedPreferences.getBoolean("sp_key_is_app_statement_agreed", false);
        if (callback != null) {
            if (isAgreed) {
                LogUtil.d(LOG_TAG, "已同意过直接回调");
                AppStatementHelper.agreed = true;
                // 同意了优先回调
                callback.onAgreed(false);
            } else {
                // Kept so that the forwarder in showDialog can also tell this callback about later
                // dialog events.
                pendingCallback = callback;
            }
        }
    }

    /**
     * apply() writes the flag asynchronously. pendingCallback is notified once and then cleared,
     * so a later agreement skips it. When both callbacks are set, they run in that order.
     */
    private static void onAgreed(boolean isPageAgreed, SharedPreferences sharedPreferences, StatementCallback callback) {
        sharedPreferences.edit().putBoolean("sp_key_is_app_statement_agreed", true).apply();
        agreed = true;
        if (pendingCallback != null) {
            pendingCallback.onAgreed(isPageAgreed);
            pendingCallback = null;
        }
        if (callback != null) {
            callback.onAgreed(isPageAgreed);
        }

    }

    private static void showDialog(SharedPreferences sharedPreferences, FragmentManager fragmentManager, StatementCallback callback) {
        LogUtil.d(LOG_TAG, "showAppStatementDialog");
        if (dialogShowing) {
            // 防止dialog多次展示
            return;
        }
        // Set before the other checks. Any later call, such as the next timer tick or onFinish,
        // then returns early until checkAndShow resets the flag.
        dialogShowing = true;
        cancelCountdown();

        // When this returns true, showDialog stops here: no dialog is shown and no callback runs.
        if (ForegroundGuard.showPendingDialog()) {
            return;
        }
        boolean isShowStatement = shouldShowDialog();
        if (!isShowStatement) {
            // 不展示，自己默认就同意了
            onAgreed(false, sharedPreferences, callback);
            return;
        }
        LogUtil.d(LOG_TAG, "展示弹窗");
        // Every event except agreement goes first to pendingCallback and then to the caller's
        // callback. Agreement goes through onAgreed instead, so that it is persisted.
        StatementDialog.setCallback(new StatementCallback() {
            @Override
            public void onDismissed() {
                if (pendingCallback != null) {
                    pendingCallback.onDismissed();
                }
                if (callback != null) {
                    callback.onDismissed();
                }
            }

            @Override
            public void onDisagreed() {
                if (pendingCallback != null) {
                    pendingCallback.onDisagreed();
                }
                if (callback != null) {
                    callback.onDisagreed();
                }
            }

            @Override
            public void onShown() {
                if (pendingCallback != null) {
                    pendingCallback.onShown();
                }
                if (callback != null) {
                    callback.onShown();
                }
            }

            @Override
            public void onAgreed(boolean isPageAgreed) {
                // Always passes true, whatever isPageAgreed the dialog supplied.
                AppStatementHelper.onAgreed(true, sharedPreferences, callback);
            }

            @Override
            public void onClosed() {
                if (pendingCallback != null) {
                    pendingCallback.onClosed();
                }
                if (callback != null) {
                    callback.onClosed();
                }
            }
        });
        StatementDialog.show(fragmentManager);
    }

    /**
     * Resets dialogShowing so that each call can show the dialog once. On a stored agreement, only
     * the given callback hears onAgreed(false). pendingCallback and agreed are left as they are.
     */
    public static void checkAndShow(Context context, FragmentManager fragmentManager, StatementCallback callback) {
        dialogShowing = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_name_tosdk", Context.MODE_PRIVATE);
        // 同意了的直接回调
        boolean isAgreed = sharedPreferences.getBoolean("sp_key_is_app_statement_agreed", false);
        if (isAgreed) {
            if (callback != null) {
                callback.onAgreed(false);
            }
            return;
        }
        if (ConfigLoader.configLoaded) {
            // 已经加载配置，直接展示
            showDialog(sharedPreferences, fragmentManager, callback);
        } else {
            // 加载倒计时
            countdownTimer = new CountDownTimer(3_000, 50) {

                @Override
                public void onFinish() {
                    // 倒计时结束，无论如何都要展示
                    showDialog(sharedPreferences, fragmentManager, callback);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    if (ConfigLoader.configLoaded) {
                        // 配置加载完成，可以展示
                        showDialog(sharedPreferences, fragmentManager, callback);
                    }
                }
            };
            countdownTimer.start();
        }
    }

    /**
     * Nulling the field after cancel means that a repeated call does nothing.
     */
    private static void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

}
