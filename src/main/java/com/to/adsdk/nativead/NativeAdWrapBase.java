/*
 * Base for native ad wrappers: each subclass renders its ad into a view and passes position to
 * onShow, and the rendered flag is set when an InflatedAdViewBinder renderer is used.
 */
package com.to.adsdk.nativead;

import android.content.Context;

import com.to.adsdk.AdWaterfall;
import com.to.adsdk.base.AdWrapBase;

public abstract class NativeAdWrapBase extends AdWrapBase
{
    protected int position;

    private boolean rendered;

    public NativeAdWrapBase(AdWaterfall config)
    {
        super(config);
    }

    public abstract void destroy();


    public abstract void render(Context context, NativeAdWrapListener listener);

    public abstract void resume();

    public abstract void pause();

    public boolean isRendered()
    {
        return rendered;
    }

    public void setRendered(boolean rendered)
    {
        this.rendered = rendered;
    }
}
