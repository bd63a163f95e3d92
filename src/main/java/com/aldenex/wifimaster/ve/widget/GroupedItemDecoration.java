/*
 * Adds an 8dp gap above each group header in a grouped rubbish-list RecyclerView. The helper
 * checks cast parent.getAdapter() to RubbishListAdapter and compare its view type with
 * GroupedRecyclerViewAdapter's TYPE_HEADER or TYPE_FOOTER, or ask its isChild. This means the
 * decoration must be attached only to a list backed by that adapter. The paints, groups list and
 * offsets are set in the constructor, and onDraw adds nothing beyond the base class call.
 */
package com.aldenex.wifimaster.ve.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.Flags;
import com.lib.common.utils.ScreenUtils;
import com.aldenex.wifimaster.cleanup.RubbishCategory;
import com.aldenex.wifimaster.view.adapter.RubbishListAdapter;

import java.util.List;

public class GroupedItemDecoration extends RecyclerView.ItemDecoration {
    private Paint whitePaint;

    private Paint translucentPaint;
    private Paint grayPaint;
    /**
     * Holds the caller's list reference as passed, so later changes the caller makes to that list
     * are visible here.
     */
    private List<RubbishCategory> groups;
    private int smallOffset;
    private int largeOffset;

    public GroupedItemDecoration(List<RubbishCategory> groups) {
        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setColor(0xffffffff);

        translucentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // White with alpha 0xe6, roughly 90% opaque.
        translucentPaint.setColor(0xe6ffffff);

        grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grayPaint.setColor(0xffb9c6d4);

        this.groups = groups;

        // Converted from dp once at construction and stored in pixels.
        smallOffset = ScreenUtils.dipToPxRounded(12);
        largeOffset = ScreenUtils.dipToPxRounded(24);
    }

    private boolean isGroupHeader(RecyclerView parent, int itemPosition) {
        // Throws ClassCastException if another adapter type is attached; a null adapter fails at
        // getItemViewType instead.
        RubbishListAdapter adapter = (RubbishListAdapter) parent.getAdapter();
        if (Flags.enabled) {
            com.aldenex.wifimaster.ve.dialog.DialogHelper.release();
            com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoHelper.preload();
            com.aldenex.wifimaster.ve.fragment.news.NewsHelper.load();
            com.aldenex.wifimaster.service.ServiceHelper.stop();
        }
        int viewType = adapter.getItemViewType(itemPosition);
        if (Flags.enabled) {
            com.aldenex.wifimaster.service.ServiceHelper.restart();
        }
        // A header is recognized only by the grouped adapter library's header view type constant.
        return viewType == com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter.TYPE_HEADER;
    }

    private boolean isChildItem(RecyclerView parent, int itemPosition) {
        RubbishListAdapter adapter = (RubbishListAdapter) parent.getAdapter();
        if (Flags.enabled) {
            com.aldenex.wifimaster.core.state.StateTracker.load();
            com.aldenex.wifimaster.core.CoreHelper.verify();
            com.aldenex.wifimaster.common.CommonHelper.release();
            com.aldenex.wifimaster.common.tools.ToolHelper.release();
        }
        // Delegates entirely to the adapter's isChild, passing the position unchanged.
        boolean child = adapter.isChild(itemPosition);
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.sync.SyncHelper.stop();
            com.aldenex.wifimaster.common.tools.runtime.RuntimeHelper.release();
            com.aldenex.wifimaster.common.report.ReportHelper.flush();
            com.aldenex.wifimaster.function.free.FreeHelper.check();
            com.aldenex.wifimaster.core.state.StateTracker.check();
        }
        return child;
    }

    private boolean isGroupFooter(RecyclerView parent, int itemPosition) {
        RubbishListAdapter adapter = (RubbishListAdapter) parent.getAdapter();
        if (Flags.enabled) {
            com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper.refresh();
        }
        int viewType = adapter.getItemViewType(itemPosition);
        if (Flags.enabled) {
            com.aldenex.wifimaster.ve.fragment.deepclean.EnvProbe.probe();
            com.aldenex.wifimaster.ve.ay.ActivityHelper.resume();
            com.aldenex.wifimaster.common.report.ReportHelper.reset();
            com.aldenex.wifimaster.provider.ProviderHelper.sync();
        }
        // Matches only the grouped adapter library's footer view type constant.
        return viewType == com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter.TYPE_FOOTER;
    }

    @Override
    public void getItemOffsets(final Rect outRect, View view, final RecyclerView parent, RecyclerView.State state) {
        // May be NO_POSITION (-1) for a view being removed; it is passed straight to
        // getItemViewType.
        final int position = parent.getChildAdapterPosition(view);
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.node.line.detail.NodeHelper.refresh();
            com.aldenex.wifimaster.common.session.SessionHelper.restore();
            com.aldenex.wifimaster.common.platform.PlatformHelper.reset();
            com.aldenex.wifimaster.common.monitor.MonitorHelper.start();
        }
        boolean header = isGroupHeader(parent, position);
        if (Flags.enabled) {
            com.aldenex.wifimaster.core.state.StateTracker.clear();
        }
        // RecyclerView zeroes outRect before calling this method, so non-header items end up with
        // no offset and headers get only a top gap.
        if (header) {
            // A fixed 8dp computed on each call, separate from the 12dp and 24dp fields.
            int topOffset = ScreenUtils.dipToPxRounded(8);
            if (Flags.enabled) {
                com.aldenex.wifimaster.ve.ay.ad.AdHelper.release();
                com.aldenex.wifimaster.executor.TaskRunner.flush();
                com.hopenebula.status.ObfuscationGuard.check();
                com.hopenebula.status.ObfuscationGuard.verify();
                com.aldenex.wifimaster.constant.ConstantHelper.verify();
            }
            outRect.top = topOffset;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Calls the base implementation, which draws nothing, so no decoration appears beneath the
        // items.
        super.onDraw(c, parent, state);
        if (Flags.enabled) {
            com.aldenex.wifimaster.core.config.ConfigHelper.reload();
            com.aldenex.wifimaster.common.CommonHelper.init();
        }
    }
}
