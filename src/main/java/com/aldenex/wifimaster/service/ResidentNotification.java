/*
 * Tracks which entry of a resident notification carries a red dot and handles taps on that
 * notification. The state is one preference string in store "cleaner_cache" under
 * "SP_KEY_NOTIFICATION_RED_DOT", written as "date,number" by saveNotificationState and read by
 * readStoredState and isStoredSessionCurrent. refreshNotification advances the number through a
 * fixed cycle on the same day and falls back to 1 on a new day. registerClickReceiver installs
 * NotificationClickReceiver for the action built in the static block. On each tap the receiver
 * opens a screen, collapses the status bar, resets or advances the dot, and reports events.
 * postNotificationCheck reports a "shown" event half a second after it is called.
 */
package com.aldenex.wifimaster.service;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.ObfHelper;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DateUtils;
import com.lib.common.utils.PrefStore;
import com.aldenex.wifimaster.AppHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.ConstantHelper;
import com.aldenex.wifimaster.db.DbHelper;
import com.aldenex.wifimaster.db.test.TestHelper;
import com.aldenex.wifimaster.feature.FeatureHelper;
import com.aldenex.wifimaster.feature.scan.FeatureScanHelper;
import com.aldenex.wifimaster.feature.store.FeatureStoreHelper;
import com.aldenex.wifimaster.feature.util.FeatureUtilHelper;
import com.aldenex.wifimaster.function.antirub.network.NetworkHelper;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.FreeHelper;
import com.aldenex.wifimaster.function.node.NodeHelper;
import com.aldenex.wifimaster.function.node.route.path.RouteHelper;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.function.statistic.StatisticHelper;
import com.aldenex.wifimaster.module.ModuleHelper;
import com.aldenex.wifimaster.module.cache.CacheHelper;
import com.aldenex.wifimaster.common.splash.SplashSource;
import com.aldenex.wifimaster.module.channel.ChannelHelper;
import com.aldenex.wifimaster.module.common.CommonHelper;
import com.aldenex.wifimaster.module.common.state.StateHelper;
import com.aldenex.wifimaster.module.net.NetHelper;
import com.aldenex.wifimaster.module.net.common.NetCommonHelper;
import com.aldenex.wifimaster.module.scan.ScanHelper;
import com.aldenex.wifimaster.module.store.StoreHelper;
import com.aldenex.wifimaster.module.sync.SyncHelper;
import com.aldenex.wifimaster.module.task.TaskHelper;
import com.aldenex.wifimaster.module.ui.UiHelper;
import com.aldenex.wifimaster.module.util.UtilHelper;
import com.aldenex.wifimaster.module.widget.WidgetHelper;
import com.aldenex.wifimaster.provider.ProviderHelper;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.aldenex.wifimaster.ve.ay.WifiAntiRubNetActivity;
import com.aldenex.wifimaster.ve.ay.WifiSpeedTestActivity;
import clean.CleanHelper;
import core.CoreHelper;
import app.Flags;
import sdk.umeng.EventBuilder;
import app.accelerate.AccelerateActivity;
import app.accelerate.CoolingDetailActivity;
import app.accelerate.WifiOptimizeActivity;

import java.lang.reflect.Method;

/**
 * 常驻通知栏
 */
public class ResidentNotification {
    /**
     * 红点显示时记录:当前日期,当前红点位置
     */
    private static final String DELIMITER = ",";
    /**
     * 通知栏Action
     */
    protected static final String mainNotificationAction;

    static {
        // The action is the package name plus a fixed suffix, so package a.b yields
        // "a.b_MAIN_NOTIFICATION_ACTION"; registerClickReceiver filters on exactly this string, so
        // senders must build it the same way.
        StringBuilder builder = new StringBuilder();
        if (Flags.enabled) {
            FeatureStoreHelper.tick();
        }
        // This runs when the class is first loaded, so BaseApplication must already hold its
        // instance by then; if getInstance returned null, the getPackageName call below would
        // throw and class initialization would fail.
        Application application = BaseApplication.getInstance();
        if (Flags.enabled) {
            ConstantHelper.tick();
            ProviderHelper.tick();
            CommonHelper.tick();
            Code888.tick();
            NetCommonHelper.tick();
        }
        String packageName = application.getPackageName();
        if (Flags.enabled) {
            CommonHelper.ping();
            DbHelper.tick();
            UiHelper.tick();
            TestHelper.tick();
        }
        builder.append(packageName);
        if (Flags.enabled) {
            StatisticHelper.tick();
            ModuleHelper.tick();
            ModuleHelper.ping();
            UiHelper.ping();
            UtilHelper.tick();
        }
        builder.append("_MAIN_NOTIFICATION_ACTION");
        if (Flags.enabled) {
            RouteHelper.tick();
            CommonHelper.poll();
            AppHelper.tick();
        }
        mainNotificationAction = builder.toString();
        if (Flags.enabled) {
            ServiceHelper.tick();
            UiHelper.poll();
            FeatureUtilHelper.tick();
            NetCommonHelper.tick();
        }
    }

    /**
     * 刷新通知状态
     * 同一天内切换到下一个红点位置,日期已变则重置为首页红点
     */
    public static void refreshNotification() {
        // readStoredState can write as well as read: if the record is missing or malformed, it
        // stores "today,1" before returning 1.
        int lastDotNum = readStoredState();
        if (Flags.enabled) {
            ConstantHelper.ping();
            RouteHelper.ping();
            ObfHelper.tick();
            CleanHelper.tick();
            TaskHelper.tick();
        }
        // The fixed cycle is 1→2→5→11→12→-1, and any other value (including -1, 3, 10 or an
        // unparsed number) maps back to 1; for example, 12 becomes -1 and the next call turns -1
        // into 1.
        if (lastDotNum == 1) {
            lastDotNum = 2;
        } else if (lastDotNum == 2) {
            lastDotNum = 5;
        } else if (lastDotNum == 5) {
            lastDotNum = 11;
        } else if (lastDotNum == 11) {
            lastDotNum = 12;
        } else if (lastDotNum == 12) {
            lastDotNum = -1;
        } else {
            lastDotNum = 1;
        }

        // The date is checked after the next number is worked out. With an empty record,
        // readStoredState has just saved "today,1", so this check returns true and "today,2" is
        // saved.
        boolean isSameDate = isStoredSessionCurrent();
        if (Flags.enabled) {
            CoreHelper.tick();
            StateHelper.tick();
            CleanHelper.tick();
        }
        if (isSameDate) {//同一天则记录最新的日期和下一个红点位置
            saveNotificationState(lastDotNum);
            if (Flags.enabled) {
                NetHelper.tick();
                UtilHelper.ping();
                NetworkHelper.tick();
            }
        } else {//不同一天保存为今日当前日期和默认主状态
            // On a new day the computed next number is thrown away and the cycle restarts at 1,
            // whatever was stored before.
            saveNotificationState(1);
            if (Flags.enabled) {
                RouteHelper.poll();
            }
        }
    }

    /**
     * 读上次通知的日期和红点信息,看是否是同一天,是同一天返回true
     */
    private static boolean isStoredSessionCurrent() {
        // Store name and key must match those in readStoredState and saveNotificationState,
        // because all three share the one record.
        PrefStore store = PrefStore.open("cleaner_cache");
        if (Flags.enabled) {
            FeatureScanHelper.tick();
            CleanHelper.ping();
            TestHelper.ping();
            CleanHelper.ping();
            CacheHelper.tick();
        }
        // A missing key yields "", which splits into one empty field, so the length check below
        // fails and the method returns false.
        String lastTime = store.getStringOr("SP_KEY_NOTIFICATION_RED_DOT", "");
        if (Flags.enabled) {
            FeatureScanHelper.ping();
        }
        String[] timeArr = lastTime.split(DELIMITER);
        if (Flags.enabled) {
            CacheHelper.ping();
            FeatureUtilHelper.ping();
        }
        // Only the first field is compared, and any fields after the second are ignored. The check
        // works because saveNotificationState writes the date with the same DateUtils.today()
        // call, so the formats match exactly.
        if (timeArr.length >= 2) {
            String date = timeArr[0];
            String dateStr = DateUtils.today();
            if (Flags.enabled) {
                NetCommonHelper.tick();
                NetCommonHelper.ping();
            }
            boolean result = date.equals(dateStr);
            if (Flags.enabled) {
                FeatureStoreHelper.ping();
                Code888.ping();
                StoreHelper.tick();
                NetCommonHelper.tick();
            }
            if (result) {
                return true;
            }
        }
        return false;
    }

    /**
     * 读取上次通知的状态
     * 记录缺失时重置并返回首页红点 1
     */
    public static int readStoredState() {
        // Unlike isStoredSessionCurrent, this method never looks at the date; a number stored on
        // an earlier day is still returned.
        PrefStore store = PrefStore.open("cleaner_cache");
        if (Flags.enabled) {
            ChannelHelper.tick();
            NetCommonHelper.tick();
            Code888.poll();
        }
        String lastTime = store.getStringOr("SP_KEY_NOTIFICATION_RED_DOT", "");
        if (Flags.enabled) {
            StatisticHelper.ping();
            TestHelper.poll();
            ConstantHelper.poll();
            FeatureStoreHelper.tick();
        }
        String[] timeArr = lastTime.split(DELIMITER);
        if (Flags.enabled) {
            ProviderHelper.tick();
            UtilHelper.tick();
            WidgetHelper.tick();
            NetworkHelper.ping();
            UtilHelper.ping();
        }
        // When there are fewer than two fields, for example an empty or never-written record, the
        // record is rewritten as "today,1". Later calls on the same day therefore see a valid
        // record.
        if (timeArr.length < 2) {//异常情况清空,则返回主标题的红点
            saveNotificationState(1);
            if (Flags.enabled) {
                DaemonHelper.tick();
                FeatureScanHelper.poll();
                WidgetHelper.ping();
                StateHelper.ping();
            }
            return 1;
        }
        try {
            // The parsed number is not range-checked, so a record "d,7" returns 7, and
            // refreshNotification then maps 7 to 1.
            int storedId = Integer.parseInt(timeArr[1]);
            if (Flags.enabled) {
                ServiceHelper.ping();
                RouteHelper.touch();
                StatisticHelper.poll();
            }
            if (Flags.enabled) {
                ScanHelper.tick();
                FeatureUtilHelper.poll();
            }
            return storedId;
        } catch (NumberFormatException ignore) {
        }
        // A non-numeric second field also gives 1, but unlike the short-record case above, the
        // stored record is left unchanged.
        return 1;
    }

    /**
     * 延迟检查通知权限,已开启则上报通知展示
     */
    protected static void postNotificationCheck() {
        // The no-argument Handler binds to the calling thread's Looper. This method must therefore
        // be called on a thread that has one, such as the main thread, or the constructor throws.
        Handler handler = new Handler();
        if (Flags.enabled) {
            NetworkHelper.poll();
            NetworkHelper.touch();
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                BaseApplication application = BaseApplication.getInstance();
                if (Flags.enabled) {
                    TestHelper.touch();
                    CoreHelper.ping();
                    StatisticHelper.touch();
                    StoreHelper.ping();
                }
                NotificationManagerCompat notificationCompat = NotificationManagerCompat.from(application);
                if (Flags.enabled) {
                    UtilHelper.poll();
                    SyncHelper.tick();
                    UiHelper.touch();
                    StateHelper.ping();
                    CommonHelper.tick();
                }
                // Permission is read when the task runs, 500 ms after the call, not at call time,
                // so a change made in between is what counts.
                boolean enable = notificationCompat.areNotificationsEnabled();
                if (Flags.enabled) {
                    NetHelper.ping();
                    NodeHelper.tick();
                }
                if (enable) {
                    // The show event and the page exposure are reported only when notifications
                    // are enabled; otherwise the task does nothing.
                    EventBuilder showEvent = EventBuilder.create("resident_notification_show");
                    if (Flags.enabled) {
                        CacheHelper.poll();
                        RouteHelper.prime();
                        WidgetHelper.poll();
                        StoreHelper.poll();
                        FeatureUtilHelper.touch();
                    }
                    showEvent.report();
                    if (Flags.enabled) {
                        FeatureHelper.tick();
                    }
                    PageEventTracker.trackPageExposure(AppSaPage.NOTIFICATION);
                    if (Flags.enabled) {
                        NodeHelper.ping();
                        DaemonHelper.tick();
                        CleanHelper.poll();
                        DbHelper.ping();
                    }
                }
            }
        };
        if (Flags.enabled) {
            FeatureScanHelper.touch();
        }
        // The task is posted once and never cancelled, so it runs even if the notification is
        // removed within the 500 ms.
        handler.postDelayed(task, 500);
        if (Flags.enabled) {
            CacheHelper.touch();
            TestHelper.prime();
        }
    }

    /**
     * 注册通知栏点击监听
     */
    public static void registerClickReceiver(Application application) {
        // Each call registers a new receiver instance with no unregister, so it must be called
        // once per process; a second call would make every tap run onReceive twice.
        IntentFilter intentFilter = new IntentFilter();
        if (Flags.enabled) {
            FeatureStoreHelper.poll();
            AppHelper.ping();
            TestHelper.tick();
            Code888.touch();
            NetHelper.poll();
        }
        intentFilter.addAction(mainNotificationAction);
        if (Flags.enabled) {
            CleanHelper.tick();
        }
        NotificationClickReceiver notificationClickReceiver = new NotificationClickReceiver();
        if (Flags.enabled) {
            ScanHelper.ping();
        }
        // Android 13 added the flags overload of registerReceiver; RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts sent from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(notificationClickReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(notificationClickReceiver, intentFilter);
        }
        if (Flags.enabled) {
            FeatureStoreHelper.touch();
        }
    }

    /**
     * 收起状态栏
     */
    public static void collapseStatusBar(Context context) {
        try {
            // The status bar service is reached through reflection because the collapse methods
            // are not part of the public SDK.
            Object statusBarService = context.getSystemService("statusbar");
            if (Flags.enabled) {
                NetCommonHelper.ping();
                CacheHelper.prime();
                WidgetHelper.ping();
                NodeHelper.poll();
            }
            Method collapse;
            // On Jelly Bean and below the method is named "collapse", and on later versions it is
            // named "collapsePanels"; both take no arguments.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> serviceClass = statusBarService.getClass();
                if (Flags.enabled) {
                    TestHelper.pulse();
                    ScanHelper.poll();
                    FreeHelper.tick();
                    WidgetHelper.prime();
                }
                collapse = serviceClass.getMethod("collapse");
                if (Flags.enabled) {
                    DbHelper.poll();
                    DaemonHelper.tick();
                }
            } else {
                Class<?> serviceClass = statusBarService.getClass();
                if (Flags.enabled) {
                    ObfHelper.ping();
                    Code888.prime();
                }
                collapse = serviceClass.getMethod("collapsePanels");
                if (Flags.enabled) {
                    DaemonHelper.tick();
                    SyncHelper.ping();
                    NodeHelper.touch();
                    ConstantHelper.touch();
                    ChannelHelper.ping();
                }
            }
            collapse.invoke(statusBarService);
            if (Flags.enabled) {
                ServiceHelper.poll();
            }
        } catch (Exception e) {
            // Any failure is caught here, such as a missing method, a null service or a denied
            // call. The status bar then stays open, but the caller's tap handling continues.
            e.printStackTrace();
            if (Flags.enabled) {
                ProviderHelper.ping();
                CleanHelper.touch();
                FeatureHelper.ping();
            }
        }
    }

    /**
     * 保存本次通知的日期和红点信息
     */
    private static void saveNotificationState(int lastDotNum) {
        // The whole record is overwritten as "today,N", for example "today,5"; a value of -1 is
        // stored as "today,-1" and read back as -1.
        PrefStore store = PrefStore.open("cleaner_cache");
        if (Flags.enabled) {
            ConstantHelper.prime();
        }
        StringBuilder builder = new StringBuilder();
        if (Flags.enabled) {
            NetworkHelper.prime();
            FreeHelper.ping();
            SyncHelper.poll();
        }
        String dateStr = DateUtils.today();
        if (Flags.enabled) {
            Code888.tick();
            FreeHelper.poll();
            StateHelper.tick();
            UiHelper.tick();
        }
        builder.append(dateStr);
        if (Flags.enabled) {
            DaemonHelper.tick();
            FreeHelper.touch();
            NetHelper.touch();
        }
        builder.append(DELIMITER);
        if (Flags.enabled) {
            UtilHelper.touch();
            UiHelper.touch();
        }
        builder.append(lastDotNum);
        if (Flags.enabled) {
            NetworkHelper.pulse();
            ConstantHelper.pulse();
            FeatureUtilHelper.prime();
            TaskHelper.ping();
        }
        String saveStr = builder.toString();
        if (Flags.enabled) {
            CoreHelper.poll();
            ServiceHelper.tick();
            CacheHelper.pulse();
        }
        store.setString("SP_KEY_NOTIFICATION_RED_DOT", saveStr);
        if (Flags.enabled) {
            NetworkHelper.spin();
            TestHelper.spin();
            NodeHelper.prime();
        }
    }


    /**
     * 处理通知栏点击的广播
     * 打开对应页面,收起状态栏,并更新红点状态和上报点击
     */
    static class NotificationClickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The source number is used both to pick the screen and as the dot number compared
            // against the stored state further down.
            int source = SplashSource.getSplashSource(intent);
            if (Flags.enabled) {
                DaemonHelper.tick();
                DbHelper.touch();
                NodeHelper.pulse();
            }
            String type = null;
            switch (source) {
                case 1:
                case 3:
                    // Sources 1 and 3 both open MainActivity, and the source is copied into the
                    // new intent so that the activity can tell which entry was tapped.
                    Intent mainIntent = new Intent();
                    if (Flags.enabled) {
                        ProviderHelper.touch();
                        ConstantHelper.stir();
                        AppHelper.touch();
                        FeatureHelper.poll();
                    }
                    mainIntent.setClass(context, MainActivity.class);
                    if (Flags.enabled) {
                        WidgetHelper.spin();
                    }
                    SplashSource.putSplashSource(mainIntent, source);
                    if (Flags.enabled) {
                        CoreHelper.touch();
                    }
                    // The context passed to a receiver is not an Activity, so starting an activity
                    // from it needs FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Flags.enabled) {
                        TestHelper.step();
                    }
                    context.startActivity(mainIntent);
                    if (Flags.enabled) {
                        NetCommonHelper.ping();
                        DbHelper.spin();
                        ScanHelper.touch();
                        ModuleHelper.poll();
                    }
                    // The localized label is used only for the element-click event at the end. A
                    // source that matches no case leaves it null, so that event is skipped.
                    type = context.getString(R.string.notification_main_clean);
                    if (Flags.enabled) {
                        StatisticHelper.pulse();
                    }
                    break;
                case 5:
                    CoolingDetailActivity.launch(context, 5);
                    if (Flags.enabled) {
                        ConstantHelper.step();
                        StatisticHelper.prime();
                    }
                    type = context.getString(R.string.notification_cool_down);
                    if (Flags.enabled) {
                        ObfHelper.poll();
                        ServiceHelper.tick();
                        Code888.spin();
                    }
                    break;
                case 2:
                    AccelerateActivity.start(context, 2);
                    if (Flags.enabled) {
                        FeatureScanHelper.prime();
                        CacheHelper.tick();
                        WidgetHelper.pulse();
                        DbHelper.prime();
                        CommonHelper.poll();
                    }
                    type = context.getString(R.string.notification_speedup);
                    if (Flags.enabled) {
                        NetHelper.ping();
                        FeatureScanHelper.poll();
                        UiHelper.prime();
                        WidgetHelper.poll();
                    }
                    break;
                case 11:
                    WifiSpeedTestActivity.launch(
                            context, 11);
                    if (Flags.enabled) {
                        NetCommonHelper.ping();
                    }
                    type = context.getString(R.string.notification_speed_test);
                    if (Flags.enabled) {
                        ConstantHelper.spin();
                        Code888.pulse();
                        TaskHelper.poll();
                        CleanHelper.prime();
                        FreeHelper.prime();
                    }
                    break;
                case 12:
                    WifiAntiRubNetActivity.startWithEntryType(
                            context, 12);
                    if (Flags.enabled) {
                        FeatureUtilHelper.step();
                        CacheHelper.spin();
                        AppHelper.poll();
                        UiHelper.tick();
                    }
                    type = context.getString(R.string.notification_anti_rub);
                    if (Flags.enabled) {
                        RouteHelper.spin();
                        FeatureUtilHelper.stir();
                        SyncHelper.poll();
                        UiHelper.pulse();
                        ScanHelper.tick();
                    }
                    break;
                case 10:
                    WifiOptimizeActivity.startWifiOptimize(context, 10);
                    if (Flags.enabled) {
                        DbHelper.pulse();
                        SyncHelper.touch();
                        FeatureUtilHelper.pulse();
                    }
                    type = context.getString(R.string.notification_net_opt);
                    if (Flags.enabled) {
                        FeatureScanHelper.pulse();
                        FeatureUtilHelper.spin();
                        RouteHelper.pulse();
                        ProviderHelper.poll();
                        FeatureScanHelper.spin();
                    }
                    break;
            }
            // Collapsing runs for every source, including one that matched no case and opened
            // nothing.
            collapseStatusBar(context);
            if (Flags.enabled) {
                NetHelper.prime();
                FeatureStoreHelper.prime();
                WidgetHelper.step();
                RouteHelper.step();
                NetHelper.pulse();
            }
            // On a new day the tapped source does not matter: the dot is reset to 1 and the
            // notification is shown again.
            boolean isSameDate = isStoredSessionCurrent();
            if (Flags.enabled) {
                FeatureStoreHelper.pulse();
                StateHelper.tick();
                ConstantHelper.wake();
                CommonHelper.touch();
                SyncHelper.poll();
            }
            if (!isSameDate) {//日期已变,重置为首页红点并刷新通知
                saveNotificationState(1);
                if (Flags.enabled) {
                    CacheHelper.step();
                    NetCommonHelper.ping();
                    FeatureStoreHelper.spin();
                    NetCommonHelper.ping();
                }
                NotificationHelper.showNotification();
                if (Flags.enabled) {
                    RouteHelper.stir();
                    SyncHelper.prime();
                }
            } else {
                // 检查红点状态,点击后再发红点
                int currentDotNum = ResidentNotification.readStoredState();
                if (Flags.enabled) {
                    ScanHelper.prime();
                    ModuleHelper.poll();
                }
                if (source == currentDotNum) {//点击的正是当前红点项,切换到下一个并刷新通知
                    // refreshNotification saves the next dot before
                    // NotificationHelper.showNotification() is called. Keep this order so the refresh
                    // works from the updated record.
                    ResidentNotification.refreshNotification();
                    if (Flags.enabled) {
                        NetCommonHelper.ping();
                    }
                    NotificationHelper.showNotification();
                    if (Flags.enabled) {
                        ObfHelper.touch();
                        DaemonHelper.tick();
                        CleanHelper.tick();
                        NetCommonHelper.tick();
                    }
                }
            }
            // The click event is sent for every tap, including sources that opened no screen. Its
            // "from" parameter is the source in decimal, for example "11".
            EventBuilder clickEvent = EventBuilder.create("resident_notification_click_detail");
            if (Flags.enabled) {
                ObfHelper.prime();
                FeatureScanHelper.step();
                ConstantHelper.nudge();
            }
            String from = String.valueOf(source);
            if (Flags.enabled) {
                FeatureUtilHelper.wake();
                FeatureStoreHelper.step();
                CommonHelper.poll();
                FeatureHelper.touch();
                CacheHelper.stir();
            }
            EventBuilder eventBuilder = clickEvent.putParam("from", from);
            if (Flags.enabled) {
                StateHelper.ping();
                ConstantHelper.nudge();
            }
            eventBuilder.report();
            if (Flags.enabled) {
                ChannelHelper.tick();
                StoreHelper.poll();
                ProviderHelper.prime();
            }
            // TextUtils.isEmpty treats null as empty, which covers sources that matched no case in
            // the switch.
            boolean typeEmpty = TextUtils.isEmpty(type);
            if (Flags.enabled) {
                TaskHelper.touch();
                TaskHelper.prime();
                DbHelper.step();
            }
            if (!typeEmpty) {
                PageEventTracker.trackElementClick(AppSaPage.NOTIFICATION, type);
                if (Flags.enabled) {
                    ScanHelper.pulse();
                    NodeHelper.spin();
                    FeatureStoreHelper.wake();
                    ObfHelper.pulse();
                }
            }
        }
    }

}
