/*
 * Second-chance dialog that StatementDialog opens after the user declines. It reuses the static
 * StatementDialog.callback, which AppStatementHelper installed. Agree sends onAgreed(true) and
 * clears that callback; in AppStatementHelper's forwarder this persists the agreement. Close sends
 * onClosed, clears the callback, and finishes the host activity. The statement text has two
 * clickable spans that open the user-agreement URL and the privacy-policy URL in WebViewActivity.
 */
package com.to.tosdk.statement;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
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
 * @desc : 用户协议二次挽留弹窗
 */
public class RetainStatementDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Each call creates a new instance and shows it with the base class's showDialog.
     */
    public static void show(FragmentManager fragmentManager) {
        RetainStatementDialog dialog = new RetainStatementDialog();
        dialog.showDialog(fragmentManager);
    }

    /**
     * For example, retainLayoutOverride 0 (never set by initStatement) selects
     * to_dialog_app_statement_retain.
     */
    @Override
    protected int getLayoutRes() {
        int localLayoutOverride = AppStatementHelper.retainLayoutOverride;
        if (localLayoutOverride <= 0) {
            localLayoutOverride = R.layout.to_dialog_app_statement_retain;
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
        // Taps that DeviceInfo.isFastClick flags are ignored entirely, including the dismiss.
        if (DeviceInfo.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.btn_agree) {
            if (StatementDialog.callback != null) {
                StatementDialog.callback.onAgreed(true);
                // Cleared so that the shared callback cannot fire again from this dialog or from a
                // later one.
                StatementDialog.callback = null;
            }
            dismiss();
        } else if (v.getId() == R.id.btn_close) {
            if (StatementDialog.callback != null) {
                StatementDialog.callback.onClosed();
                StatementDialog.callback = null;
            }
            dismiss();
            // The close button also ends the hosting activity, provided the base class holds one.
            if (activity != null) {
                activity.finish();
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_agree).setOnClickListener(this);
        view.findViewById(R.id.btn_close).setOnClickListener(this);

        TextView tvJump = view.findViewById(R.id.tv_statement_jump);
        String statement = getString(R.string.to_wd_statement_retain);
        SpannableString spannableString = new SpannableString(statement);
        // Opaque (alpha 0xff) color applied to both link spans through updateDrawState.
        int colorLinkMove = 0xff188bff;
        {
            String sigText = getString(R.string.to_user_agreement);
            String sig2Text = getString(R.string.to_privacy_policy);
            // indexOf finds only the first occurrence. Each link text must appear in the statement
            // string, because setSpan needs a non-negative start.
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
            // The span covers exactly the link text, from its first index to index plus length.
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
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links
        // would not respond.
        tvJump.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openWebView(String url, String title) {
        WebViewActivity.start(activity, url, title, true);
    }

}
