/*
 * Spaces and separates RecyclerView items. getItemOffsets adds spacing before each grid item that
 * is not in the first column (left) or the first row (top), and before every list item except the
 * first (top). For grid layouts only, onDraw strokes short 1dp lines centered along the left edge
 * of non-first-column items and the top edge of non-first-row items. The first constructor sets
 * spacing with 40dp and 100dp line lengths and a translucent color. The second sets only line
 * lengths and color, leaving spacing at 0, so items decorated through it get no gaps.
 */
package com.aldenex.wifimaster.ve.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Flags;
import com.lib.common.utils.ScreenUtils;
import com.aldenex.wifimaster.common.settings.SettingsHelper;
import com.aldenex.wifimaster.common.sync.SyncHelper;
import com.aldenex.wifimaster.core.config.ConfigHelper;
import com.aldenex.wifimaster.ve.ay.ActivityHelper;
import com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper;
import com.aldenex.wifimaster.ve.fragment.deepclean.EnvProbe;
import com.aldenex.wifimaster.ve.fragment.main.MainHelper;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap in pixels that getItemOffsets applies; 0 when the three-argument constructor is used.
     */
    private int spacing;
    private int lineColor;//线条颜色
    /**
     * Length of each vertical separator, centered on the item's height; horizontalLineLength is
     * centered on its width.
     */
    private int verticalLineLength;
    private int horizontalLineLength;

    private Paint linePaint;

    public GridDividerDecoration(int spacing) {
        this.spacing = spacing;
        // ARGB with alpha 0x80, so the lines are drawn at about half opacity.
        this.lineColor = 0x80b9c6d4;
        verticalLineLength = ScreenUtils.dipToPxRounded(40);
        horizontalLineLength = ScreenUtils.dipToPxRounded(100);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(ScreenUtils.dipToPxRounded(1));
    }

    /**
     * The lengths are used as pixels directly in drawLine, so callers must convert dp themselves,
     * unlike the first constructor.
     */
    public GridDividerDecoration(int verticalLineLength, int horizontalLineLength, int color) {
        this.verticalLineLength = verticalLineLength;
        this.horizontalLineLength = horizontalLineLength;
        this.lineColor = color;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(ScreenUtils.dipToPxRounded(1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // RecyclerView reports NO_POSITION (-1) for a view whose adapter position is unknown. In a
        // grid, -1 % n is -1 and -1 < n, so such a view gets no offset.
        int position = parent.getChildAdapterPosition(view);
        if (Flags.enabled) {
            com.aldenex.wifimaster.ve.fragment.wifi.WifiHelper.sortList();
            com.aldenex.wifimaster.common.platform.PlatformHelper.detect();
            com.aldenex.wifimaster.executor.TaskRunner.drain();
            SystemInfoHelper.load();
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (Flags.enabled) {
            com.aldenex.wifimaster.ve.fragment.chat.ChatHelper.init();
            com.aldenex.wifimaster.db.test.TestDataHelper.prepare();
            com.aldenex.wifimaster.core.state.StateTracker.sync();
            ConfigHelper.save();
            com.aldenex.wifimaster.constant.ConstantHelper.check();
        }
        if (layoutManager instanceof GridLayoutManager) {
            if (Flags.enabled) {
                clean.ChannelCleaner.clean();
                MainHelper.unbind();
                ActivityHelper.detach();
            }
            int columnCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.tools.runtime.RuntimeHelper.release();
            }
            // With 3 spans, position 4 is column 1 and gets a left gap; it is also at least 3, so
            // it gets a top gap. Positions 0 to 2 get no top gap.
            int column = position % columnCount; // item column
            if(column > 0){
                outRect.left = spacing;
            }
            if (position >= columnCount) {
                outRect.top = spacing; // item top
            }
        }else {//list
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.env.EnvHelper.reset();
                com.aldenex.wifimaster.core.state.StateTracker.update();
                com.aldenex.wifimaster.common.CommonHelper.init();
            }
            // GridLayoutManager extends LinearLayoutManager but was handled above, so this covers
            // plain linear lists. The top gap is applied even in a horizontal list, and other
            // layout managers get no offsets at all.
            if(layoutManager instanceof LinearLayoutManager){
                if(position > 0){
                    outRect.top = spacing;//item top
                }
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.cache.CacheHelper.trim();
            com.aldenex.wifimaster.ve.dialog.DialogHelper.dismiss();
        }
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.env.EnvHelper.detect();
        }

        // Assumes an adapter is attached; getAdapter() returning null would throw here.
        int itemCount = parent.getAdapter().getItemCount();
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.free.FreeHelper.init();
            com.aldenex.wifimaster.core.state.StateTracker.load();
            com.aldenex.wifimaster.function.statistic.StatisticHelper.reset();
            com.aldenex.wifimaster.core.state.StateTracker.save();
            com.aldenex.wifimaster.common.env.checks.EnvCheck.run();
        }

        // Walks adapter positions from 0 and stops at the first one with no laid-out view, so
        // lines are drawn only for the consecutive run of attached items that begins at position
        // 0.
        for (int i = 0; i < itemCount; i++) {
            if (Flags.enabled) {
                com.aldenex.wifimaster.AppProbe.touch();
                ConfigHelper.reset();
            }
            View child = parent.getLayoutManager().findViewByPosition(i);
            if (Flags.enabled) {
                com.aldenex.wifimaster.ve.dialog.DialogHelper.prepare();
                app.Startup.prepare();
                SettingsHelper.load();
            }
            if (child == null) {
                break;
            }
            int childTop = child.getTop();
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.CommonHelper.release();
                com.aldenex.wifimaster.function.daemon.DaemonHelper.start();
            }
            int childLeft = child.getLeft();
            if (Flags.enabled) {
                com.aldenex.wifimaster.ve.fragment.news.NewsHelper.refresh();
            }
            int childRight = child.getRight();
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.platform.PlatformHelper.check();
                SyncHelper.start();
                com.aldenex.wifimaster.ve.fragment.wifi.WifiHelper.clearList();
                com.aldenex.wifimaster.function.free.FreeHelper.release();
            }
            int childBottom = child.getBottom();
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.tools.ToolHelper.warmUp();
                EnvProbe.probe();
                clean.ChannelCleaner.reset();
            }

            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.tools.ToolHelper.trim();
            }
            if(layoutManager instanceof GridLayoutManager){
                if (Flags.enabled) {
                    com.aldenex.wifimaster.core.cleanup.CleanupHelper.scan();
                }
                int columnCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.cache.CacheHelper.clear();
                }
                // Equivalent to i % columnCount != 0 when columnCount > 1. With 3 spans, i = 0, 3,
                // 6 are skipped. With 1 span, (i + 1) % 1 is always 0, so every item gets a
                // vertical line.
                if((i + 1) % columnCount != 1){//不是第一列才画竖线
                    // For an item 120px tall and an 80px line, the margin is 20 and the line runs
                    // from top + 20 to top + 100. A line longer than the item gives a negative
                    // margin and overhangs both ends.
                    int elementMarginTop = (childBottom - childTop - verticalLineLength) / 2;
                    int lineTop = childTop + elementMarginTop;
                    // childLeft is the view's own edge, so the line lies on the item side of the
                    // left gap added by getItemOffsets.
                    c.drawLine(childLeft, lineTop, childLeft, lineTop + verticalLineLength, linePaint);
                    if (Flags.enabled) {
                        com.aldenex.wifimaster.common.report.ReportHelper.collect();
                        com.aldenex.wifimaster.common.storage.StorageHelper.check();
                        com.aldenex.wifimaster.provider.ProviderHelper.init();
                    }
                }
                // Same rule as the top offset in getItemOffsets (i >= columnCount). The line is
                // drawn at the item's own top edge, just below that gap.
                if (i + 1 > columnCount) {//不是第一行才画横线
                    int elementMarginLeft = (childRight - childLeft - horizontalLineLength) / 2;
                    int lineLeft = childLeft + elementMarginLeft;
                    c.drawLine(lineLeft, childTop, lineLeft + horizontalLineLength, childTop, linePaint);
                    if (Flags.enabled) {
                        WidgetHelper.refresh();
                        com.aldenex.wifimaster.core.CoreHelper.cleanup();
                        com.aldenex.wifimaster.common.storage.StorageHelper.trim();
                        com.aldenex.wifimaster.function.statistic.StatisticHelper.count();
                    }
                }
            }
        }
    }
}
