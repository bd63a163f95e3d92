/*
 * Implements the home-screen withdrawal widget and the static updater that fills it with coin
 * progress. Framework callbacks for enable, disable and update are passed to WidgetManager, and
 * taps come back as the custom broadcast ACTION_CLICK_EVENT, which onReceive hands to
 * WidgetManager.openAppFromWidget. updateAppWidgets turns a WidgetInfo into a progress percentage
 * and several labels. Each piece is pushed to every instance of this provider as its own partial
 * RemoteViews update, so fields not touched keep their previous values.
 */
package com.to.withdraw.widget;

import app.withdraw.manager.WidgetInfo;
import app.withdraw.manager.WithdrawManager;
import app.withdraw.helper.WidgetManager;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;

import com.to.base.common.LogUtil;
import com.to.base.common.StringUtils;
import com.to.tosdk.R;

public class WithdrawWidgetProvider extends AppWidgetProvider {

    private static final String ACTION_CLICK_EVENT = "app_widget_click_event";

    @Override
    public void onEnabled(Context context) {
        WidgetManager.getInstance().onWidgetAdded();
        LogUtil.i("ToWithdrawManager", "提现widget添加成功");
    }

    @Override
    public void onDisabled(Context context) {
        LogUtil.i("ToWithdrawManager", "提现widget被移除");
        WidgetManager.getInstance().onWidgetRemoved();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The super call handles the standard widget broadcasts and dispatches them to onEnabled,
        // onUpdate and the other callbacks; after that, only the custom click action needs
        // handling here.
        super.onReceive(context, intent);
        if (ACTION_CLICK_EVENT.equals(intent.getAction())) {
            LogUtil.i("ToWithdrawManager", "提现widget被点击");
            WidgetManager.getInstance().openAppFromWidget(context, intent);
        }

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // This callback draws nothing itself; it only asks WidgetManager to load the withdrawal
        // info.
        WidgetManager.getInstance().loadWithdrawInfo();
        LogUtil.i("ToWithdrawManager", "提现widget更新");
    }

    public static void updateAppWidgets(Context context, WidgetInfo widgetInfo) {
        if (widgetInfo == null) {
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName withdrawAppWidget = new ComponentName(context, WithdrawWidgetProvider.class);
        int[] withdrawIds = AppWidgetManager.getInstance(context).getAppWidgetIds(withdrawAppWidget);
        // The percentage uses integer arithmetic and is not capped; for example, 300 of 1200 coins
        // gives 25, and 1500 of 1200 gives 125, which the checks below treat as ready to withdraw.
        int progress = widgetInfo.currentCoin * 100 / widgetInfo.targetCoin;
        setWidgetProgress(context, progress, R.id.progress_bar);
        // At 100 or more the tips show only the target amount; below that they also show the coins
        // still needed, built as the difference plus the coin text. For example, target 1000 and
        // current 300 give "700" followed by getCoinText().
        setWidgetText(context, Html.fromHtml(progress >= 100 ? context.getString(R.string.to_withdraw_widget_tips2,
                        String.valueOf(widgetInfo.targetCoin / WithdrawManager.coinRatio))
                        : context.getString(R.string.to_withdraw_widget_tips,
                        String.valueOf(widgetInfo.targetCoin / WithdrawManager.coinRatio),
                        widgetInfo.targetCoin - widgetInfo.currentCoin + WithdrawManager.getCoinText())),
                R.id.tv_tips);
        setWidgetText(context, Html.fromHtml(context.getString(R.string.to_withdraw_total_count,
                        StringUtils.formatCount(widgetInfo.totalWithdrawCount))),
                R.id.tv_count);
        // The action label switches between the two fixed strings at the same 100 threshold as the
        // tips.
        setWidgetText(context, progress >= 100 ? "去提现" : "去赚钱", R.id.tv_action);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.to_withdraw_widget);
        // The click intent is attached through its own partial update, so it is set again on every
        // refresh.
        remoteViews.setOnClickPendingIntent(R.id.rl_root, createClickPendingIntent(context, ACTION_CLICK_EVENT));
        appWidgetManager.partiallyUpdateAppWidget(withdrawIds, remoteViews);
    }

    private static void setWidgetProgress(Context context, int progress, @IdRes int resId) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName withdrawAppWidget = new ComponentName(context, WithdrawWidgetProvider.class);
        int[] withdrawIds = AppWidgetManager.getInstance(context).getAppWidgetIds(withdrawAppWidget);
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.to_withdraw_widget);
        // The maximum is fixed at 100, so the percentage computed by the caller maps directly onto
        // the bar.
        views.setProgressBar(resId, 100, progress, false);
        appWidgetManager.partiallyUpdateAppWidget(withdrawIds, views);
    }

    private static void setWidgetText(Context context, CharSequence value, @IdRes int resId) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName withdrawAppWidget = new ComponentName(context, WithdrawWidgetProvider.class);
        int[] withdrawIds = AppWidgetManager.getInstance(context).getAppWidgetIds(withdrawAppWidget);
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.to_withdraw_widget);
        remoteViews.setTextViewText(resId, value);
        appWidgetManager.partiallyUpdateAppWidget(withdrawIds, remoteViews);
    }

    private static PendingIntent createClickPendingIntent(Context context, String action) {
        Intent intent = new Intent(context, WithdrawWidgetProvider.class);
        intent.setAction(action);
        // The broadcast is addressed to this provider class with the given action, which is how a
        // tap comes back to onReceive.
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }
}
