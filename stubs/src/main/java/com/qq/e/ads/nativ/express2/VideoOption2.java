// Stand-in for the GDT (Tencent YLH) ad SDK (com.qq.e), which no registry serves: video options of an express native ad.
package com.qq.e.ads.nativ.express2;

public class VideoOption2 {
    final AutoPlayPolicy autoPlayPolicy;
    final boolean autoPlayMuted;
    final boolean detailPageMuted;
    final int maxVideoDuration;
    final int minVideoDuration;

    public enum AutoPlayPolicy {
        WIFI,
        ALWAYS,
        NEVER
    }

    private VideoOption2(Builder builder) {
        autoPlayPolicy = builder.autoPlayPolicy;
        autoPlayMuted = builder.autoPlayMuted;
        detailPageMuted = builder.detailPageMuted;
        maxVideoDuration = builder.maxVideoDuration;
        minVideoDuration = builder.minVideoDuration;
    }

    public static class Builder {
        private AutoPlayPolicy autoPlayPolicy = AutoPlayPolicy.WIFI;
        private boolean autoPlayMuted = true;
        private boolean detailPageMuted;
        private int maxVideoDuration;
        private int minVideoDuration;

        public Builder setAutoPlayPolicy(AutoPlayPolicy autoPlayPolicy) {
            this.autoPlayPolicy = autoPlayPolicy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            this.autoPlayMuted = autoPlayMuted;
            return this;
        }

        public Builder setDetailPageMuted(boolean detailPageMuted) {
            this.detailPageMuted = detailPageMuted;
            return this;
        }

        public Builder setMaxVideoDuration(int maxVideoDuration) {
            this.maxVideoDuration = maxVideoDuration;
            return this;
        }

        public Builder setMinVideoDuration(int minVideoDuration) {
            this.minVideoDuration = minVideoDuration;
            return this;
        }

        public VideoOption2 build() {
            return new VideoOption2(this);
        }
    }
}
