// Stand-in for the TA ad SDK (com.tasdk), which no registry serves: the load callbacks.
package com.tasdk.api;

public interface TAAdLoadListener {
    void onAdLoaded(TAAdInfo adInfo);

    default void onAdError(TAAdError adError) {
    }

    /**
     * A request that got no ad; unless overridden it counts as an error.
     */
    default void onNoAdError(TAAdError adError) {
        onAdError(adError);
    }
}
