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
 * Full-screen dialog telling the user the active days do not reach the chosen tier. The button
 * leaves the withdraw page to play on. Remote texts replace the defaults when set.
 */
public class WithdrawActiveDayDialog extends BaseDialogFragment implements View.OnClickListener {
    public static void launch(FragmentManager fragmentManager) {
        WithdrawActiveDayDialog dialog = new WithdrawActiveDayDialog();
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
        String title = "抱歉，您的活跃天数不足";
        String subTitle = "小提示";
        String text = "每天坚持活跃，达到活跃天数即可提现该档位";
        String btn = "继续玩";
        WithdrawConfig config = RemoteConfig.getWithdrawConfig();
        if (config != null) {
            if (!TextUtils.isEmpty(config.activeNotEnoughTitle)) {
                title = config.activeNotEnoughTitle;
            }
            if (!TextUtils.isEmpty(config.activeNotEnoughSubTitle)) {
                subTitle = config.activeNotEnoughSubTitle;
            }
            if (!TextUtils.isEmpty(config.activeNotEnoughText)) {
                text = config.activeNotEnoughText;
            }
            if (!TextUtils.isEmpty(config.activeNotEnoughBtn)) {
                btn = config.activeNotEnoughBtn;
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
