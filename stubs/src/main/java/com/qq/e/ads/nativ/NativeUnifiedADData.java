// Stand-in for the GDT (Tencent YLH) ad SDK (com.qq.e), which no registry serves: a loaded native ad (an image ad, not an app download); binding it to a container reports the
// exposure, and its click views report clicks.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.Collections;
import java.util.List;

public class NativeUnifiedADData {
    private static final int PATTERN_IMAGE = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private NativeADEventListener eventListener;
    private boolean destroyed;

    NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    public String getTitle() {
        return "Ad placeholder";
    }

    public String getDesc() {
        return "GDT native ad " + posId;
    }

    public String getCTAText() {
        return "Open";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImgUrl() {
        return null;
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public int getAdPatternType() {
        return PATTERN_IMAGE;
    }

    public boolean isAppAd() {
        return false;
    }

    public int getAppStatus() {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams adLogoParams, List<View> clickViews) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (eventListener != null && !destroyed) eventListener.onADClicked();
                });
            }
        }
        handler.post(() -> {
            if (eventListener != null && !destroyed) eventListener.onADExposed();
        });
    }

    public void bindMediaView(MediaView mediaView, VideoOption videoOption, NativeADMediaListener listener) {
        if (listener != null) {
            listener.onVideoInit();
            listener.onVideoError(new com.qq.e.comm.util.AdError(5001, "the stand-in has no video"));
        }
    }

    public void preloadVideo(VideoPreloadListener listener) {
        if (listener != null) listener.onVideoCacheFailed(5001, "the stand-in has no video");
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        eventListener = null;
    }
}
