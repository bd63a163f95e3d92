/*
 * Serves as the base for callbacks passed to WithdrawManager.showCardReward. Subclasses must
 * implement onProgress and onMessage, and every other hook is a no-op they may override. When the
 * card reward is unavailable, showCardReward sends a message through onMessage and keeps no
 * reference to the callback. Otherwise it stores the callback in the static cardRewardCallback
 * field before the dialog opens.
 */
package app.withdraw.api;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import app.ads.rewardvideo.RewardVideoAdWrapper;

public abstract class WithdrawCallbackBase {
    public void onInit() {}
    public abstract void onProgress(float progress, float currentValue);
    public void onPairResult(RewardVideoAdWrapper wrapper, AdTraceInfo infoSuccess, boolean allDone) {
    }
    public void onAmountReady(AdTraceInfo infoSuccess) {

    }
    public void onSubscribed(AdTraceInfo infoSuccess, AdErrorInfo infoFailed) {

    }
    public void onUnsubscribed(AdErrorInfo infoFailed, AdTraceInfo infoSuccess) {

    }
    public abstract void onMessage(String msg);
    public void onRewardClaimed(AdTraceInfo infoSuccess) {

    }
    public void onCardClosed(AdTraceInfo infoSuccess) {

    }

    public void onRedPacketOpened(AdTraceInfo infoSuccess) {

    }

    public void onWithdrawStarted(AdTraceInfo infoSuccess) {

    }

    public void onCardRewardShown(AdTraceInfo infoSuccess) {

    }

    public void onBalanceLoaded(AdTraceInfo infoSuccess) {

    }
}
