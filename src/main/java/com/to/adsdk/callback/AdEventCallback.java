/*
 * Adds no members; it only retypes AdLoadListener under another name.
 */
package com.to.adsdk.callback;

import com.to.adsdk.ad.loader.AdLoadListener;

public interface AdEventCallback extends AdLoadListener {

}
