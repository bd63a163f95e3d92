/*
 * Connects FontSizeFragment to its layout: the constructor finds the required Lottie view, stores
 * it in the fragment's field and sends debounced clicks to onFontSizeClick, and unbind undoes both
 * steps. unbind may run once; a second call finds target null and throws IllegalStateException.
 */
package com.aldenex.wifimaster.ve.fragment;

import app.Flags;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.hopemobi.ak.Code888;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.core.track.TrackProbe;
import com.aldenex.wifimaster.runtime.RuntimeProbe;
import com.aldenex.wifimaster.support.view.ViewProbe;
import com.aldenex.wifimaster.ve.ay.exit.ExitProbe;
import com.aldenex.wifimaster.ve.fragment.deepclean.EnvProbe;

public class FontSizeFragment_ViewBinding implements Unbinder {
	private FontSizeFragment target;

	private View lottieFontSizeView;

	@UiThread
	public FontSizeFragment_ViewBinding(final FontSizeFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when source has no view with this id; the text names the field
		// and method for that error message.
		view = Utils.findRequiredView(source, R.id.lottie_font_size, "field 'mLottieFontSize' and method 'onFontSizeClick'");
		target.mLottieFontSize = Utils.castView(view, R.id.lottie_font_size, "field 'mLottieFontSize'", LottieAnimationView.class);
		lottieFontSizeView = view;
		// The debounced listener guards against double taps before the call ever reaches the
		// ActionThrottler check inside onFontSizeClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onFontSizeClick();
				if (Flags.enabled) {
					ExitProbe.runRuntimeProbes();
					ConstantProbe.poll();
					EnvProbe.nameUuidNoop();
				}
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		FontSizeFragment target = this.target;
		if (target == null) {
			IllegalStateException e = new IllegalStateException("Bindings already cleared.");
			if (Flags.enabled) {
				TrackProbe.ping();
				RuntimeProbe.ping();
			}
			throw e;
		}
		// Cleared before the fields so that any later unbind call takes the already-cleared branch
		// instead of repeating these steps.
		this.target = null;

		target.mLottieFontSize = null;

		lottieFontSizeView.setOnClickListener(null);
		if (Flags.enabled) {
			RuntimeProbe.poll();
			ViewProbe.touch();
			Code888.method14();
		}
		lottieFontSizeView = null;
	}
}
