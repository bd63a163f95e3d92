/*
 * Routes attribution events to the GDTAction library. Init passes the gdt user action set ID,
 * secret key and channel from the config, and activate, startApp and register report their events
 * through GDTAction and ActionUtils. Each library call catches NoClassDefFoundError, so a missing
 * library is logged instead of crashing the caller; in init it is also reported as a failed
 * result. The inherited sdkReady flag lets init succeed at most once, and every failure path
 * leaves it false so a later init can try again.
 */
package action.bridge;

import android.text.TextUtils;

import app.ad.sdk.ActivityStackManager;

import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;
import com.to.base.common.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class GdtAction extends ActionBase {
    private static final String actionTag = "ACTION_SDK_GDT";

    public GdtAction(AttributionConfig config) {
        super(config);
    }

    @Override
    public void activate() {
        try {
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, "onEventActive");

            JSONObject jsonObject = new JSONObject();
            // Activate and startApp both log the START_APP action and differ only in
            // audience_type: 0 here and 1 in startApp.
            jsonObject.put("audience_type", 0);

            GDTAction.logAction("START_APP", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NoClassDefFoundError error) {
            error.printStackTrace();
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, error.getMessage());
        }
    }

    @Override
    public void purchase() {

        // The inherited initialized flag serves as a once-only guard here: the first purchase sets
        // it, and every later purchase logs and returns.
        if (initialized) {
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, "onEventPurchase已经被调用过!");
            return;
        } else {
            initialized = true;
        }

        try {
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, "onEventPurchase");
        } catch (NoClassDefFoundError error) {
            error.printStackTrace();
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, error.getMessage());
        }
    }

    @Override
    public void startApp() {
        try {
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, "onEventStartApp");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("audience_type", 1);

            GDTAction.logAction("START_APP", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NoClassDefFoundError error) {
            error.printStackTrace();
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, error.getMessage());
        }
    }

    @Override
    public void init(boolean sdkInitImmediately) {

        //防止重复注册
        if (sdkReady) {
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, "已经初始化!");
            return;
        }
        else if (!TextUtils.isEmpty(config.gdtUserActionSetId) && !TextUtils.isEmpty(config.gdtAppSecretKey)) {
            try {
                LogUtil.d("ToSdk", "TO_ACTION", actionTag, "初始化广点通回传SDK Begin");
                GDTAction.init(ActivityStackManager.getApplication(), config.gdtUserActionSetId, config.gdtAppSecretKey, config.channel);
                LogUtil.d("ToSdk", "TO_ACTION", actionTag, "初始化广点通回传SDK End");
            } catch (NoClassDefFoundError error) {
                error.printStackTrace();
                LogUtil.d("ToSdk", "TO_ACTION", actionTag, error.getMessage());
                reportInitResult(false, "NoClassDefFoundError，请检查[GDTActionSDK.min.x.x.x.aar]资源文件是否缺失");
                return;
            }
        }
        else {
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, "广点通userActionSetId或appSecretKey为空!");
            reportInitResult(false, "广点通userActionSetId或appSecretKey为空!");
            return;
        }

        // Reached only after GDTAction.init returned without throwing NoClassDefFoundError.
        sdkReady = true;
        reportInitResult(true, "");
    }

    @Override
    public void register() {
        try {
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, "onEventRegister");
            ActionUtils.onRegister("wechat", true);
        } catch (NoClassDefFoundError error) {
            error.printStackTrace();
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, error.getMessage());
        }
    }
}
