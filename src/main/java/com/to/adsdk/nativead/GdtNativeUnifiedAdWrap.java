/*
 * Wraps one GDT unified native ad. The first render with ad data picks a renderer for slot 8,
 * inflates its layout, fills it from GdtNativeAdInfo, wraps it in a NativeAdContainer, binds the
 * ad to that container and passes the container to onShow. Impression and click callbacks send
 * reports through GdtAdLoader, status changes relabel the install button, and the close view
 * removes the container and reports the close. destroy and resume forward to the ad data; pause
 * does nothing.
 */
package com.to.adsdk.nativead;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.GdtAdLoader;
import com.to.adsdk.core.nativead.info.GdtNativeAdInfo;
import com.to.adsdk.nativead.render.InflatedAdViewBinder;
import com.to.adsdk.nativead.render.NativeAdRenderer;
import com.to.adsdk.nativead.render.NativeRenderFactory;

import java.util.List;

import ad.common.data.AdTraceInfo;

public class GdtNativeUnifiedAdWrap extends NativeAdWrapBase
{
    public static final String TAG = "GDTNativeAdWrap";

    private NativeUnifiedADData adData;
    private NativeAdContainer adContainer;
    /**
     * Created on the first render and kept with the container; updateButtonText writes to this
     * renderer's install button.
     */
    private NativeAdRenderer adRenderer;
    /**
     * Replaced on each render, so close callbacks go to the most recent listener.
     */
    private NativeAdWrapListener listener;

    public GdtNativeUnifiedAdWrap(AdWaterfall config, NativeUnifiedADData adData)
    {
        super(config);
        this.adData = adData;
    }

    @Override
    public void destroy()
    {
        if (adData != null)
        {
            adData.destroy();
        }
    }

    /**
     * Sets the install button label from the app status. It runs once after binding and again on
     * every state-change callback, so the label follows the download. It does nothing until render
     * has created a renderer, nor for a layout without an install button.
     */
    public void updateButtonText()
    {
        if (adData == null || adRenderer == null || adRenderer.getInstallButton() == null)
        {
            return;
        }
        TextView installBtn = adRenderer.getInstallButton();
        if (!adData.isAppAd())
        {
            installBtn.setText("浏览");
        }
        else
        {
            switch (adData.getAppStatus())
            {
                case 0:
                    installBtn.setText("下载");
                    break;
                case 1:
                    installBtn.setText("启动");
                    break;
                case 2:
                    installBtn.setText("更新");
                    break;
                case 4:
                    // Shows the download progress, so a progress of 37 reads "37%"; any status not
                    // listed falls back to the same label as a non-app ad.
                    installBtn.setText(adData.getProgress() + "%");
                    break;
                case 8:
                    installBtn.setText("安装");
                    break;
                case 16:
                    installBtn.setText("下载失败，重新下载");
                    break;
                default:
                    installBtn.setText("浏览");
            }
        }
    }

    @Override
    public void pause()
    {

    }

    @Override
    public void resume()
    {
        if (adData != null)
        {
            adData.resume();
        }
    }

    /**
     * Asks GdtAdLoader to build trace info for this ad's waterfall.
     */
    public AdTraceInfo getReporter()
    {
        return GdtAdLoader.getInstance().buildResult(source);
    }

    public NativeUnifiedADData getAdData()
    {
        return adData;
    }


    /**
     * Needs adRenderer and adContainer already set; render calls it only after creating both.
     */
    private void bindAdView(Context context)
    {
        // 可点击的view
        List<View> clickableViews = adRenderer.getClickViews();

        adData.bindAdToView(context, adContainer, null, clickableViews);
        adData.setNativeAdEventListener(new NativeADEventListener()
        {
            // 曝光
            @Override
            public void onADExposed()
            {
                Log.d(TAG, "广告曝光");
                reportEvent("9000000041");
            }

            // 点击
            @Override
            public void onADClicked()
            {
                Log.d(TAG, "广告被点击");
                reportEvent("9000000042");
            }

            // 状态变化
            @Override
            public void onADStatusChanged()
            {
                Log.d(TAG, "广告状态变化");
                updateButtonText();
            }

            // 错误回调
            @Override
            public void onADError(AdError error)
            {
                // Errors are only logged; the listener is not told.
                Log.d(TAG, "错误回调 error code :" + error.getErrorCode() + "  error msg: "
                        + error.getErrorMsg());
            }
        });
        updateButtonText();

        // Visibility is applied before the dislike view's visibility is read, so a hidden close
        // view gets no click handler.
        adRenderer.applyVisibility();
        View dislike = adRenderer.getDislikeView();
        if (dislike != null && dislike.getVisibility() == View.VISIBLE)
        {
            // A click detaches the container from whatever parent the caller put it in, then
            // reports the close and calls onClose.
            dislike.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((ViewGroup) adContainer.getParent()).removeView(adContainer);
                    reportEvent("9000000043");
                    if (listener != null)
                    {
                        listener.onClose();
                    }
                }
            });
        }
    }

    /**
     * Only the first call with an ad inflates and calls onShow, because adContainer is kept
     * afterwards. Later calls only replace the listener.
     */
    @Override
    public void render(Context context, NativeAdWrapListener listener)
    {
        // Without ad data nothing happens and the listener gets no callback.
        if (adData == null)
        {
            return;
        }
        this.listener = listener;
        if (adContainer == null)
        {
            adRenderer = NativeRenderFactory.createRenderer(source, "8");
        }
        // Checked on every call, so the rendered flag follows the renderer kept from the first
        // call.
        if (adRenderer instanceof InflatedAdViewBinder)
        {
            setRendered(true);
        }

        // A null renderer leaves the container unset, so a later render asks the factory again.
        if (adContainer == null && adRenderer != null)
        {
            View adView = LayoutInflater.from(context).inflate(adRenderer.getLayoutId(), null);

            GdtNativeAdInfo nativeAdInfo = new GdtNativeAdInfo(source, adData);
            adRenderer.renderAd(context, adView, nativeAdInfo);
            adContainer = new NativeAdContainer(context);
            adContainer.addView(adView);
            bindAdView(context);
            // The listener is called without a null check, so render needs a non-null listener on
            // this path.
            listener.onShow(adContainer, position);
        }
    }

    /**
     * Sends the event code with the fixed "11" argument for this waterfall through GdtAdLoader.
     */
    private void reportEvent(String eventCode)
    {
        GdtAdLoader.getInstance()
                .reportEvent(eventCode, "11", source);
    }

    private void reportError(AdError error)
    {
        GdtAdLoader.getInstance()
                .reportError("11", source, error);
    }

    private void reportValue(long time)
    {
        GdtAdLoader.getInstance().reportTime("11", source,
                time);
    }
}
