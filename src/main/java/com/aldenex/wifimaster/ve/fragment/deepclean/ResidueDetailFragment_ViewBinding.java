/*
 * Wires a ResidueDetailFragment to its layout. The constructor finds each required view by id in
 * source, assigns it to the matching fragment field, and sends clicks on the delete text and the
 * check-all layout to the fragment's single onClick. unbind nulls those fields and removes both
 * listeners, and calling it a second time throws IllegalStateException.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import app.AppProbe;
import app.Flags;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import clean.CleanProbe;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.RootProbe;
import com.aldenex.wifimaster.common.net.NetProbe;
import com.aldenex.wifimaster.provider.ProviderProbe;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.scan.engine.loader.LoaderProbe;
import com.aldenex.wifimaster.scan.image.ImageProbe;
import com.aldenex.wifimaster.ve.ay.CleanUtils;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class ResidueDetailFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs, which is what makes a later unbind throw.
   */
  private ResidueDetailFragment target;

  /**
   * Held only so that unbind can clear the delete view's listener.
   */
  private View deleteView;

  /**
   * The only reference to the check-all layout, because the fragment keeps no field for it.
   */
  private View checkAllView;

  @UiThread
  public ResidueDetailFragment_ViewBinding(final ResidueDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // is of the wrong class.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
    target.mContentLay = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'mContentLay'", ViewGroup.class);
    // The list here is stored in mDetailRcv, the same rcv_detail id that the repeat-file binding
    // stores in mRecyclerView.
    target.mDetailRcv = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'mDetailRcv'", RecyclerView.class);
    target.mEmptyLay = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'mEmptyLay'", ViewGroup.class);
    target.mSelectedCountTv = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'mSelectedCountTv'", TextView.class);
    // A single lookup is then cast, because this view is both the mDeleteTv field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDeleteTv' and method 'onClick'");
    target.mDeleteTv = Utils.castView(view, R.id.tv_delete, "field 'mDeleteTv'", TextView.class);
    deleteView = view;
    // The debouncing listener skips clicks that arrive before it re-enables. onClick receives the
    // clicked view and must branch on its id, since check-all uses the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        if (Flags.enabled) {
          CleanUtils.poll();
        }
      }
    });
    target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'mCheckIv'", ImageView.class);
    // Bound only for its click. The check icon is the separate mCheckIv view.
    view = Utils.findRequiredView(source, R.id.lay_check_all, "method 'onClick'");
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        if (Flags.enabled) {
          NetProbe.tick();
          LoaderProbe.touch();
          RootProbe.touch();
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields marks the binding as spent, so a repeated call throws
    // instead of working on views that are already null. Subclasses that override this must call
    // it, as @CallSuper requires.
    ResidueDetailFragment target = this.target;
    if (target == null) {
      if (Flags.enabled) {
        EnvProbe.checkSystemResource();
        ProviderProbe.poll();
      }
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mHeaderView = null;
    target.mContentLay = null;
    target.mDetailRcv = null;
    target.mEmptyLay = null;
    target.mSelectedCountTv = null;
    target.mDeleteTv = null;
    target.mCheckIv = null;

    // The listeners capture target, so they are detached before the view references are dropped to
    // stop the views from keeping the fragment reachable.
    deleteView.setOnClickListener(null);
    if (Flags.enabled) {
      AppProbe.touch();
    }
    deleteView = null;
    checkAllView.setOnClickListener(null);
    if (Flags.enabled) {
      CleanProbe.touch();
      ImageProbe.touch();
      ScanProbes.touch();
      RootProbe.poll();
    }
    checkAllView = null;
  }
}
