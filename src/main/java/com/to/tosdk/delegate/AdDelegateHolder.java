/*
 * Keeps one static Delegate and forwards isEnabled and showAd to it. setDelegate stores the
 * delegate and calls its init at once, and it must run before isEnabled or showAd, because both
 * dereference the field directly.
 */
package com.to.tosdk.delegate;

import android.content.Context;

import com.to.tosdk.DialogConfig;

public class AdDelegateHolder {
    private static Delegate delegate;

    public static boolean isEnabled() {
        return delegate.isEnabled();
    }

    public static void setDelegate(Delegate delegate) {
        AdDelegateHolder.delegate = delegate;
        init();
    }

    private static void init() {
        delegate.init();
    }

    public static void showAd(Context context, DialogConfig dialogConfig) {
        delegate.showAd(context, dialogConfig);
    }
}
