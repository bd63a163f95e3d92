package com.aldenex.wifimaster.function.node.feedspopup;

import android.view.View;

import app.sdk.config.feed.FeedItem;

/**
 * Callbacks for a single feeds popup; source and scenes strings are handed on as given.
 */
public interface FeedsPopupCallback {

    /**
     * FeedsPopupNodeView implements this as an empty method.
     */
    void onReady();

    /**
     * pop up is shown
     */
    void onPopupShown();


    /**
     * click to leave
     *
     * @param source click source
     */
    void onLeave(String source);

    /**
     * click to enter
     *
     * @param source click source
     */
    void onEnter(String source);

    /**
     * popup false positive
     */
    void onMisClick();

    /**
     * clicked close button
     */
    void onClose();

    /**
     * go to inflate layout
     *
     * @param feedItem feeds item
     */
    View createView(FeedItem feedItem, String scenes);

    /**
     * clicked go button
     */
    void onGoClick();


}
