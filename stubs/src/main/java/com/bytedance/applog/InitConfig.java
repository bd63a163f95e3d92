// Stand-in for ByteDance AppLog's InitConfig (com.bytedance.applog): holds the settings AppLog.init
// is given.
package com.bytedance.applog;

public class InitConfig {
    private final String appId;
    private final String channel;
    private int uriConfig;
    private ILogger logger;
    private boolean autoStart;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public int getUriConfig() {
        return uriConfig;
    }

    public ILogger getLogger() {
        return logger;
    }

    public boolean isAutoStart() {
        return autoStart;
    }
}
