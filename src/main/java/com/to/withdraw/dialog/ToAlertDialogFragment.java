/*
 * Shows a configurable alert with a title, tips and two buttons as a dialog fragment. Callers
 * describe the alert with a Serializable Builder, which showAlertBuilder stores in the fragment
 * arguments under KEY_BUILDER. onViewCreated reads the Builder back to fill the texts and set
 * cancelability. The click listener is kept in a field rather than in the arguments, so after the
 * system recreates the fragment it is null unless the host activity implements
 * OnAlertClickListener. Either button reports to the listener and then dismisses, and dismissal
 * drops the listener reference.
 */
package com.to.withdraw.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.to.base.common.DeviceInfo;
import com.to.tosdk.R;

import java.io.Serializable;

import app.dialog.BaseDialogFragment;

public class ToAlertDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Argument key under which setBuilder stores the Builder and from which onViewCreated reads it
     * back.
     */
    private static final String KEY_BUILDER = "key_builder";
    /**
     * Not kept in the arguments, so it is lost when the fragment is recreated; onViewCreated then
     * falls back to the host activity if that activity implements OnAlertClickListener.
     */
    private OnAlertClickListener listener;
    TextView titleView;
    TextView tipsView;
    TextView noButton;
    TextView yesButton;
    private Builder builder;

    /**
     * Shows a tips-only alert with the default title and button texts; it can be closed by
     * touching outside or pressing back.
     */
    public static void showAlert(FragmentManager fm, String tips, OnAlertClickListener listener) {
        showAlertCancelable(fm, tips, true, listener);
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        // Until onViewCreated has read a builder from the arguments, the dialog is not cancelable
        // by touching outside.
        return builder != null && builder.cancelableOutside;
    }

    /**
     * Serializable so it can travel in the arguments Bundle and be restored with them. Text fields
     * left null keep the layout's own texts, except the title, which falls back to a fixed
     * default.
     */
    public static class Builder implements Serializable {
        private String title, tips, positiveText, negativeText;
        /**
         * Drives both setCancelable and isCanceledOnTouchOutside; when false, the back key is
         * swallowed as well.
         */
        private boolean cancelableOutside;
        private boolean positiveOnly;

        public Builder setCancelableOutside(boolean cancelableOutside) {
            this.cancelableOutside = cancelableOutside;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setTips(String tips) {
            this.tips = tips;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder showPositiveOnly(boolean only) {
            this.positiveOnly = only;
            return this;
        }

        public void showThisDialog(FragmentManager fm, ToAlertDialogFragment.OnAlertClickListener listener) {
            ToAlertDialogFragment.showAlertBuilder(fm, this, listener);

        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.to_dialog_alert;
    }

    public interface OnAlertClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    @Override
    public void onClick(View v) {
        // Taps that DeviceInfo.isFastClick reports as too quick are dropped, so a rapid double tap
        // cannot fire the listener twice.
        if (DeviceInfo.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_no) {
            if (listener != null) {
                listener.onNegativeClick();
            }
            // dismissAllowingStateLoss runs after the callback and still works if the host's state
            // has already been saved.
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.tv_yes) {
            if (listener != null) {
                listener.onPositiveClick();
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the reference means no later event reaches the caller, and the fragment stops
        // holding on to it.
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments or a builder there is nothing to show, so the dialog closes at once.
        if (args == null) {
            dismiss();
            return;
        }
        builder = (Builder) args.getSerializable(KEY_BUILDER);
        if (builder == null) {
            dismiss();
            return;
        }
        // A listener passed through setListener takes precedence; the activity is used only when
        // none was set.
        if (listener == null && activity instanceof OnAlertClickListener) {
            listener = (OnAlertClickListener) activity;
        }
        titleView = view.findViewById(R.id.tv_title);
        tipsView = view.findViewById(R.id.tv_tips);
        noButton = view.findViewById(R.id.tv_no);
        noButton.setOnClickListener(this);
        yesButton = view.findViewById(R.id.tv_yes);
        yesButton.setOnClickListener(this);
        if (!TextUtils.isEmpty(builder.title)) {
            titleView.setText(builder.title);
        } else {
            // A null or empty title gets this fixed default text.
            titleView.setText("温馨提示");
        }
        if (!TextUtils.isEmpty(builder.tips)) {
            tipsView.setText(builder.tips);
        }
        // In positive-only mode the negative button is hidden and negativeText is ignored.
        if (builder.positiveOnly) {
            noButton.setVisibility(View.GONE);
            // Zeroing the left margin stops the lone positive button from being shifted by the gap
            // meant to separate it from the hidden button.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) yesButton.getLayoutParams();
            lp.leftMargin = 0;
            yesButton.setLayoutParams(lp);
        } else {
            if (!TextUtils.isEmpty(builder.negativeText)) {
                noButton.setText(builder.negativeText);
            }
        }
        if (!TextUtils.isEmpty(builder.positiveText)) {
            yesButton.setText(builder.positiveText);
        }
        // A single flag controls cancelling both by the back key and by an outside touch.
        setCancelable(builder.cancelableOutside);
        if (!builder.cancelableOutside) {
            // Swallow the back key so the dialog cannot be closed with it
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    return false;
                }
            });
        }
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

    public static void showAlertCancelable(FragmentManager fm, String tips, boolean cancelableOutside, OnAlertClickListener listener) {
        Builder builder = new Builder();
        builder.setTips(tips).setCancelableOutside(cancelableOutside);
        showAlertBuilder(fm, builder, listener);
    }

    public static void showAlertBuilder(FragmentManager fragmentManager, Builder builder, OnAlertClickListener listener) {
        // The builder goes into the arguments and the listener into a field, and both are set
        // before showDialog so that onViewCreated finds them.
        ToAlertDialogFragment toAlertDialogFragment = new ToAlertDialogFragment();
        toAlertDialogFragment.setBuilder(builder);
        toAlertDialogFragment.setListener(listener);
        toAlertDialogFragment.showDialog(fragmentManager);
    }

    /**
     * Replaces any existing arguments with a fresh Bundle that holds only the builder.
     */
    public void setBuilder(Builder builder) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BUILDER, builder);
        setArguments(bundle);
    }

    public void setListener(OnAlertClickListener listener) {
        this.listener = listener;
    }
}
