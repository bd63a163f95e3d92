package com.aldenex.wifimaster.ve.ay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.common.splash.SplashSource;
import com.aldenex.wifimaster.download.SpeedFormatter;
import com.aldenex.wifimaster.scan.viewmodel.SpeedTestViewModel;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import com.aldenex.wifimaster.ve.widget.WifiSpeedLayout;
import com.lib.common.base.BaseActivity;
import com.to.base.common.StatusBarUtils;

/**
 * The button runs the delay, download and upload tests one after another; a failed test ends the
 * run with the failure state.
 */
public class WifiSpeedTestActivity extends BaseActivity {
    CommonHeaderView mHeaderView;
    TextView mTvDelay;
    TextView mTvDownload;
    TextView mTvUpload;
    WifiSpeedLayout mWifiSpeedLayout;
    TextView mTvSpeedTesting;
    TextView mTvCurSpeed;
    TextView mBtnOperate;
    ViewGroup mTestingLay;
    ViewGroup mRootLay;
    LottieAnimationView mLottieDelay;
    LottieAnimationView mLottieDownload;
    LottieAnimationView mLottieUpload;

    private SpeedTestViewModel viewModel;

    public static void launch(Context context, int source) {
        Intent intent = new Intent(context, WifiSpeedTestActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        SplashSource.putSplashSource(intent, source);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_speed_test;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.addStatusBarPadding(this, mHeaderView);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }
        });
        mBtnOperate.setText(R.string.speed_test_start);

        viewModel = ViewModelProviders.of(this).get(SpeedTestViewModel.class);
        viewModel.delay.observe(this, delay -> {
            mLottieDelay.cancelAnimation();
            if (delay < 0) {
                showFailure();
                return;
            }
            mTvDelay.setText(getString(R.string.speed_test_delay_value, delay));
            mTvSpeedTesting.setText(R.string.speed_testing_download);
            mLottieDownload.playAnimation();
            viewModel.startDownloadTest();
        });
        viewModel.downloadSpeed.observe(this, speed -> {
            mLottieDownload.cancelAnimation();
            if (speed < 0) {
                showFailure();
                return;
            }
            showSpeed(mTvDownload, speed);
            mTvSpeedTesting.setText(R.string.speed_testing_upload);
            mLottieUpload.playAnimation();
            viewModel.startUploadTest();
        });
        viewModel.uploadSpeed.observe(this, speed -> {
            mLottieUpload.cancelAnimation();
            if (speed < 0) {
                showFailure();
                return;
            }
            showSpeed(mTvUpload, speed);
            mTvSpeedTesting.setText(R.string.speed_test_done);
            mBtnOperate.setText(R.string.speed_test_retest);
            mBtnOperate.setEnabled(true);
        });
    }

    private void showSpeed(TextView view, long speed) {
        String text = SpeedFormatter.formatSpeed(speed);
        view.setText(text);
        mTvCurSpeed.setText(text);
        mWifiSpeedLayout.setSpeed(speed);
    }

    private void showFailure() {
        mTvSpeedTesting.setText(R.string.speed_test_failed);
        mBtnOperate.setText(R.string.speed_test_retest);
        mBtnOperate.setEnabled(true);
    }

    public void onClick(View v) {
        mBtnOperate.setEnabled(false);
        mTvDelay.setText(null);
        mTvDownload.setText(null);
        mTvUpload.setText(null);
        mTvCurSpeed.setText(null);
        mWifiSpeedLayout.reset();
        mTvSpeedTesting.setText(R.string.speed_testing_delay);
        mLottieDelay.playAnimation();
        viewModel.startDelayTest();
    }
}
