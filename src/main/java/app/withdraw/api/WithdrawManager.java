/*
 * Entry point for the withdraw and red packet flows, reached through a lazily created singleton.
 * The two balance fetches call SdkApiClient.getSysUserInfo, store the parsed UserInfo in
 * UserInfoManager, and then report either cash or the reward total to a BalanceListener. The
 * reward fetch sends the stored token and merges the returned wallet info into the same store.
 * Showing the page or the card reward first saves the caller's callback, and for the page its
 * type, in public static fields, so a later call replaces an earlier one. Listener and callback
 * arguments may be null.
 */
package app.withdraw.api;

import android.app.Activity;

import withdraw.dialog.RedPacketCardDialog;
import app.withdraw.manager.UserAccountManager;
import app.withdraw.manager.UserInfoCallback;
import sdk.user.UserInfoManager;

import com.to.base.common.DeviceInfo;
import com.to.base.common.LogUtil;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.UserInfo;
import com.to.base.network2.UserWalletInfo;
import com.to.withdraw2.activity.main.ToWithdraw2MainActivity;

public class WithdrawManager {

    /**
     * Replaced on each showWithdrawPage call, so only the latest caller's callback is kept.
     */
    public static RewardCallback rewardCallback;
    /**
     * Set by showCardReward only when the card reward is available; an unavailable call leaves the
     * previous value in place.
     */
    public static WithdrawCallbackBase cardRewardCallback;
    public static int pageType;

    private static final String TAG = "ToWithdraw2Manager";

    /**
     * Holder idiom: INSTANCE is built once, when InstanceHolder is first initialized on the first
     * getInstance call.
     */
    public static WithdrawManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void showWithdrawPage(Activity context, int pageType, RewardCallback callback) {
        LogUtil.i("ToSdk", TAG, "showWithdrawPage");
        // Both statics are assigned before startSelf, so they already hold this call's values when
        // the activity launch is requested.
        WithdrawManager.pageType = pageType;
        rewardCallback = callback;
        ToWithdraw2MainActivity.startSelf(context);
    }

    private WithdrawManager() {
    }

    public void fetchRedPacketBalance(BalanceListener listener) {
        LogUtil.i("ToSdk", TAG, "getRedPacketBalance");
        SdkApiClient.getSysUserInfo(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                UserInfo userInfo = UserInfo.fromJson(data);
                // If parsing yields null, the stored info is left unchanged, yet onValue still
                // reports the cash held from earlier.
                if (userInfo != null) {
                    UserInfoManager.getInstance().setUserInfo(userInfo);
                }

                if (listener != null) {
                    listener.onValue((float) UserInfoManager.getInstance().getCash());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (listener != null) {
                    listener.onText(msg);
                }
            }
        });
    }

    // The card reward is offered while the reward total stays below 95.
    public boolean isCardRewardAvailable() {
        // For example, a reward total of 94.9 gives true, and 95 gives false.
        return UserInfoManager.getInstance().getRewardTotal() < 95;
    }

    public void showCardReward(Activity context, WithdrawCallbackBase callback) {
        LogUtil.i("ToSdk", TAG, "showCardReward");
        // This check is repeated here, so a caller that skipped isCardRewardAvailable gets
        // onMessage instead of the dialog.
        if (!isCardRewardAvailable()) {
            LogUtil.i("ToSdk", "card reward is not available");
            if (callback != null) {
                callback.onMessage("card reward is not available");
            }
            return;
        }

        cardRewardCallback = callback;
        RedPacketCardDialog.showDialog(context);
    }

    public void fetchCardBalance(BalanceListener listener) {
        LogUtil.i("ToSdk", TAG, "getCardBalance");
        SdkApiClient.getSysUserInfo(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                UserInfo userInfo = UserInfo.fromJson(data);
                if (userInfo != null) {
                    UserInfoManager.getInstance().setUserInfo(userInfo);
                }

                if (listener != null) {
                    // The flow matches fetchRedPacketBalance, except that it reports the reward
                    // total rather than cash.
                    listener.onValue((float) UserInfoManager.getInstance().getRewardTotal());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (listener != null) {
                    listener.onText(msg);
                }
            }
        });
    }

    public void fetchRedPacketReward(AmountCallback callback) {
        LogUtil.i("ToSdk", TAG, "getRedPacketReward");
        // The token is read when the request is built, so the request uses whatever
        // UserInfoManager holds at that moment.
        SdkApiClient.doRedPacketAwardByThere(UserInfoManager.getInstance().getToken(), new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                UserWalletInfo userWalletInfo = UserWalletInfo.fromJson(data);
                // When parsing yields null, the callback receives onError.
                if (userWalletInfo != null) {
                    UserInfoManager.getInstance().updateUserInfo(userWalletInfo);
                    if (callback != null) {
                        // The first argument is the wallet's current red packet parsed by
                        // parseFloatSafe; the second is cash read after updateUserInfo has merged
                        // the wallet.
                        callback.onBalanceChanged(DeviceInfo.parseFloatSafe(userWalletInfo.getCurrentRedpacket()),
                                (float) UserInfoManager.getInstance().getCash());
                    }
                } else if (callback != null) {
                    callback.onError("invalid wallet info");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

    public void fetchUserInfo(UserInfoCallback callback) {
        LogUtil.i("ToSdk", TAG, "getToUserInfo");
        // The call goes to UserAccountManager, and the only thing this method adds is the log
        // line.
        UserAccountManager.getInstance().fetchUserInfo(callback);
    }

    private static class InstanceHolder {
        private static final WithdrawManager INSTANCE = new WithdrawManager();
    }
}
