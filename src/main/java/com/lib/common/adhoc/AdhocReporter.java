/*
 * Wraps one metric name and sends it to AdhocTracker, either with a fixed value of 1 or with a
 * value the caller gives. Each send is also logged under TAG.
 */
package com.lib.common.adhoc;

import com.adhoc.adhocsdk.AdhocTracker;
import com.to.base.common.LogUtil;

public class AdhocReporter {

    private static final String TAG = "Testing";
    
    private String metricName;

    private AdhocReporter(String metricName) {
        this.metricName = metricName;
    }

    /**
     * Each call makes a new reporter, and the name stays fixed for that instance.
     */
    public static AdhocReporter of(String metricName){
        return new AdhocReporter(metricName);
    }
    public void report(){
        // report() sends the same thing as reportValue(1).
        int value = 1;
        AdhocTracker.track(metricName , value);
        LogUtil.log(TAG, "\u4e0a\u62a5\u6307\u6807\uff1a", metricName, value);
    }

    public void reportValue(int value){
        AdhocTracker.track(metricName , value);
        LogUtil.log(TAG, "\u4e0a\u62a5\u6307\u6807\uff1a", metricName, value);
    }
}
