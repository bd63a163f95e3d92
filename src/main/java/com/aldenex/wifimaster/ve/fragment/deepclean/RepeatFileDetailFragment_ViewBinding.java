/*
 * Connects a RepeatFileDetailFragment to its inflated layout. The constructor looks up each
 * required view by id in source and stores it in the fragment's fields, and it routes clicks on
 * the delete text and on the check-all layout to the fragment's single onClick. unbind reverses
 * this by nulling those fields and detaching both listeners, and it can run only once per binding.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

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

import com.hopemobi.ak.ProbeCodes;
import com.hopenebula.status.ObfProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.common.net.NetProbe;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.provider.ProviderProbe;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.scan.video.VideoProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.ve.ay.CleanUtils;
import com.aldenex.wifimaster.ve.ay.ad.AdProbe;
import com.aldenex.wifimaster.ve.dialog.DialogProbe;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class RepeatFileDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind throw.
   */
  private RepeatFileDetailFragment target;

  /**
   * Kept only so that unbind can remove the listener set on the delete view.
   */
  private View deleteView;

  /**
   * The check-all layout has no field in the fragment, so this is the only reference unbind has
   * for detaching its listener.
   */
  private View checkAllView;

  @UiThread
  public RepeatFileDetailFragment_ViewBinding(final RepeatFileDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source or the view has another type.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
    target.mContentLay = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'mContentLay'", ViewGroup.class);
    target.mEmptyLay = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'mEmptyLay'", ViewGroup.class);
    target.mSelectedCountTv = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'mSelectedCountTv'", TextView.class);
    // Looked up once and cast separately because the same view serves as both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDeleteTv' and method 'onClick'");
    target.mDeleteTv = Utils.castView(view, R.id.tv_delete, "field 'mDeleteTv'", TextView.class);
    deleteView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable step has run. Both
    // listeners call the same onClick, so the fragment must tell delete from check-all by the id
    // of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        if (Flags.enabled) {
          CleanUtils.touch();
          VideoProbe.ping();
        }
      }
    });
    target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'mCheckIv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'mRecyclerView'", RecyclerView.class);
    // This view is bound only for its click. mCheckIv is a separate view bound to iv_check_all.
    view = Utils.findRequiredView(source, R.id.lay_check_all, "method 'onClick'");
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        if (Flags.enabled) {
          AdProbe.tick();
          PlatformProbe.tick();
          NetProbe.poll();
          ApiWarmup.ping();
          AdProbe.sample();
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and then clearing this.target first marks the binding as cleared, so a repeated call
    // reaches the exception instead of touching views that are already null. @CallSuper requires
    // any overriding subclass to call this.
    RepeatFileDetailFragment target = this.target;
    if (target == null) {
      if (Flags.enabled) {
        ProviderProbe.touch();
        ObfProbe.tick();
        ProbeCodes.touch();
      }
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mHeaderView = null;
    target.mContentLay = null;
    target.mEmptyLay = null;
    target.mSelectedCountTv = null;
    target.mDeleteTv = null;
    target.mCheckIv = null;
    target.mRecyclerView = null;

    // The anonymous listeners capture target, so they are removed before the references are
    // dropped to stop the views from still holding the fragment.
    deleteView.setOnClickListener(null);
    if (Flags.enabled) {
      AdProbe.touch();
      DialogProbe.touch();
    }
    deleteView = null;
    checkAllView.setOnClickListener(null);
    if (Flags.enabled) {
      DbProbe.tick();
    }
    checkAllView = null;
  }
}
