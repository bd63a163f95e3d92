package com.aldenex.wifimaster.ve.ay;

import android.content.Intent;

import com.aldenex.wifimaster.R;
import com.to.withdraw.activity.ToSplashAdActivity;

/**
 * The app's launcher: the splash flow of ToSplashAdActivity, then the main screen.
 */
public class LauncherActivity extends ToSplashAdActivity {

    @Override
    public int getBgImgResId() {
        return 0;
    }

    @Override
    public int getLogoResId() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public void onGoNext() {
        startActivity(new Intent(this, MainActivity.class));
    }
}
