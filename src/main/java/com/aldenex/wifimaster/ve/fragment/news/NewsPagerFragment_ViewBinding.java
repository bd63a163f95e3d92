/*
 * Binds NewsPagerFragment's two view fields to views found by id under the given root view, and
 * clears them again in unbind. The constructor must run before the fragment uses mViewPager or
 * mTabLayout. findRequiredViewAsType throws if a view is missing or of another type, and its error
 * message names the quoted field.
 */
package com.aldenex.wifimaster.ve.fragment.news;

import app.Flags;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.fragment.main.MainProbe;

public class NewsPagerFragment_ViewBinding implements Unbinder {
  private NewsPagerFragment target;

  @UiThread
  public NewsPagerFragment_ViewBinding(NewsPagerFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPagerFragment target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      if (Flags.enabled) {
        MainProbe.formatCurrentTime();
      }
      throw e;
    }
    // Clearing target first means a second unbind finds null and throws instead of clearing the
    // fields again.
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
