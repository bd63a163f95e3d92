/*
 * Shows the requirements for one withdrawal option, comparing red packet cash, login days and
 * WithdrawManager.pageType against that option's thresholds, and sends a withdraw application when
 * the withdraw button is tapped. show passes the WithdrawConfigBean through the fragment
 * arguments; onViewCreated reads it back, closing the dialog if it is missing, and fills the
 * balances and progress bars. doWithdrawApply repeats the same threshold checks plus network and
 * credentials before sending. Results go to the static WithdrawManager.rewardCallback, a toast
 * and, on success, an apply-success broadcast.
 */
package withdraw.dialog;

import app.ad.sdk.ActivityStackManager;
import app.dialog.BaseDialogFragment;
import sdk.user.UserInfoManager;
import app.withdraw.api.WithdrawManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.to.base.common.DensityUtil;
import com.to.base.common.DeviceInfo;
import com.to.base.common.MachineUtils;
import com.to.base.common.ToastUtils;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.WithdrawConfigBean;
import com.to.tosdk.R;
import com.to.withdraw.activity.ToWithdrawLoginActivity;
import com.to.withdraw.widget.ProgressView;

public class RedPacketWithdrawDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String argsConfigKey = "args_config_bean";
    private WithdrawConfigBean config;
    private boolean withdrawing;

    /**
     * The config travels as a Serializable argument, so it is read back in onViewCreated and kept
     * with the fragment's arguments.
     */
    public static void show(FragmentManager manager, WithdrawConfigBean config) {
        RedPacketWithdrawDialog dialog = new RedPacketWithdrawDialog();
        Bundle args = new Bundle();
        args.putSerializable(argsConfigKey, config);
        dialog.setArguments(args);
        dialog.showDialog(manager);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.to_dialog_withdraw2_red_packet;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return DensityUtil.screenWidth;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    /**
     * Only the root and the withdraw button act; other views routed here do nothing.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.rl_root) {
            dismiss();
        } else if (vId == R.id.btn_wd_now) {
            doWithdrawApply();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: config present and no request in
     * flight, network, cash, login days, pageType against the user level, then credentials, which
     * also opens the login screen.
     */
    private void doWithdrawApply() {
        if (config == null || withdrawing) {
            return;
        }

        if (!MachineUtils.isNetworkAvailable(ActivityStackManager.getApplication())) {
            ToastUtils.show(R.string.to_wd_network_error);
            return;
        }

        int loginDays = UserInfoManager.getInstance().getLoginDays();
        int pageType = WithdrawManager.pageType;
        // Compared as doubles; for example cash 0.2 against an income of "0.3" fails here with a
        // toast.
        if (UserInfoManager.getInstance().getCash() < DeviceInfo.parseDoubleSafe(config.getIncome())) {
            ToastUtils.show("红包余额不足");
            return;
        }
        if (loginDays < config.getLoginDay()) {
            ToastUtils.show("登录天数不够");
            return;
        }
        if (pageType < config.getUserLevel()) {
            ToastUtils.show("用户等级不够");
            return;
        }

        if (!UserInfoManager.getInstance().hasCredentials()) {
            ToastUtils.show(R.string.to_wd_toast_login);
            ToWithdrawLoginActivity.startSelf(getActivity());
            return;
        }

        // Set only after every check passes and cleared in both result branches, so a failed check
        // never blocks a later tap.
        withdrawing = true;
        SdkApiClient.doWithdrawApplyByThere(
                config.getId(),
                config.getIncome(),
                UserInfoManager.getInstance().getToken(),
                UserInfoManager.getInstance().getUserInfo().getWechatOpenId(),
                pageType,
                3,
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String data) {
                        withdrawing = false;
                        if (WithdrawManager.rewardCallback != null) {
                            // Reports the income and the cash left after subtracting it from
                            // getCash() as read now; with income "0.3" and cash 1.0 that gives 0.3
                            // and 0.7.
                            float income = DeviceInfo.parseFloatSafe(config.getIncome());
                            WithdrawManager.rewardCallback.onBalanceChanged(
                                    income, (float) (UserInfoManager.getInstance().getCash() - income)
                            );
                        }
                        ToastUtils.show("提现申请成功");
                        dismiss();
                        LocalBroadcastManager.getInstance(ActivityStackManager.getApplication()).sendBroadcast(new Intent("action_wd_apply_success"));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        withdrawing = false;
                        if (WithdrawManager.rewardCallback != null) {
                            WithdrawManager.rewardCallback.onError(msg);
                        }
                        // Failure also closes the dialog, so another attempt needs the dialog
                        // shown again.
                        ToastUtils.show(msg);
                        dismiss();
                    }
                }
        );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments or a config there is nothing to show, so the dialog closes before any
        // view is filled; config then stays null and doWithdrawApply returns early.
        if (getArguments() == null) {
            dismiss();
            return;
        }

        config = (WithdrawConfigBean) getArguments().getSerializable(argsConfigKey);
        if (config == null) {
            dismiss();
            return;
        }

        int loginDays = UserInfoManager.getInstance().getLoginDays();
        int pageType = WithdrawManager.pageType;

        ((TextView) view.findViewById(R.id.tv_card_balance)).setText(
                getString(R.string.to_wd_x_rmb, String.valueOf(UserInfoManager.getInstance().getRewardTotal()))
        );
        ((TextView) view.findViewById(R.id.tv_red_packet_balance)).setText(
                getString(R.string.to_wd_x_rmb, String.valueOf(UserInfoManager.getInstance().getCash()))
        );


        TextView tvLimitLeft = view.findViewById(R.id.tv_limit_left);
        // A negative left count leaves this text as laid out.
        if (config.getLeftCount() >= 0) {
            tvLimitLeft.setText(getString(R.string.to_wd2_limit_left, config.getLeftCount()));
        }

        ((TextView) view.findViewById(R.id.tv_sign_in_limit)).setText(
                getString(R.string.to_wd2_sign_in_limit, config.getLoginDay(), loginDays)
        );
        ProgressView progressView = view.findViewById(R.id.pv_sign_in);
        // A met requirement shows a full bar; otherwise the bar is the ratio, so 3 of 7 login days
        // gives about 0.43. With a nonnegative day count a requirement of 0 always takes the full
        // branch and never reaches the division.
        if (loginDays >= config.getLoginDay()) {
            progressView.setCurrentPercent(1.0f);
        } else {
            progressView.setCurrentPercent((float) loginDays / (float) config.getLoginDay());
        }

        ((TextView) view.findViewById(R.id.tv_level_limit)).setText(
                getString(R.string.to_wd2_level_limit, config.getUserLevel(), pageType)
        );
        ProgressView pvLevel = view.findViewById(R.id.pv_level);
        // Same rule for the level bar: pageType 2 against a required level of 5 gives 0.4.
        if (pageType >= config.getUserLevel()) {
            pvLevel.setCurrentPercent(1.0f);
        } else {
            pvLevel.setCurrentPercent((float) pageType / (float) config.getUserLevel());
        }

        ((TextView) view.findViewById(R.id.tv_amount)).setText(
                getString(R.string.to_wd_x_rmb, config.getIncome())
        );

        view.findViewById(R.id.btn_wd_now).setOnClickListener(this);
        // consumes clicks on the content so they do not dismiss the dialog
        view.findViewById(R.id.rl_content).setOnClickListener(this);
        // Taps on the root view reach onClick, which has no branch for it, so they do nothing.
        view.setOnClickListener(this);
    }

}
