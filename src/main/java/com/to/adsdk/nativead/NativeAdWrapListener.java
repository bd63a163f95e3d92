/*
 * Native ad callbacks with empty defaults, so a caller overrides only the show, click, close or
 * error events it needs.
 */
package com.to.adsdk.nativead;

import android.view.View;

import ad.common.data.AdErrorInfo;

public abstract class NativeAdWrapListener
{
    public void onClose()
    {
    }


    public void onError(AdErrorInfo error)
    {

    }

    public void onClick(View view)
    {

    }

    public void onShow(View view, int position)
    {

    }
}
