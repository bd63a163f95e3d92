/*
 * Shows a fixed reward-tips dialog whose two buttons report to a
 * ToAlertDialogFragment.OnAlertClickListener and then close it. showRewardTips creates the dialog,
 * sets the listener and shows it, and no other data is passed in.
 */
package com.to.withdraw.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.to.tosdk.R;

import app.dialog.BaseDialogFragment;

public class WdRewardTipsDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Held only in memory, so after a recreation it is null and both buttons simply dismiss the
     * dialog.
     */
    private ToAlertDialogFragment.OnAlertClickListener listener;

    public static void showRewardTips(FragmentManager fragmentManager, ToAlertDialogFragment.OnAlertClickListener listener) {
        WdRewardTipsDialog wdRewardTipsDialog = new WdRewardTipsDialog();
        wdRewardTipsDialog.setListener(listener);
        wdRewardTipsDialog.showDialog(fragmentManager);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.to_dialog_wd_reward_tips;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no listener, a tap just closes the dialog.
        if (listener == null) {
            dismiss();
            return;
        }
        // Only tv_no and tv_yes are wired to this listener in onViewCreated; in either case the
        // dialog is dismissed after the callback returns.
        if (R.id.tv_no == id) {
            listener.onNegativeClick();
        } else if (R.id.tv_yes == id) {
            listener.onPositiveClick();
        }
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_no).setOnClickListener(this);
        view.findViewById(R.id.tv_yes).setOnClickListener(this);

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
    public int getGravity() {
        return Gravity.CENTER;
    }

    public void setListener(ToAlertDialogFragment.OnAlertClickListener listener) {
        this.listener = listener;
    }
}
