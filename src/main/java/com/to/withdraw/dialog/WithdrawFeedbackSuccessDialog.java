/*
 * Shows a full-screen dialog fragment after feedback succeeds; its button closes the dialog,
 * finishes the host activity and sends a local "action_wd_exit" broadcast. isBackKeyBlocked
 * returns true to the base class. Taps elsewhere on the view reach onClick without matching any
 * branch, so the button is the only action handled here.
 */
package com.to.withdraw.dialog;

import app.dialog.BaseDialogFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.to.base.common.DensityUtil;
import com.to.tosdk.R;

public class WithdrawFeedbackSuccessDialog extends BaseDialogFragment implements View.OnClickListener {

    public static void launch(FragmentManager fragmentManager) {
        WithdrawFeedbackSuccessDialog dialog = new WithdrawFeedbackSuccessDialog();
        dialog.showDialog(fragmentManager);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.to_dialog_withdraw_feedback_success;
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
    protected boolean isBackKeyBlocked() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view gets a listener so taps on the background are consumed, but onClick does
        // nothing for it.
        view.setOnClickListener(this);
        view.findViewById(R.id.btn_earn_more).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_earn_more) {
            dismiss();
            // activity is a field inherited from the base class; when it is null, the dialog only
            // dismisses.
            if (activity != null) {
                activity.finish();
                // The broadcast still uses the activity as its context after finish has been
                // requested.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action_wd_exit"));
            }
        }
    }

}
