/*
 * Connects MineToolsFragment to its layout: two image views get debounced click listeners that
 * call gotoPermissions and gotoSettings, while the recycler view and the ad container are only
 * looked up and cast. unbind clears target first, then nulls all four fragment fields and removes
 * both listeners, and throws IllegalStateException if called a second time. Blocks under
 * Flags.enabled run probe calls after each click and during unbind, and they do not touch the
 * bound views.
 */
package com.aldenex.wifimaster.ve.fragment;

import app.AppProbe;
import app.Flags;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hopenebula.status.ObfProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.RootProbe;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.core.cache.CacheProbe;
import com.aldenex.wifimaster.core.sync.SyncProbe;
import com.aldenex.wifimaster.core.util.misc.MiscProbe;
import com.aldenex.wifimaster.function.daemon.DaemonProbe;
import com.aldenex.wifimaster.function.node.item.detail.DetailProbe;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.support.SupportProbe;
import com.aldenex.wifimaster.ve.ay.ad.AdProbe;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.main.MainProbe;

public class MineToolsFragment_ViewBinding implements Unbinder {
	private MineToolsFragment target;

	/**
	 * Kept, like settingView, only so unbind can remove the click listener; the fragment's own
	 * fields are nulled separately.
	 */
	private View permissionsView;

	private View settingView;

	@UiThread
	public MineToolsFragment_ViewBinding(final MineToolsFragment target, View source) {
		this.target = target;

		View view;
		// One view object backs both the mIvPermissions field and the click listener, so a missing
		// id fails the whole binding with this combined description.
		view = Utils.findRequiredView(source, R.id.iv_permissions, "field 'mIvPermissions' and method 'gotoPermissions'");
		target.mIvPermissions = Utils.castView(view, R.id.iv_permissions, "field 'mIvPermissions'", ImageView.class);
		permissionsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.gotoPermissions();
				if (Flags.enabled) {
					AppProbe.touch();
					ChatHelper.setupChat();
					ObfProbe.ping();
					DetailProbe.ping();
					MainProbe.ping();
				}
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'gotoSettings'");
		target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
		settingView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.gotoSettings();
				if (Flags.enabled) {
					RootProbe.tick();
					ConstantProbe.touch();
					ConstantProbe.touch();
					DaemonProbe.ping();
				}
			}
		});
		// findRequiredViewAsType does the lookup and the cast in one step; these views get no
		// listener, so no View reference is saved for unbind.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", ViewGroup.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		MineToolsFragment target = this.target;
		if (target == null) {
			IllegalStateException e = new IllegalStateException("Bindings already cleared.");
			if (Flags.enabled) {
				CacheProbe.poll();
				SyncProbe.touch();
			}
			throw e;
		}
		// Clearing target before the fields makes a second unbind throw instead of touching views
		// that were already released.
		this.target = null;

		target.mIvPermissions = null;
		target.mIvSetting = null;
		target.mRecyclerView = null;
		target.mAdLayout = null;

		// The anonymous listeners capture target, so removing them before the saved views are
		// dropped means the views no longer reach the fragment through them.
		permissionsView.setOnClickListener(null);
		if (Flags.enabled) {
			AdProbe.poll();
			SystemProbe.parseUuidAndLoader();
		}
		permissionsView = null;
		settingView.setOnClickListener(null);
		if (Flags.enabled) {
			StatisticProbe.poll();
			DetailProbe.poll();
			MiscProbe.ping();
			SupportProbe.tick();
		}
		settingView = null;
	}
}
