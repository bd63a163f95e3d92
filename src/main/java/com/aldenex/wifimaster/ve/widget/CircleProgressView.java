/*
 * Draws a circular gauge as a 270-degree arc with a gap at the bottom, and animates how much of it
 * is filled by a byte count, where 20 MB fills the arc. onMeasure makes the view square and works
 * out the arc's bounding box, and onDraw paints a grey track and then the coloured progress arc
 * over it. setSpeed and animateProgress convert a size into a target sweep and animate
 * currentSweep from its present value. Each animation frame redraws the view and can report the
 * fraction filled to a ProgressListener. Calls guarded by Flags.ENABLED run only when that flag is
 * set.
 */
package com.aldenex.wifimaster.ve.widget;

import app.Flags;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BaseInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.utils.ScreenUtils;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.support.helper.CleanerProbe;
import com.aldenex.wifimaster.view.adapter.DeviceProbe;
import com.aldenex.wifimaster.ve.ay.ActivityProbe;
import com.aldenex.wifimaster.ve.fragment.deepclean.EnvProbe;
import clean.ChannelCleaner;

public class CircleProgressView extends View {
    /**
     * Canvas angles run clockwise from the 3 o'clock position, so starting at 135 degrees (lower
     * left) and sweeping 270 degrees over the top ends at 45 degrees (lower right), leaving a
     * 90-degree gap at the bottom.
     */
    private static final int START_ANGLE = 135;
    private static final int SWEEP_ANGLE = 270;

    // 20 MB fills the whole arc
    private static final long MAX_SIZE_BYTES = 20971520;


    /**
     * Stroke width in pixels for both paints, computed once from 6 dp so every instance shares it;
     * it is also used to inset the arc bounds.
     */
    private static final int STROKE_WIDTH;

    static {
        int strokeWidth = ScreenUtils.dipToPxRounded(6.0F);
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.ve.fragment.main.MainHooks.init();
            PlatformProbe.probe();
            PlatformProbes.init();
            com.aldenex.wifimaster.function.antirub.network.NetworkHooks.init();
            com.aldenex.wifimaster.constant.ConstantHooks.load();
        }
        STROKE_WIDTH = strokeWidth;
    }

    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Rebuilt on each measure pass by updateArcBounds and read by onDraw for both arcs.
     */
    private RectF arcBounds;
    /**
     * Degrees of the progress arc currently drawn, from 0 to 270; each animation frame overwrites
     * it, and the next animation starts from it.
     */
    private float currentSweep;
    /**
     * Last size passed to animateProgress; when the constructor runs it is still its default of 0.
     */
    private long sizeBytes;
    /**
     * The sweep animation currently running, if any. A new call to animateProgress cancels it.
     */
    private ValueAnimator sweepAnimator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(attrs);
    }

    /**
     * Sets up the two stroke paints, which differ only in colour: the progress arc uses the app
     * style colour and the track a fixed light grey. Both use round caps, so the arc ends are
     * rounded.
     */
    private void initPaints(AttributeSet attrs) {
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        if (Flags.ENABLED) {
            EnvProbe.clear();
        }
        progressPaint.setStrokeWidth(STROKE_WIDTH);
        if (Flags.ENABLED) {
            PlatformProbes.check();
            com.aldenex.wifimaster.core.internal.InternalHooks.sync();
            com.aldenex.wifimaster.core.helper.HelperHooks.reset();
            com.aldenex.wifimaster.core.tools.ToolHooks.load();
        }
        Context context = getContext();
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.support.util.UtilHooks.check();
            com.aldenex.wifimaster.core.support.internal.InternalSupportHooks.init();
            app.AppHooks.refresh();
            com.aldenex.wifimaster.core.helper.HelperHooks.sync();
        }
        int color = ContextCompat.getColor(context, R.color.colorAppStyle);
        if (Flags.ENABLED) {
            EnvProbe.read();
            com.aldenex.wifimaster.function.antirub.network.NetworkHooks.sync();
        }
        progressPaint.setColor(color);
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.service.ServiceHooks.ping();
            com.aldenex.wifimaster.core.support.internal.InternalSupportHooks.update();
        }
        progressPaint.setStyle(Paint.Style.STROKE);
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.core.support.internal.InternalSupportHooks.update();
        }

        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        if (Flags.ENABLED) {
            ActivityProbe.attach();
            Code888.method6();
        }
        trackPaint.setStrokeWidth(STROKE_WIDTH);
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.function.node.route.inner.RouteHooks.sync();
            app.AppHooks.sync();
            app.AppHooks.reset();
        }
        trackPaint.setColor(0xFFD1D9E0);
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoHooks.load();
        }
        trackPaint.setStyle(Paint.Style.STROKE);
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.ve.dialog.DialogHooks.show();
        }

        // sizeBytes is still 0 here, so this gives a starting sweep of 0; the int cast drops any
        // fractional degrees.
        currentSweep = (int) (sizeBytes / (float) MAX_SIZE_BYTES * SWEEP_ANGLE);
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.ve.fragment.wifi.WifiHooks.scan();
            com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoHooks.play();
        }
        // Caps the sweep at the full arc, so sizes above 20 MB draw a full gauge instead of
        // wrapping past 270 degrees.
        currentSweep = Math.min(SWEEP_ANGLE, currentSweep);
    }

    /**
     * Forces a square view by using the width spec's size for both dimensions; the height spec is
     * ignored.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.core.internal.bridge.InternalBridgeHooks.open();
            ScanProbes.start();
        }
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.function.node.NodeHooks.select();
            app.AppHooks.prepare();
        }
        setMeasuredDimension(size, size);
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.ve.fragment.notification.NotificationHooks.refresh();
            com.aldenex.wifimaster.db.test.TestHooks.run();
            com.aldenex.wifimaster.core.support.internal.InternalSupportHooks.update();
            com.aldenex.wifimaster.bridge.BridgeProbe.check();
        }
        // The bounds depend on the measured width, so they must be recomputed after
        // setMeasuredDimension.
        updateArcBounds();
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.function.node.NodeHooks.refresh();
            com.aldenex.wifimaster.core.extra.ExtraHooks.load();
            WidgetHooks.measure();
            EnvProbe.read();
            DeviceProbe.detect();
        }
    }

    /**
     * Insets the square by half the stroke width so the stroke, which is centred on the arc's
     * path, is not clipped at the view edges; for example a 300 px view with an 18 px stroke gives
     * bounds from 9 to 291.
     */
    private void updateArcBounds() {
        int inset = STROKE_WIDTH / 2;
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.core.runtime.RuntimeHooks.check();
        }
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.AppProbe.sync();
        }
        // The measured width is used for both right and bottom; this matches the height only
        // because onMeasure makes the view square.
        arcBounds = new RectF(inset, inset, getMeasuredWidth() - inset, getMeasuredWidth() - inset);
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.function.node.route.inner.RouteHooks.reset();
            com.aldenex.wifimaster.core.CoreHooks.init();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.ve.ay.exit.ExitHooks.prepare();
        }
        // The full track is drawn first so the progress arc, drawn next with the same start angle
        // and bounds, sits on top of it.
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.core.bridge.BridgeHooks.connect();
            com.aldenex.wifimaster.function.statistic.StatisticHooks.record();
        }
        canvas.drawArc(arcBounds, START_ANGLE, currentSweep, false, progressPaint);
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.function.free.FreeHooks.check();
        }
    }

    /**
     * Animates to the new size with no listener, so no progress or finish callbacks are made.
     */
    public void setSpeed(long size) {
        animateProgress(size, null);
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.ve.ay.exit.ExitHooks.prepare();
            ScanProbes.stop();
            com.aldenex.wifimaster.db.DbHooks.open();
            com.aldenex.wifimaster.function.antirub.network.NetworkHooks.check();
            com.aldenex.wifimaster.ve.ay.ad.AdHooks.preload();
        }
    }

    /**
     * Starts an animation from the currently drawn sweep to the sweep for the given size,
     * replacing any animation already running. Because it starts at currentSweep, an interrupted
     * animation continues from wherever the arc stopped instead of jumping.
     */
    public void animateProgress(long size, final ProgressListener listener) {
        sizeBytes = size;
        // Float division keeps fractional degrees; for example 5242880 bytes gives 0.25 × 270 =
        // 67.5 degrees.
        float newSweep = size / (float) MAX_SIZE_BYTES * SWEEP_ANGLE;
        newSweep = Math.min(SWEEP_ANGLE, newSweep);
        if (Flags.ENABLED) {
            PlatformProbe.refresh();
            com.aldenex.wifimaster.core.internal.bridge.InternalBridgeHooks.sync();
        }
        // Cancelling an animator calls its end listeners, so listeners are removed first;
        // otherwise the replaced animation would also report onFinished.
        if (sweepAnimator != null) {
            sweepAnimator.removeAllListeners();
            sweepAnimator.cancel();
        }
        ValueAnimator sweepAnim = ValueAnimator.ofFloat(currentSweep, newSweep);
        sweepAnimator = sweepAnim;
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.ve.ay.exit.ExitHooks.check();
            com.aldenex.wifimaster.db.test.TestHooks.check();
            com.aldenex.wifimaster.function.statistic.StatisticHooks.flush();
            com.aldenex.wifimaster.core.internal.InternalHooks.update();
            com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoHooks.pause();
        }
        // Dropping to zero takes 450 ms with an accelerating curve, so the arc empties faster and
        // faster; any other size takes 300 ms and eases in and out.
        sweepAnim.setDuration(size == 0 ? 450 : 300);
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.core.tools.ToolHooks.check();
        }
        BaseInterpolator interpolator;
        if (size == 0) {
            interpolator = new AccelerateInterpolator();
            if (Flags.ENABLED) {
                com.aldenex.wifimaster.ve.fragment.cctv.CctvHooks.connect();
            }
        } else {
            interpolator = new AccelerateDecelerateInterpolator();
            if (Flags.ENABLED) {
                com.aldenex.wifimaster.AppProbe.init();
                com.aldenex.wifimaster.db.test.TestHooks.reset();
                app.AppHooks.release();
            }
        }
        sweepAnim.setInterpolator(interpolator);
        if (Flags.ENABLED) {
            ActivityProbe.detach();
            com.aldenex.wifimaster.core.CoreHooks.refresh();
        }
        if (Flags.ENABLED) {
            ScanProbes.poll();
            com.aldenex.wifimaster.core.helper.HelperHooks.clear();
            EnvProbe.read();
        }
        sweepAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (Flags.ENABLED) {
                    com.aldenex.wifimaster.core.support.SupportProbe.check();
                    com.aldenex.wifimaster.core.bridge.BridgeHooks.sync();
                    com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoHooks.seek();
                    com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoHooks.stop();
                    com.aldenex.wifimaster.db.DbHooks.sync();
                }
                if (Flags.ENABLED) {
                    ChannelCleaner.clean();
                }
                // The animator was built with ofFloat, so the animated value is a Float and the
                // cast is valid.
                currentSweep = (float) animation.getAnimatedValue();
                if (Flags.ENABLED) {
                    com.aldenex.wifimaster.bridge.BridgeProbe.update();
                    DeviceProbe.refresh();
                }
                if (Flags.ENABLED) {
                    DeviceProbe.report();
                    com.aldenex.wifimaster.core.bridge.BridgeHooks.close();
                    com.aldenex.wifimaster.ve.fragment.news.NewsHooks.update();
                }
                // The fraction of the full arc, between 0 and 1 for sizes that are not negative;
                // for example 135 degrees reports 0.5.
                float progress = currentSweep / SWEEP_ANGLE;
                if (listener != null) {
                    listener.onProgress(progress);
                    if (Flags.ENABLED) {
                        com.aldenex.wifimaster.AppProbe.reset();
                        com.aldenex.wifimaster.ve.ay.exit.ExitHooks.finish();
                    }
                }
                // Schedules onDraw so the new currentSweep is drawn; this works from any thread.
                postInvalidate();
                if (Flags.ENABLED) {
                    com.aldenex.wifimaster.core.internal.bridge.InternalBridgeHooks.sync();
                    com.aldenex.wifimaster.core.internal.InternalHooks.update();
                    PlatformProbes.update();
                    com.aldenex.wifimaster.core.extra.ExtraHooks.refresh();
                    Code888.method19();
                }
            }
        });
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.core.CoreHooks.sync();
            com.aldenex.wifimaster.function.daemon.DaemonHooks.start();
            com.aldenex.wifimaster.core.runtime.RuntimeHooks.reset();
        }
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.function.free.FreeHooks.check();
            ScanProbes.flush();
            Code888.method22();
            com.aldenex.wifimaster.support.tools.ToolProbe.sync();
            com.aldenex.wifimaster.function.daemon.DaemonHooks.start();
        }
        sweepAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A superseded animator has its listeners removed before it is cancelled, so
                // onFinished fires only for the animation that runs to its end.
                super.onAnimationEnd(animation);
                if (Flags.ENABLED) {
                    com.aldenex.wifimaster.function.free.FreeHooks.check();
                }
                if (listener != null) {
                    listener.onFinished();
                    if (Flags.ENABLED) {
                        com.aldenex.wifimaster.core.internal.bridge.InternalBridgeHooks.close();
                        com.aldenex.wifimaster.core.internal.bridge.InternalBridgeHooks.sync();
                        WidgetHooks.finish();
                        com.aldenex.wifimaster.support.util.UtilHooks.sync();
                        com.aldenex.wifimaster.db.test.TestHooks.verify();
                    }
                }

            }
        });
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.support.util.UtilHooks.check();
            Code888.method26();
            com.aldenex.wifimaster.ve.fragment.news.NewsHooks.update();
            com.aldenex.wifimaster.function.free.FreeHooks.refresh();
        }
        sweepAnim.start();
        if (Flags.ENABLED) {
            PlatformProbe.probe();
            com.aldenex.wifimaster.ve.dialog.DialogHooks.dismiss();
            CleanerProbe.scan();
            com.aldenex.wifimaster.ve.fragment.cctv.CctvHooks.refresh();
        }
    }

    /**
     * Receives callbacks from animateProgress: onProgress on each frame with the fraction filled,
     * and onFinished only when the animation runs to its end without being replaced.
     */
    public interface ProgressListener {
        void onProgress(float progress);

        void onFinished();
    }
}
