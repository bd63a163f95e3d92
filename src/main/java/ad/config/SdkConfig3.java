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

    static final String sdkConfigEncryptKey = "SdkConfigEncrypt";
    public NotificationHelper tipsConfig;
    public StatisticsReporter reportConfig;
    public CountLimitConfig appConfig;
    public SecurityConfig securityConfig;
    public SwitchCountConfig adConfig;
    public SceneConfig logConfig;

    public AdUnitConfig scanConfig;
    public ProviderIdList dialogConfig;
    public FeedSettings feedConfig;

    public AdSettings cacheConfig;
    public NotificationLogger deviceInfo;
    public WithdrawConfig userConfig;
    public EmptyMarkerTwo statisticsConfig;

    public AppConfig httpClient;

}
