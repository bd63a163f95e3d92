package com.to.adsdk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/**
 * Horizontal bar that fills over a given duration while the splash waits. setFinished fills the
 * rest quickly and then tells the listener.
 */
public class ToSplashProgressBar extends ProgressBar {

    private static final int MAX = 1000;
    private static final int FINISH_DURATION_MS = 300;

    private ObjectAnimator animator;
    private boolean finished;

    public interface OnFinishedListener {
        void onFinished();
    }

    public ToSplashProgressBar(Context context) {
        this(context, null);
    }

    public ToSplashProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public ToSplashProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
        setMax(MAX);
    }

    /**
     * Starts filling from the current progress so that the bar is full after duration ms.
     */
    public void setDuration(int duration) {
        if (finished) {
            return;
        }
        animateTo(MAX, Math.max(duration, 0), null);
    }

    public void startProgress(int duration) {
        resetProgress();
        setDuration(duration);
    }

    public void resetProgress() {
        cancelAnimator();
        finished = false;
        setProgress(0);
    }

    /**
     * Fills the rest of the bar; listener, which may be null, runs once the bar is full.
     */
    public void setFinished(final OnFinishedListener listener) {
        finished = true;
        animateTo(MAX, FINISH_DURATION_MS, listener);
    }

    private void animateTo(int progress, int duration, final OnFinishedListener listener) {
        cancelAnimator();
        animator = ObjectAnimator.ofInt(this, "progress", getProgress(), progress);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        if (listener != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean canceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!canceled) {
                        listener.onFinished();
                    }
                }
            });
        }
        animator.start();
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimator();
        super.onDetachedFromWindow();
    }
}
