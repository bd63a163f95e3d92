/*
 * Main user-agreement dialog. Its events go to one static callback, which
 * AppStatementHelper.showDialog sets through setCallback; RetainStatementDialog also reads that
 * callback. Creating the view reports onShown, then builds the title from the app label, the two
 * link spans and the detail text. Agree sends onAgreed(true) and clears the callback. Disagree
 * sends onDisagreed, opens RetainStatementDialog and dismisses this dialog.
 */
package com.to.tosdk.statement;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.dialog.BaseDialogFragment;
import com.to.base.common.DeviceInfo;
import com.to.tosdk.R;
import sdk.webview.WebViewActivity;

/**
 * @desc : 用户协议弹窗
 */
public class StatementDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Static and shared, so only the most recently set callback receives events from this dialog
     * and from RetainStatementDialog.
     */
    public static StatementCallback callback;

    public static void show(FragmentManager fragmentManager) {
        StatementDialog dialog = new StatementDialog();
        dialog.showDialog(fragmentManager);
    }

    @Override
    protected int getLayoutRes() {
        // A layoutOverride of 0 or less selects the built-in to_dialog_app_statement layout.
        int localLayoutOverride = AppStatementHelper.layoutOverride;
        if (localLayoutOverride <= 0) {
            localLayoutOverride = R.layout.to_dialog_app_statement;
        }
        return localLayoutOverride;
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
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected float getDimAmount() {
        return 0.7f;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onClick(View v) {
        // Repeated taps that DeviceInfo.isFastClick flags are dropped before any callback or
        // dismiss.
        if (DeviceInfo.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.btn_agree) {
            if (callback != null) {
                callback.onAgreed(true);
                callback = null;
            }
            dismiss();
        } else if (v.getId() == R.id.btn_disagree) {
            // The callback is not cleared here, so RetainStatementDialog can still report
            // agreement or close through it.
            if (callback != null) {
                callback.onDisagreed();
            }
            // The retain dialog is shown through this dialog's fragment manager before this one is
            // dismissed.
            RetainStatementDialog.show(getFragmentManager());
            dismiss();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires every time the view is created, so a recreated dialog reports onShown again.
        if (callback != null) {
            callback.onShown();
        }

        view.findViewById(R.id.btn_agree).setOnClickListener(this);
        view.findViewById(R.id.btn_disagree).setOnClickListener(this);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        // labelRes is 0 when the app label is not a string resource. appName then stays "", and
        // the title is formatted with an empty name.
        int appNameId = activity.getApplicationInfo().labelRes;
        String appName = "";
        if (appNameId != 0) {
            appName = getString(appNameId);
        }
        tvTitle.setText(getString(R.string.to_app_statement_title, appName));

        TextView tvJump = view.findViewById(R.id.tv_statement_jump);
        String statement = getString(R.string.to_wd_statement_jump);
        SpannableString spannableString = new SpannableString(statement);
        int colorLinkMove = 0xff188bff;
        {
            String sigText = getString(R.string.to_user_agreement);
            String sig2Text = getString(R.string.to_privacy_policy);
            // Both link texts must occur in the statement string; only the first occurrence of
            // each becomes clickable.
            int selectPos = statement.indexOf(sigText);
            int selectPos2 = statement.indexOf(sig2Text);

            ClickableSpan sigClickableSpan = new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {
                    openWebView(AppStatementHelper.getUserAgreementUrl(), getString(R.string.to_user_agreement));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(colorLinkMove);
                }
            };
            spannableString.setSpan(sigClickableSpan,
                    selectPos, selectPos + sigText.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            ClickableSpan sig2ClickableSpan = new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {
                    openWebView(AppStatementHelper.getPrivacyPolicyUrl(), getString(R.string.to_privacy_policy));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(colorLinkMove);
                }
            };
            spannableString.setSpan(sig2ClickableSpan,
                    selectPos2, selectPos2 + sig2Text.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        tvJump.setText(spannableString);
        tvJump.setHighlightColor(Color.TRANSPARENT);//文字点击时的高亮色设置为透明
        // Needed for the ClickableSpans above to receive taps.
        tvJump.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tvDetail = view.findViewById(R.id.tv_detail);
        String temp = AppStatementHelper.getDetailText();
        // Falls back in order: remote intro, then DialogConfig.bodyText, then the built-in
        // to_wd_statement_full formatted with appName.
        tvDetail.setText(TextUtils.isEmpty(temp) ? getString(R.string.to_wd_statement_full, appName) : temp);

    }

    private void openWebView(String url, String title) {
        WebViewActivity.start(activity, url, title, true);
    }

    /**
     * Replaces any earlier callback. AppStatementHelper.showDialog calls this before
     * StatementDialog.show.
     */
    public static void setCallback(StatementCallback callback) {
        StatementDialog.callback = callback;
    }
}
