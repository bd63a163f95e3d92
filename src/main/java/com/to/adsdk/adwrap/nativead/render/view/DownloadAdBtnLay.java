/*
 * A download-button layout whose animations run only while it is attached to a window.
 * Construction inflates the layout into itself. Each attach builds a fresh pulsing scale animation
 * on the wave image and starts the frame animation on the icon's background. Detach stops both
 * through the stored fields, which are overwritten on every attach.
 */
package com.to.adsdk.adwrap.nativead.render.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.to.tosdk.R;

public class DownloadAdBtnLay extends FrameLayout {

    private ScaleAnimation waveAnimation;
    private AnimationDrawable iconAnimation;

    public DownloadAdBtnLay(Context context) {
        this(context, null);
    }

    private void startAnimations() {
        ImageView downLoadWaveIv = findViewById(R.id.download_wave_iv);
        // Scales from 1.0 to 1.66 on both axes around the view's center (pivot 0.5 relative to
        // self), so the wave grows outward evenly.
        waveAnimation = new ScaleAnimation(1.0f, 1.66f, 1.0f, 1.66f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Infinite repeat with RESTART snaps back to 1.0 after each 1000 ms cycle instead of
        // reversing.
        waveAnimation.setRepeatCount(Animation.INFINITE);
        waveAnimation.setRepeatMode(Animation.RESTART);
        waveAnimation.setDuration(1000);
        downLoadWaveIv.startAnimation(waveAnimation);

        ImageView downloadAdIv = findViewById(R.id.download_ad_iv);
        // The background of download_ad_iv must be an AnimationDrawable, otherwise this cast
        // throws on attach.
        iconAnimation = (AnimationDrawable) downloadAdIv.getBackground();
        iconAnimation.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimations();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stop only a running icon animation; the wave animation is cancelled whenever one has
        // been created.
        if (null != iconAnimation && iconAnimation.isRunning()) {
            iconAnimation.stop();
        }
        if (null != waveAnimation) {
            waveAnimation.cancel();
        }
    }

    public DownloadAdBtnLay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadAdBtnLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true places the inflated children inside this layout, which the
        // findViewById calls in startAnimations rely on.
        LayoutInflater.from(context).inflate(R.layout.to_view_download_ad_btn, this, true);
    }
}
