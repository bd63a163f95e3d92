/*
 * Reports a statistic event. sendRequest wraps a caller's payload string in an EventData that
 * carries a fixed event id, then hands it to reportAsync. reportAsync passes a Runnable that calls
 * the SDK report method to ThreadUtils.execute. The debug-flag blocks between these steps call
 * probe classes and never touch the builder or the event, so the data sent is the same whether the
 * flag is on or off. The class keeps no state between calls.
 */
package com.aldenex.wifimaster.function.statistic;

import com.to.base.common.ThreadUtils;
import com.to.base.network2.EventData;
import com.to.base.network2.SdkApiClient;

// 统计事件上报
public class StatBootstrap {

    /**
     * The codes "1" to "8" are constant expressions, so callers that read them get the text
     * inlined at compile time.
     */
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";
    public static final String CODE_5 = "5";
    public static final String CODE_6 = "6";
    public static final String CODE_7 = "7";
    public static final String CODE_8 = "8";

    /**
     * The steps run in a fixed order: event id, then value1, then build, then report. Each with*
     * call's returned builder feeds the next step, so this works whether the builder changes
     * itself or returns a new one. A null payload goes to withValue1 unchanged.
     */
    public static void sendRequest(String payload) {
        EventData.Builder eventPayloadBuilder = new EventData.Builder();
        if (FeatureFlags.Build.isDebugBuild) {
            com.aldenex.wifimaster.function.daemon.DaemonProbe.collect();
            com.aldenex.wifimaster.probe.env.EnvProbe.collect();
            com.aldenex.wifimaster.DeviceProbe.collect();
            com.aldenex.wifimaster.probe.runtime.RuntimeProbe.collect();
        }
        EventData.Builder eventIdBuilder = eventPayloadBuilder.withEventId("9000000095");
        if (FeatureFlags.Build.isDebugBuild) {
            com.aldenex.wifimaster.probe.clock.ClockProbe.collect();
        }
        EventData.Builder valueBuilder = eventIdBuilder.withValue1(payload);
        if (FeatureFlags.Build.isDebugBuild) {
            com.aldenex.wifimaster.function.node.NodeProbe.collect();
        }
        // The EventData is fully built on the calling thread before it is handed to reportAsync,
        // so the posted Runnable only ever sees a finished object.
        EventData eventPayload = valueBuilder.build();
        if (FeatureFlags.Build.isDebugBuild) {
            com.aldenex.wifimaster.probe.thread.ThreadProbe.collect();
            FeatureFlags.Checks.collect();
            com.aldenex.wifimaster.probe.thread.ThreadProbe.inspect();
            com.aldenex.wifimaster.function.daemon.DaemonProbe.collect();
        }
        reportAsync(eventPayload);
        if (FeatureFlags.Build.isDebugBuild) {
            com.aldenex.wifimaster.probe.runtime.RuntimeProbe.inspect();
            com.aldenex.wifimaster.function.antirub.network.NetworkProbe.collect();
            com.aldenex.wifimaster.probe.loader.LoaderProbe.collect();
            com.aldenex.wifimaster.DeviceProbe.inspect();
            com.aldenex.wifimaster.function.node.sub.detail.NodeDetailProbe.collect();
        }
    }

    // 异步上报事件数据
    public static void reportAsync(final EventData eventPayload) {
        // The anonymous class can read eventPayload only because it is final. The debug probe
        // inside run executes only after reportDotAction returns without throwing.
        Runnable postRunnable = new Runnable() {
            @Override
            public void run() {
                SdkApiClient.reportDotAction("", eventPayload, null);
                if (FeatureFlags.Build.isDebugBuild) {
                    com.aldenex.wifimaster.constant.ConstantProbe.collect();
                }
            }
        };
        if (FeatureFlags.Build.isDebugBuild) {
            com.aldenex.wifimaster.function.daemon.DaemonProbe.collect();
            FeatureFlags.Checks.inspect();
            com.aldenex.wifimaster.function.antirub.network.NetworkProbe.inspect();
            com.aldenex.wifimaster.AppProbe.collect();
        }
        // reportDotAction runs inside the Runnable passed to ThreadUtils.execute, not directly on
        // reportAsync's own stack.
        ThreadUtils.execute(postRunnable);
        if (FeatureFlags.Build.isDebugBuild) {
            com.aldenex.wifimaster.probe.env.EnvProbe.inspect();
            com.aldenex.wifimaster.function.free.FreeProbe.collect();
            com.aldenex.wifimaster.probe.runtime.RuntimeProbe.collect();
        }
    }
}
