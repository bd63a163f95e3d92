// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: the init config.
package com.kwad.sdk.api;

public class SdkConfig {
    String appId;
    boolean showNotification;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            config.showNotification = showNotification;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
