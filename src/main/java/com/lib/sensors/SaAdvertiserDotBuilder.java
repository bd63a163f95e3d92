package com.lib.sensors;

public class SaAdvertiserDotBuilder {

    private String advertiserName;
    private String advertiserAppName;
    private String advertiserAppPackage;
    private String advertiserAdTitle;
    private String advertiserAdDescribe;

    public SaAdvertiserDotBuilder advertiserName(String advertiserName) {
        this.advertiserName = advertiserName;
        return this;
    }

    public SaAdvertiserDotBuilder advertiserAppName(String advertiserAppName) {
        this.advertiserAppName = advertiserAppName;
        return this;
    }

    public SaAdvertiserDotBuilder advertiserAppPackage(String advertiserAppPackage) {
        this.advertiserAppPackage = advertiserAppPackage;
        return this;
    }

    public SaAdvertiserDotBuilder advertiserAdTitle(String advertiserAdTitle) {
        this.advertiserAdTitle = advertiserAdTitle;
        return this;
    }

    public SaAdvertiserDotBuilder advertiserAdDescribe(String advertiserAdDescribe) {
        this.advertiserAdDescribe = advertiserAdDescribe;
        return this;
    }

    public SaAdvertiserDot build() {
        return new SaAdvertiserDot(advertiserName, advertiserAppName, advertiserAppPackage,
                advertiserAdTitle, advertiserAdDescribe);
    }

    public static class SaAdvertiserDot {
        public final String advertiserName;
        public final String advertiserAppName;
        public final String advertiserAppPackage;
        public final String advertiserAdTitle;
        public final String advertiserAdDescribe;

        SaAdvertiserDot(String advertiserName, String advertiserAppName, String advertiserAppPackage,
                        String advertiserAdTitle, String advertiserAdDescribe) {
            this.advertiserName = advertiserName;
            this.advertiserAppName = advertiserAppName;
            this.advertiserAppPackage = advertiserAppPackage;
            this.advertiserAdTitle = advertiserAdTitle;
            this.advertiserAdDescribe = advertiserAdDescribe;
        }
    }
}
