/*
 * Tracks the withdraw home-screen widget: whether it is added, which scene asked for it, and the
 * figures it shows. The scene code lives in this singleton and in shared preferences.
 * requestAddWidget sets it, onWidgetAdded persists it and marks the widget added, and
 * onWidgetRemoved clears that flag. isWidgetAdded gates loadWithdrawInfo, which fetches withdraw
 * data and pushes it to WithdrawWidgetProvider. The supports* methods read a remote scene list,
 * and each lifecycle step reports an event carrying the scene code.
 */
package app.withdraw.helper;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import app.ad.sdk.ActivityStackManager;
import ad.config.RemoteConfig;
import sdk.user.UserInfoManager;
import app.withdraw.manager.WidgetInfo;
import com.lib.common.utils.RomUtils;
import com.to.base.common.LogUtil;
import com.to.base.common.SharedPrefs;
import com.to.base.network2.EventData;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.withdraw.widget.WithdrawWidgetProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetManager {

    private static final String TAG = "ToWidgetManager";
    public static final String SCENE_ONE = "1";
    public static final String SCENE_TWO = "2";
    public static final String SCENE_THREE = "3";
    public static final String SCENE_FOUR = "4";

    public static final WidgetManager INSTANCE = new WidgetManager();

    /**
     * Starts as the scene saved by onWidgetAdded, or "-1" after a removal, or "0" if nothing was
     * saved. Only requestAddWidget changes it in memory.
     */
    @Scene
    private String sceneCode;

    public @interface Scene {

    }


    private WidgetManager() {
        this.sceneCode = SharedPrefs.getInstance("sp_name_withdraw").getStringOrDefault("sp_key_current_widget_scene", "0");
    }

    public static WidgetManager getInstance() {
        return INSTANCE;
    }

    /**
     * 加载 widget 数据
     */
    public void loadWithdrawInfo() {

        // Missing user info sends an empty user id. Nothing is fetched unless the added flag is
        // set.
        String userId = UserInfoManager.getInstance().getUserInfo() != null ? UserInfoManager.getInstance().getUserInfo().getSysUserId() : "";
        if (isWidgetAdded()) {
            SdkApiClient.getWithdrawWidgetsConfig(userId, new ResultCallback<String>() {
                @Override
                public void onSuccess(int code, String strData) {
                    LogUtil.logInfo("test_widget", "获取提现信息成功", strData);
                    WidgetInfo widgetInfo = new WidgetInfo();
                    // On a JSONException or NumberFormatException, fields already set are kept, the
                    // rest keep their defaults, and the widget is still updated below.
                    try {
                        JSONObject jsonObject = new JSONObject(strData);
                        widgetInfo.totalWithdrawCount = jsonObject.optInt("totalWithdrawCount");

                        // optString returns the nested object as text. A missing key yields an
                        // empty string, which makes new JSONObject throw. Integer.valueOf throws
                        // on empty or non-numeric values.
                        JSONObject withdrawConfigInfo = new JSONObject(jsonObject.optString("withdrawConfigBo"));
                        widgetInfo.targetCoin = Integer.valueOf(withdrawConfigInfo.optString("gold"));

                        JSONObject redPacketInfo = new JSONObject(jsonObject.optString("redpacketInfoBo"));
                        widgetInfo.currentCoin = Integer.valueOf(redPacketInfo.optString("leftGold"));

                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // The no-argument Handler binds to the Looper of the thread running onSuccess,
                    // so the widget update is posted back to that same thread.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            WithdrawWidgetProvider.updateAppWidgets(ActivityStackManager.getApplication(), widgetInfo);
                        }
                    });
                }

                @Override
                public void onFailure(int code, String errMessage) {
                    LogUtil.logInfo("test_widget", "获取提现信息失败", code, errMessage);
                }
            });
        }
    }

    /**
     * Matching uses String.contains on the remote value. For example, "1,3" enables scenes one and
     * three but not scene two.
     */
    public boolean supportsSceneThree() {
        String scenes = RemoteConfig.getWithdrawAppWidgetScene();
        if (TextUtils.isEmpty(scenes)) {
            return false;
        }
        return scenes.contains(SCENE_THREE);
    }

    public boolean supportsSceneTwo() {
        String scenes = RemoteConfig.getWithdrawAppWidgetScene();
        if (TextUtils.isEmpty(scenes)) {
            return false;
        }
        return scenes.contains(SCENE_TWO);
    }

    /**
     * Unlike the other two checks, scene one also needs the persisted splash-shown flag to be
     * false.
     */
    public boolean supportsSplashScene() {
        String scenes = RemoteConfig.getWithdrawAppWidgetScene();
        if (TextUtils.isEmpty(scenes)) {
            return false;
        }
        boolean hasSplashShowed = SharedPrefs.getInstance("sp_name_withdraw")
                .getBooleanOrDefault("sp_key_widget_has_splash_showed", false);
        return !hasSplashShowed && scenes.contains(SCENE_ONE);
    }

    /**
     * widget 添加成功后，保存场景信息并上报
     */
    public void onWidgetAdded() {

        // Persisting the scene lets the next WidgetManager construction restore it. The added
        // event carries the scene as value1.
        SharedPrefs.getInstance("sp_name_withdraw").commitString("sp_key_current_widget_scene", sceneCode);
        SharedPrefs.getInstance("sp_name_withdraw").commitBoolean("sp_key_has_widget_added", true);
        SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), new EventData.Builder()
                .withEventId("1000000048")
                .withValue1(sceneCode)
                .build(), null);
    }

    public void onWidgetRemoved() {
        SharedPrefs.getInstance("sp_name_withdraw").commitBoolean("sp_key_has_widget_added", false);
        // 这时候，认为 场景小于0
        SharedPrefs.getInstance("sp_name_withdraw").commitString("sp_key_current_widget_scene", "-1");
        // The in-memory sceneCode is left unchanged, so the removal event reports the scene this
        // instance last held, not "-1".
        SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), new EventData.Builder()
                .withEventId("1000000047")
                .withValue1(sceneCode)
                .build(), null);
    }

    /**
     * 请求添加 widget
     */
    public void requestAddWidget(Context context, @Scene String scene) {

        // If the widget is already added, the call returns before touching the scene code.
        if (getInstance().isWidgetAdded()) {
            LogUtil.logInfo(TAG, "提现widget已经添加，不重复添加");
            return;
        }
        this.sceneCode = scene;
        // Pin requests need API 26+. On older setups, on vivo or where pinning is unsupported the
        // method ends with only the scene updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !RomUtils.isVivo()) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                try {
                    ComponentName myProvider = new ComponentName(context, WithdrawWidgetProvider.class);
                    // This only asks the launcher to pin the widget and does not set the added
                    // flag. The pin event is sent right after the request, but only when
                    // isPinWidgetSupported is true.
                    appWidgetManager.requestPinAppWidget(myProvider, null, null);
                    if (isPinWidgetSupported(context)) {
                        SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), new EventData.Builder()
                                .withEventId("1000000049")
                                .withValue1(sceneCode)
                                .build(), null);
                    }
                } catch (Exception e) {
                    // Any exception from the pin request is printed and swallowed, so the caller
                    // gets no signal.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * widget 是否添加成功
     *
     * @return true / false
     */
    public boolean isWidgetAdded() {

        return SharedPrefs.getInstance("sp_name_withdraw").getBooleanOrDefault("sp_key_has_widget_added", false);
    }


    /**
     * widget 打开 app
     */
    public void openAppFromWidget(Context context, Intent intent) {

        // The open event is reported before the launch intent is built.
        SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), new EventData.Builder()
                .withEventId("1000000046")
                .withValue1(sceneCode)
                .build(), null);

        PackageManager packageManager = context.getPackageManager();
        Intent launchIntent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        // FLAG_ACTIVITY_NEW_TASK is required to start an Activity from a context that is not an
        // Activity, such as a widget provider's.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchIntent);
    }


    /**
     * Returns true for MIUI on API 26+, or for Xiaomi on exactly API 29 with launcher pin support.
     * For example, a non-Xiaomi device on API 33 gets false even if pinning works.
     */
    public boolean isPinWidgetSupported(Context context) {

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // && binds tighter than ||, so MIUI alone is enough on API 26+. A Xiaomi phone not detected as
        // MIUI also needs exactly API 29 and launcher pin support.
        boolean isMiuiXiaomi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && (RomUtils.isMiui()
                || RomUtils.isXiaomi() && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported());
        return isMiuiXiaomi;
    }

}
