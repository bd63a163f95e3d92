/*
 * Shows a full-screen dialog explaining why a withdrawal failed, built from an error code, a
 * message and a WithdrawConfigBean passed in the arguments. onViewCreated picks the message to
 * show for the codes 100100 and 100017, reports a tracking event for them through SdkApiClient,
 * and renders the message as HTML. onClick uses the stored errorCode to report a second event when
 * the user taps "earn more", after it closes the dialog and sends the local broadcast
 * "action_wd_exit".
 */
package com.to.withdraw.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dialog.BaseDialogFragment;
import ad.config.RemoteConfig;
import com.to.base.common.DensityUtil;
import com.to.base.common.StringUtils;
import com.to.base.network2.EventData;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.WithdrawConfigBean;
import com.to.tosdk.R;
import sdk.user.UserInfoManager;

public class WithdrawErrorDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String ARG_ERROR_CODE = "args_error_code";
    private static final String ARG_ERROR_MSG = "args_error_msg";
    private static final String ARG_CONFIG_BEAN = "args_config_bean";

    /**
     * Kept as a field because onClick needs the code after onViewCreated has returned, to choose
     * which event to report.
     */
    private int errorCode;

    public static void showErrorDialog(FragmentManager fragmentManager, int errorCode,
                                       String errorMsg, WithdrawConfigBean configBean) {
        WithdrawErrorDialog dialog = new WithdrawErrorDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ERROR_CODE, errorCode);
        bundle.putString(ARG_ERROR_MSG, errorMsg);
        // The config bean goes in as a Serializable and is cast back to WithdrawConfigBean in
        // onViewCreated; a null bean makes the dialog close at once.
        bundle.putSerializable(ARG_CONFIG_BEAN, configBean);
        dialog.setArguments(bundle);
        dialog.showDialog(fragmentManager);
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return DensityUtil.screenHeight;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.to_dialog_withdraw_error_msg;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() == null) {
            dismiss();
            return;
        }
        errorCode = getArguments().getInt(ARG_ERROR_CODE);
        String errorMsg = getArguments().getString(ARG_ERROR_MSG);
        WithdrawConfigBean configBean = (WithdrawConfigBean) getArguments().getSerializable(ARG_CONFIG_BEAN);
        if (configBean == null) {
            dismiss();
            return;
        }
        // The whole view, the earn-more button and the content area all route to onClick, which
        // acts only on the button id and the ll_root id.
        view.setOnClickListener(this);
        view.findViewById(R.id.btn_earn_more).setOnClickListener(this);
        view.findViewById(R.id.rl_content).setOnClickListener(this);
        TextView limitsText = view.findViewById(R.id.tv_limits);

        TextView runOutText = view.findViewById(R.id.tv_run_out);
        // For 100100 the passed message is replaced by the bean's gone message. The limits text
        // falls back to to_wd_one_rmb_limits when the reset message is empty, and the bean's
        // income is reported as value1.
        if (errorCode == 100100) {
            errorMsg = configBean.getGoneMessage();
            limitsText.setText(!TextUtils.isEmpty(configBean.getGoneResetMessage()) ?
                    configBean.getGoneResetMessage() : getString(R.string.to_wd_one_rmb_limits));
            EventData eventData = new EventData.Builder().withEventId("1000000010")
                    .withValue1(configBean.getIncome())
                    .build();
            SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
        } else if (errorCode == 100017) {
            // For 100017 the remote withdraw config supplies the message when it is loaded;
            // otherwise the message passed to showErrorDialog is kept.
            if (RemoteConfig.getWithdrawConfig() != null) {
                errorMsg = RemoteConfig.getWithdrawConfig().withdrawGoneMsg;
            }
            EventData eventData = new EventData.Builder().withEventId("1000000011").build();
            SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
        }
        // Any other error code shows the passed message unchanged, parsed as HTML through
        // StringUtils.fromHtml.
        runOutText.setText(StringUtils.fromHtml(errorMsg));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_earn_more) {
            dismiss();
            // The broadcast is local to this process, so only receivers registered with
            // LocalBroadcastManager for "action_wd_exit" get it.
            LocalBroadcastManager.getInstance(v.getContext()).
                    sendBroadcast(new Intent("action_wd_exit"));
            // Only the two known codes report a click event; for any other code eventId stays null
            // and nothing is sent.
            String eventId = null;
            if (errorCode == 100100) {
                eventId = "1000000016";
            } else if (errorCode == 100017) {
                eventId = "1000000017";
            }
            if (eventId != null) {
                EventData eventData = new EventData.Builder().withEventId(eventId).build();
                SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
            }
        } else if (id == R.id.ll_root) {
            dismiss();
        }
    }
}
