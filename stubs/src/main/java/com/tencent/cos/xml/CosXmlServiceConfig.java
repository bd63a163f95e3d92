// Stand-in for Tencent COS's CosXmlServiceConfig (com.tencent.cos.xml): the bucket region and
// address.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final String region;
    private final boolean debuggable;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        debuggable = builder.debuggable;
    }

    public String getRegion() {
        return region;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    /**
     * The bucket's address as COS names it: https://<bucket>.cos.<region>.myqcloud.com, or
     * <base><bucket> when the system property wifibox.cos.base is set (the stand-in server's
     * cosBaseUrl()).
     */
    public String getBucketUrl(String bucket) {
        String base = System.getProperty("wifibox.cos.base");
        if (base != null && !base.isEmpty()) {
            return base + bucket;
        }
        return "https://" + bucket + ".cos." + region + ".myqcloud.com";
    }

    public static class Builder {
        private String region;
        private boolean debuggable;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
