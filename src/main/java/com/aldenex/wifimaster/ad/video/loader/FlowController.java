/*
 * Abstract flow callbacks: subclasses must implement enter, exit and dispatch, while the step
 * hooks default to no-ops.
 */
package com.aldenex.wifimaster.ad.video.loader;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

public abstract class FlowController {
    abstract public void onEnter(AdTraceInfo adTraceInfo);

    abstract public void onExit(AdTraceInfo adTraceInfo);

    public void onStepBegin(AdTraceInfo adTraceInfo) {
    }

    public void onStepTransition(AdTraceInfo adTraceInfo, AdErrorInfo adErrorInfo) {
    }

    /**
     * Takes the same arguments as onStepTransition in reverse order; overriding one leaves the
     * other a no-op.
     */
    public void onStepTransitionReverse(AdErrorInfo adErrorInfo, AdTraceInfo adTraceInfo) {
    }

    abstract public void onDispatch(ActivityListener listener, AdTraceInfo adTraceInfo);
}
