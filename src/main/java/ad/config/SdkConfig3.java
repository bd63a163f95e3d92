package ad.config;

import com.to.base.network2.AppConfig;

public class SdkConfig3 {

    public boolean loaded;
    public boolean fromCache;

    public String channelId;
    public int versionCode;
    public String configUrl;
    public int timeoutSeconds;
    public int retryCount;
    public boolean sdkEnabled;
    public boolean autoUpdateEnabled;
    public boolean sdkLogEnabled;
    public boolean debugEnabled;
    public boolean silentMode;
    public boolean riskEnabled;
    public boolean trackingEnabled;
    public boolean reportEnabled;
    public boolean cacheEnabled;
    public boolean retryEnabled;
    public boolean interstitialEnabled;
    public boolean antivirusEnabled;
    public boolean popupEnabled;
    public boolean playSilentAudio;
    public boolean dynamicWallpaperEnabled;
    public boolean showCleanFunctions;

    static final String sdkConfigEncryptKey = "SdkConfigEncrypt";
    public FlagConfig tipsConfig;
    public BaseSwitchConfig reportConfig;
    public CountLimitConfig appConfig;
    public HookConfig securityConfig;
    public boolean adConfig;
    public SwitchCountConfig pluginConfig;
    public GameConfig logConfig;

    public AdUnitConfig scanConfig;
    public ProviderIdList dialogConfig;
    public AdPlatformConfig feedConfig;

    public AdSettings cacheConfig;
    public SwitchConfig deviceInfo;
    public WithdrawConfig userConfig;
    public SwitchConfig2 statisticsConfig;

    public AppConfig httpClient;

}
