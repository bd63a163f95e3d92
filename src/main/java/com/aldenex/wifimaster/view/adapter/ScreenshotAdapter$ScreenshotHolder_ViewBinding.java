/*
 * Connects the holder's three image fields to views in an inflated item layout and later clears
 * them. The constructor looks each view up by id as a required view of type ImageView. The unbind
 * method can run once per binding: it nulls the stored target first, so a second call finds null
 * and throws.
 */
package com.aldenex.wifimaster.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;

public class ScreenshotAdapter$ScreenshotHolder_ViewBinding implements Unbinder {
	private ScreenshotAdapter.ScreenshotHolder target;

	@UiThread
	public ScreenshotAdapter$ScreenshotHolder_ViewBinding(ScreenshotAdapter.ScreenshotHolder target, View source) {
		this.target = target;

		target.ivScreenshot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'ivScreenshot'", ImageView.class);
		target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
		target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ScreenshotAdapter.ScreenshotHolder target = this.target;
		// A null target means unbind already ran; this guard keeps the fields from being cleared
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivScreenshot = null;
		target.ivAdd = null;
		target.ivDelete = null;
	}
}
