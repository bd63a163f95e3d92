/*
 * Delegate that does nothing on init and showAd and always reports enabled; ToSdk.init installs
 * it.
 */
package com.to.tosdk;

import android.content.Context;

import com.to.tosdk.delegate.Delegate;

public class DefaultModule implements Delegate {

    @Override
    public void init() {

    }

    @Override
    public void showAd(Context context, DialogConfig config) {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
