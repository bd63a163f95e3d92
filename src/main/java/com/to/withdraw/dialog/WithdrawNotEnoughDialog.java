/*
 * Shows a full-screen dialog fragment saying the user's level is not enough, with title, subtitle,
 * body and button text that the remote withdraw config may override field by field. onViewCreated
 * picks each text, wires the clicks and reports a shown event. onClick handles the button by
 * reporting a second event, dismissing and broadcasting "action_wd_exit". A tap on a view with id
 * ll_root only dismisses.
 */
package com.to.withdraw.dialog;

import ad.config.RemoteConfig;
import app.dialog.BaseDialogFragment;
import sdk.user.UserInfoManager;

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
import com.to.base.network2.EventData;
import com.to.base.network2.SdkApiClient;
import com.to.tosdk.R;

public class WithdrawNotEnoughDialog extends BaseDialogFragment implements View.OnClickListener {

    public static void launch(FragmentManager fragmentManager) {
        WithdrawNotEnoughDialog dialog = new WithdrawNotEnoughDialog();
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

        // String resources are the defaults, so every text has a value even without remote config.
        String notEnough = getString(R.string.to_wd_sorry_level_not_enough);
        String gameTips = getString(R.string.to_wd_game_tips);
        String levelFullTips = getString(R.string.to_wd_level_full_tips);
        String continueText = getString(R.string.to_wd_continue_game);
        // Each field falls back separately, and an empty string counts as absent: a config with
        // only levelNotEnoughBtn set changes just the button text.
        if (RemoteConfig.getWithdrawConfig() != null) {
            if (!TextUtils.isEmpty(RemoteConfig.getWithdrawConfig().levelNotEnoughTitle)) {
                notEnough = RemoteConfig.getWithdrawConfig().levelNotEnoughTitle;
            }
            if (!TextUtils.isEmpty(RemoteConfig.getWithdrawConfig().levelNotEnoughSubTitle)) {
                gameTips = RemoteConfig.getWithdrawConfig().levelNotEnoughSubTitle;
            }
            if (!TextUtils.isEmpty(RemoteConfig.getWithdrawConfig().levelNotEnoughText)) {
                levelFullTips = RemoteConfig.getWithdrawConfig().levelNotEnoughText;
            }
            if (!TextUtils.isEmpty(RemoteConfig.getWithdrawConfig().levelNotEnoughBtn)) {
                continueText = RemoteConfig.getWithdrawConfig().levelNotEnoughBtn;
            }
        }

        ((TextView) view.findViewById(R.id.tv_not_enough)).setText(notEnough);
        ((TextView) view.findViewById(R.id.tv_tips_title)).setText(gameTips);
        ((TextView) view.findViewById(R.id.tv_tips)).setText(levelFullTips);
        TextView btnEarnMore = view.findViewById(R.id.btn_earn_more);
        btnEarnMore.setText(continueText);
        btnEarnMore.setOnClickListener(this);
        // The root view dismisses the dialog only if its id is ll_root, the one non-button id
        // onClick checks.
        view.setOnClickListener(this);
        // rl_content has a listener but no branch in onClick, so taps on the content are absorbed
        // and never reach the root.
        view.findViewById(R.id.rl_content).setOnClickListener(this);

        EventData eventData = new EventData.Builder()
                .withEventId("1000000041")
                .build();
        // Reported each time the view is created, so a recreated view reports again.
        SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_earn_more) {
            // The click event is reported before dismissing.
            EventData eventData = new EventData.Builder()
                    .withEventId("1000000042")
                    .build();
            SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
            dismiss();
            // The clicked view's context is used, so sending the broadcast does not depend on the
            // fragment still being attached after dismiss.
            LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(new Intent("action_wd_exit"));
        } else if (id == R.id.ll_root) {
            dismiss();
        }
    }

}
