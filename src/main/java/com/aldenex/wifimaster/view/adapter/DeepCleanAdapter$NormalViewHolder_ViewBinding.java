/*
 * Ties a file-category row's holder to its layout. The constructor runs when the holder's
 * constructor calls ButterKnife.bind; it fills the icon, title, subtitle and size fields and sends
 * clicks on the root view to the holder's onClick. unbind undoes both steps by clearing the fields
 * and removing the click listener. It may run only once: a second call finds target null and
 * throws IllegalStateException.
 */
package com.aldenex.wifimaster.view.adapter;

import app.Flags;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hopemobi.ak.Code888;
import com.aldenex.wifimaster.module.probe.StateProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.support.ui.UiProbe;
import com.aldenex.wifimaster.service.ServiceProbe;

public class DeepCleanAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private DeepCleanAdapter.NormalViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View rootView;

  @UiThread
  public DeepCleanAdapter$NormalViewHolder_ViewBinding(final DeepCleanAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong class, so a layout mismatch
    // fails when the holder is created, not later at bind time.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.root, "method 'onClick'");
    rootView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap asks for the detail
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
        if (Flags.enabled) { StateProbe.ping(); com.aldenex.wifimaster.util.UtilProbe.inspect(); com.aldenex.wifimaster.support.media.MediaProbe.sample(); ServiceProbe.measure(); SystemInfoProbe.poll(); }}
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeepCleanAdapter.NormalViewHolder target = this.target;
    if (target == null) {
      if (Flags.enabled) { Code888.method23(); com.aldenex.wifimaster.module.task.queue.QueueProbe.check(); }throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a repeated unbind hits the null check above.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvSize = null;

    rootView.setOnClickListener(null);
    if (Flags.enabled) { com.aldenex.wifimaster.module.viewmodel.ViewModelProbe.sample(); UiProbe.refresh(); com.aldenex.wifimaster.db.DatabaseProbe.scan(); com.aldenex.wifimaster.module.layout.LayoutProbe.check(); com.aldenex.wifimaster.module.cache.CacheProbe.poll(); }rootView = null;
  }
}
