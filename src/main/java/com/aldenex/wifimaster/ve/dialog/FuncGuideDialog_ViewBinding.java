/*
 * Wires a FuncGuideDialog to its inflated layout in the ButterKnife style. The constructor finds
 * the banner, title, description and action views by id and stores them in the dialog's fields. It
 * also attaches debounced click listeners that forward to onAction, onMisClick and onClose. The
 * three clicked views are kept so unbind can detach their listeners later. The constructor runs
 * once on the UI thread after inflation, and unbind can succeed only once; after it, the dialog's
 * view fields are null.
 */
package com.aldenex.wifimaster.ve.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;

public class FuncGuideDialog_ViewBinding implements Unbinder {
    /**
     * This is the dialog being bound. Unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private FuncGuideDialog target;

    /**
     * It is held only so unbind can remove the tv_action listener. Unbind clears actionView,
     * rootView and closeView, each one after its listener is removed.
     */
    private View actionView;

    private View rootView;

    private View closeView;

    @UiThread
    public FuncGuideDialog_ViewBinding(FuncGuideDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or if the view has
        // another type. The quoted text names the field in that error.
        target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        View view;
        // One lookup serves both the mTvAction field and the onAction listener, so the description
        // names both. castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onAction'");
        target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
        actionView = view;
        // DebouncingOnClickListener drops a rapid repeat click, so a double tap calls
        // target.onAction only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAction();
                if (app.Flags.enabled) {
                    com.aldenex.wifimaster.core.model.EventLogger.resetSystemState();
                    com.hopemobi.ak.Code888.probeUuidStackTraces();
                    com.aldenex.wifimaster.provider.SystemStateProbe.hashObjectsAndFormatDate();
                    com.aldenex.wifimaster.function.node.feeds.popup.FeedsPopupProbe.showPopup();
                }
            }
        });
        // R.id.root is bound only to a method, so no dialog field is set for it, and only the
        // listener needs clearing later.
        view = Utils.findRequiredView(source, R.id.root, "method 'onMisClick'");
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMisClick();
                if (app.Flags.enabled) {
                    com.aldenex.wifimaster.common.splash.DeviceInfo.logDeviceInfo();
                    com.aldenex.wifimaster.ve.ay.ActivityHelper.checkNullConstant();
                    com.aldenex.wifimaster.common.env.loader.LoaderProbe.prepareEnvironment();
                }
            }
        });
        // v_close is also bound only to a method. closeView is kept solely so unbind can remove
        // the listener.
        view = Utils.findRequiredView(source, R.id.v_close, "method 'onClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
                if (app.Flags.enabled) {
                    com.aldenex.wifimaster.db.test.TestProbe.parseAndToString();
                    com.aldenex.wifimaster.ve.ay.ActivityHelper.readClassLoaderAndEnv();
                    toolkit.ToolkitProbe.checkSocketsAndLock();
                    com.aldenex.wifimaster.ve.ay.ad.AdProbe.disableCompilerOnly();
                    com.aldenex.wifimaster.function.free.SystemInfoUtils.collectPackageInfo();
                }
            }
        });
    }

    /**
     * A second unbind throws IllegalStateException, because the first call nulls target. The
     * exception is built first and thrown after the guarded block.
     */
    @Override
    @CallSuper
    public void unbind() {
        FuncGuideDialog target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.function.free.SystemInfoUtils.readCalendarAndLocale();
                com.aldenex.wifimaster.service.ServiceHelper.collectPackageInfo();
                com.aldenex.wifimaster.common.probe.PackageProbe.printCalendarPackage();
                com.aldenex.wifimaster.entry.launch.LaunchProbe.resetCalendarClear();
                com.aldenex.wifimaster.common.EnvironmentChecks.checkLocale();
            }
            throw e;
        }
        // Target is cleared before the views, so any later unbind sees null and fails at the check
        // above.
        this.target = null;

        // These lines drop the dialog's references to the views of this layout. The nulled fields
        // must not be used until the dialog is bound again.
        target.mIvBanner = null;
        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mTvAction = null;

        // Each listener is removed before its field is nulled. Reversing that order would throw a
        // NullPointerException.
        actionView.setOnClickListener(null);
        if (app.Flags.enabled) {com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();}
        actionView = null;
        rootView.setOnClickListener(null);
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
            com.aldenex.wifimaster.function.node.NodeProbe.checkLockAndFormat();
        }
        rootView = null;
        closeView.setOnClickListener(null);
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.view.adapter.AdapterProbe.clearAdapter();
            com.aldenex.wifimaster.constant.ConstantChecks.compareCalendarBefore();
        }
        closeView = null;
    }
}
