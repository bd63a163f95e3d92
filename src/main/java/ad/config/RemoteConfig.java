/*
 * Loads ad and UI feature switches from a server, caches each value in a SharedPrefs store, and
 * rebuilds one static RemoteConfigValues from that store so the getters can serve it. init must
 * run first: it opens the store and applies the values cached earlier, so the getters return
 * last-known settings before any network call. loadConfig saves the request key and starts
 * fetchConfig. On success, fetchConfig passes the channel fields to AdChannelManager, commits
 * every config entry, re-applies the store, notifies the caller and sends a broadcast. When the
 * server reports no channel match, the request is retried with a growing delay. The static loading
 * flag and the one-shot loadCallback let other code watch or await the request that is in flight.
 */
package ad.config;

import android.content.Intent;
import android.os.Handler;

import app.ad.sdk.ActivityStackManager;
import app.ad.sdk.lifecycle.AdConfigHelper;
import app.ads.abnormal.AbnormalUserChecker;
import app.sdk.config.feed.FeedRepository;
import com.to.base.common.CryptUtils;
import com.to.base.common.LogUtil;
import com.to.base.common.SharedPrefs;
import com.to.base.network2.AppConfig;
import com.to.base.network2.EventData;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.tosdk.AdChannelManager;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig {
    /**
     * Base delay unit for retries. A retry waits (retryCount + 1) times this value, so the first
     * retry waits 30 000 ms and the second waits 60 000 ms.
     */
    private static final int RETRY_DELAY_MS = 30 * 1000;

    /**
     * Checked before a retry is scheduled. retryCount is only incremented inside the posted retry,
     * so at most two retries run after a channel mismatch.
     */
    private static final int MAX_RETRY_COUNT = 2;
    private static int retryCount;
    /**
     * Opened by init. applyConfig and fetchConfig's success path both dereference it, so they need
     * init to have run first.
     */
    private static SharedPrefs adConfigPrefs;
    /**
     * Holds the key given to loadConfig. Retries call fetchConfig(null) and reuse it, so they hit
     * the same request.
     */
    private static String configUrl;

    /**
     * One shared instance that applyConfig updates field by field. The shown code does not
     * reassign it, so any reference a caller holds sees later updates.
     */
    public static RemoteConfigValues config = new RemoteConfigValues();

    /**
     * Set at the start of every fetchConfig, including retries. Cleared after either callback
     * finishes, on both the parse-failure and network-failure paths.
     */
    public static boolean loading = false;
    /**
     * One-shot hook. It fires once when the current request ends and is then set to null, so a
     * caller must set it again to hear about a later load.
     */
    public static LoadCallback loadCallback;
    /**
     * Action of the broadcast sent after a successful parse. The extra named below carries the
     * playSilentAudio value.
     */
    public static String ACTION_LOAD_CONFIG_SUCCESS = "action_load_config_success";
    public static String EXTRA_PLAY_SILENT_AUDIO = "extra_switch_play_silent_audio";

    public static boolean isShowCleanFunctions() {
        return config != null && config.showCleanFunctions;
    }

    public static boolean isShowTryDialog() {
        return config != null && config.showTryDialog;
    }

    public static boolean isShowMineTab() {
        return config != null && config.showMineTab;
    }

    public static BaseSwitchConfig getSplashHookConfig() {
        return config.splashHookConfig;
    }

    public static boolean isInterstitialAdEnabled() {
        // Reports false when the interstitial entry did not parse into an object. It does not fall
        // back to any default switch.
        if (config != null && config.interstitialAdConfig != null) {
            return config.interstitialAdConfig.enabled;
        }
        return false;
    }

    public static boolean isShowCalendarTab() {
        return config != null && config.showCalendarTab;
    }

    public static int getInterstitialAdInterval() {
        if (config != null) {
            BaseSwitchConfig cfg = config.interstitialAdConfig;
            if (cfg != null) {
                return cfg.interval;
            }
        }
        // Fallback of 10 when no interstitial config exists. The unit is decided by whoever reads
        // this interval.
        return 10;
    }

    public static SwitchConfig getExitAdConfig() {
        return config.exitAdConfig;
    }

    public static boolean isOnlineEarnEnabled() {
        return config != null && config.onlineEarnEnabled;
    }

    public static AppConfig getExternalRewardGuide() {
        return config.externalRewardGuide;
    }

    public static boolean isDoubleSplashEnabled() {
        return config != null && config.doubleSplashEnabled;
    }

    public static boolean isExternalAdEnabled() {
        // Defaults to false when no external config parsed. isExternalAdAllowed reads the other
        // flag of the same object and defaults to true instead.
        return config.externalAdConfig == null ? false : config.externalAdConfig.secondFlag;
    }

    private static void sendConfigLoadedBroadcast() {
        Intent intent = new Intent(ACTION_LOAD_CONFIG_SUCCESS);
        // Read after applyConfig has run, so receivers get the value that was just committed.
        intent.putExtra(EXTRA_PLAY_SILENT_AUDIO, config.playSilentAudio);
        ActivityStackManager.getApplication().sendBroadcast(intent);
    }

    public static boolean isAutoUpdateEnabled() {
        return config != null && config.autoUpdateEnabled;
    }

    public static boolean isExternalAdAllowed() {
        return config.externalAdConfig == null ? true : config.externalAdConfig.firstFlag;
    }

    public static int getLockerFeedsInterval() {
        // -1 doubles as the stored default in applyConfig, so callers should treat a negative
        // value as no interval.
        return config == null ? -1 : config.lockerFeedsInterval;
    }

    public static AdSettings getDoubleSplashConfig() {
        return config.doubleSplashConfig;
    }

    public static String getSpeedTestUrl() {
        return config == null ? null : config.speedTestUrl;
    }

    public static AdPlatformConfig getAdvertiserInfoConfig() {
        return config.advertiserInfoConfig;
    }

    public static AdUnitConfig getNativeAdConfig() {
        return config.nativeAdConfig;
    }

    public static boolean isPlaySilentAudio() {
        return config != null && config.playSilentAudio;
    }

    public static void init() {
        // Applies the cached values right away, so the getters reflect the last successful fetch
        // even when the device is offline.
        adConfigPrefs = SharedPrefs.getInstance("to_sdk_sp_name_ad_config");
        applyConfig();
    }

    public static ProviderIdList getNewsNativeAdConfig() {
        return config.newsNativeAdConfig;
    }

    public static FlagConfig getFlagConfig() {
        return config.externalAdConfig;
    }

    public static WithdrawConfig getWithdrawConfig() {
        return config.withdrawConfig;
    }

    // Rebuilds the in-memory config from the values cached in preferences.
    private static void applyConfig() {
        config.externalAdConfig = FlagConfig.fromJson(adConfigPrefs.getString("config_external_ad"));
        config.rewardVideoHookConfig = HookConfig.fromJson(adConfigPrefs.getStringOrDefault("sp_key_reward_video_hook", ""));
        config.withdrawConfig = WithdrawConfig.fromJson(adConfigPrefs.getStringOrDefault("sp_key_withdraw_config", ""));
        config.guoshenAdConfig = GuoshenAdConfig.fromJson(adConfigPrefs.getStringOrDefault("sp_key_config_ad_guoshen", ""));
        // Boolean switches default to true here. fetchConfig also writes true when the response
        // lacks the field, so a fresh install and a missing field both leave the feature on.
        config.autoUpdateEnabled = adConfigPrefs.getBooleanOrDefault("SP_KEY_CONFIG_FLOW_INFO_SWITCH", true);
        config.externalRewardGuide = AppConfig.fromJson(adConfigPrefs.getStringOrDefault("sp_key_config_external_reward_guide", ""));
        config.lockerFeedsInterval = adConfigPrefs.getIntOrDefault("SP_KEY_LOCKER_FEEDS_INTERVAL", -1);
        // The int flags count as enabled only when they equal 1. A stored 0, 2 or any other value
        // turns the feature off.
        int isShowWifi = adConfigPrefs.getInt("sp_key_is_wifi_show_clean_functions");
        config.showCleanWifiFunctions = isShowWifi == 1;
        config.showCleanFunctions = adConfigPrefs.getInt("sp_key_is_show_clean_functions") == 1;
        config.speedTestUrl = adConfigPrefs.getString("sp_key_download_speed_test_url");
        // The default of 1 covers only an empty cache. fetchConfig stores optInt with no fallback,
        // so a response without this field stores 0 and turns online earn off.
        config.onlineEarnEnabled = adConfigPrefs.getIntOrDefault("sp_key_online_earn_switch", 1) == 1;
        config.nativeAdConfig = AdUnitConfig.parse(adConfigPrefs.getStringOrDefault("sp_key_config_native_ad", ""));
        config.showTryDialog = adConfigPrefs.getBooleanOrDefault("sp_key_switch_try_dialog", true);
        config.dynamicWallpaperEnabled = adConfigPrefs.getBooleanOrDefault("sp_key_dynamic_wallpaper_switch", true);
        config.playSilentAudio = adConfigPrefs.getBooleanOrDefault("sp_key_switch_play_silent_audio", true);
        config.showNewsFeedsTab = adConfigPrefs.getBooleanOrDefault("sp_key_switch_news_feeds_tab", true);
        config.showShortVideoTab = adConfigPrefs.getBooleanOrDefault("sp_key_switch_short_video_tab", true);
        config.showCalendarTab = adConfigPrefs.getBooleanOrDefault("sp_key_switch_calendar_tab", true);
        config.showMineTab = adConfigPrefs.getBooleanOrDefault("sp_key_switch_mine_tab", true);
        config.interstitialAdConfig = CountLimitConfig.parse(adConfigPrefs.getStringOrDefault("sp_key_cfg_interstitial_ad", ""));
        config.advertiserInfoConfig = AdPlatformConfig.parse(adConfigPrefs.getStringOrDefault("sp_key_config_advertiser_info_capture", ""));
        config.splashTimeoutMillis = adConfigPrefs.getInt("sp_key_splash_timeout_millis");
        // False by default here and in fetchConfig, which stores the switch only when the field
        // equals 1.
        config.doubleSplashEnabled = adConfigPrefs.getBooleanOrDefault("sp_key_switch_double_splash", false);
        config.doubleSplashConfig = AdSettings.parse(adConfigPrefs.getStringOrDefault("sp_key_double_splash_cfg", ""));
        config.gameConfig = GameConfig.parse(adConfigPrefs.getStringOrDefault("sp_key_game_cfg", ""));
        config.wifiDetailAdEnabled = adConfigPrefs.getBooleanOrDefault("sp_key_wifi_detail_page_ad_switch", true);

        config.mainInduceAdEnabled = adConfigPrefs.getBooleanOrDefault("sp_key_main_induce_ad_switch", true);
        config.exitAdConfig = SwitchConfig.parse(adConfigPrefs.getString("sp_key_exit_ad_cfg"));
        config.unlockNewsConfig = SwitchCountConfig.parse(adConfigPrefs.getStringOrDefault("sp_key_unlock_news_cfg", ""));
        config.newsNativeAdConfig = ProviderIdList.parse(adConfigPrefs.getStringOrDefault("sp_key_news_native_ad_cfg", ""));
        config.splashHookConfig = BaseSwitchConfig.parse(adConfigPrefs.getStringOrDefault("sp_key_splash_hook_cfg", ""));
        // These entries update static state in other classes rather than fields of config. A
        // re-apply therefore refreshes those classes as well.
        AdConfigProvider.config = AntivirusConfig.parse(adConfigPrefs.getStringOrDefault("sp_key_super_external_guide", ""));
        AutoSwitchConfig.load(adConfigPrefs.getStringOrDefault("sp_key_func_guide_cfg", ""));
        AppUninstallConfig.load(adConfigPrefs.getStringOrDefault("sp_key_app_uninstall_config", ""));
        FeedRepository.parse(adConfigPrefs.getStringOrDefault("sp_key_apps_node_config", ""));
        RewardSwitch.load(adConfigPrefs.getStringOrDefault("sp_key_apps_ad_config", ""));
        // Copies the stored int as is, with no conversion between units.
        config.timeoutSeconds = adConfigPrefs.getInt("sp_key_process_upload_interval_minutes");
        DialogConfig.load(adConfigPrefs.getStringOrDefault("sp_key_ad_installopen_dialog_cfg", ""));

        onConfigApplied();
    }

    public static boolean isShowShortVideoTab() {
        return config != null && config.showShortVideoTab;
    }

    public static boolean isMainInduceAdEnabled() {
        return config != null && config.mainInduceAdEnabled;
    }

    public static boolean isFeatureEnabled() {
        return config.cacheEnabled;
    }

    public static boolean isGuoshenAdEnabled() {
        return config.guoshenAdConfig != null && config.guoshenAdConfig.enabled;
    }

    public static boolean isShowNewsFeedsTab() {
        return config != null && config.showNewsFeedsTab;
    }

    public static int getSplashTimeoutMillis() {
        // 0 when no config object exists. The splash code decides what a 0 timeout means.
        return config != null ? config.splashTimeoutMillis : 0;
    }

    public static void fetchRemoteConfig() {
        // A separate request whose body goes straight to AbnormalUserChecker.parseRules. Its
        // outcome does not touch loading, loadCallback or the channel retry.
        SdkApiClient.checkAdAbnormalUser(new ResultCallback<String>() {
            @Override
            public void onSuccess(int statusCode, String response) {
                AbnormalUserChecker.getInstance().parseRules(response);
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {

            }
        });
    }

    public static SwitchCountConfig getUnlockNewsConfig() {
        return config.unlockNewsConfig;
    }

    private static void onConfigApplied() {

    }

    // Retries the config request with a growing delay, up to MAX_RETRY_COUNT times.
    private static void retryFetchOldConfig() {
        LogUtil.log("ToSdk", "retryGetOldConfig", retryCount);
        // Example: on the first mismatch retryCount is 0, so the retry is posted after 30 000 ms
        // and its run sets retryCount to 1. A second mismatch posts after 60 000 ms and sets it to
        // 2. A third mismatch schedules nothing.
        if (retryCount < MAX_RETRY_COUNT) {
            // The Handler binds to the Looper of the thread that runs this method, which is the
            // thread delivering the fetch callback.
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    retryCount++;
                    // Passes a null listener, so the original caller is not notified again. A
                    // pending loadCallback still fires.
                    fetchConfig(null);
                }
            }, (retryCount + 1) * RETRY_DELAY_MS);
        }
    }

    public static boolean isWifiDetailAdEnabled() {
        return config != null && config.wifiDetailAdEnabled;
    }

    public static boolean isDynamicWallpaperEnabled() {
        return config != null && config.dynamicWallpaperEnabled;
    }

    public static HookConfig getRewardVideoConfig() {
        return config.rewardVideoHookConfig;
    }

    public static String getWithdrawAppWidgetScene() {
        // Returns an empty string rather than null when the withdraw entry did not parse.
        return config.withdrawConfig != null ? config.withdrawConfig.withdrawAppWidgetScene : "";
    }

    public static GameConfig getGameConfig() {
        return config.gameConfig;
    }

    public static int getInterstitialAdDailyLimit() {
        if (config != null) {
            BaseSwitchConfig interstitialAdConfig = config.interstitialAdConfig;
            if (interstitialAdConfig != null) {
                return interstitialAdConfig.count;
            }
        }
        // Fallback daily limit of 3 when no interstitial config is present.
        return 3;
    }

    public static boolean isShowCleanWifiFunctions() {
        return config != null && config.showCleanWifiFunctions;
    }

    private static void reportFetchError(int statusCode) {
        // The value carries the HTTP status code, or -1 when the response could not be parsed as
        // JSON.
        EventData eventData = new EventData.Builder()
                .withEventId("9000000093")
                .withValue1(String.valueOf(statusCode))
                .build();
        SdkApiClient.reportDotAction("", eventData, null);
    }

    private static void handleChannelMatch(boolean isMatched) {
        LogUtil.logInfo("ToSdk", "getPayOldClientConfig", "dealChannelMatch", isMatched);
        // On a match, control passes to AdConfigHelper for the ad config. On a mismatch, the same
        // client config is requested again later.
        if (isMatched) {
            AdConfigHelper.getInstance().fetchAdConfig(true);
        } else {
            retryFetchOldConfig();
        }
    }

    /**
     * Passed per call, unlike the static LoadCallback. Only the first fetch gets one, because
     * retries pass null.
     */
    public interface ConfigListener {
        void onLoaded(RemoteConfigValues config);

        void onError();
    }

    public static void loadConfig(String secureKey, ConfigListener listener) {
        // Stored so that later retries reuse it.
        configUrl = secureKey;
        fetchConfig(listener);
        // Both requests start without waiting for each other, so their callbacks can arrive in
        // either order.
        fetchRemoteConfig();
    }

    // Requests the remote config, caches every entry in preferences and applies it.
    public static void fetchConfig(final ConfigListener listener) {
        loading = true;
        SdkApiClient.getPayOldClientConfig(configUrl, new ResultCallback<String>() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // Stays null if parsing fails before this field is read. In that case
                // loadCallback.onSuccess still runs below and receives null.
                String adChance = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The opt getters return false or an empty string for missing fields. A
                    // response without channel data still updates AdChannelManager with those
                    // empty values.
                    boolean isMatched = jsonObject.optBoolean("isMatched");
                    String channel = jsonObject.optString("channel");
                    String adPlatform = jsonObject.optString("adPlatform");
                    String adChannel = jsonObject.optString("adChannel");
                    String unionSite = jsonObject.optString("unionSite");
                    AdChannelManager.updateChannelInfo(isMatched, channel, adChannel, adPlatform, unionSite);

                    String configString = jsonObject.optString("config");
                    // The config field is a JSON string nested inside the response. If it is
                    // missing, optString gives an empty string, this constructor throws
                    // JSONException, and channel info has already been updated above.
                    JSONObject configObj = new JSONObject(configString);

                    // Each value is committed before applyConfig reads the store back, so the
                    // cache and the in-memory config match. Field names come from
                    // CryptUtils.decrypt.
                    adConfigPrefs.commitString("config_external_ad", configObj.optString(CryptUtils.decrypt("")));
                    adConfigPrefs.commitString("sp_key_reward_video_hook", configObj.optString(CryptUtils.decrypt("")));
                    adConfigPrefs.commitString("sp_key_withdraw_config", configObj.optString(CryptUtils.decrypt("")));
                    adConfigPrefs.commitString("sp_key_super_external_guide", configObj.optString(CryptUtils.decrypt("")));
                    adConfigPrefs.commitString("sp_key_config_ad_guoshen", configObj.optString(CryptUtils.decrypt("")));
                    // Switches arrive as ints and are stored as booleans. A fallback of 1 keeps a
                    // switch on when the field is absent, while 0 or 2 stores false.
                    adConfigPrefs.commitBoolean("SP_KEY_CONFIG_FLOW_INFO_SWITCH", configObj.optInt(CryptUtils.decrypt(""), 1) == 1);
                    adConfigPrefs.commitString("sp_key_config_external_reward_guide", configObj.optString(CryptUtils.decrypt("")));
                    adConfigPrefs.commitInt("SP_KEY_LOCKER_FEEDS_INTERVAL", configObj.optInt(CryptUtils.decrypt(""), -1));
                    adConfigPrefs.commitInt("sp_key_is_wifi_show_clean_functions", configObj.optInt(CryptUtils.decrypt("")));
                    adConfigPrefs.commitInt("sp_key_is_show_clean_functions", configObj.optInt(CryptUtils.decrypt("")));
                    adConfigPrefs.commitString("sp_key_download_speed_test_url", configObj.optString(CryptUtils.decrypt("")));
                    // No fallback here, so an absent field stores 0.
                    adConfigPrefs.commitInt("sp_key_online_earn_switch", configObj.optInt(CryptUtils.decrypt("")));
                    adConfigPrefs.commitString("sp_key_config_native_ad", configObj.optString(CryptUtils.decrypt("")));
                    adConfigPrefs.commitBoolean("sp_key_switch_try_dialog", configObj.optInt(CryptUtils.decrypt(""), 1) == 1);
                    adConfigPrefs.commitBoolean("sp_key_dynamic_wallpaper_switch", configObj.optInt(CryptUtils.decrypt(""), 1) == 1);
                    adConfigPrefs.commitBoolean("sp_key_switch_play_silent_audio", configObj.optInt(CryptUtils.decrypt(""), 1) == 1);
                    adConfigPrefs.commitString("sp_key_cfg_interstitial_ad", configObj.optString(CryptUtils.decrypt("")));
                    adConfigPrefs.commitString("sp_key_func_guide_cfg", configObj.optString(CryptUtils.decrypt("")));
                    adConfigPrefs.commitString("sp_key_config_advertiser_info_capture", configObj.optString(CryptUtils.decrypt("")));
                    adConfigPrefs.commitInt("sp_key_splash_timeout_millis", configObj.optInt(CryptUtils.decrypt("")));
                    adConfigPrefs.commitBoolean("sp_key_switch_news_feeds_tab", configObj.optInt(CryptUtils.decrypt(""), 1) == 1);
                    adConfigPrefs.commitBoolean("sp_key_switch_short_video_tab", configObj.optInt(CryptUtils.decrypt(""), 1) == 1);
                    adConfigPrefs.commitBoolean("sp_key_switch_calendar_tab", configObj.optInt(CryptUtils.decrypt(""), 1) == 1);
                    adConfigPrefs.commitBoolean("sp_key_switch_double_splash", configObj.optInt(CryptUtils.decrypt("")) == 1);
                    adConfigPrefs.commitString("sp_key_double_splash_cfg", configObj.optString(CryptUtils.decrypt("")));
                    adConfigPrefs.commitString("sp_key_app_uninstall_config", configObj.optString(CryptUtils.decrypt("")));
                    adConfigPrefs.commitString("sp_key_game_cfg", configObj.optString(CryptUtils.decrypt("")));
                    adConfigPrefs.commitBoolean("sp_key_switch_mine_tab", configObj.optInt(CryptUtils.decrypt(""), 1) == 1);
                    adConfigPrefs.commitBoolean("sp_key_wifi_detail_page_ad_switch", 1 == configObj.optInt(CryptUtils.decrypt(""), 1));
                    adConfigPrefs.commitBoolean("sp_key_main_induce_ad_switch", 1 == configObj.optInt(CryptUtils.decrypt(""), 1));
                    adConfigPrefs.commitString("sp_key_exit_ad_cfg", configObj.optString(CryptUtils.decrypt("")));
                    // These fields use literal names instead of decrypted ones.
                    adConfigPrefs.commitString("sp_key_unlock_news_cfg", configObj.optString("unlock_news_cfg"));
                    adConfigPrefs.commitString("sp_key_news_native_ad_cfg", configObj.optString("config_news_native_ad"));

                    adChance = configObj.optString("ad_chance");
                    // Cached under its own key, but applyConfig does not read it back. The value
                    // only reaches callers through loadCallback.onSuccess.
                    adConfigPrefs.commitString("sp_key_ad_chance", adChance);

                    adConfigPrefs.commitString("sp_key_apps_node_config", configObj.optString("nodes_config"));
                    adConfigPrefs.commitString("sp_key_apps_ad_config", configObj.optString("app_ad_config"));
                    adConfigPrefs.commitInt("sp_key_process_upload_interval_minutes", configObj.optInt("process_upload_interval_minutes"));
                    adConfigPrefs.commitString("sp_key_ad_installopen_dialog_cfg", configObj.optString("ad_installopen_dialog_cfg"));
                    adConfigPrefs.commitString("sp_key_splash_hook_cfg", configObj.optString(CryptUtils.decrypt("")));

                    // Runs only after every commit, so the rebuilt config reflects the whole
                    // response at once.
                    applyConfig();

                    if (listener != null) {
                        // The listener sees the applied config before the channel handling and
                        // before the broadcast.
                        listener.onLoaded(config);
                    }
                    handleChannelMatch(isMatched);
                    sendConfigLoadedBroadcast();
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError();
                    }
                    reportFetchError(-1);
                }
                // Reached on both the success path and the parse-failure path, so loading is
                // always cleared and loadCallback.onSuccess fires in either case.
                loading = false;
                if (loadCallback != null) {
                    loadCallback.onSuccess(adChance);
                    loadCallback = null;
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                // A network failure reports the status code and ends the load. Only a channel
                // mismatch schedules a retry.
                if (listener != null) {
                    listener.onError();
                }
                reportFetchError(statusCode);
                loading = false;
                if (loadCallback != null) {
                    loadCallback.onFailure(statusCode, errorMessage);
                    loadCallback = null;
                }
            }
        });
    }

    /**
     * Set through the static loadCallback field. onSuccess receives the cached ad_chance string,
     * or null when the response failed to parse.
     */
    public interface LoadCallback {
        void onSuccess(String adChance);
        void onFailure(int statusCode, String errorMessage);
    }
}
