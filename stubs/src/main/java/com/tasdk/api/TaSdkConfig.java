// Stand-in for the TA ad SDK (com.tasdk), which no registry serves: the init config.
package com.tasdk.api;

public class TaSdkConfig {
    private String appId;
    private String appUserId;
    private String channel;
    private boolean logEnable;

    public static class Builder {
        private final TaSdkConfig config = new TaSdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appUserId(String appUserId) {
            config.appUserId = appUserId;
            return this;
        }

        public Builder channel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder logEnable(boolean logEnable) {
            config.logEnable = logEnable;
            return this;
        }

        public TaSdkConfig build() {
            return config;
        }
    }
}
