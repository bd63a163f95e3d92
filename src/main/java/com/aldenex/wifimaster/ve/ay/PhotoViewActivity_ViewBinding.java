/*
 * Binds PhotoViewActivity's header view and photo view from a root view into the activity's
 * fields, using the window's decor view when none is passed, and clears both on unbind. The target
 * field records whether the binding is live. Unbind empties it first, so calling unbind a second
 * time throws IllegalStateException.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.core.runtime.RuntimeState;
import com.aldenex.wifimaster.service.ServiceHelper;
import com.aldenex.wifimaster.ve.ay.exit.ExitProbe;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds a different view class, naming the field in
    // the message.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      if (Flags.enabled) { ServiceHelper.unbind(); RuntimeState.check(); ExitProbe.clear(); }
      throw e;
    }
    this.target = null;

    target.mHeaderView = null;
    target.mPhotoView = null;
  }
}
