/*
 * Holds remote configuration values as public fields, with no parsing or logic of its own. Every
 * field starts at its Java default (false, 0 or null) until other code assigns it.
 */
package ad.config;

import com.to.base.network2.AppConfig;

public class RemoteConfigValues {

    public boolean doubleSplashEnabled;
    public boolean mainInduceAdEnabled;

    public String speedTestUrl;
    public int lockerFeedsInterval;
    public String configUrl;
    public int timeoutSeconds;
    public int splashTimeoutMillis;
    public boolean showCalendarTab;
    public boolean autoUpdateEnabled;
    public boolean sdkLogEnabled;
    public boolean wifiDetailAdEnabled;
    public boolean onlineEarnEnabled;
    public boolean showShortVideoTab;
    public boolean showCleanWifiFunctions;
    public boolean reportEnabled;
    public boolean cacheEnabled;
    public boolean showTryDialog;
    public boolean interstitialEnabled;
    public boolean showNewsFeedsTab;
    public boolean popupEnabled;
    public boolean playSilentAudio;
    public boolean dynamicWallpaperEnabled;
    public boolean showCleanFunctions;

    /**
     * The only static member and the only one with a fixed value; being package-private, it is
     * visible only within ad.config.
     */
    static final String sdkConfigEncryptKey = "SdkConfigEncrypt";
    public FlagConfig externalAdConfig;
    public BaseSwitchConfig splashHookConfig;
    public CountLimitConfig interstitialAdConfig;
    public HookConfig rewardVideoHookConfig;
    public boolean showMineTab;
    public SwitchCountConfig unlockNewsConfig;
    public GameConfig gameConfig;

    public AdUnitConfig nativeAdConfig;
    public ProviderIdList newsNativeAdConfig;
    public AdPlatformConfig advertiserInfoConfig;

    public AdSettings doubleSplashConfig;
    public SwitchConfig exitAdConfig;
    public WithdrawConfig withdrawConfig;
    public GuoshenAdConfig guoshenAdConfig;

    /**
     * Typed with AppConfig from the base network package, unlike the nested configuration types
     * declared above it.
     */
    public AppConfig externalRewardGuide;

}
