/*
 * Holds connection and identity settings such as app id, token, secret, host, url, timeout and
 * delay, and exposes them through getters. Values reach an instance through Builder.build(), which
 * copies every builder field into a new SdkConfig, and afterwards only through setMode. The nested
 * interfaces group string constants for statuses, error ids, event ids and report types.
 * getDelayMillis is the only getter that changes the stored value on the way out.
 */
package com.to.tosdk;

public class SdkConfig {
    private String appId ;
    private long timeout ;
    private String channel ;
    private String deviceId;
    private String token ;
    private String secret ;
    private String region ;
    private String name ;
    private String version ;
    private int code ;
    private String sign ;
    private String url ;
    private String host ;
    private String mode ;
    /**
     * True only when Builder.token was called, even with a null or empty token; no other path sets
     * it.
     */
    public boolean isEnabled() {
        return enabled;
    }

    //设置token时为true
    private boolean enabled ;
    private boolean debug ;
    //延时，取值限制在0到60000之间
    private long delayMillis ;
    private String extra ;
    private String label ;
    private String tag ;
    private String key ;
    private String cookie ;
    private int level ;
    private String remark ;

    public String getKey() {
        return key;
    }
    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }

    public long getTimeout() {
        return timeout;
    }
    public String getCookie() {
        return cookie;
    }
    //延时，取值限制在0到60000之间
    public long getDelayMillis() {
        // Clamps on read and leaves the stored value as built. For example, -5 gives 0, 1500 gives
        // 1500, and 90000 gives 60000 (60 * 1000).
        if (delayMillis <= 0) {
            return 0;
        }
        return delayMillis > 60 * 1000 ? 60 * 1000 : delayMillis;
    }
    public String getDeviceId() {
        return deviceId;
    }
    public String getChannel() {
        return channel;
    }
    public String getRegion() {
        return region;
    }
    public String getHost() {
        return host;
    }
    public String getVersion() {
        return version;
    }
    public String getMode() {
        return mode;
    }
    public String getName() {
        return name;
    }
    public int getCode() {
        return code;
    }
    public String getToken() {
        return token;
    }
    public String getUrl() {
        return url;
    }
    public String getRemark() {
        return remark;
    }
    public int getLevel() {
        return level;
    }
    public String getTag() {
        return tag;
    }
    public String getExtra() {
        return extra;
    }
    public String getSign() {
        return sign;
    }
    public String getLabel() {
        return label;
    }

    public String getSecret() {
        return secret;
    }
    /**
     * The only setter on a built config, so mode can change after construction while every other
     * field stays as the builder left it.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * String constants whose values match their suffixes; being Strings, they must be compared
     * with equals.
     */
    public interface StatusCodes {
        String STATUS_10 = "10";
        String STATUS_11 = "11";
        String STATUS_12 = "12";
        String STATUS_13 = "13";
        String STATUS_14 = "14";
        String STATUS_15 = "15";
    }

    /**
     * These ids are kept as Strings. Ten-digit values such as 9000000038 exceed the int range, so
     * parsing one needs a long.
     */
    public interface ErrorIds {
        String ERROR_9000000038 = "9000000038";
        String ERROR_9000000039 = "9000000039";
        String ERROR_9000000040 = "9000000040";
        String ERROR_9000000041 = "9000000041";
        String ERROR_9000000042 = "9000000042";
        String ERROR_9000000043 = "9000000043";
        String ERROR_9000000044 = "9000000044";
        String ERROR_9000000045 = "9000000045";
        String ERROR_9000000046 = "9000000046";
        String ERROR_9000000075 = "9000000075";
    }

    /**
     * The numbering has gaps (no 18, 20, 27 or 30 to 34), so these constants do not form a
     * contiguous range to loop over.
     */
    public interface EventIds {
        String EVENT_1 = "1";
        String EVENT_2 = "2";
        String EVENT_3 = "3";
        String EVENT_4 = "4";
        String EVENT_5 = "5";
        String EVENT_6 = "6";
        String EVENT_7 = "7";
        String EVENT_8 = "8";
        String EVENT_9 = "9";
        String EVENT_10 = "10";
        String EVENT_11 = "11";
        String EVENT_12 = "12";
        String EVENT_13 = "13";
        String EVENT_14 = "14";
        String EVENT_15 = "15";
        String EVENT_16 = "16";
        String EVENT_17 = "17";
        String EVENT_19 = "19";
        String EVENT_21 = "21";
        String EVENT_22 = "22";
        String EVENT_23 = "23";
        String EVENT_24 = "24";
        String EVENT_25 = "25";
        String EVENT_26 = "26";
        String EVENT_28 = "28";
        String EVENT_29 = "29";
        String EVENT_35 = "35";
        String EVENT_36 = "36";
    }

    public interface ReportTypes {
        String TYPE_2 = "2";
        String TYPE_5 = "5";
    }

    /**
     * Every field starts at Java's default (null, 0 or false), so an unset value reaches SdkConfig
     * as that default. Each setter returns this for chaining.
     */
    public static class Builder {

        private String appId ;
        private long timeout ;
        private String channel ;
        private String deviceId;
        private String token ;
        private String secret ;
        private String region ;
        private String name ;
        private String version ;
        private int code ;
        private String sign ;
        private String url ;
        private String host ;
        private String mode ;
        private boolean enabled ;
        private boolean debug ;
        private long delayMillis ;
        private String extra ;
        private String label ;
        private String tag ;
        private String key ;
        private String cookie ;
        private int level ;
        private String remark ;

        public Builder host(String host){
            this.host=host;
            return this;
        }
        public Builder label(String label){
            this.label=label;
            return this;
        }
        public Builder channel(String channel){
            this.channel=channel;
            return this;
        }
        public Builder name(String name){
            this.name=name;
            return this;
        }
        public Builder region(String region){
            this.region=region;
            return this;
        }
        public Builder tag(String tag){
            this.tag=tag;
            return this;
        }
        public Builder mode(String mode){
            this.mode=mode;
            return this;
        }
        public Builder key(String key){
            this.key=key;
            return this;
        }
        public Builder level(int level){
            this.level=level;
            return this;
        }
        public Builder remark(String remark){
            this.remark=remark;
            return this;
        }

        public Builder version(String version) {
            this.version=version;
            return this;
        }
        public Builder deviceId(String deviceId){
            this.deviceId=deviceId;
            return this;
        }
        public Builder cookie(String cookie){
            this.cookie=cookie;
            return this;
        }
        public Builder secret(String secret){
            this.secret=secret;
            return this;
        }
        /**
         * Also sets enabled to true whatever the argument is, and nothing resets it. One token
         * call, even token(null), makes the built config report isEnabled() true.
         */
        public Builder token(String token){
            this.token=token;
            this.enabled=true;
            return this;
        }
        public Builder url(String url){
            this.url=url;
            return this;
        }
        public Builder sign(String sign){
            this.sign=sign;
            return this;
        }
        public Builder appId(String appId){
            this.appId=appId;
            return this;
        }
        public Builder extra(String extra){
            this.extra=extra;
            return this;
        }
        /**
         * Stores the raw value, including negatives or values above 60000; clamping happens only
         * in SdkConfig.getDelayMillis.
         */
        public Builder delayMillis(long delayMillis){
            this.delayMillis=delayMillis;
            return this;
        }
        public Builder timeout(long timeout){
            this.timeout=timeout;
            return this;
        }

        public Builder code(int code){
            this.code=code;
            return this;
        }
        public Builder debug(boolean debug){
            this.debug=debug;
            return this;
        }


        /**
         * Copies all 24 fields into a fresh SdkConfig. The builder can be reused, and changing it
         * afterwards leaves earlier configs untouched.
         */
        public SdkConfig build() {

            SdkConfig config = new SdkConfig();
            config.appId=appId;
            config.timeout=timeout;
            config.channel=channel;
            config.deviceId=deviceId;
            config.token=token;
            config.secret=secret;
            config.region=region;
            config.name=name;
            config.version=version;
            config.code=code;
            config.sign=sign;
            config.url=url;
            config.host=host;
            config.mode=mode;
            config.enabled=enabled;
            config.debug=debug;
            config.delayMillis=delayMillis;
            config.extra=extra;
            config.label=label;
            config.tag=tag;
            config.key=key;
            config.cookie=cookie;
            config.level=level;
            config.remark=remark;

            return config;
        }
    }
}
