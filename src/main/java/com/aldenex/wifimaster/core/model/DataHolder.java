/*
 * Holds one FeedItem in a public field; null is stored unchanged.
 */
package com.aldenex.wifimaster.core.model;

import app.sdk.config.feed.FeedItem;

public class DataHolder {

    public FeedItem item;

    public DataHolder(FeedItem item) {
        super();
        this.item = item;
    }
}
