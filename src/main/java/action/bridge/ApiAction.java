/*
 * Reports attribution events by passing each event's name from ActionNames to
 * SdkApiClient.callbackEvent. Only activate supplies a callback, which reads channel-matching
 * fields from the response and passes them to AdChannelManager.updateChannelInfo. Init does
 * nothing while the inherited sdkReady flag is set. When MachineUtils says the OAID should be
 * collected, init polls SdkApiClient.oaid before reporting its result; otherwise it reports
 * success at once.
 */
package action.bridge;

import android.os.CountDownTimer;
import android.text.TextUtils;

import app.ad.sdk.ActivityStackManager;

import com.to.base.common.LogUtil;
import com.to.base.common.MachineUtils;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.tosdk.AdChannelManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiAction extends ActionBase {

    private static final String actionTag = "ACTION_API";
    
    public ApiAction(AttributionConfig config) {
        super(config);
    }

    @Override
    public void purchase() {
        LogUtil.d("ToSdk", "TO_ACTION", actionTag, "onEventPurchase");

        sendRequest(ActionNames.PURCHASE, null);
    }

    @Override
    public void startApp() {
        LogUtil.d("ToSdk", "TO_ACTION", actionTag, "onEventStartApp");

        sendRequest(ActionNames.START_APP, null);
    }

    @Override
    public void init(boolean sdkInitImmediately) {

        //防止重复注册
        if (sdkReady) {
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, "已经初始化!");
            return;
        } else {
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, "init");
        }

        // Set before the OAID wait starts, so a second init during the wait returns early instead
        // of starting another timer; onFinish clears it again so init can run after a timeout.
        sdkReady = true;

        if (MachineUtils.shouldCollectOaid(ActivityStackManager.getApplication())) {
            // Poll for the OAID for up to 5 seconds before reporting the result
            new CountDownTimer(5000, 200) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Checked on every 200 ms tick; the first non-empty OAID reports success, and
                    // cancel() stops the timer so onFinish, which reports failure, does not run.
                    if (!TextUtils.isEmpty(SdkApiClient.oaid)) {
                        LogUtil.d("ToSdk", "TO_ACTION", actionTag, "API归因集成成功", "OAID = " + SdkApiClient.oaid);
                        reportInitResult(true, "");
                        cancel();
                    }
                }

                @Override
                public void onFinish() {
                    LogUtil.e("ToSdk", "TO_ACTION", actionTag, "API归因集成 OAID为空");
                    reportInitResult(false, "OAID为空");
                    sdkReady = false;
                }
            }.start();
        } else {
            reportInitResult(true, "");
        }
    }

    @Override
    public void register() {
        LogUtil.d("ToSdk", "TO_ACTION", actionTag, "onEventRegister");

        sendRequest(ActionNames.REGISTER, null);
    }

    @Override
    public void activate() {
        LogUtil.d("ToSdk", "TO_ACTION", actionTag, "onEventActive");

        sendRequest(ActionNames.ACTIVATE, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optBoolean and optString give false and an empty string for missing keys, so
                    // a response that lacks a field still updates the channel info with those
                    // defaults; a body that does not parse as a JSON object raises JSONException
                    // and is only printed.
                    AdChannelManager.updateChannelInfo(
                            jsonObject.optBoolean("isMatched"),
                            jsonObject.optString("channel"),
                            jsonObject.optString("adChannel"),
                            jsonObject.optString("adPlatform"),
                            jsonObject.optString("unionSite"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * Register, purchase and startApp pass a null callback here, so activate is the only event
     * with a callback.
     */
    private void sendRequest(String apiName, ResultCallback<String> callback) {
        SdkApiClient.callbackEvent(apiName, callback);
    }
}
