/*
 * Builds a trace record that carries only the given trace id, with entrance stored as the scene
 * and the source fields left empty.
 */
package com.to.adsdk.loader;

import ad.common.data.AdTraceInfo;

public class AdResultFactory {
    public static AdTraceInfo buildResult(String traceId, String entrance) {
        return new AdTraceInfo.AdTraceInfoBuilder()
                .withAdSource("")
                .withAdTraceId(traceId)
                .withAdSourceAdId("")
                .withAdScene(entrance)
                .build();
    }
}
