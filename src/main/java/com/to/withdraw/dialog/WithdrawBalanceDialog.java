package com.to.withdraw.dialog;

import ad.config.RemoteConfig;
import ad.config.WithdrawConfig;
import app.dialog.BaseDialogFragment;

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

/**
 * Full-screen dialog telling the user the balance does not reach the chosen tier; type 0 is the
 * coin balance, any other type the cash balance. The button leaves the withdraw page to earn
 * more. Remote texts replace the defaults when set.
 */
public class WithdrawBalanceDialog extends BaseDialogFragment implements View.OnClickListener {
    private static final String KEY_TYPE = "key_type";

    public static void launch(FragmentManager fragmentManager, int type) {
        WithdrawBalanceDialog dialog = new WithdrawBalanceDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        dialog.setArguments(args);
        dialog.showDialog(fragmentManager);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.to_dialog_withdraw_not_enough;
    }

    @Override
    protected int getWidth() {
        return DensityUtil.screenWidth;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int type = getArguments() != null ? getArguments().getInt(KEY_TYPE) : 0;
        String title = type == 0 ? "抱歉，您的金币不足" : "抱歉，您的余额不足";
        String subTitle = "小提示";
        String text = type == 0 ? "继续赚取金币，即可提现该档位" : "继续赚取现金，即可提现该档位";
        String btn = "继续赚钱";
        WithdrawConfig config = RemoteConfig.getWithdrawConfig();
        if (config != null) {
            if (!TextUtils.isEmpty(config.balanceNotEnoughTitle)) {
                title = config.balanceNotEnoughTitle;
            }
            if (!TextUtils.isEmpty(config.balanceNotEnoughSubTitle)) {
                subTitle = config.balanceNotEnoughSubTitle;
            }
            if (!TextUtils.isEmpty(config.balanceNotEnoughText)) {
                text = config.balanceNotEnoughText;
            }
            if (!TextUtils.isEmpty(config.balanceNotEnoughBtn)) {
                btn = config.balanceNotEnoughBtn;
            }
        }
        ((TextView) view.findViewById(R.id.tv_not_enough)).setText(title);
        ((TextView) view.findViewById(R.id.tv_tips_title)).setText(subTitle);
        ((TextView) view.findViewById(R.id.tv_tips)).setText(text);
        TextView btnEarnMore = view.findViewById(R.id.btn_earn_more);
        btnEarnMore.setText(btn);
        btnEarnMore.setOnClickListener(this);
        view.setOnClickListener(this);
        view.findViewById(R.id.rl_content).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_earn_more) {
            dismiss();
            LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(new Intent("action_wd_exit"));
        } else if (id == R.id.ll_root) {
            dismiss();
        }
    }
}
