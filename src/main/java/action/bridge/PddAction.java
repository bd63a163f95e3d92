/*
 * Sends register and purchase events through PAPActionHelper after initializing PAPAction with the
 * pdd app ID and secret from the config; activate and startApp do nothing. Both event methods call
 * init first, so initialization happens lazily on the first event. Once the inherited sdkReady
 * flag is set, later init calls only log and return.
 */
package action.bridge;

import android.text.TextUtils;

import app.ad.sdk.ActivityStackManager;

import com.to.base.common.LogUtil;
import com.xunmeng.pap.action.PAPAction;
import com.xunmeng.pap.action.PAPActionHelper;

public class PddAction extends ActionBase {
    private static final String actionTag = "ACTION_SDK_PDD";

    public PddAction(AttributionConfig config) {
        super(config);
    }

    @Override
    public void activate() {
    }

    @Override
    public void purchase() {

        // The event call below still runs when init fails; if the library is missing, the error
        // shows up as the NoClassDefFoundError caught there.
        init(false);

        try {
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, "onEventPurchase");
            PAPActionHelper.onEventOrderWay(0, 1L, true);
        } catch (NoClassDefFoundError error) {
            error.printStackTrace();
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, error.getMessage());
        }
    }

    @Override
    public void startApp() {
    }

    @Override
    public void init(boolean sdkInitImmediately) {

        //防止重复注册
        if (sdkReady) {
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, "已经初始化!");
            return;
        }
        else if (!TextUtils.isEmpty(config.pddAppId) && !TextUtils.isEmpty(config.pddAppSecret)) {
            try {
                LogUtil.d("ToSdk", "TO_ACTION", actionTag, "初始化拼多多回传SDK Begin");
                PAPAction.init(ActivityStackManager.getApplication(), config.pddAppId, config.pddAppSecret, true);
                LogUtil.d("ToSdk", "TO_ACTION", actionTag, "初始化拼多多回传SDK End");
            } catch (NoClassDefFoundError error) {
                error.printStackTrace();
                LogUtil.d("ToSdk", "TO_ACTION", actionTag, error.getMessage());
                reportInitResult(false, "NoClassDefFoundError，请检查[pap_trans_0.0.4.aar]资源文件是否缺失");
                return;
            }
        }
        else {
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, "拼多多pddAppId或pddAppSecret为空!");
            reportInitResult(false, "拼多多pddAppId或pddAppSecret为空!");
            return;
        }

        sdkReady = true;
        reportInitResult(true, "");
    }

    @Override
    public void register() {
        init(false);

        try {
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, "onEventRegister");
            PAPActionHelper.onEventRegister(0, true);
        } catch (NoClassDefFoundError error) {
            error.printStackTrace();
            LogUtil.d("ToSdk", "TO_ACTION", actionTag, error.getMessage());
        }
    }
}
