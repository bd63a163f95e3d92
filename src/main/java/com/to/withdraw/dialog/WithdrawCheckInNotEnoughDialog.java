/*
 * Tells the user that withdrawing needs more check-in days, showing how many days are done and how
 * many remain. showNotEnoughDialog puts the required day count and an income string into the
 * arguments. onViewCreated reads those values together with the current check-in count from
 * UserInfoManager and builds four texts. Each text comes from string resources unless the remote
 * withdraw config supplies a non-empty replacement. The main button closes the dialog and sends
 * the local broadcast action_wd_exit; a tap on the root only closes it.
 */
package com.to.withdraw.dialog;

import android.content.Context;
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

import com.to.base.common.DensityUtil;
import com.to.tosdk.R;

import ad.config.RemoteConfig;
import app.dialog.BaseDialogFragment;
import sdk.user.UserInfoManager;

/**
 * 提现额度不足，不能提现
 */
public class WithdrawCheckInNotEnoughDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Argument keys shared by showNotEnoughDialog, which writes them, and onViewCreated, which
     * reads them.
     */
    private static final String KEY_NEED_CHECK_IN_DAY = "args_need_check_in_day";
    private static final String KEY_INCOME = "args_income";


    public static void showNotEnoughDialog(FragmentManager manager, int needCheckInDay, String gamingIncome) {
        WithdrawCheckInNotEnoughDialog withdrawNotEnoughDialog = new WithdrawCheckInNotEnoughDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_NEED_CHECK_IN_DAY, needCheckInDay);
        args.putString(KEY_INCOME, gamingIncome);
        withdrawNotEnoughDialog.setArguments(args);
        withdrawNotEnoughDialog.showDialog(manager);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.to_dialog_withdraw_not_enough;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_earn_more) {
            // The dialog is dismissed before the broadcast goes out, so it is already closing when
            // receivers of action_wd_exit react.
            dismiss();
            Context context = v.getContext();
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_wd_exit"));
        } else if (id == R.id.ll_root) {
            dismiss();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            dismiss();
            return;
        }
        // getInt yields 0 when the key is missing.
        int needCheckInDay = args.getInt(KEY_NEED_CHECK_IN_DAY);
        String gamingIncome = args.getString(KEY_INCOME);
        int hasCheckIn = UserInfoManager.getInstance().getCheckInDays();


        String sorry_check_in_not_enough = getString(R.string.to_wd_sorry_check_in_not_enough);
        String check_in_tips = getString(R.string.to_wd_check_in_tips);
        String check_in_full_tips = getString(R.string.to_wd_check_in_full_tips);
        String check_in_tomorrow = getString(R.string.to_wd_check_in_tomorrow);
        // Remote texts override the bundled ones when present
        if (RemoteConfig.getWithdrawConfig() != null) {
            if (!TextUtils.isEmpty(RemoteConfig.getWithdrawConfig().signInNotEnoughTitle)) {
                sorry_check_in_not_enough = RemoteConfig.getWithdrawConfig().signInNotEnoughTitle;
            }
            if (!TextUtils.isEmpty(RemoteConfig.getWithdrawConfig().signInNotEnoughSubTitle)) {
                check_in_tips = RemoteConfig.getWithdrawConfig().signInNotEnoughSubTitle;
            }
            if (!TextUtils.isEmpty(RemoteConfig.getWithdrawConfig().signInNotEnoughText)) {
                check_in_full_tips = RemoteConfig.getWithdrawConfig().signInNotEnoughText;
            }
            if (!TextUtils.isEmpty(RemoteConfig.getWithdrawConfig().signInNotEnoughBtn)) {
                check_in_tomorrow = RemoteConfig.getWithdrawConfig().signInNotEnoughBtn;
            }

        }

        // The full-tips text is a format string filled with days done, days remaining and the
        // income string, in that order. For example, 7 days needed with 3 done gives 3 and 4. The
        // remaining count is not clamped, so 8 done of 7 gives -1. A remote replacement must take
        // the same three arguments in the same order.
        String tips = String.format(check_in_full_tips, hasCheckIn, needCheckInDay - hasCheckIn, gamingIncome);
        TextView tvNotEnough = view.findViewById(R.id.tv_not_enough);
        tvNotEnough.setText(sorry_check_in_not_enough);

        TextView tvTipsTitle = view.findViewById(R.id.tv_tips_title);
        tvTipsTitle.setText(check_in_tips);

        TextView tvTips = view.findViewById(R.id.tv_tips);
        tvTips.setText(tips);

        TextView btnEarnMore = view.findViewById(R.id.btn_earn_more);
        btnEarnMore.setText(check_in_tomorrow);
        btnEarnMore.setOnClickListener(this);
        // The content area also gets this listener but matches no branch in onClick, so taps on it
        // are absorbed and only taps elsewhere on the root close the dialog.
        view.setOnClickListener(this);
        View contentView = view.findViewById(R.id.rl_content);
        contentView.setOnClickListener(this);
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        // The height is the shared DensityUtil.DIALOG_SIZE and the width fills the parent.
        return DensityUtil.DIALOG_SIZE;
    }

}
