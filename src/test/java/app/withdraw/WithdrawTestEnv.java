package app.withdraw;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.withdraw.manager.AmountListener;
import app.withdraw.manager.CodeListener;
import app.withdraw.manager.UserInfoData;
import app.withdraw.manager.UserInfoListener;
import app.withdraw.manager.WithdrawManager;

import com.to.base.common.DeviceInfo;
import com.to.base.common.SharedPrefs;
import com.to.base.network2.HttpClient;
import com.to.base.network2.SdkApiClient;
import com.to.tosdk.R;
import com.to.tosdk.statement.AppStatementHelper;
import com.to.tosdk.statement.StatementDialog;
import com.to.withdraw.activity.login.ToWXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import sdk.user.UserInfoManager;
import standin.server.Backend;
import standin.server.StandInServer;

/** Shared by the withdraw tests: the stand-in server, consent and registration as the app does them. */
public final class WithdrawTestEnv {
    private static StandInServer server;

    private WithdrawTestEnv() {
    }

    /** Starts the stand-in server once and points the API and WeChat clients at it. */
    public static StandInServer startServer() {
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("wifibox.api.base", server.baseUrl());
        System.setProperty("wifibox.wechat.base", server.wechatBaseUrl());
        return server;
    }

    /**
     * Agrees to the consent dialog, which registers the user (doCommonUserInfo), then initialises
     * the withdraw module with 10000 coins to a yuan and loads the user info from the server.
     */
    public static void agreeAndInit() {
        freshDevice();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppStatementHelper.checkAndShow(RuntimeEnvironment.getApplication(), host.getSupportFragmentManager(), null);
        StatementDialog dialog = null;
        for (int i = 0; i < 50 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof StatementDialog && fragment.getView() != null) {
                    dialog = (StatementDialog) fragment;
                }
            }
        }
        if (dialog != null) {
            View agree = dialog.getView().findViewById(R.id.btn_agree);
            agree.performClick();
        }
        if (!waitFor(() -> !HttpClient.traceId.isEmpty(), 10_000)) {
            throw new IllegalStateException("the user was not registered");
        }
        WithdrawManager.getInstance().init("金币", -1, 10000f);
        AtomicBoolean loaded = new AtomicBoolean();
        WithdrawManager.getInstance().loadUserInfo(new UserInfoListener() {
            @Override
            public void onSuccess(UserInfoData userInfo) {
                loaded.set(true);
            }

            @Override
            public void onError(String error) {
                throw new IllegalStateException(error);
            }
        });
        waitFor(loaded::get, 10_000);
    }

    /**
     * Robolectric keeps static state from test to test: the state a new install on a new device
     * starts with is set back, so each test registers a user of its own.
     */
    private static void freshDevice() {
        HttpClient.traceId = "";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        SharedPrefs.getInstance("sp_name_sdk").clear2();
        SharedPrefs.getInstance("sp_name_withdraw").clear2();
        setStatic(SdkApiClient.class, "appUserId", null);
        setStatic(DeviceInfo.class, "lastClickTime", 0L);
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** Leaves no registration behind for the test classes that run next in this JVM. */
    public static void leave() {
        HttpClient.traceId = "";
        AppStatementHelper.statementReady = false;
        setStatic(SdkApiClient.class, "appUserId", null);
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in with WeChat through WithdrawManager.loginWechat, answering as the WeChat app would. */
    public static void bindWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        AtomicBoolean done = new AtomicBoolean();
        WithdrawManager.getInstance().loginWechat(RuntimeEnvironment.getApplication(), new CodeListener() {
            @Override
            public void onSuccess() {
                done.set(true);
            }

            @Override
            public void onFailure(int code, String error) {
                throw new IllegalStateException(code + " " + error);
            }
        });
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10_000);
        Intent callback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(ToWXEntryActivity.class, callback).setup();
        if (!waitFor(() -> UserInfoManager.getInstance().hasCredentials(), 10_000)) {
            throw new IllegalStateException("the WeChat sign-in did not bind the user");
        }
    }

    /** Awards coins through WithdrawManager.receiveCoins and waits for the new balance. */
    public static void awardCoins(int coins) {
        AtomicBoolean done = new AtomicBoolean();
        WithdrawManager.getInstance().receiveCoins(coins, new AmountListener() {
            @Override
            public void onSuccess(float amount) {
                done.set(true);
            }

            @Override
            public void onError(String error) {
                throw new IllegalStateException(error);
            }
        });
        waitFor(done::get, 10_000);
    }

    /** The server's record of the registered user. */
    public static Backend.User user() {
        return server.backend().user(SdkApiClient.getAppUserId());
    }

    /** Runs the main looper, where the client answers, until done or about timeoutMs have passed. */
    public static boolean waitFor(BooleanSupplier done, long timeoutMs) {
        for (long waited = 0; !done.getAsBoolean(); waited += 20) {
            if (waited >= timeoutMs) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }
}
