package com.aldenex.wifimaster.common.probe;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.lib.common.utils.DateUtils;
import com.lib.common.utils.PrefStore;
import com.to.withdraw.widget.WithdrawWidgetProvider;

/**
 * Puts the app's home-screen widget on the launcher from the cleaner screens. Support and the
 * added state come from the withdraw widget's own manager; an automatic request is made at most
 * once a day.
 */
public class WidgetManager {

    private static final WidgetManager INSTANCE = new WidgetManager();

    public static WidgetManager getInstance() {
        return INSTANCE;
    }

    public boolean isPinSupported(Context context) {
        return app.withdraw.helper.WidgetManager.getInstance().isPinWidgetSupported(context);
    }

    public boolean isSupported(Context context) {
        return isPinSupported(context);
    }

    public boolean isWidgetAdded() {
        return app.withdraw.helper.WidgetManager.getInstance().isWidgetAdded();
    }

    /**
     * @param auto true when the app asks on its own rather than on a tap; such a request is made
     *             once a day and recorded in "sp_key_auto_widget_time"
     */
    public void requestPinWidget(Context context, boolean auto) {
        if (isWidgetAdded() || !isPinSupported(context) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        if (auto) {
            PrefStore prefs = PrefStore.open("cleaner_cache");
            if (DateUtils.isToday(prefs.getLongOr("sp_key_auto_widget_time", 0L))) {
                return;
            }
            prefs.setLong("sp_key_auto_widget_time", System.currentTimeMillis());
        }
        AppWidgetManager.getInstance(context)
                .requestPinAppWidget(new ComponentName(context, WithdrawWidgetProvider.class), null, null);
    }

    /**
     * Asks for the widget again while it is not on the home screen.
     */
    public void refreshWidget(Context context, boolean auto) {
        requestPinWidget(context, auto);
    }
}
