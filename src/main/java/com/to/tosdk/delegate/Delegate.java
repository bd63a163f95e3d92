/*
 * Contract for an ad backend: AdDelegateHolder initializes it when it is set, then asks whether it
 * is enabled and tells it to show ads.
 */
package com.to.tosdk.delegate;

import android.content.Context;

import com.to.tosdk.DialogConfig;

public interface Delegate {

    boolean isEnabled();

    void init();

    void showAd(Context context, DialogConfig dialogConfig);
}
