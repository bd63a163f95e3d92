package com.aldenex.wifimaster.ve.widget.permission;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.model.IntTriple;
import com.aldenex.wifimaster.service.OptNotificationService;
import com.aldenex.wifimaster.ve.ay.FreeGuideActivity;

/**
 * The notification access row, which lets the app keep running in the background: repair opens
 * the listener settings with the guide page on top.
 */
public class FreePermissionView extends BasePermissionView {

    public FreePermissionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void startRepair() {
        Activity activity = (Activity) getContext();
        OptNotificationService.openNotificationSettings(activity);
        FreeGuideActivity.startSelf(activity);
    }

    @Override
    public boolean isFixed() {
        return OptNotificationService.isNotificationListenerEnabled(getContext());
    }

    @Override
    protected IntTriple getPermissionData() {
        return new IntTriple(R.drawable.ic_permission_free, R.string.permission_free_title,
                R.string.permission_free_desc);
    }
}
