/*
 * Entry point that checks the Application, the DialogConfig and its appKey, then installs
 * DefaultModule as the delegate, runs SdkInitializer.initSdk and hands control to
 * AppStatementHelper for the statement dialog. Each statement outcome is logged and passed on to
 * the caller's optional StatementCallback. Only on agreement does it set
 * AppStatementHelper.statementReady and run SdkInitializer.initServices, so that second stage
 * waits for the user's consent.
 */
package com.to.tosdk;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.ad.sdk.lifecycle.InitTimeTracker;
import com.to.base.common.LogUtil;
import com.to.tosdk.delegate.AdDelegateHolder;
import com.to.tosdk.statement.AppStatementHelper;
import com.to.tosdk.statement.StatementCallback;

public class ToSdk {

    /**
     * Same as the three-argument init with no callback, so outcomes are only logged.
     */
    public static void init(@NonNull Application application, @NonNull DialogConfig config) {
        init(application, config, null);
    }

    public static void init(@NonNull Application application, @NonNull DialogConfig config, StatementCallback callback) {
        // @NonNull is not enforced at runtime, so null is still checked here and logged instead of
        // throwing.
        if (application == null) {
            Log.e("ToSdk", "ToSdk init failed application不能为空");
            return;
        }
        if (config == null) {
            Log.e("ToSdk", "ToSdk init failed config不能为空");
            return;
        }
        // isEmpty rejects both null and "". A DialogConfig built without appKeyValue carries a
        // null appKey and stops here.
        if (TextUtils.isEmpty(config.appKey)) {
            Log.e("ToSdk", "ToSdk init failed appKey不能为空");
            return;
        }
        AdDelegateHolder.setDelegate(new DefaultModule());
        SdkInitializer.initSdk(application, config);
        AppStatementHelper.initStatement(application, config, new StatementCallback() {
            @Override
            public void onDismissed() {
                Log.d("bobo", "onDisagreedAgain");
                if (callback != null) callback.onDismissed();
            }

            @Override
            public void onDisagreed() {
                Log.d("bobo", "onDisagreed");
                if (callback != null) callback.onDisagreed();
            }

            @Override
            public void onShown() {
                Log.d("bobo", "onStatementShown");
                if (callback != null) callback.onShown();
            }

            @Override
            public void onAgreed(boolean alwaysAgree) {
                Log.d("bobo", "onAgreed");
                AppStatementHelper.statementReady = true;
                SdkInitializer.initServices(application, config);
                if (callback != null) callback.onAgreed(alwaysAgree);
                boolean isIn24Hours = InitTimeTracker.isInitWithinDay();
                LogUtil.d("ToSdk", "isIn24Hours", isIn24Hours);
            }

            @Override
            public void onClosed() {
                Log.d("bobo", "onStatementClosed");
                if (callback != null) callback.onClosed();
            }
        });
    }

}
