package com.aldenex.wifimaster.core.event;

/**
 * Posted when a cleaning feature has finished; carries the feature's name.
 */
public class FunctionFinishEvent {

    private final String functionName;

    public FunctionFinishEvent(String functionName) {
        this.functionName = functionName;
    }
}
