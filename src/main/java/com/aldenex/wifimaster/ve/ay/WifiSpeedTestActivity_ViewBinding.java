package com.aldenex.wifimaster.ve.ay;

import config.FeatureFlags;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import com.aldenex.wifimaster.ve.widget.WifiSpeedLayout;

/**
 * Binds the speed test screen's views and the operate button's click handler onto one activity;
 * unbind() releases them and may run only once.
 */
public class WifiSpeedTestActivity_ViewBinding implements Unbinder {
  private WifiSpeedTestActivity target;

  private View btnOperateView;

  @UiThread
  public WifiSpeedTestActivity_ViewBinding(WifiSpeedTestActivity target) {
    // The decor view is the lookup root, so the content view must already be set when this runs,
    // or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiSpeedTestActivity_ViewBinding(final WifiSpeedTestActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type; the quoted
    // text names the field in that error.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
    target.mTvDelay = Utils.findRequiredViewAsType(source, R.id.tv_delay_v, "field 'mTvDelay'", TextView.class);
    target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download_v, "field 'mTvDownload'", TextView.class);
    target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload_v, "field 'mTvUpload'", TextView.class);
    target.mWifiSpeedLayout = Utils.findRequiredViewAsType(source, R.id.speed_layout, "field 'mWifiSpeedLayout'", WifiSpeedLayout.class);
    target.mTvSpeedTesting = Utils.findRequiredViewAsType(source, R.id.tv_speed_testing, "field 'mTvSpeedTesting'", TextView.class);
    target.mTvCurSpeed = Utils.findRequiredViewAsType(source, R.id.tv_cur_speed, "field 'mTvCurSpeed'", TextView.class);
    // The button is looked up once and also kept in btnOperateView, so unbind() can detach its
    // listener after the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.btn_operate, "field 'mBtnOperate' and method 'onClick'");
    target.mBtnOperate = Utils.castView(view, R.id.btn_operate, "field 'mBtnOperate'", TextView.class);
    btnOperateView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so
    // one tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);

        if (FeatureFlags.enabled) {
          com.aldenex.wifimaster.common.ads.video.IpResolver.clearCache();
          clean.ChannelCleaner.scan();
          clean.ChannelCleaner.dispatchLocalError();
          com.aldenex.wifimaster.common.channel.EnvProbe.logEvent();
        }
      }
    });
    target.mTestingLay = Utils.findRequiredViewAsType(source, R.id.lay_testing, "field 'mTestingLay'", ViewGroup.class);
    target.mRootLay = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'mRootLay'", ViewGroup.class);
    target.mLottieDelay = Utils.findRequiredViewAsType(source, R.id.lottie_delay, "field 'mLottieDelay'", LottieAnimationView.class);
    target.mLottieDownload = Utils.findRequiredViewAsType(source, R.id.lottie_download, "field 'mLottieDownload'", LottieAnimationView.class);
    target.mLottieUpload = Utils.findRequiredViewAsType(source, R.id.lottie_upload, "field 'mLottieUpload'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the views can still be cleared after the field is nulled.
    WifiSpeedTestActivity target = this.target;
    // A second unbind() fails loudly instead of doing nothing.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      if (FeatureFlags.enabled) {
        com.aldenex.wifimaster.util.notify.NotificationHelper.prepare();
        com.aldenex.wifimaster.download.ApiWarmup.probeNullAndCalendar();
        com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeCompilerAndProperties();
      }
      throw e;
    }
    // Cleared before the views, so any later call hits the check above.
    this.target = null;

    target.mHeaderView = null;
    target.mTvDelay = null;
    target.mTvDownload = null;
    target.mTvUpload = null;
    target.mWifiSpeedLayout = null;
    target.mTvSpeedTesting = null;
    target.mTvCurSpeed = null;
    target.mBtnOperate = null;
    target.mTestingLay = null;
    target.mRootLay = null;
    target.mLottieDelay = null;
    target.mLottieDownload = null;
    target.mLottieUpload = null;

    // Detaching the listener drops the button's reference to the activity held by the anonymous
    // listener.
    btnOperateView.setOnClickListener(null);
    if (FeatureFlags.enabled) {
      com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeEnvironmentDates();
      com.hopenebula.status.PlatformProbes.parseDates();
      com.aldenex.wifimaster.service.ServiceHelper.compareCalendars();
      com.aldenex.wifimaster.common.channel.EnvProbe.probeStreams();
      com.aldenex.wifimaster.util.env.EnvChecker.checkEnvironment();
    }
    btnOperateView = null;
  }
}
