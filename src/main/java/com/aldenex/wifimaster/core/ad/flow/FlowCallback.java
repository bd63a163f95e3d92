package com.aldenex.wifimaster.core.ad.flow;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

import com.aldenex.wifimaster.ad.video.loader.ActivityListener;
import com.aldenex.wifimaster.ad.video.loader.FlowController;

/**
 * A FlowController that is told only when the flow fails, when its ad is loaded and when the ad
 * is done.
 */
public abstract class FlowCallback extends FlowController {

    public abstract void onFailed(AdTraceInfo info);

    public abstract void onLoaded(ActivityListener listener, AdTraceInfo info);

    public abstract void onComplete(AdTraceInfo info);

    @Override
    public void onEnter(AdTraceInfo info) {
    }

    @Override
    public void onExit(AdTraceInfo info) {
        onComplete(info);
    }

    @Override
    public void onDispatch(ActivityListener listener, AdTraceInfo info) {
        onLoaded(listener, info);
    }

    @Override
    public void onStepTransitionReverse(AdErrorInfo errorInfo, AdTraceInfo info) {
        onFailed(info);
    }
}
