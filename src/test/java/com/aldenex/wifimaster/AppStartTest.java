package com.aldenex.wifimaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;

import com.aldenex.wifimaster.ve.ay.LauncherActivity;
import com.lib.common.utils.ScreenUtils;
import com.to.base.common.SharedPrefs;
import com.to.base.network2.HttpClient;
import com.to.base.network2.SdkApiClient;
import com.to.tosdk.R;
import com.to.tosdk.statement.RetainStatementDialog;
import com.to.tosdk.statement.StatementDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static final String AD_CONFIG = "to_sdk_sp_name_ad_config";
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshInstall() {
        StartFlow.freshProcess();
        SharedPrefs.getInstance(AD_CONFIG).getPreferences().edit().clear().commit();
    }

    @Test
    public void agreeingToTheConsentDialogStartsTheComponents() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, StartFlow.launcherIntent())
                .setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof WiFiApp);
        StatementDialog dialog = StartFlow.dialog(launcher, StatementDialog.class);
        assertNotNull(dialog);
        String appName = launcher.getString(com.aldenex.wifimaster.R.string.app_name);
        assertTrue(((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString().contains(appName));
        assertEquals(launcher.getString(com.aldenex.wifimaster.R.string.statement_desc, appName),
                ((TextView) dialog.getView().findViewById(R.id.tv_detail)).getText().toString());
        assertFalse(WiFiApp.privacyAccepted);

        StartFlow.agree(launcher);

        assertTrue(WiFiApp.privacyAccepted);
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.appKey);
        assertEquals(ScreenUtils.PORTRAIT, ScreenUtils.orientation);
        assertTrue(MobclickAgent.EVENTS.contains("app_privacy_permission_yes"));
        assertTrue(StartFlow.waitFor(() -> !HttpClient.traceId.isEmpty(), 15_000));
        assertTrue(StartFlow.waitFor(() -> SensorsDataAPI.EVENTS.stream().anyMatch(e -> e.startsWith("AppInstall ")), 15_000));
        assertNotNull(server.backend().user(SdkApiClient.getAppUserId()));
        assertTrue(StartFlow.waitFor(() -> !TextUtils.isEmpty(adChance()), 15_000));
        assertTrue(launcher.getSharedPreferences("sp_name_tosdk", Context.MODE_PRIVATE)
                .getBoolean("sp_key_is_app_statement_agreed", false));
    }

    @Test
    public void disagreeingAsksAgainAndStartsNothing() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, StartFlow.launcherIntent())
                .setup().get();

        StartFlow.press(launcher, R.id.btn_disagree);

        assertNotNull(StartFlow.dialog(launcher, RetainStatementDialog.class));
        assertFalse(WiFiApp.privacyAccepted);
        assertNull(UMConfigure.appKey);
        assertFalse(launcher.getSharedPreferences("sp_name_tosdk", Context.MODE_PRIVATE)
                .getBoolean("sp_key_is_app_statement_agreed", false));
    }

    @Test
    public void crashHandlerWritesItsReportAndHandsOn() throws Exception {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
        new CrashHandler(RuntimeEnvironment.getApplication()).init();
        File dir = crashDir();
        File[] before = dir.listFiles();
        IllegalStateException crash = new IllegalStateException("boom", new ArithmeticException("root"));

        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }

        assertEquals(1, handedOn.size());
        assertSame(crash, handedOn.get(0));
        File[] after = dir.listFiles();
        assertEquals((before == null ? 0 : before.length) + 1, after.length);
        File report = null;
        for (File file : after) {
            if (file.getName().startsWith("crash_") && (report == null || file.lastModified() >= report.lastModified())) {
                report = file;
            }
        }
        String text = new String(Files.readAllBytes(report.toPath()), "UTF-8");
        assertTrue(text.contains("boom"));
        assertTrue(text.contains("ArithmeticException: root"));
    }

    /** What the remote configuration's reply leaves in the app's ad config store. */
    private static String adChance() {
        return SharedPrefs.getInstance(AD_CONFIG).getString("sp_key_ad_chance");
    }

    /** The crash folder, fixed when CrashHandler was first loaded. */
    private static File crashDir() throws Exception {
        java.lang.reflect.Field field = CrashHandler.class.getDeclaredField("crashDirPath");
        field.setAccessible(true);
        File dir = new File((String) field.get(null));
        assertTrue(dir.getPath().endsWith("AllWifiMaster"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return dir;
    }
}
