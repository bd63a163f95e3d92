package com.aldenex.wifimaster.ve.widget.permission;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fanjun.keeplive.service.LiveWallPaper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.free.ServiceStatusHelper;
import com.aldenex.wifimaster.model.IntTriple;

/**
 * The live wallpaper row: fixed while the app's own live wallpaper is set; repair opens the
 * system preview of that wallpaper.
 */
public class PaperPermissionView extends BasePermissionView {

    public PaperPermissionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void startRepair() {
        Context context = getContext();
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(context, LiveWallPaper.class));
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            context.startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
        }
    }

    @Override
    public boolean isFixed() {
        return ServiceStatusHelper.isOwnWallpaperSet(getContext());
    }

    @Override
    protected IntTriple getPermissionData() {
        return new IntTriple(R.drawable.ic_permission_wallpaper, R.string.permission_wallpaper_title,
                R.string.permission_wallpaper_desc);
    }
}
