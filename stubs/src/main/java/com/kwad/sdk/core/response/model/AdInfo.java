// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: one ad of a response.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo;

    public static class AdBaseInfo {
        public String corporationName;
        public String productName;
        public String adDescription;
        public String appName;
        public String appPackageName;
    }
}
