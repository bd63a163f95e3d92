/*
 * Shows a service-suspension notice whose text comes from the remote config's noticeText, rendered
 * as HTML. When that text is empty or the config is absent, the layout's own text for tv_notice
 * stays as it is.
 */
package com.to.tosdk.statement;

import app.ad.sdk.lifecycle.ConfigLoader;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.dialog.BaseDialogFragment;
import com.to.base.network2.AppInfo;
import com.to.tosdk.R;

/**
 * 服务暂停弹窗
 */
public class ServiceSuspensionDialog extends BaseDialogFragment {

    public static void show(FragmentManager fragmentManager) {
        // Goes through the base class's showOrQueue with false, unlike the statement dialogs,
        // which call showDialog.
        new ServiceSuspensionDialog().showOrQueue(fragmentManager, false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.to_dialog_service_suspension;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvNotice = view.findViewById(R.id.tv_notice);
        String noticeText;
        AppInfo appInfo = ConfigLoader.appConfig;
        if (appInfo != null) {
            noticeText = appInfo.getNoticeText();
        } else {
            noticeText = null;
        }
        if (!TextUtils.isEmpty(noticeText)) {
            // Html.fromHtml turns the markup into styled text before it is set.
            tvNotice.setText(Html.fromHtml(noticeText));
        }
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
}
