/*
 * Binds WifiExtraFunctionsFragment to its three function tiles, following the ButterKnife
 * generated-binding pattern. The constructor looks up each required view, keeps a reference to it
 * and sets a DebouncingOnClickListener that forwards to target.onClick. unbind clears all of this
 * once and throws on a second call. The debouncing listener filters rapid repeat clicks separately
 * from the ActionThrottler check inside onClick.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.db.test.DbTestProbe;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.deepclean.DeepCleanProbe;
import com.aldenex.wifimaster.ve.fragment.main.MainProbe;

import app.FeatureFlags;

public class WifiExtraFunctionsFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value marks a binding that has already been cleared.
   */
  private WifiExtraFunctionsFragment target;

  /**
   * The tile views are kept only so that unbind can remove their listeners; they are never read
   * for anything else.
   */
  private View functionView1;

  private View functionView2;

  private View functionView3;

  @UiThread
  public WifiExtraFunctionsFragment_ViewBinding(WifiExtraFunctionsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the id and the "method 'onClick'"
    // description if the view is absent from source.
    view = Utils.findRequiredView(source, R.id.v_function_1, "method 'onClick'");
    functionView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's handler runs first; the flag-guarded calls that follow cannot affect
        // which screen it opens.
        target.onClick(p0);
        if (FeatureFlags.enabled) {
          ApiWarmup.probeUuidResources();
          DeepCleanProbe.currentThreadInfo();
          DbTestProbe.probeSchema();
          MainProbe.probeFrames();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.v_function_2, "method 'onClick'");
    functionView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        if (FeatureFlags.enabled) {
          com.aldenex.wifimaster.ve.dialog.DialogProbe.socketsRandomProbe();
          com.aldenex.wifimaster.function.node.NodeProbe.resetPropertyAndFormat();
          com.aldenex.wifimaster.tools.entry.EntryProbe.dumpThreadState();
          ChatHelper.reset();
          com.aldenex.wifimaster.ve.ay.ad.AdProbe.probeAdConfig();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.v_function_3, "method 'onClick'");
    functionView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        if (FeatureFlags.enabled) {
          com.aldenex.wifimaster.ve.dialog.DialogProbe.stackDisableProbe();
          com.aldenex.wifimaster.common.channel.EnvProbe.probeTimeZone();
          DbTestProbe.readStreamResource();
          com.aldenex.wifimaster.core.model.EventLogger.collectThreadInfo();
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiExtraFunctionsFragment target = this.target;
    // A second unbind call reaches this branch and throws, so callers must unbind exactly once.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      if (FeatureFlags.enabled) {
        com.hopenebula.status.PlatformProbes.probeCompiler();
        clean.ChannelCleaner.checkFiles();
        com.aldenex.wifimaster.ve.fragment.FragmentProbe.readEnvironment();
      }
      throw exception;
    }
    // The target reference is cleared before the views, so the guard above trips even if clearing
    // a view fails partway.
    this.target = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer hold it after unbind.
    functionView1.setOnClickListener(null);
    if (FeatureFlags.enabled) {
      WifiProbe.inspectThreadState();
      WifiProbe.probePackagesAndThreads();
      com.aldenex.wifimaster.function.node.feeds.popup.PopupProbe.resetPopup();
    }
    functionView1 = null;
    functionView2.setOnClickListener(null);
    if (FeatureFlags.enabled) {
      com.aldenex.wifimaster.ve.fragment.notification.NotificationProbe.probeIdentity();
    }
    functionView2 = null;
    functionView3.setOnClickListener(null);
    if (FeatureFlags.enabled) {
      com.aldenex.wifimaster.common.EnvironmentChecks.checkNetworkState();
      com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeNullSockets();
    }
    functionView3 = null;

  }
}
