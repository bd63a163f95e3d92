package com.aldenex.wifimaster.ve.ay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.eventbus.EventBusHelper;
import sdk.umeng.EventBuilder;

import com.lib.common.base.BaseActivity;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.core.event.PermissionGrantedEvent;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import com.aldenex.wifimaster.ve.widget.permission.BasePermissionView;
import com.aldenex.wifimaster.ve.widget.permission.FreePermissionView;
import com.aldenex.wifimaster.ve.widget.permission.PaperPermissionView;

/**
 * Permission guide: the live wallpaper and notification access rows. Each row re-checks itself
 * when the user comes back; once both are fixed, PermissionGrantedEvent is posted.
 */
public class PermissionActivity extends BaseActivity implements BasePermissionView.PermissionCallback {

    TextView mTvContent;
    CommonHeaderView mCommonHeaderView;
    PaperPermissionView mPaperPermissionView;
    FreePermissionView mFreePermissionView;

    private boolean grantedPosted;

    public static void startSelf(Activity activity) {
        activity.startActivity(new Intent(activity, PermissionActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }
        });
        mTvContent.setText(getString(R.string.free_guide_desc, getString(R.string.app_name)));
        mPaperPermissionView.setPermissionCallback(this);
        mFreePermissionView.setPermissionCallback(this);
        EventBuilder.create("show_permission_guide").report();
        onFixed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPaperPermissionView.refresh();
        mFreePermissionView.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPaperPermissionView.cancelCheck();
        mFreePermissionView.cancelCheck();
    }

    @Override
    public void onFixed() {
        if (!grantedPosted && mPaperPermissionView.isFixed() && mFreePermissionView.isFixed()) {
            grantedPosted = true;
            EventBusHelper.post(new PermissionGrantedEvent());
        }
    }
}
