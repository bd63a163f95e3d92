/*
 * Builds and posts one ongoing notification under a fixed id, in either of two forms: a panel of
 * five shortcut buttons, each of which sends a broadcast tagged with a source code, or a Wi-Fi
 * status card whose icon, texts and tap target depend on the Wi-Fi state and the current network.
 * Both forms go through the same builder steps. The steps create a NotificationCompat builder on
 * the shared channel id, set custom RemoteViews, and make the notification ongoing, silent,
 * vibrate-only and hidden on the lock screen; then they build it, register the channel on Android
 * O and later, and call ResidentNotification.postNotificationCheck. The show methods take the
 * NotificationManager from the application instance and post with NOTIFICATION_ID, so a later post
 * of either form replaces the earlier one, and cancelNotification removes whichever is shown. The
 * panel highlights the button whose source code equals the value returned by
 * ResidentNotification.readStoredState.
 */
package com.aldenex.wifimaster.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import app.AppSwitch;
import app.NetUtil;
import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.DeviceProbe;
import com.lib.common.base.BaseApplication;
import com.wifimanager.State;
import com.wifimanager.WifiNetwork;
import com.aldenex.wifimaster.BinderUtil;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.CleanerProbe;
import com.aldenex.wifimaster.cleaner.cache.CacheProbe;
import com.aldenex.wifimaster.cleaner.flags.FeatureFlags;
import com.aldenex.wifimaster.cleaner.system.SystemProbe;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.file.EnvironmentChecks;
import com.aldenex.wifimaster.file.battery.BatteryTracker;
import com.aldenex.wifimaster.file.core.ApkUtil;
import com.aldenex.wifimaster.file.core.jobs.JobScheduler;
import com.aldenex.wifimaster.file.crash.CrashHandler;
import com.aldenex.wifimaster.file.device.DeviceState;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.file.net.NetDetector;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.common.splash.SplashSource;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.file.system.SystemProp;
import com.aldenex.wifimaster.file.system.props.DeviceProp;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.function.antirub.network.NetworkProbe;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.FreeProbe;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.line.route.RouteProbe;
import com.aldenex.wifimaster.function.statistic.StatisticsReporter;
import com.aldenex.wifimaster.provider.ProviderProbe;
import com.aldenex.wifimaster.ve.ay.MainActivity;

/**
 * Builds, posts and cancels the app's ongoing notification.
 */
public class NotificationHelper {

    /**
     * Single id used by every notify and cancel call in this class; because both notification
     * forms share it, posting one replaces the other instead of stacking a second entry.
     */
    public static final int NOTIFICATION_ID = 13691;

    /**
     * Channel id passed to both builders and to createForegroundChannel; on Android O and later, a
     * notification posted to a channel that was never created is not shown, so these must stay
     * identical.
     */
    private static final String FOREGROUND_CHANNEL_ID = "foreground_function";
    /**
     * User-visible channel name, shown in the system notification settings for this channel.
     */
    private static final String CHANNEL_NAME = "foreground_service";
    /**
     * Channel description, also shown in the system settings; it has no effect on how the
     * notification behaves.
     */
    private static final String CHANNEL_DESCRIPTION = "function_service";



    /**
     * Builds the shortcut-panel notification and posts it under NOTIFICATION_ID. The build runs
     * before notify, so the channel creation inside buildForegroundNotification has already
     * happened on Android O and later when the post is made.
     */
    public static void showNotification(){
        Application context = BaseApplication.getInstance();
        if (AppSwitch.enabled) DeviceProbe.check();
        if (AppSwitch.enabled) EnvironmentChecks.check();
        if (AppSwitch.enabled) ApiWarmup.check();
        if (AppSwitch.enabled) DeviceProbe.refresh();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (AppSwitch.enabled) Code888.check();
        if (AppSwitch.enabled) DbProbe.check();
        Notification notification = buildForegroundNotification();
        if (AppSwitch.enabled) ApiWarmup.refresh();
        manager.notify(NOTIFICATION_ID, notification);
        if (AppSwitch.enabled) FeatureFlags.check();
        if (AppSwitch.enabled) FreeProbe.check();
        if (AppSwitch.enabled) CacheProbe.check();
        if (AppSwitch.enabled) FeatureFlags.refresh();
    }

    /**
     * Activity that the Wi-Fi card opens when tapped; buildWifiNotificationViews uses it as the
     * target of an explicit Intent.
     */
    private static Class<? extends AppCompatActivity> getMainActivityClass() {
        return MainActivity.class;
    }


    /**
     * Fills the five-button panel layout. For each button it creates a broadcast Intent with the
     * shared action, tags it with a source code (1, 2, 12, 11 and 5 in order), and highlights the
     * button when the stored value equals that code. A highlighted button shows its dot, red text
     * and the _hl icon; the others hide the dot and get black text and the plain icon. Example: a
     * stored value of 12 highlights only the anti_rub button. A value that matches no code, such
     * as 0, highlights none.
     */
    private static RemoteViews buildForegroundViews(){
        Context context = BaseApplication.getInstance();
        if (AppSwitch.enabled) Code888.refresh();
        if (AppSwitch.enabled) ServiceHelper.check();
        // Read once, so all five comparisons below test the same value even if the stored state
        // changes while the views are being built.
        int from = ResidentNotification.readStoredState();
        if (AppSwitch.enabled) BinderUtil.check();
        if (AppSwitch.enabled) SystemInfoProbe.check();
        if (AppSwitch.enabled) SystemInfoProbe.refresh();
        if (AppSwitch.enabled) PlatformProbe.check();
        if (AppSwitch.enabled) EnvironmentChecks.check();
        String packageName = context.getPackageName();
        if (AppSwitch.enabled) FeatureFlags.sync();
        if (AppSwitch.enabled) CleanerProbe.check();
        if (AppSwitch.enabled) Code888.sync();
        if (AppSwitch.enabled) JobScheduler.check();
        // The layout is inflated from this app's package, as RemoteViews requires, because the
        // system process draws it.
        RemoteViews views = new RemoteViews(packageName, R.layout.notification_foreground);
        if (AppSwitch.enabled) BatteryTracker.check();
        if (AppSwitch.enabled) NetDetector.check();
        if (AppSwitch.enabled) DeviceProbe.sync();
        if (AppSwitch.enabled) NetUtil.check();
        if (AppSwitch.enabled) DeviceProbe.prepare();

        // All five Intents carry the same action and differ only in the source extra. Intent
        // matching for PendingIntent ignores extras, so the request codes given to getBroadcast
        // further down must be distinct, or the buttons would share one PendingIntent.
        Intent mainCleanIntent = new Intent(ResidentNotification.mainNotificationAction);
        if (AppSwitch.enabled) NetUtil.refresh();
        // Code 1 marks the main_clean button; the same number is what the stored state must hold
        // for this button to be highlighted.
        SplashSource.putSplashSource(mainCleanIntent, 1);
        if (AppSwitch.enabled) ServiceHelper.refresh();
        if (AppSwitch.enabled) ApkUtil.check();
        if (AppSwitch.enabled) NetDetector.check();
        if (AppSwitch.enabled) JobScheduler.check();
        boolean showDot_main_clean = from == 1;
        // INVISIBLE instead of GONE keeps the dot's space in the layout, so the buttons do not
        // shift when the highlight moves from one to another.
        views.setViewVisibility(R.id.iv_dot_main_clean, showDot_main_clean ? View.VISIBLE : View.INVISIBLE);
        if (AppSwitch.enabled) SystemProbe.check();
        if (AppSwitch.enabled) SystemProbe.check();
        if (AppSwitch.enabled) FeatureFlags.prepare();
        if (AppSwitch.enabled) ChannelCleaner.check();
        if (AppSwitch.enabled) ApkUtil.refresh();
        // Highlight text colour as a fully opaque ARGB int; non-highlighted labels fall back to
        // Color.BLACK.
        views.setTextColor(R.id.tv_main_clean, showDot_main_clean ? 0xffff1313 : Color.BLACK);
        if (AppSwitch.enabled) StartupTasks.check();
        views.setImageViewResource(R.id.iv_main_clean,  showDot_main_clean ?
                R.drawable.ic_shortcut_wifi_hl : R.drawable.ic_shortcut_wifi);
        if (AppSwitch.enabled) SystemInfoProbe.sync();

        Intent speedupIntent = new Intent(ResidentNotification.mainNotificationAction);
        if (AppSwitch.enabled) BatteryTracker.refresh();
        if (AppSwitch.enabled) BatteryTracker.sync();
        if (AppSwitch.enabled) SystemProp.check();
        if (AppSwitch.enabled) ConstantProbe.check();
        if (AppSwitch.enabled) DeviceProbe.reset();
        // Code 2 tags the speedup button; the flag below compares the stored state with the same
        // 2.
        SplashSource.putSplashSource(speedupIntent, 2);
        if (AppSwitch.enabled) ApkUtil.refresh();
        if (AppSwitch.enabled) NodeProbe.check();
        if (AppSwitch.enabled) DaemonHelper.probeEnvironment();
        boolean showDot_wifispeed = from == 2;
        views.setViewVisibility(R.id.iv_dot_speedup, showDot_wifispeed ? View.VISIBLE : View.INVISIBLE);
        if (AppSwitch.enabled) NetDetector.refresh();
        if (AppSwitch.enabled) SystemProbe.refresh();
        if (AppSwitch.enabled) TestProbe.check();
        views.setTextColor(R.id.tv_speedup, showDot_wifispeed ? 0xffff1313 : Color.BLACK);
        if (AppSwitch.enabled) JobScheduler.refresh();
        if (AppSwitch.enabled) BinderUtil.refresh();
        if (AppSwitch.enabled) NetUtil.sync();
        views.setImageViewResource(R.id.iv_speedup, showDot_wifispeed ?
                R.drawable.ic_shortcut_speedup_hl : R.drawable.ic_shortcut_speedup);
        if (AppSwitch.enabled) CrashHandler.check();
        if (AppSwitch.enabled) SystemProp.refresh();

        Intent antiRubIntent = new Intent(ResidentNotification.mainNotificationAction);
        if (AppSwitch.enabled) ApkUtil.sync();
        if (AppSwitch.enabled) FreeProbe.refresh();
        if (AppSwitch.enabled) JobScheduler.sync();
        // Code 12 tags the anti_rub button; source codes need not be small or consecutive, they
        // only have to match the values the stored state can hold.
        SplashSource.putSplashSource(antiRubIntent, 12);
        if (AppSwitch.enabled) DeviceProbe.update();
        if (AppSwitch.enabled) CrashHandler.check();
        if (AppSwitch.enabled) DaemonHelper.probeEnvironment();
        boolean showDot_anti_rub = from == 12;
        views.setViewVisibility(R.id.iv_dot_anti_rub, showDot_anti_rub ? View.VISIBLE : View.INVISIBLE);
        if (AppSwitch.enabled) DeviceProbe.verify();
        if (AppSwitch.enabled) ApiWarmup.sync();
        if (AppSwitch.enabled) ApiWarmup.prepare();
        if (AppSwitch.enabled) BatteryTracker.refresh();
        if (AppSwitch.enabled) SystemProp.sync();
        views.setTextColor(R.id.tv_anti_rub, showDot_anti_rub ? 0xffff1313 : Color.BLACK);
        if (AppSwitch.enabled) NetDetector.refresh();
        if (AppSwitch.enabled) SystemInfoProbe.prepare();
        views.setImageViewResource(R.id.iv_anti_rub, showDot_anti_rub ?
                R.drawable.ic_shortcut_fangcengwang_hl : R.drawable.ic_shortcut_fangcengwang);
        if (AppSwitch.enabled) SystemProp.prepare();
        if (AppSwitch.enabled) DaemonHelper.probeEnvironment();
        if (AppSwitch.enabled) ConstantProbe.refresh();

        Intent speedTestIntent = new Intent(ResidentNotification.mainNotificationAction);
        if (AppSwitch.enabled) DeviceProp.check();
        // Code 11 tags the speed_test button, while its PendingIntent further down uses request
        // code 10; source codes and request codes are separate numbering schemes.
        SplashSource.putSplashSource(speedTestIntent, 11);
        if (AppSwitch.enabled) NetworkProbe.check();
        if (AppSwitch.enabled) NodeProbe.refresh();
        boolean showDot_speed_test = from == 11;
        views.setViewVisibility(R.id.iv_dot_speed_test, showDot_speed_test ? View.VISIBLE : View.INVISIBLE);
        if (AppSwitch.enabled) Code888.prepare();
        if (AppSwitch.enabled) NetDetector.sync();
        if (AppSwitch.enabled) Code888.reset();
        if (AppSwitch.enabled) DeviceState.check();
        views.setTextColor(R.id.tv_speed_test, showDot_speed_test ? 0xffff1313 : Color.BLACK);
        if (AppSwitch.enabled) NetUtil.prepare();
        if (AppSwitch.enabled) DeviceProp.refresh();
        views.setImageViewResource(R.id.iv_speed_test, showDot_speed_test ?
                R.drawable.ic_shortcut_wifispeed_hl : R.drawable.ic_shortcut_wifispeed);
        if (AppSwitch.enabled) DeviceInfo.check();
        if (AppSwitch.enabled) BatteryTracker.prepare();
        if (AppSwitch.enabled) NetworkProbe.refresh();

        Intent coolDownIntent = new Intent(ResidentNotification.mainNotificationAction);
        if (AppSwitch.enabled) StartupTasks.refresh();
        if (AppSwitch.enabled) CleanerProbe.refresh();
        if (AppSwitch.enabled) TestProbe.check();
        if (AppSwitch.enabled) RouteProbe.check();
        if (AppSwitch.enabled) FreeProbe.sync();
        // Code 5 tags the cool_down button and is also used as its request code below.
        SplashSource.putSplashSource(coolDownIntent, 5);
        if (AppSwitch.enabled) DaemonHelper.probeEnvironment();
        if (AppSwitch.enabled) FreeProbe.prepare();
        boolean showDot_cool_down = from == 5;
        views.setViewVisibility(R.id.iv_dot_cool_down, showDot_cool_down ? View.VISIBLE : View.INVISIBLE);
        if (AppSwitch.enabled) ApiWarmup.reset();
        if (AppSwitch.enabled) SystemProbe.sync();
        if (AppSwitch.enabled) DeviceProp.check();
        if (AppSwitch.enabled) NodeProbe.sync();
        views.setTextColor(R.id.tv_cool_down, showDot_cool_down ? 0xffff1313 : Color.BLACK);
        if (AppSwitch.enabled) SystemProp.reset();
        if (AppSwitch.enabled) StartupTasks.sync();

        views.setImageViewResource(R.id.iv_cool_down, showDot_cool_down ?
                R.drawable.ic_shortcut_thermometer_hl : R.drawable.ic_shortcut_thermometer);
        if (AppSwitch.enabled) ApkUtil.prepare();


        // Request codes 1, 2, 3, 10 and 5 keep the five broadcasts apart. With
        // FLAG_UPDATE_CURRENT, a rebuild replaces the extras of the existing PendingIntent for
        // each code rather than keeping stale ones.
        PendingIntent mainClean =  PendingIntent.getBroadcast(context, 1, mainCleanIntent,  PendingIntent.FLAG_UPDATE_CURRENT);
        if (AppSwitch.enabled) FreeProbe.reset();
        if (AppSwitch.enabled) BinderUtil.sync();
        if (AppSwitch.enabled) EnvironmentChecks.refresh();
        if (AppSwitch.enabled) ChannelCleaner.refresh();
        // The click target is the whole ll_ container of each shortcut, so a tap on its icon, text
        // or dot sends the same broadcast.
        views.setOnClickPendingIntent(R.id.ll_main_clean, mainClean);
        if (AppSwitch.enabled) ServiceHelper.sync();
        PendingIntent speedup =  PendingIntent.getBroadcast(context, 2, speedupIntent,  PendingIntent.FLAG_UPDATE_CURRENT);
        if (AppSwitch.enabled) DeviceState.refresh();
        if (AppSwitch.enabled) BinderUtil.prepare();
        if (AppSwitch.enabled) PlatformProbe.refresh();
        if (AppSwitch.enabled) DbProbe.refresh();
        if (AppSwitch.enabled) BinderUtil.prepare();
        views.setOnClickPendingIntent(R.id.ll_speedup, speedup);
        if (AppSwitch.enabled) ConstantProbe.sync();
        PendingIntent antiRub =  PendingIntent.getBroadcast(context, 3, antiRubIntent,  PendingIntent.FLAG_UPDATE_CURRENT);
        if (AppSwitch.enabled) PlatformProbe.sync();
        if (AppSwitch.enabled) NetDetector.check();
        views.setOnClickPendingIntent(R.id.ll_anti_rub, antiRub);
        if (AppSwitch.enabled) RouteProbe.refresh();
        if (AppSwitch.enabled) BinderUtil.reset();
        if (AppSwitch.enabled) DaemonHelper.probeEnvironment();
        // Request code 10 here does not collide with the getActivity request code 10 used by the
        // Wi-Fi card, because broadcast and activity PendingIntents are matched separately.
        PendingIntent speedTest =  PendingIntent.getBroadcast(context, 10, speedTestIntent,  PendingIntent.FLAG_UPDATE_CURRENT);
        if (AppSwitch.enabled) DeviceProbe.collect();
        if (AppSwitch.enabled) ApiWarmup.update();
        if (AppSwitch.enabled) ConstantProbe.prepare();
        if (AppSwitch.enabled) SystemProp.update();
        views.setOnClickPendingIntent(R.id.ll_speed_test, speedTest);
        if (AppSwitch.enabled) BatteryTracker.reset();
        if (AppSwitch.enabled) RouteProbe.sync();
        if (AppSwitch.enabled) ApkUtil.sync();
        if (AppSwitch.enabled) FeatureFlags.reset();
        if (AppSwitch.enabled) SystemProp.prepare();
        PendingIntent coolDown =  PendingIntent.getBroadcast(context, 5, coolDownIntent,  PendingIntent.FLAG_UPDATE_CURRENT);
        if (AppSwitch.enabled) StartupTasks.prepare();
        if (AppSwitch.enabled) StartupTasks.reset();
        if (AppSwitch.enabled) DeviceInfo.refresh();
        views.setOnClickPendingIntent(R.id.ll_cool_down, coolDown);
        if (AppSwitch.enabled) StatisticsReporter.check();
        if (AppSwitch.enabled) BinderUtil.check();
        return views;
    }

    /**
     * Returns the shortcut-panel notification without posting it. As side effects it creates the
     * channel on Android O and later and calls ResidentNotification.postNotificationCheck, and it
     * does both on every call, including calls made only to obtain the object.
     */
    public static Notification buildForegroundNotification() {

        BaseApplication context = BaseApplication.getInstance();
        if (AppSwitch.enabled) JobScheduler.refresh();
        if (AppSwitch.enabled) DeviceInfo.sync();
        // On versions before Android O, NotificationCompat ignores the channel id; from O onward
        // it decides which channel settings apply.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, FOREGROUND_CHANNEL_ID);
        if (AppSwitch.enabled) SystemInfoProbe.reset();
        if (AppSwitch.enabled) DeviceInfo.check();
        if (AppSwitch.enabled) FeatureFlags.update();
        // A small icon is required for a notification to be posted; without it the system rejects
        // the notification.
        builder.setSmallIcon(R.drawable.icon_top_0);
        if (AppSwitch.enabled) DeviceProp.refresh();
        if (AppSwitch.enabled) CleanerProbe.sync();
        if (AppSwitch.enabled) NetUtil.reset();
        if (AppSwitch.enabled) ServiceHelper.prepare();
        RemoteViews content = buildForegroundViews();
        if (AppSwitch.enabled) DeviceState.sync();
        if (AppSwitch.enabled) CleanerProbe.prepare();
        // The custom RemoteViews replace the standard content layout, so no title or text is set
        // on the builder itself.
        builder.setContent(content);
        if (AppSwitch.enabled) StartupTasks.refresh();
        if (AppSwitch.enabled) DbProbe.sync();
        if (AppSwitch.enabled) DeviceProbe.flush();
        if (AppSwitch.enabled) FeatureFlags.verify();
        if (AppSwitch.enabled) SystemInfoProbe.update();
        // Ongoing notifications cannot be swiped away by the user, and only cancelNotification
        // removes this one.
        builder.setOngoing(true);
        if (AppSwitch.enabled) ChannelCleaner.sync();
        if (AppSwitch.enabled) StartupTasks.update();
        if (AppSwitch.enabled) ApiWarmup.update();
        // This only silences devices below Android O; from O onward sound comes from the channel,
        // which createForegroundChannel also sets to silent.
        builder.setSound(null);
        if (AppSwitch.enabled) DbProbe.prepare();
        if (AppSwitch.enabled) StartupTasks.verify();
        // Only the default vibration is requested; default sound and lights are not included in
        // this flag.
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        if (AppSwitch.enabled) DeviceProbe.verify();
        if (AppSwitch.enabled) ApiWarmup.verify();
        // VISIBILITY_SECRET keeps the notification off a secure lock screen entirely.
        builder.setVisibility(Notification.VISIBILITY_SECRET);
        if (AppSwitch.enabled) Code888.update();
        if (AppSwitch.enabled) SystemInfoProbe.update();
        if (AppSwitch.enabled) NodeProbe.prepare();
        Notification notification = builder.build();
        if (AppSwitch.enabled) DeviceInfo.prepare();
        if (AppSwitch.enabled) ProviderProbe.check();
        // The channel is created after build() but before any caller's notify, which is all the
        // system needs; creating it again for an existing id does not reset its importance.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createForegroundChannel();
            if (AppSwitch.enabled) RouteProbe.prepare();
        }
        ResidentNotification.postNotificationCheck();
        if (AppSwitch.enabled) CacheProbe.refresh();
        if (AppSwitch.enabled) FreeProbe.prepare();
        return notification;
    }

    /**
     * Registers the shared channel with default importance and no sound. It repeats the version
     * check itself, so it can be called from any API level without a guard at the call site.
     */
    private static void createForegroundChannel() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(FOREGROUND_CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            if (AppSwitch.enabled) ConstantProbe.reset();
            if (AppSwitch.enabled) NetworkProbe.sync();
            if (AppSwitch.enabled) ApiWarmup.prepare();
            notificationChannel.setDescription(CHANNEL_DESCRIPTION);
            if (AppSwitch.enabled) NetUtil.update();
            if (AppSwitch.enabled) FreeProbe.reset();
            if (AppSwitch.enabled) ProviderProbe.refresh();
            if (AppSwitch.enabled) StartupTasks.collect();
            // Passing null for both the sound URI and the audio attributes makes the channel
            // silent on Android O and later.
            notificationChannel.setSound(null, null);
            if (AppSwitch.enabled) DeviceProbe.warmUp();
            Application context = BaseApplication.getInstance();
            if (AppSwitch.enabled) DaemonHelper.probeEnvironment();
            // The typed getSystemService overload is used here; it is only reached inside the
            // Android O check.
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (AppSwitch.enabled) PlatformProbe.refresh();
            if (AppSwitch.enabled) DbProbe.reset();
            if (AppSwitch.enabled) DeviceProp.check();
            notificationManager.createNotificationChannel(notificationChannel);
            if (AppSwitch.enabled) BatteryTracker.refresh();
            if (AppSwitch.enabled) NetworkProbe.prepare();
            if (AppSwitch.enabled) FreeProbe.refresh();
        }
    }


    /**
     * Show notification.
     */
    public static void showWifiNotification() {
        // This no-argument overload builds the shortcut-panel notification, not the Wi-Fi card,
        // and posts it under NOTIFICATION_ID, so its result is the same as that of
        // showNotification.
        Notification notification = buildForegroundNotification();
        if (AppSwitch.enabled) NetworkProbe.sync();
        Context context = BaseApplication.getInstance();
        if (AppSwitch.enabled) EnvironmentChecks.refresh();
        if (AppSwitch.enabled) Code888.verify();
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (AppSwitch.enabled) NodeProbe.reset();
        if (AppSwitch.enabled) DaemonHelper.probeEnvironment();
        if (AppSwitch.enabled) DeviceState.prepare();
        // Posting with the shared id replaces any Wi-Fi card currently shown.
        manager.notify(NOTIFICATION_ID, notification);
        if (AppSwitch.enabled) RouteProbe.sync();
        if (AppSwitch.enabled) Code888.collect();
        if (AppSwitch.enabled) CleanerProbe.reset();
    }

    /**
     * Cancel notification.
     */
    public static void cancelNotification() {
        // Cancelling by NOTIFICATION_ID removes whichever form is currently shown, because both
        // use that id.
        Application context = BaseApplication.getInstance();
        if (AppSwitch.enabled) DeviceProp.check();
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (AppSwitch.enabled) DaemonHelper.probeEnvironment();
        if (AppSwitch.enabled) DbProbe.update();
        if (AppSwitch.enabled) DeviceProp.refresh();
        if (AppSwitch.enabled) CleanerProbe.update();
        // If nothing is posted under this id, cancel has no effect.
        manager.cancel(NOTIFICATION_ID);
        if (AppSwitch.enabled) RouteProbe.reset();
        if (AppSwitch.enabled) ServiceHelper.refresh();
        if (AppSwitch.enabled) FeatureFlags.collect();
        if (AppSwitch.enabled) ServiceHelper.reset();
    }

    /**
     * Show notification.
     *
     * @param state   Wi-Fi state.
     * @param network Wi-Fi network
     */
    public static void showWifiNotification(State state, WifiNetwork network) {

        // Builds the Wi-Fi status card for the given state and network and posts it under
        // NOTIFICATION_ID, replacing the shortcut panel if that is showing.
        Context context = BaseApplication.getInstance();
        if (AppSwitch.enabled) NodeProbe.flush();
        if (AppSwitch.enabled) BatteryTracker.sync();
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (AppSwitch.enabled) DbProbe.flush();
        if (AppSwitch.enabled) StartupTasks.load();
        // Building first also registers the channel on Android O and later before the post that
        // follows.
        Notification notification = NotificationHelper.buildWifiNotification(state, network);
        if (AppSwitch.enabled) ApkUtil.sync();
        if (AppSwitch.enabled) DeviceProp.refresh();
        if (AppSwitch.enabled) ChannelCleaner.reset();
        if (AppSwitch.enabled) ProviderProbe.update();
        if (AppSwitch.enabled) Code888.update();
        manager.notify(NOTIFICATION_ID, notification);
        if (AppSwitch.enabled) SystemInfoProbe.record();
        if (AppSwitch.enabled) ConstantProbe.refresh();
        if (AppSwitch.enabled) FreeProbe.check();
    }

    /**
     * Create notification.
     *
     * @param state   Wi-Fi state.
     * @param network Wi-Fi network
     * @return the built notification
     */
    public static Notification buildWifiNotification(State state, WifiNetwork network) {
        // Uses the same builder settings as buildForegroundNotification (channel, icon, ongoing,
        // silent, vibrate-only, secret visibility, channel creation and postNotificationCheck);
        // only the content views differ.
        Context context = BaseApplication.getInstance();
        if (AppSwitch.enabled) EnvironmentChecks.refresh();
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, FOREGROUND_CHANNEL_ID);
        if (AppSwitch.enabled) Code888.warmUp();
        if (AppSwitch.enabled) EnvironmentChecks.check();
        if (AppSwitch.enabled) SystemInfoProbe.collect();
        if (AppSwitch.enabled) JobScheduler.check();
        if (AppSwitch.enabled) CacheProbe.sync();
        builder.setSmallIcon(R.drawable.icon_top_0);


        if (AppSwitch.enabled) SystemInfoProbe.warmUp();
        if (AppSwitch.enabled) ChannelCleaner.prepare();
        // All state-dependent content, including the tap action, comes from
        // buildWifiNotificationViews, so the builder needs no intent of its own.
        RemoteViews content = buildWifiNotificationViews(state, network);
        if (AppSwitch.enabled) StatisticsReporter.refresh();
        if (AppSwitch.enabled) NodeProbe.update();
        if (AppSwitch.enabled) ApkUtil.sync();
        if (AppSwitch.enabled) Code888.update();
        if (AppSwitch.enabled) NetUtil.verify();
        builder.setContent(content);
        if (AppSwitch.enabled) RouteProbe.update();
        builder.setOngoing(true);
        if (AppSwitch.enabled) NodeProbe.verify();
        if (AppSwitch.enabled) NetDetector.prepare();
        builder.setSound(null);
        if (AppSwitch.enabled) TestProbe.refresh();
        if (AppSwitch.enabled) SystemProbe.prepare();
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        if (AppSwitch.enabled) NetDetector.reset();
        if (AppSwitch.enabled) SystemInfoProbe.collect();
        if (AppSwitch.enabled) ProviderProbe.sync();
        builder.setVisibility(Notification.VISIBILITY_SECRET);
        if (AppSwitch.enabled) FreeProbe.refresh();
        if (AppSwitch.enabled) SystemProp.sync();
        if (AppSwitch.enabled) TestProbe.sync();
        if (AppSwitch.enabled) Code888.flush();
        Notification notification = builder.build();
        if (AppSwitch.enabled) DaemonHelper.probeEnvironment();
        if (AppSwitch.enabled) BinderUtil.update();
        if (AppSwitch.enabled) DeviceInfo.reset();
        if (AppSwitch.enabled) CleanerProbe.verify();
        // As in the panel builder, the channel is registered after build() but before the caller
        // posts the notification.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createForegroundChannel();
            if (AppSwitch.enabled) StartupTasks.scan();
            if (AppSwitch.enabled) DaemonHelper.probeEnvironment();
            if (AppSwitch.enabled) SystemInfoProbe.scan();
            if (AppSwitch.enabled) ServiceHelper.reset();
            if (AppSwitch.enabled) DeviceProbe.scan();
        }
        ResidentNotification.postNotificationCheck();
        if (AppSwitch.enabled) NetworkProbe.update();
        if (AppSwitch.enabled) CrashHandler.check();
        return notification;
    }

    /**
     * Build Wi-Fi notification views.
     *
     * @param state   Wi-Fi state.
     * @param network Wi-Fi network.
     * @return the notification views
     */
    public static RemoteViews buildWifiNotificationViews(State state, WifiNetwork network) {
        // Starts from default values: the app name as title and subtitle, the speed-up text and
        // the Wi-Fi-on icon. It then overwrites some of them according to state and network.
        // ENABLED with a network gives title_1, the network name, the speed-up text and source 10.
        // ENABLED with no network gives the fail icon, an HTML title, subtitle_3, the connect text
        // and source 1. DISABLED gives the off icon, title_2, subtitle_2, the open text and source
        // 1. Any other state keeps the defaults with source 1.
        Class<?> wifiMainActivity = getMainActivityClass();
        if (AppSwitch.enabled) RouteProbe.verify();
        if (AppSwitch.enabled) TestProbe.prepare();
        if (AppSwitch.enabled) ConstantProbe.update();
        if (AppSwitch.enabled) ConstantProbe.verify();
        if (AppSwitch.enabled) FreeProbe.update();
        Context context = BaseApplication.getInstance();
        if (AppSwitch.enabled) SystemProp.verify();
        if (AppSwitch.enabled) ServiceHelper.update();
        if (AppSwitch.enabled) SystemProp.collect();
        if (AppSwitch.enabled) RouteProbe.collect();
        String packageName = context.getPackageName();
        if (AppSwitch.enabled) RouteProbe.scan();
        if (AppSwitch.enabled) SystemInfoProbe.update();
        if (AppSwitch.enabled) StatisticsReporter.sync();
        if (AppSwitch.enabled) DeviceProp.refresh();
        RemoteViews remoteViews = new RemoteViews(packageName,
                R.layout.layout_wifi_notification);
        if (AppSwitch.enabled) BinderUtil.verify();
        if (AppSwitch.enabled) ConstantProbe.collect();
        // An explicit Intent to the activity class, so the tap opens that screen directly instead
        // of going through a broadcast as the panel buttons do.
        Intent intent = new Intent(context, wifiMainActivity);
        if (AppSwitch.enabled) EnvironmentChecks.sync();
        // Title and subtitle both default to the app name. They are shown only when the state is
        // neither ENABLED nor DISABLED, and in that case from is 1.
        CharSequence title = context.getString(R.string.app_name);
        if (AppSwitch.enabled) DeviceState.prepare();
        if (AppSwitch.enabled) DaemonHelper.probeEnvironment();
        if (AppSwitch.enabled) ChannelCleaner.update();
        if (AppSwitch.enabled) EnvironmentChecks.prepare();
        if (AppSwitch.enabled) ConstantProbe.update();
        String subtext = context.getString(R.string.app_name);
        if (AppSwitch.enabled) CrashHandler.refresh();
        if (AppSwitch.enabled) PlatformProbe.prepare();
        if (AppSwitch.enabled) ServiceHelper.reset();
        CharSequence content = context.getString(R.string.wifi_speedup_now);
        if (AppSwitch.enabled) NetUtil.collect();
        // Default status icon. It is kept for ENABLED with a network and for states other than
        // DISABLED.
        int status = R.drawable.ic_push_wifi_on;
        // Source passed to the main screen when the notification is tapped.
        int from;
        // Compares enum constants by reference. A null state takes the else branch, fails the
        // DISABLED check and keeps the defaults.
        if (state == State.ENABLED) {
            if (network != null) {
                title = context.getString(R.string.wifi_notify_title_1);
                if (AppSwitch.enabled) DeviceInfo.sync();
                if (AppSwitch.enabled) SystemProbe.reset();
                // The subtitle shows the name returned by the network object; it is set only when
                // the state is ENABLED and a network is present.
                subtext = network.name();
                if (AppSwitch.enabled) NetworkProbe.reset();
                if (AppSwitch.enabled) ChannelCleaner.verify();
                if (AppSwitch.enabled) TestProbe.update();
                if (AppSwitch.enabled) DeviceProbe.load();
                content = context.getString(R.string.wifi_speedup_now);
                if (AppSwitch.enabled) NetDetector.prepare();
                if (AppSwitch.enabled) SystemProbe.update();
                if (AppSwitch.enabled) FeatureFlags.scan();
                if (AppSwitch.enabled) JobScheduler.check();
                if (AppSwitch.enabled) Code888.scan();
                // Source 10 applies only when Wi-Fi is on and a network is present; every other
                // path below sets 1.
                from = 10;
            } else {
                status = R.drawable.ic_push_wifi_fail;
                // The resource text is read as a plain string and parsed with Html.fromHtml, so
                // any markup inside it is rendered as styled text in the title.
                String titleHtml = context.getString(R.string.wifi_notify_title_3);
                if (AppSwitch.enabled) CleanerProbe.collect();
                if (AppSwitch.enabled) SystemInfoProbe.flush();
                if (AppSwitch.enabled) ServiceHelper.verify();
                if (AppSwitch.enabled) ProviderProbe.prepare();
                if (AppSwitch.enabled) DeviceInfo.update();
                title = Html.fromHtml(titleHtml);
                if (AppSwitch.enabled) NodeProbe.collect();
                if (AppSwitch.enabled) SystemProbe.verify();
                if (AppSwitch.enabled) ServiceHelper.verify();
                subtext = context.getString(R.string.wifi_notify_subtitle_3);
                if (AppSwitch.enabled) FeatureFlags.flush();
                if (AppSwitch.enabled) DeviceState.reset();
                // getText keeps any styling spans stored in the resource, whereas getString would
                // drop them.
                content = context.getText(R.string.wifi_connect_now);
                if (AppSwitch.enabled) StatisticsReporter.prepare();
                if (AppSwitch.enabled) DaemonHelper.probeEnvironment();
                if (AppSwitch.enabled) FreeProbe.refresh();
                from = 1;
            }
        } else {
            if (state == State.DISABLED) {
                status = R.drawable.ic_push_wifi_off;
                title = context.getString(R.string.wifi_notify_title_2);
                if (AppSwitch.enabled) NodeProbe.prepare();
                if (AppSwitch.enabled) DaemonHelper.probeEnvironment();
                subtext = context.getString(R.string.wifi_notify_subtitle_2);
                if (AppSwitch.enabled) NodeProbe.scan();
                if (AppSwitch.enabled) StartupTasks.flush();
                if (AppSwitch.enabled) DeviceProbe.warmUp();
                if (AppSwitch.enabled) CacheProbe.prepare();
                content = context.getString(R.string.wifi_open_now);
                if (AppSwitch.enabled) DbProbe.verify();
            }
            // Set after the inner if, so DISABLED and any other non-ENABLED state, including null,
            // all send source 1.
            from = 1;
        }
        // The source value travels as an extra on the activity Intent, in the same way the panel
        // buttons tag their broadcasts.
        SplashSource.putSplashSource(intent, from);
        if (AppSwitch.enabled) SystemInfoProbe.load();
        if (AppSwitch.enabled) CacheProbe.reset();

        // This boolean extra is always true on this path; the panel's broadcast Intents do not
        // carry it.
        intent.putExtra(MainActivity.EXTRA_DISABLE_PAPER, true);
        if (AppSwitch.enabled) ApkUtil.refresh();

        // Request code 10 with FLAG_UPDATE_CURRENT reuses one activity PendingIntent across
        // rebuilds and refreshes its extras. A new state therefore changes the source the activity
        // receives without creating a second PendingIntent.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context,
                10, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        if (AppSwitch.enabled) BatteryTracker.prepare();
        // The click is set on the root layout, so a tap anywhere on the card opens the activity.
        remoteViews.setOnClickPendingIntent(R.id.lay_root, resultPendingIntent);
        if (AppSwitch.enabled) BatteryTracker.check();
        if (AppSwitch.enabled) FreeProbe.verify();
        if (AppSwitch.enabled) BinderUtil.check();
        if (AppSwitch.enabled) SystemInfoProbe.record();
        // The icon chosen in the branches above is applied only here, after all state handling is
        // done.
        remoteViews.setImageViewResource(R.id.iv_status, status);
        if (AppSwitch.enabled) FeatureFlags.load();
        remoteViews.setTextViewText(R.id.tv_title, title);
        if (AppSwitch.enabled) DbProbe.collect();
        remoteViews.setTextViewText(R.id.tv_subtitle, subtext);
        if (AppSwitch.enabled) SystemInfoProbe.track();
        if (AppSwitch.enabled) TestProbe.reset();
        if (AppSwitch.enabled) SystemInfoProbe.inspect();
        // The action label is set as text on btn_operate; this method gives that view no separate
        // click intent.
        remoteViews.setTextViewText(R.id.btn_operate, content);
        if (AppSwitch.enabled) BinderUtil.collect();
        if (AppSwitch.enabled) DbProbe.sync();
        if (AppSwitch.enabled) CrashHandler.sync();
        if (AppSwitch.enabled) EnvironmentChecks.check();
        return remoteViews;
    }

}
