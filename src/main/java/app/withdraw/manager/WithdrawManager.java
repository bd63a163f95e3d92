/*
 * Singleton entry point that ties a host app to a coin wallet and cash-withdrawal flow: init
 * stores the coin unit settings and flips initSuccess, and most server-backed methods return early
 * until it is set. Requests go out through SdkApiClient; replies carrying user or wallet data are
 * written into UserInfoManager, and listeners then receive balances recomputed locally from the
 * cached points. Coin amounts cross the boundary through two conversions scaled by COIN_RATIO_BASE
 * / coinRatio: toPoints for outgoing display coins and getCoinCount for incoming points. Screen
 * entry points store their callback and a ConfigInfo in static fields before opening an activity
 * or dialog, and calls that change the wallet reload the widget data after they succeed.
 */
package app.withdraw.manager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ad.sdk.ActivityStackManager;
import app.ad.sdk.lifecycle.AdConfigHelper;
import app.constants.ModuleHashes;
import ad.config.RemoteConfig;
import sdk.user.UserInfoManager;
import sdk.webview.WebViewActivity;
import app.ad.constants.AdTypeCode;
import app.withdraw.helper.WidgetManager;

import com.to.base.common.DeviceInfo;
import com.to.base.common.LogUtil;
import com.to.base.common.SharedPrefs;
import com.to.base.common.ToastUtils;
import com.to.base.network2.ActiveDayInfo;
import com.to.base.network2.AdsInfo;
import com.to.base.network2.ListCallback;
import com.to.base.network2.LotteryActivityConfig;
import com.to.base.network2.ResultListener;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.UserInfo;
import com.to.base.network2.UserWalletInfo;
import com.to.base.network2.WithdrawConfigBean;
import com.to.base.network2.WithdrawConfigList;
import com.to.tosdk.R;
import com.to.tosdk.statement.AppStatementHelper;
import com.to.withdraw.activity.ToLotteryActivity;
import com.to.withdraw.activity.login.ToWXEntryManager;
import com.to.withdraw.activity.main.ToWithdrawMainActivity;
import com.to.withdraw.dialog.WithdrawCashBalanceDialog;
import com.to.withdraw.dialog.WithdrawRewardReceiveDialog;
import com.to.withdraw.dialog.WxLoginRewardDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state the flows share is static, so the single instance from getInstance serves only as a
 * handle for the instance methods.
 */
public class WithdrawManager {
    public static final String TAG = "ToWithdrawManager";
    /**
     * 金币换算基数
     */
    public static final float COIN_RATIO_BASE = 10000f;
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;
    @DrawableRes
    private static int coinIconRes;
    /**
     * Unit label from init; getCoinText substitutes a string resource while this is null or empty.
     */
    private static String coinText;
    /**
     * Points per display coin are COIN_RATIO_BASE / coinRatio: the default 10000 gives 1, and a
     * ratio of 100 gives 100 points per coin. It must be nonzero, since 0 makes the factor
     * Infinity, which the BigDecimal constructor rejects with NumberFormatException.
     */
    public static float coinRatio = COIN_RATIO_BASE;

    /**
     * Replaced by showWithdrawPage and showCashBalance just before their screens open; until then
     * isBindWechat, getLevel and getWechatOpenId return their fallbacks of false, -1 and null.
     */
    private static ConfigInfo balanceConfig;
    
    /**
     * Replaced on each showWithdrawPage or showCashBalance call that gets past its checks; public
     * and static so it outlives the call that set it.
     */
    public static WithdrawCallbackAdapter callbackAdapter;

    /**
     * Public and static so it outlives the call; in this class only showCashReward assigns it.
     */
    public static WithdrawObserver withdrawObserver;

    /**
     * Set to true at the end of init and never cleared here; gated methods return silently while
     * it is false, except loginWechat, which reports a failure code.
     */
    public static boolean initSuccess;

    public static boolean isBindWechat() {
        if (balanceConfig != null) {
            return balanceConfig.isBindWechat();
        }
        return false;
    }
    
    /**
     * The -1 fallback matches the value the openWithdrawPage and showCashBalance overloads pass
     * when no level is chosen.
     */
    public static int getLevel() {
        if (balanceConfig != null) {
            return balanceConfig.getLevel();
        }
        return -1;
    }

    public static WithdrawManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Both operands are built from Float.toString, so the product uses the short decimal form of
     * each float rather than its exact binary value. With coinRatio 1000 the factor is 10, and
     * 0.37 coins becomes exactly 3.7, which intValue truncates to 3 points. receiveCoins,
     * consumeCoins and doCheckIn all convert through this method.
     */
    private static int toPoints(float coins) {
        return new BigDecimal(Float.toString(coins)).multiply(new BigDecimal(Float.toString(COIN_RATIO_BASE / coinRatio))).intValue();
    }

    /**
     * The user's points as coins: points / (COIN_RATIO_BASE / coinRatio), truncated to two
     * decimals. With coinRatio 100, 12345 points gives "123.45"; with coinRatio 10000 the factor is
     * 1 and the balance is a whole number, "12345". String.format uses Locale.US, so the decimal
     * separator is always a dot.
     */
    public static String getCoinCount() {
        float coins = new BigDecimal(Float.toString(UserInfoManager.getInstance().getPoints() / (COIN_RATIO_BASE / coinRatio))).setScale(2, BigDecimal.ROUND_DOWN).floatValue();
        return String.format(Locale.US, COIN_RATIO_BASE - coinRatio == 0 ? "%.0f" : "%.2f", coins);
    }

    public static String getCoinText() {
        return TextUtils.isEmpty(coinText) ? ActivityStackManager.getApplication().getString(R.string.to_wd_default_coin_text) : coinText;
    }

    /**
     * Placement key under which AdConfigHelper keeps the rewarded-video ad configs;
     * isRewardVideoEnabled looks it up.
     */
    public static String getRewardPlacementKey() {
        return ModuleHashes.HASH_b0643b954602;
    }

    public static boolean isRewardVideoEnabled() {
        // Reward video counts as enabled only when at least one ad config exists for that
        // placement; a null list counts as none.
        LinkedList<AdsInfo> adConfigList = AdConfigHelper.getInstance().getAdConfigList(getRewardPlacementKey());
        return adConfigList != null && !adConfigList.isEmpty();
    }

    public static String getWechatOpenId() {
        if (balanceConfig != null) {
            return balanceConfig.getWechatOpenId();
        }
        return null;
    }

    /**
     * Holds the receiver from the latest registerLoginReceiver call; the receiver clears it when
     * it fires.
     */
    private BroadcastReceiver loginReceiver;

    /**
     * Private so that the only instance is the one InstanceHolder creates.
     */
    private WithdrawManager() {
    }

    /**
     * Opens the privacy policy URL from AppStatementHelper in WebViewActivity under a localized
     * title; no init check is made.
     */
    public void showPrivacyPolicy(Activity activity) {
        WebViewActivity.start(activity, AppStatementHelper.getPrivacyPolicyUrl(), activity.getString(R.string.to_privacy_policy), true);
    }
    

    /**
     * Same flow as showPrivacyPolicy, using the user agreement URL and title.
     */
    public void showUserAgreement(Activity activity) {
        WebViewActivity.start(activity, AppStatementHelper.getUserAgreementUrl(), activity.getString(R.string.to_user_agreement), true);
    }

    /**
     * 打开提现页面
     */
    public void openWithdrawPage(Activity activity,
                                 @NonNull WithdrawCallbackAdapter callback) {
        // -1 leaves the level unset; the three-argument overload wraps it in a fresh ConfigInfo.
        openWithdrawPage(activity, -1, callback);
    }


    /**
     * 打开提现页面
     *
     * @param activity 启动的Activity
     * @param level    最低提现档位
     * @param callback 回调
     */
    public void openWithdrawPage(Activity activity,
                                 int level,
                                 WithdrawCallbackAdapter callback) {
        // Only the level is set on the builder, so every other ConfigInfo field keeps whatever the
        // builder leaves by default.
        showWithdrawPage(activity, ConfigInfo.ConfigBuilder.create()
                .setLevel(level)
                .build(), callback);
    }

    /**
     * 初始化提现SDK
     *
     * @param coinText  金币单位
     * @param drawable  设置金币图标
     * @param coinRatio 设置金币转换比例,默认是10000
     */
    public void init(String coinText, @DrawableRes int drawable, float coinRatio) {
        // The unit settings are stored before initSuccess flips, so any gated call that passes the
        // check already sees the new label, icon and ratio.
        WithdrawManager.coinText = coinText;
        coinIconRes = drawable;
        WithdrawManager.coinRatio = coinRatio;
        // Calls the static refresh of the WithdrawManager in the helper package, which is a
        // different class from this one despite the same simple name.
        app.withdraw.helper.WithdrawManager.refresh();
        initSuccess = true;
        LogUtil.i("ToSdk", "requestLocation end");
        // Reloads widget data once the SDK counts as initialized; the wallet-changing calls below
        // repeat this after each successful server update.
        WidgetManager.getInstance().loadWithdrawInfo();
    }

    public void addWidget(Context context) {
        // Asks WidgetManager to add the home-screen widget with its SCENE_FOUR scene; unlike most
        // entry points this does not check initSuccess.
        WidgetManager.getInstance().requestAddWidget(context, WidgetManager.SCENE_FOUR);
    }

    /**
     * 打开提现页面
     * 可指定配置参数，进入到某个提现档位的兑现界面
     *
     * @param activity      启动的Activity
     * @param balanceConfig 配置参数，可进入指定的某个提现档位的兑现界面
     */
    public void showWithdrawPage(Activity activity,
                                 ConfigInfo balanceConfig,
                                 WithdrawCallbackAdapter callback) {
        // Without init the call is dropped with only a debug log, and the callback is not told.
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        LogUtil.d("ToSdk", TAG, "showWithdrawPage");
        if (TextUtils.isEmpty(UserInfoManager.getInstance().getAppId()) && callback != null) {
            callback.onError("appId为空, 未初始化");
            return;
        }
        // The callback and config are stored only after the appId check, so ToWithdrawMainActivity
        // reads the values from this call rather than from an earlier one.
        callbackAdapter = callback;
        WithdrawManager.balanceConfig = balanceConfig;
        ToWithdrawMainActivity.startSelf(activity,0);
    }

    /**
     * 获取用户通用数值，任意业务可使用
     *
     */
    public void fetchCommonUserNum(String key,ValueListener<Double> callback){
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        // An empty or null key fails locally through the callback, with no network request.
        if(!TextUtils.isEmpty(key)){
            SdkApiClient.getCommonUserNum(key, new ResultCallback<String>() {
                @Override
                public void onSuccess(int code, String msg) {
                    try {
                        // A malformed body throws JSONException, which is only printed, so in that
                        // case the callback gets neither success nor error.
                        JSONObject jsonObject = new JSONObject(msg);
                        // optDouble yields NaN when the reply has no num field, and that NaN is
                        // passed on as a success.
                        double num = jsonObject.optDouble("num");
                        if(callback != null){
                            callback.onSuccess(num);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if(callback != null){
                        callback.onError(msg);
                    }
                }
            });
        }else{
            if(callback != null){
                callback.onError("key is empty!");
            }
            LogUtil.d("ToSdk", TAG, "key is empty!");
        }
    }

    /**
     * 是否可领取现金红包
     */
    public boolean isCashAvailable() {
        // Compares the cached cash balance with 95, with the float literal widened to double:
        // 94.99 still counts as available, 95.0 does not.
        double todayAdMoney =  UserInfoManager.getInstance().getBalance();
        return todayAdMoney < 95f;
    }

    /**
     * 现金红包激励转盘针
     */
    public void showCashReward(@NonNull Activity activity,
                               @NonNull WithdrawObserver observer) {
        // Defaults: no preset amount (-1), withdrawLevel 10 and cashCount -1.
        showCashReward(activity, -1f, 10, -1, observer);
    }

    /**
     * 现金红包激励转盘针
     *
     * @param activity 必传
     */
    public void showCashReward(@NonNull Activity activity,
                               int level,
                               @NonNull WithdrawObserver observer) {
        showCashReward(activity, -1, 10, level, observer);
    }

    public void showCashRewardByLevel(@NonNull Activity activity,
                               int withdrawLevel,
                               @NonNull WithdrawObserver observer) {
        // Only the withdrawal level varies here; the preset amount and cashCount stay at -1.
        showCashReward(activity, -1f, withdrawLevel, -1, observer);
    }


    /**
     * 现金红包激励转盘针
     *
     * @param activity       必传
     * @param rewardMoneyDef 指定提现金额
     * @param observer       回调
     */
    public void showCashReward(@NonNull Activity activity,
                               float rewardMoneyDef,
                               @NonNull WithdrawObserver observer) {
        // Keeps withdrawLevel 10 and cashCount -1, with the given preset amount.
        showCashReward(activity, rewardMoneyDef, 10, -1, observer);
    }

    /**
     * 转盘通知
     *
     * @param activity       activity对象
     * @param rewardMoneyDef 默认提现金额
     */
    public void showCashReward(@NonNull Activity activity,
                               float rewardMoneyDef,
                               int withdrawLevel,
                               @NonNull WithdrawObserver observer) {
        showCashReward(activity, rewardMoneyDef, withdrawLevel, -1, observer);
    }

    public void showCashReward(@NonNull Activity activity,
                               float rewardMoneyDef,
                               int withdrawLevel,
                               int cashCount,
                               @NonNull WithdrawObserver observer) {
        // Checks run in order: init, then appId, then isCashAvailable; the observer hears about
        // the last two but not the first.
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        LogUtil.d("ToSdk", TAG, "showCashReward");
        if (TextUtils.isEmpty(UserInfoManager.getInstance().getAppId())) {
            LogUtil.i("ToSdk", "appId为空, 未初始化");
            if (observer != null) {
                observer.onError("初始化异常，appId为空");
            }
            return;
        }
        if (!isCashAvailable()) {
            LogUtil.i("ToSdk", "cash reward is not available");
            if (observer != null) {
                observer.onError("cash reward is not available");
            }
            return;
        }
        // Stored only after every check passes, so a rejected call leaves the previously stored
        // observer unchanged.
        WithdrawManager.withdrawObserver = observer;
        // Only a user with credentials who already received the new-user red packet gets the
        // reward dialog. Every other case goes to the WeChat login dialog in mode 1.
        if (UserInfoManager.getInstance().hasCredentials()) {
            if(UserInfoManager.getInstance().isWithdrawn()){
                WithdrawRewardReceiveDialog.show(activity, rewardMoneyDef, withdrawLevel, cashCount);
            }else {
                WxLoginRewardDialog.showWxLogin(activity, 1, rewardMoneyDef, cashCount);
            }
        } else {
            WxLoginRewardDialog.showWxLogin(activity, 1, rewardMoneyDef, cashCount);
        }
    }

    /**
     * 现金余额
     */
    public void showCashBalance(@NonNull Activity activity,
                                @NonNull WithdrawCallbackAdapter callback) {
        // This overload checks init, and the four-argument overload it reaches checks again.
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        showCashBalance(activity, -1, callback);
    }

    public void showCashBalance(Activity activity,
                                int level,
                                WithdrawCallbackAdapter callback) {
        // cashCount -1 keeps the default coin amount for the reward tier.
        showCashBalance(activity, level, -1, callback);
    }

    /**
     * @param activity
     * @param level     提现档位，-1保持默认不变
     * @param cashCount 奖励提现档位对应的金币, -1使用默认数值
     * @param callback
     */
    public void showCashBalance(Activity activity,
                                int level,
                                int cashCount,
                                WithdrawCallbackAdapter callback) {
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        LogUtil.d("ToSdk", TAG, "showCashBalance");
        // Unlike showCashReward, an empty appId is shown to the user as a toast, and the callback
        // is not called.
        if (TextUtils.isEmpty(UserInfoManager.getInstance().getAppId())) {
            ToastUtils.show("appId为空, 未初始化");
            return;
        }
        callbackAdapter = callback;
        // A fresh ConfigInfo holding only this level replaces any config an earlier call stored;
        // the static getters at the top read from it.
        balanceConfig = ConfigInfo.ConfigBuilder.create()
                .setLevel(level)
                .build();
        // Users with credentials get the balance dialog; everyone else gets the login dialog in
        // mode 2, with no preset amount and this cashCount.
        if (UserInfoManager.getInstance().hasCredentials()) {
            WithdrawCashBalanceDialog.launch(activity);
        } else {
            WxLoginRewardDialog.showWxLogin(activity, 2, -1, cashCount);
        }
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo(CashListener listener) {
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        // The cached user info is replaced only when the reply parses; the listener is still
        // called, so after a failed parse it receives the previously cached balance.
        SdkApiClient.getSysUserInfo(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String json) {
                UserInfo userInfo = UserInfo.fromJson(json);
                if (userInfo != null) {
                    UserInfoManager.getInstance().setUserInfo(userInfo);
                }
                if (listener != null) {
                    // Reports the cash balance, not the coin count; loadUserBalance is the variant
                    // that reports coins.
                    listener.onSuccess(UserInfoManager.getInstance().getBalance());
                }
            }

            @Override
            public void onFailure(int code, String failMsg) {
                if (listener != null) {
                    listener.onError(failMsg);
                }
            }
        });
    }

    /**
     * 获取金币
     *
     * @param map     上报参数
     * @param listener 回调
     */
    public void getCoinsReward(Map<String, Object> map, @NonNull AmountListener listener) {
        // Sends isAward false; getCoinsRewardWithType is the variant that sends true.
        requestCoinsReward(false, map, listener);
    }

    /**
     * 获取金币
     *
     * @param map    上报参数,可空
     */
    public void getCoinsRewardWithType(Map<String, Object> map,
                                       @NonNull AmountListener listener) {
        // A null map is replaced so that configType can be added; a map supplied by the caller is
        // changed in place and still holds configType after the call.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("configType", 1);
        requestCoinsReward(true, map, listener);
    }

    /**
     * 领取金币
     *
     * @param coins 金币
     */
    public void receiveCoins(float coins,
                             @NonNull AmountListener listener) {
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        LogUtil.d("ToSdk", TAG, "getCoinsReward");
        // An empty appId shows a toast and returns without calling the listener.
        if (TextUtils.isEmpty(UserInfoManager.getInstance().getAppId())) {
            ToastUtils.show("appId为空, 未初始化");
            return;
        }
        // Zero or negative amounts are rejected before any request; doCheckIn, by contrast,
        // accepts 0.
        if (coins <= 0) {
            if (listener != null) {
                listener.onError("领取金币必须大于0");
            }
            return;
        }
        // unionId falls back to an empty string when no user info is cached yet, and the request
        // is still sent.
        String unionId = UserInfoManager.getInstance().getUserInfo() != null ?
                UserInfoManager.getInstance().getUserInfo().getSysUserId() : "";
        // Converts display coins into server units by multiplying by COIN_RATIO_BASE / coinRatio,
        // and intValue() drops any fraction. With coinRatio 10000 the factor is 1, so 5.5
        // becomes 5. With coinRatio 100 the factor is 100, so 2.5 becomes 250.
        int amount = toPoints(coins);
        SdkApiClient.doGoldAwardByValue(UserInfoManager.getInstance().getAppId(), unionId, false, String.valueOf(amount), new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String msg) {
                // The wallet is merged into the cached user only when the reply parses. Either way
                // the listener then gets the cached points through getCoinCount, truncated to two
                // decimals, so with coinRatio 100 a balance of 12346 points arrives as 123.46.
                UserWalletInfo userwalletInfo = UserWalletInfo.fromJson(msg);
                if (userwalletInfo != null) {
                    UserInfoManager.getInstance().updateUserInfo(userwalletInfo);
                }
                if (listener != null) {
                    String currentMoneyStr = getCoinCount();
                    listener.onSuccess(DeviceInfo.parseFloatSafe(currentMoneyStr));
                }
                // Widget data is refreshed after each successful balance change.
                WidgetManager.getInstance().loadWithdrawInfo();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (listener != null) {
                    listener.onError(msg);
                }
            }
        });
    }


    /**
     * 消耗金币
     */
    public void consumeCoins(float coins,
                             @NonNull BalanceListener listener) {
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        // Zero or negative amounts fail through the listener before any request is built.
        if (coins <= 0) {
            if (listener != null) {
                listener.onError("消耗金币必须大于0");
            }
            return;
        }
        LogUtil.d("ToSdk", TAG, "consumeCoins");
        String unionId = UserInfoManager.getInstance().getUserInfo() != null ?
                UserInfoManager.getInstance().getUserInfo().getSysUserId() : "";
        // Uses the same conversion as receiveCoins, truncating any fractional point toward zero.
        int amount = toPoints(coins);
        // The server performs the deduction; the local balance changes only when the reply parses
        // as wallet info.
        SdkApiClient.doGoldConsume(UserInfoManager.getInstance().getAppId(), unionId, String.valueOf(amount), new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String msg) {
                UserWalletInfo userwalletInfo = UserWalletInfo.fromJson(msg);
                if (userwalletInfo != null) {
                    UserInfoManager.getInstance().updateUserInfo(userwalletInfo);
                }
                if (listener != null) {
                    String currentMoneyStr = getCoinCount();
                    listener.onSuccess(DeviceInfo.parseFloatSafe(currentMoneyStr));
                }
                WidgetManager.getInstance().loadWithdrawInfo();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (listener != null) {
                    listener.onError(msg);
                }
            }
        });
    }

    /**
     * 获取用户金币余额
     */
    public void loadUserBalance(CoinListener listener) {
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        SdkApiClient.getSysUserInfo(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String json) {
                UserInfo userInfo = UserInfo.fromJson(json);
                if (userInfo != null) {
                    UserInfoManager.getInstance().setUserInfo(userInfo);
                }
                // Reports the coin count derived from points, unlike refreshUserInfo, which
                // reports cash.
                if (listener != null) {
                    String currentMoneyStr = getCoinCount();
                    listener.onSuccess(DeviceInfo.parseFloatSafe(currentMoneyStr));
                }
            }

            @Override
            public void onFailure(int code, String failMsg) {
                if (listener != null) {
                    listener.onError(failMsg);
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo(UserInfoListener listener) {
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        SdkApiClient.getSysUserInfo(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String json) {
                UserInfo userInfo = UserInfo.fromJson(json);
                if (userInfo != null) {
                    UserInfoManager.getInstance().setUserInfo(userInfo);
                }
                if (listener != null) {
                    // This checks the cache, not the parse result: a failed parse with older
                    // cached info still succeeds with that older info, and only an empty cache
                    // yields "parse error".
                    if (UserInfoManager.getInstance().getUserInfo() == null) {
                        listener.onError("parse error");
                    } else {
                        listener.onSuccess(buildUserStatus());
                    }
                }
            }

            @Override
            public void onFailure(int code, String failMsg) {
                if (listener != null) {
                    listener.onError(failMsg);
                }
            }
        });
    }

    /**
     * 签到
     *
     * @param coins 签到获取的金币
     */
    public void doCheckIn(float coins,
                          ProgressCallback listener) {
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        LogUtil.d("ToSdk", TAG, "doCheckIn");
        if (TextUtils.isEmpty(UserInfoManager.getInstance().getAppId())) {
            ToastUtils.show("appId为空, 未初始化");
            return;
        }
        // 0 is allowed, so a check-in can be sent with zero coins; only negative values are
        // rejected.
        if (coins < 0) {
            if (listener != null) {
                listener.onError("签到金币必须大于等于0");
            }
            return;
        }
        String unionId = UserInfoManager.getInstance().getUserInfo() != null ?
                UserInfoManager.getInstance().getUserInfo().getSysUserId() : "";
        int amount = toPoints(coins);
        SdkApiClient.doCheckIn(UserInfoManager.getInstance().getAppId(), unionId, String.valueOf(amount), new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String json) {
                UserWalletInfo userwalletInfo = UserWalletInfo.fromJson(json);
                // If the wallet response cannot be parsed, the listener gets onError.
                if (userwalletInfo != null) {
                    UserInfoManager.getInstance().updateUserInfo(userwalletInfo);
                    if (listener != null) {
                        String currentMoneyStr = getCoinCount();
                        // The progress callback carries the total check-in days from the reply and
                        // the coin count recomputed from the updated cache.
                        listener.onProgress(userwalletInfo.getTotalCheckinDays(), DeviceInfo.parseFloatSafe(currentMoneyStr));
                    }
                } else if (listener != null) {
                    listener.onError("invalid wallet info");
                }
            }

            @Override
            public void onFailure(int code, String failMsg) {
                if (listener != null) {
                    listener.onError(failMsg);
                }
            }
        });
    }

    /**
     * 注册用户登录广播，登录操作结束后回调
     */
    public void registerLoginReceiver(UserInfoCallback callback) {
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        // One-shot receiver: on the first login broadcast it reports the current user status built
        // from the cache.
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (callback != null) {
                    callback.onSuccess(buildUserStatus());
                }
                // Unregisters this receiver itself, and clears the field only if it still holds it.
                LocalBroadcastManager.getInstance(ActivityStackManager.getApplication()).unregisterReceiver(this);
                if (loginReceiver == this) {
                    loginReceiver = null;
                }
            }
        };
        // Registered on the app-wide LocalBroadcastManager for action_wx_login, so only broadcasts
        // sent in-process through that manager reach it.
        LocalBroadcastManager.getInstance(ActivityStackManager.getApplication()).registerReceiver(loginReceiver, new IntentFilter("action_wx_login"));
    }

    /**
     * The bound flag is true when the cached union id is non-empty. The cached UserInfo is read
     * directly, so callers need user info already loaded; loadUserInfo checks this before calling.
     */
    private UserInfoData buildUserStatus() {
        UserInfo info = UserInfoManager.getInstance().getUserInfo();
        return new UserInfoData(!TextUtils.isEmpty(info.getWechatUnionId()), info);
    }

    public static Drawable getCoinDrawable() {
        // -1 selects the bundled default icon. Any other value is looked up as given, and a
        // NotFoundException yields null.
        int id = coinIconRes == -1 ? R.drawable.to_ic_wd_coin : coinIconRes;
        try {
            return ContextCompat.getDrawable(ActivityStackManager.getApplication(), id);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void loadWithdrawInfo(WithdrawInfoListener listener) {
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        // unionId is captured once here and reused by both batched requests.
        String unionId = UserInfoManager.getInstance().getUserInfo() != null ?
                UserInfoManager.getInstance().getUserInfo().getSysUserId() : "";
        // Two config lists, the default withdraw list and the pay withdraw list, are fetched as
        // one batch, and load delivers their raw bodies together as a list of strings.
        SdkApiClient.newBatchRequest(new ResultListener() {
            @Override
            public void onResult(ResultCallback callback) {
                SdkApiClient.getWithdrawConfigListDefault(UserInfoManager.getInstance().getAppId(),
                        unionId, callback);
            }
        }, new ResultListener() {
            @Override
            public void onResult(ResultCallback callback) {
                SdkApiClient.listPayWithdrawConfigList(UserInfoManager.getInstance().getAppId(),
                        unionId, callback);
            }
        }).load(new ListCallback<String>() {
            @Override
            public void onSuccess(List<String> result) {
                // With a null listener the results are not parsed at all.
                if (listener != null) {
                    List<WithdrawConfigBean> configList = new ArrayList<>();
                    for (String resItem : result) {
                        WithdrawConfigList res = WithdrawConfigList.parse(resItem);
                        // A body that fails to parse is skipped, so the other list can still
                        // produce a result.
                        if (res != null) {
                            configList.addAll(res.items);
                        }
                    }
                    // Sorted ascending by required gold after parseIntSafe, so the scan below can
                    // stop at the first tier the user has not reached.
                    Collections.sort(configList, new Comparator<WithdrawConfigBean>() {
                        @Override
                        public int compare(WithdrawConfigBean o1, WithdrawConfigBean o2) {
                            return DeviceInfo.parseIntSafe(o1.getGold()) - DeviceInfo.parseIntSafe(o2.getGold());
                        }
                    });
                    if(configList.size() > 0){
                        // Points are compared in raw points, the same unit as the gold field, not
                        // in display coins.
                        int amount = UserInfoManager.getInstance().getPoints();
                        // Example: tiers need 3000, 10000 and 50000 gold and pay 0.3, 1 and 5.
                        // With 12000 points the first two are passed, so currentCash is 1,
                        // nextCash 5, nextNeedCoins 38000 and indexInList 2.
                        int nextNeedCoins = 0;
                        String currentItem = null;
                        String nextItem = null;
                        // When the points cover every tier, nextItem stays null, so nextCash and
                        // nextNeedCoins are 0 and indexInList stays 0. When the points are below
                        // the first tier, currentCash is 0 and indexInList is 0.
                        int nextItemIndex = 0;
                        for (int i = 0; i < configList.size(); i++) {
                            WithdrawConfigBean configBean = configList.get(i);
                            int exchangeValue = DeviceInfo.parseIntSafe(configBean.getGold());
                            if (amount < exchangeValue) {
                                nextItem = configBean.getIncome();
                                nextNeedCoins = exchangeValue - amount;
                                nextItemIndex = i;
                                break;
                            }
                            currentItem = configBean.getIncome();
                        }
                        float currentExchangeValue = 0;
                        float nextExchangeValue = 0;
                        if (currentItem != null) {
                            currentExchangeValue = DeviceInfo.parseFloatSafe(currentItem);
                        }
                        if (nextItem != null) {
                            nextExchangeValue = DeviceInfo.parseFloatSafe(nextItem);
                        }
                        WithdrawInfo withdrawInfo = new WithdrawInfo();
                        withdrawInfo.currentCash = currentExchangeValue;
                        withdrawInfo.nextCash = nextExchangeValue;
                        withdrawInfo.nextNeedCoins = nextNeedCoins;
                        withdrawInfo.indexInList = nextItemIndex;

                        listener.onSuccess(withdrawInfo);
                    }else{
                        // An empty merged list, whether from failed parses or empty configs, is
                        // reported as "parse error".
                        listener.onError("parse error");
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (listener != null) {
                    listener.onError(msg);
                }
            }
        });
    }

    /**
     * 清空金币数量
     */
    public void clearCoinBalance(TextListener reporter) {
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        // Local points are zeroed only after the server confirms the clear; on failure the cached
        // balance stays as it was.
        SdkApiClient.clearCommonUserGoldCoin(new ResultCallback<String>() {
            
            @Override
            public void onSuccess(int statusCode, String data) {
                //更新金币数量
                UserInfoManager.getInstance().setPoints(0);
                if (reporter != null) {
                    reporter.onSuccess();
                }
                WidgetManager.getInstance().loadWithdrawInfo();
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                if (reporter != null) {
                    reporter.onError(msg);
                }
            }
        });
    }
    
    /**
     * 设置金币余额(单位：金币)
     */
    public void setPoints(int points) {
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        // Writes only the local cache; nothing is sent to the server.
        UserInfoManager.getInstance().setPoints(points);
    }
    
    /**
     * Shared by getCoinsReward and getCoinsRewardWithType. No amount is sent, only the map, so no
     * toPoints conversion happens here.
     */
    private void requestCoinsReward(boolean isAward,Map<String, Object> map, @NonNull AmountListener listener) {
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        LogUtil.d("ToSdk", TAG, "getCoinsReward");
        if (TextUtils.isEmpty(UserInfoManager.getInstance().getAppId())) {
            ToastUtils.show("appId为空, 未初始化");
            return;
        }
        String unionId = UserInfoManager.getInstance().getUserInfo() != null ?
                UserInfoManager.getInstance().getUserInfo().getSysUserId() : "";
        SdkApiClient.doGoldAward(UserInfoManager.getInstance().getAppId(), unionId, isAward, map, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String msg) {
                UserWalletInfo userwalletInfo = UserWalletInfo.fromJson(msg);
                if (userwalletInfo != null) {
                    UserInfoManager.getInstance().updateUserInfo(userwalletInfo);
                }
                if (listener != null) {
                    String currentMoneyStr = getCoinCount();
                    listener.onSuccess(DeviceInfo.parseFloatSafe(currentMoneyStr));
                }
                WidgetManager.getInstance().loadWithdrawInfo();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (listener != null) {
                    listener.onError(msg);
                }
            }
        });
    }


    /**
     * Lazy holder: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialization runs that creation once, even across threads.
     */
    private static class InstanceHolder {
        private static final WithdrawManager INSTANCE = new WithdrawManager();
    }

    /**
     * 打开抽奖页面
     */
    public void openLotteryActivity(Activity activity) {
        // No initSuccess check. The lottery activity starts only if the config parses and the
        // calling activity is not finishing by the time the reply arrives.
        SdkApiClient.getDrawConfig(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String msg) {
                LotteryActivityConfig activityConfig = LotteryActivityConfig.fromJson(msg);
                if (activityConfig != null && !activity.isFinishing()) {
                    ToLotteryActivity.startSelf(activity, activityConfig);
                } else {
                    LogUtil.d("ToSdk", TAG, "activityConfig为空");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.d("ToSdk", TAG, "failMsg = " + msg);
                // Server failures are logged and also shown to the user as a toast.
                ToastUtils.show(msg);
            }
        });
    }
    
    public void fetchGold(int key,@NonNull IntListener listener){
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        // The reply's gold field goes to the listener, and optInt gives 0 when that field is
        // absent; a body that is not JSON reaches neither callback method.
        SdkApiClient.handleCommonUserGold(key, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String msg) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(msg);
                    if(listener != null){
                        listener.onSuccess(jsonObject.optInt("gold"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if(listener != null){
                    listener.onError(msg);
                }
            }
        });
    }


    public void fetchCommonGold(@NonNull IntListener listener){
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        // Same reply handling as fetchGold, without a key.
        SdkApiClient.getCommonUserGold(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String msg) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(msg);
                    if(listener != null){
                        listener.onSuccess(jsonObject.optInt("gold"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if(listener != null){
                    listener.onError(msg);
                }
            }
        });
    }


    /**
     * 设置用户通用数值，任意业务可使用
     *
     */
    public void setCommonNum(String key, double num,ValueListener<Double> callback){
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        if(!TextUtils.isEmpty(key)){
            // The callback receives the num echoed in the reply, not the value that was sent, and
            // NaN if the reply omits it.
            SdkApiClient.handleCommonUserNum(key, num, new ResultCallback<String>() {
                @Override
                public void onSuccess(int code, String msg) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        double num = jsonObject.optDouble("num");
                        if(callback != null){
                            callback.onSuccess(num);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if(callback != null){
                        callback.onError(msg);
                    }
                }
            });
        }else{
            if(callback != null){
                callback.onError("key is empty!");
            }
            LogUtil.d("ToSdk", TAG, "key is empty!");
        }
    }


    /**
     * 允许业务存储k，v类型数据
     */
    public void setCommonConfig(String key, String value,ValueListener<String> callback){
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        if(!TextUtils.isEmpty(key)){
            // The callback gets the config field from the reply, or an empty string if it is
            // absent; malformed JSON reaches neither callback method.
            SdkApiClient.setCommonUserConfig(key, value, new ResultCallback<String>() {
                @Override
                public void onSuccess(int code, String msg) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        String config = jsonObject.optString("config");
                        if(callback != null){
                            callback.onSuccess(config);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if(callback != null){
                        callback.onError(msg);
                    }
                }
            });
        }else{
            if(callback != null){
                callback.onError("key is empty!");
            }
            LogUtil.d("ToSdk", TAG, "key is empty!");
        }
    }


    /**
     *  获取k，v类型数据
     */
    public void getCommonConfig(String key, ValueListener<String> callback){
        if (!initSuccess) {
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            return;
        }
        if(!TextUtils.isEmpty(key)){
            // Parsed the same way as in setCommonConfig: optString gives an empty string when the
            // reply has no config.
            SdkApiClient.getCommonUserConfig(key, new ResultCallback<String>() {
                @Override
                public void onSuccess(int code, String msg) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        String config = jsonObject.optString("config");
                        if(callback != null){
                            callback.onSuccess(config);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if(callback != null){
                        callback.onError(msg);
                    }
                }
            });
        }else{
            if(callback != null){
                callback.onError("key is empty!");
            }
            LogUtil.d("ToSdk", TAG, "key is empty!");
        }
    }

    /**
     *
     *  活跃值上报
     */
    public void reportActiveValue(int value, CoinCallback callback){
        // Uses the cached token and does not check initSuccess; a reply that fails to parse as
        // ActiveDayInfo reaches neither callback method.
        SdkApiClient.reportUserActiveValue(UserInfoManager.getInstance().getToken(), value, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String msg) {
                ActiveDayInfo activeDayInfo = ActiveDayInfo.parse(msg);
                if(activeDayInfo != null && callback != null){
                    CoinPair data = new CoinPair(activeDayInfo.getActiveDayCount(), activeDayInfo.getValue());
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if(callback != null){
                    callback.onFailure(code, msg);
                }
            }
        });
    }


    /**
     *
     *  获取活跃天数信息
     */
    public void fetchActiveDayInfo(CoinCallback callback){
        // Read-only counterpart of reportActiveValue with the same reply handling: a CoinPair of
        // active day count and value.
        SdkApiClient.getUserActiveValue(UserInfoManager.getInstance().getToken(), new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String msg) {
                ActiveDayInfo activeDayInfo = ActiveDayInfo.parse(msg);
                if(activeDayInfo != null && callback != null){
                    CoinPair data = new CoinPair(activeDayInfo.getActiveDayCount(), activeDayInfo.getValue());
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if(callback != null){
                    callback.onFailure(code, msg);
                }
            }
        });
    }

    public void loadAdChance(app.withdraw.manager.ResultCallback callback){
        // A null callback returns at once, before the cache is read.
        if(callback == null){
            return;
        }
        // A cached ad-chance string in shared preferences answers at once, without touching
        // RemoteConfig.
        SharedPrefs prefs = SharedPrefs.getInstance("to_sdk_sp_name_ad_config");
        String cachedConfig = prefs.getString("sp_key_ad_chance");
        if (!TextUtils.isEmpty(cachedConfig)) {
            callback.onSuccess(cachedConfig);
            return;
        }
        // While RemoteConfig is still loading, the callback goes into its single static
        // loadCallback slot, replacing any callback an earlier call left there. If nothing is
        // loading and nothing is cached, the call fails with code 0.
        if (RemoteConfig.loading) {
            RemoteConfig.loadCallback = new RemoteConfig.LoadCallback() {
                @Override
                public void onFailure(int code, String msg) {
                    callback.onFailure(code, msg);
                }

                @Override
                public void onSuccess(String json) {
                    callback.onSuccess(json);
                }
            };
        } else {
            callback.onFailure(0, "no config");
        }
    }

    public void trackEvent(String key, Map<String, Object> params, app.withdraw.manager.ResultCallback callback) {
        // Passes the event straight through with no init check; a null callback is tolerated.
        SdkApiClient.reportEvent(key, params, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String msg) {
                if(callback != null){
                    callback.onSuccess(msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if(callback != null){
                    callback.onFailure(code,msg);
                }
            }
        });
    }

    /**
     * 试图获取用户微信信息
     */
    public void loginWechat(Context context, CodeListener listener) {
        // The only init-gated method that reports the failure, with AdTypeCode.initFailed; the
        // listener is called without a null check.
        if(!initSuccess){
            LogUtil.d("ToSdk", TAG, "mInitSuccess failed");
            listener.onFailure(AdTypeCode.initFailed,"初始化失败");
            return;
        }
        // The login flow and its result delivery to the listener are left to ToWXEntryManager.
        ToWXEntryManager.getInstance().login(context, listener);
    }

}
