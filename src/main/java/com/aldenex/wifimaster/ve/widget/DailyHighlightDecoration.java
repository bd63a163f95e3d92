/*
 * Paints a fixed header over a RecyclerView after its items are drawn. The header is a
 * recommendation icon at (8dp, 12dp) from the list's top-left and the caption "每日看点" centered at x
 * = 70dp with its baseline at y = 30dp. Neither position depends on any child view, so the header
 * does not move when items scroll. The two Paint objects are built once in the constructor and
 * reused on every pass, while the bitmap is decoded again on each call.
 */
package com.aldenex.wifimaster.ve.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.Flags;
import com.hopemobi.ak.Code888;
import com.lib.common.utils.ScreenUtils;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.common.sync.SyncHelper;
import com.aldenex.wifimaster.core.CoreHelper;
import com.aldenex.wifimaster.core.config.ConfigHelper;
import com.aldenex.wifimaster.ve.ay.ActivityHelper;
import com.aldenex.wifimaster.ve.fragment.news.NewsHelper;

public class DailyHighlightDecoration extends RecyclerView.ItemDecoration {

    /**
     * Used only for drawBitmap, so it needs anti-aliasing but no color.
     */
    private Paint bitmapPaint;
    private Paint textPaint;

    public DailyHighlightDecoration() {
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(ScreenUtils.dipToPxRounded(14));
        textPaint.setColor(0xff2d2b3b);
        // CENTER alignment makes the x argument of drawText the horizontal middle of the caption
        // rather than its left edge.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Runs after the children are drawn, so the icon and caption sit on top of any item that
     * scrolls underneath them.
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The Flags.enabled blocks run only when that flag is set, and none of their calls takes
        // or returns a value used by the drawing below.
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.statistic.StatisticHelper.record();
            Code888.method13();
            NewsHelper.load();
        }
        Resources res = parent.getResources();
        if (Flags.enabled) {
            com.aldenex.wifimaster.ve.fragment.notification.NotificationHelper.update();
            com.aldenex.wifimaster.function.statistic.StatisticHelper.flush();
            ActivityHelper.attach();
            com.aldenex.wifimaster.core.state.StateTracker.reset();
        }
        // Passing null options decodes with default settings on every draw pass, including the
        // usual density scaling of drawable resources.
        Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_result_recommend, null);
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.tools.ToolHelper.init();
            com.aldenex.wifimaster.common.tools.runtime.RuntimeHelper.release();
        }
        int bitmapLeft = ScreenUtils.dipToPxRounded(8);
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.splash.DeviceInfo.collect();
        }
        int bitmapTop = ScreenUtils.dipToPxRounded(12);
        if (Flags.enabled) {
            ConfigHelper.load();
            WidgetHelper.prepare();
        }
        c.drawBitmap(bitmap, bitmapLeft, bitmapTop, bitmapPaint);
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.statistic.StatisticHelper.commit();
        }

        // Despite its name this value is passed as the x coordinate, and textTopMargin is the
        // baseline y. At density 2 the caption is centered at x = 140px with its baseline at y =
        // 60px.
        int textBaseline = ScreenUtils.dipToPxRounded(70);
        if (Flags.enabled) {
            com.aldenex.wifimaster.ve.fragment.wifi.WifiHelper.refreshList();
            com.aldenex.wifimaster.function.free.FreeHelper.check();
            com.aldenex.wifimaster.ve.ay.ad.AdHelper.preload();
            CoreHelper.prepare();
            com.aldenex.wifimaster.constant.ConstantHelper.init();
        }
        int textTopMargin = ScreenUtils.dipToPxRounded(30);
        if (Flags.enabled) {
            com.aldenex.wifimaster.ve.fragment.wifi.WifiHelper.updateState();
            com.aldenex.wifimaster.common.env.EnvHelper.detect();
            com.aldenex.wifimaster.ve.ay.exit.ExitHelper.prepare();
            SyncHelper.start();
            ConfigHelper.apply();
        }
        c.drawText("每日看点", textBaseline, textTopMargin, textPaint);
        if (Flags.enabled) {
            com.aldenex.wifimaster.ve.fragment.main.MainHelper.bind();
            com.aldenex.wifimaster.AppProbe.probe();
            com.aldenex.wifimaster.common.report.ReportHelper.init();
        }
    }
}
