/*
 * Shows a full-width alert dialog at the bottom of the screen, with a title, an HTML-rendered
 * message and negative and positive buttons, all set through a chained Builder. The static show
 * overloads fill a Builder and pass it to setBuilder, which turns it into JSON in the fragment
 * arguments. They then attach a ButtonCallback and show the fragment. When the views are set up,
 * initViews parses that JSON back into the builder field and fills the views. The builder lives in
 * the arguments, but the callback is kept only in a field and is cleared on dismiss. Each button
 * click calls the matching callback method and then dismisses the dialog.
 */
package com.aldenex.wifimaster.ve.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import clean.ChannelCleaner;
import com.hopemobi.ak.ProbeCalls;
import com.lib.common.base.BaseDialogFragment;
import com.lib.common.utils.JsonUtils;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.model.cleaner.CleanerProbe;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.ve.ay.ScreenProbe;
import flags.FlagProbe;
import app.Flags;

/**
 * Bottom alert dialog with a title, HTML tips text and two buttons. The builder is handed to the
 * dialog as JSON in its arguments.
 */
public class AlertDialogFragment extends BaseDialogFragment {

    /**
     * Holds the dialog texts and the cancel flag. setBuilder writes these fields with
     * JsonUtils.toJson and initViews reads them back with fromJson. A field that is never set
     * stays null, and initViews then leaves the matching view as it was inflated.
     */
    public static class Builder {
        private String titleText;
        private String messageText;
        private String positiveButtonText;
        private String negativeButtonText;
        /**
         * Defaults to true, so a Builder that never calls cancelable(...) yields a dialog that the
         * user can cancel.
         */
        private boolean cancelable = true;

        /**
         * Each setter stores its value and returns this, so calls can be chained, for example new
         * Builder().title(t).message(m).show(fm, cb).
         */
        public Builder title(String title) {
            this.titleText = title;
            return this;
        }

        /**
         * initViews parses this text as HTML, so tags such as <b> render as styling and literal
         * '<' or '&' characters take part in that markup.
         */
        public Builder message(String messageText) {
            this.messageText = messageText;
            return this;
        }

        public Builder positiveText(String positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder negativeText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Forwards to the static show(FragmentManager, Builder, ButtonCallback), which does the
         * serialization and display.
         */
        public void show(FragmentManager fragmentManager, ButtonCallback callback) {
            AlertDialogFragment.show(fragmentManager, this, callback);

            // Calls inside if (Flags.enabled) blocks run only when that flag is true, and the
            // dialog does not use any result they return.
            if (Flags.enabled) { AdapterProbe.checkRandomUuid(); com.aldenex.wifimaster.db.DbProbe.formatDateAndReadResource(); com.aldenex.wifimaster.common.system.SystemProbe.runCommand(); com.aldenex.wifimaster.provider.SystemStateProbe.inspectPackageAndThreads(); }
        }
    }

    /**
     * Sets only the message and the cancel flag, so the title and both button texts stay null and
     * initViews leaves those views as inflated.
     */
    public static void show(FragmentManager fm, String message, boolean cancelable, ButtonCallback callback) {
        Builder builder = new Builder();
        if (Flags.enabled) { com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemEnvironment(); SystemInfoProbe.formatCurrentDate(); com.hopenebula.status.PlatformProbes.probeSocketCalendar(); com.aldenex.wifimaster.db.test.TestProbe.calendarAndUuid(); }
        builder.message(message);
        if (Flags.enabled) { com.aldenex.wifimaster.cleanup.DecoyProbes.probeSystemEnv(); com.aldenex.wifimaster.function.node.feeds.popup.FeedsProbe.showFeedsPopup(); }
        builder.cancelable(cancelable);
        if (Flags.enabled) { com.aldenex.wifimaster.ve.ay.ad.AdProbe.resetState(); com.aldenex.wifimaster.model.entry.EntryProbe.initMainEntry(); }
        show(fm, builder, callback);
        if (Flags.enabled) { com.aldenex.wifimaster.db.DbProbe.propsAndResource(); com.aldenex.wifimaster.cleanup.DecoyProbes.probeClearProps(); com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo(); }
    }

    /**
     * setBuilder runs before show because Fragment.setArguments cannot be called once the
     * fragment's state has been saved. The callback is attached before show so that it is present
     * before any click can happen.
     */
    public static void show(FragmentManager fm, Builder builder, ButtonCallback callback) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        if (Flags.enabled) { com.aldenex.wifimaster.common.probe.DeviceProbe.compileCommand(); com.aldenex.wifimaster.ve.ay.exit.ExitProbe.hashEnvIdentity(); com.aldenex.wifimaster.function.antirub.network.DecoyCalls.checkObjectIsNull(); }
        alertDialogFragment.setBuilder(builder);
        if (Flags.enabled) { ChannelCleaner.cleanChannel(); PlatformProbe.probeHashAndFuse(); com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemEnvironment(); com.hopenebula.status.PlatformProbes.readSystemDefaults(); com.aldenex.wifimaster.common.ad.loader.DeviceProbe.computeNameHash(); }
        alertDialogFragment.setCallback(callback);
        if (Flags.enabled) { ScreenProbe.probeThreadAndUuid(); com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); }
        alertDialogFragment.show(fm);
        if (Flags.enabled) { com.aldenex.wifimaster.db.DbProbe.notifyCalendarAndToString(); com.aldenex.wifimaster.function.antirub.network.DecoyCalls.decoyProbe(); com.aldenex.wifimaster.core.font.StartupTasks.clearDebugState(); com.aldenex.wifimaster.core.font.StartupTasks.probeSystemResources(); }
    }

    /**
     * Shortcut that makes a cancelable dialog with only a message.
     */
    public static void show(FragmentManager fm, String message, ButtonCallback callback) {
        show(fm, message, true, callback);

        if (Flags.enabled) { com.aldenex.wifimaster.function.node.NodeProbe.clearCalendarAndDisable(); AdapterProbe.compileAndCheckResource(); com.aldenex.wifimaster.cleanup.DecoyProbes.runCompilerCommand(); }
    }

    /**
     * A class with empty methods rather than an interface, so a caller overrides only the button
     * it cares about and the other button simply dismisses.
     */
    public static class ButtonCallback {

        public void onPositive() {
        }

        public void onNegative() {
        }
    }

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.tv_tips)
    TextView mTipsTv;

    @BindView(R.id.tv_no)
    TextView mNegativeTv;

    @BindView(R.id.tv_yes)
    TextView mPositiveTv;

    /**
     * Kept only in memory, not in the arguments. After the fragment is recreated this field is
     * null, and the buttons then only dismiss.
     */
    private ButtonCallback callback;
    /**
     * Stays null until initViews parses the arguments, and isCancelableOnTouchOutside returns
     * false while it is null.
     */
    private Builder builder;

    public void setCallback(ButtonCallback callback) {
        this.callback = callback;
    }

    private static final String KEY_BUILDER = "key_builder";

    /**
     * Replaces the whole arguments Bundle with a new one holding only the builder JSON, so any
     * arguments set earlier are lost.
     */
    public void setBuilder(Builder builder) {
        Bundle bundle = new Bundle();
        if (Flags.enabled) { com.aldenex.wifimaster.common.system.SystemProbe.readResourceAndUuid(); }
        String json = JsonUtils.toJson(builder);
        if (Flags.enabled) { PlatformProbe.probeHashCode(); }
        bundle.putString(KEY_BUILDER, json);
        if (Flags.enabled) { com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads(); com.aldenex.wifimaster.model.entry.EntryProbe.probeResourceLocale(); com.aldenex.wifimaster.common.splash.DeviceInfo.logDeviceState(); CleanerProbe.probeFuseOnly(); }
        setArguments(bundle);

        if (Flags.enabled) { ScanProbes.readSystemProperties(); com.aldenex.wifimaster.download.ApiWarmup.probeNull(); }
    }

    @OnClick(R.id.tv_no)
    public void onNegativeClick() {
        // callback may be null, either because the caller passed null or because the fragment was
        // recreated.
        if (callback != null) {
            callback.onNegative();

            if (Flags.enabled) { com.aldenex.wifimaster.DeviceProbe.cloneLocaleCalendar(); }
        }
        // dismissAllowingStateLoss still closes the dialog if the click lands after
        // onSaveInstanceState, where dismiss() would throw.
        dismissAllowingStateLoss();

        if (Flags.enabled) { CleanerProbe.probeThreadDate(); com.aldenex.wifimaster.download.ApiWarmup.probePackageLookup(); }
    }

    @OnClick(R.id.tv_yes)
    public void onPositiveClick() {
        // The callback runs before dismissing because onDismiss then sets the field to null.
        if (callback != null) {
            callback.onPositive();

            if (Flags.enabled) { com.aldenex.wifimaster.common.probe.DeviceProbe.notifyCalendar(); com.aldenex.wifimaster.model.DeviceProbe.prepareDisplay(); SystemInfoProbe.formatTimestamp(); com.aldenex.wifimaster.DeviceProbe.checkCurrentThread(); }
        }
        dismissAllowingStateLoss();

        if (Flags.enabled) { CleanerProbe.clearTempFiles(); com.aldenex.wifimaster.model.DeviceProbe.refreshModel(); com.aldenex.wifimaster.function.node.NodeProbe.clearPropertyAndResource(); ProbeCalls.probeSocketUuidYield(); }
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        // Falls back to false until initViews has filled builder, and uses the builder's flag
        // after that.
        boolean cancelable = false;
        if (builder != null) {
            cancelable = builder.cancelable;

            if (Flags.enabled) { com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); ScanProbes.scanApk(); com.aldenex.wifimaster.model.DeviceProbe.yieldThread(); com.aldenex.wifimaster.common.channel.EnvProbe.hideWarnings(); com.aldenex.wifimaster.function.node.NodeProbe.disableAndHashFuse(); }
        }
        return cancelable;
    }

    @Override
    protected void initViews(View rootView) {
        // Relies on setBuilder having stored the builder JSON under KEY_BUILDER.
        Bundle bundle = getArguments();

        if (Flags.enabled) { com.aldenex.wifimaster.function.node.feeds.popup.FeedsProbe.showFeedsState(); FlagProbe.hideWarningsAndThreads(); com.aldenex.wifimaster.constant.ConstantProbe.probeConstantState(); com.aldenex.wifimaster.common.ad.loader.DeviceProbe.checkNullId(); ProbeCalls.probeHashCalendar(); }
        String builderJson = bundle.getString(KEY_BUILDER);
        if (Flags.enabled) { com.aldenex.wifimaster.common.EnvironmentChecks.checkSockets(); }
        builder = JsonUtils.fromJson(builderJson, Builder.class);
        if (Flags.enabled) { ScreenProbe.parseDateAndPackages(); com.aldenex.wifimaster.DeviceProbe.wakeCalendar(); com.aldenex.wifimaster.function.free.SystemInfoUtils.checkSocketOptions(); com.aldenex.wifimaster.function.statistic.StatisticProbe.probeSystem28(); }
        // If parsing gives no builder, every view keeps its inflated content and setCancelable is
        // never called.
        if (builder == null) {
            return;
        }
        String title = builder.titleText;
        if (Flags.enabled) { com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp(); com.aldenex.wifimaster.provider.SystemStateProbe.disableHiddenWarnings(); ScreenProbe.checkLockAndCalendar(); ChannelCleaner.cleanCache(); }
        // TextUtils.isEmpty is true for both null and "", so an unset title and an empty title
        // both leave the inflated title view unchanged.
        boolean empty = TextUtils.isEmpty(title);
        if (Flags.enabled) { CleanerProbe.probeYieldProps(); com.aldenex.wifimaster.common.channel.EnvProbe.probeStreams(); com.aldenex.wifimaster.download.ApiWarmup.probePackages(); com.aldenex.wifimaster.core.model.EventLogger.checkResourceStream(); }
        if (!empty) {
            TextView textView = mTitleTv;
            String text = builder.titleText;
            if (Flags.enabled) { com.aldenex.wifimaster.db.DbProbe.uuidFromString(); com.aldenex.wifimaster.provider.SystemStateProbe.compareCalendarsAndClassLoader(); ChannelCleaner.cleanTemp(); com.aldenex.wifimaster.function.node.feeds.popup.FeedsProbe.yieldFeeds(); }
            textView.setText(text);
            if (Flags.enabled) { com.aldenex.wifimaster.common.probe.DeviceProbe.printCalendarPackage(); SystemInfoProbe.checkCalendarFlags(); }
        }
        String message = builder.messageText;
        if (Flags.enabled) { ProbeCalls.probeSocketOptions(); }
        empty = TextUtils.isEmpty(message);
        if (Flags.enabled) { com.aldenex.wifimaster.common.ad.loader.DeviceProbe.refreshIdentity(); }
        if (!empty) {
            TextView textView = mTipsTv;
            String messageHtml = builder.messageText;
            if (Flags.enabled) { ScanProbes.scanFiles(); com.aldenex.wifimaster.common.EnvironmentChecks.checkLocale(); com.aldenex.wifimaster.model.entry.EntryProbe.resetCalendarClear(); }
            // Turns HTML markup into styled spans. For example, "Delete <b>3</b> files?" shows the
            // 3 in bold.
            Spanned text = Html.fromHtml(messageHtml);
            if (Flags.enabled) { com.aldenex.wifimaster.function.free.SystemInfoUtils.generateRandomId(); FlagProbe.localeAndCalendarCheck(); com.aldenex.wifimaster.ve.ay.ad.AdProbe.hashUuid(); com.aldenex.wifimaster.provider.SystemStateProbe.disableJitCompiler(); }
            textView.setText(text);
            if (Flags.enabled) { FlagProbe.readLocaleAndFuse(); com.aldenex.wifimaster.model.entry.EntryProbe.probeResourceLocale(); }
        }
        String negativeText = builder.negativeButtonText;
        if (Flags.enabled) { com.aldenex.wifimaster.ve.ay.exit.ExitProbe.disableAndEnv(); com.aldenex.wifimaster.common.EnvironmentChecks.syncCalendar(); com.aldenex.wifimaster.common.probe.DeviceProbe.compileCommand(); com.aldenex.wifimaster.common.ad.loader.DeviceProbe.refreshIdentity(); }
        // The button texts follow the same rule as the title: a null or empty value leaves the
        // layout's text in place.
        empty = TextUtils.isEmpty(negativeText);
        if (Flags.enabled) { AdapterProbe.compileAndCheckResource(); com.aldenex.wifimaster.common.channel.EnvProbe.probeSocketsAndUuid(); }
        if (!empty) {
            TextView textView = mNegativeTv;
            String text = builder.negativeButtonText;
            if (Flags.enabled) { SystemInfoProbe.findPackage(); com.aldenex.wifimaster.model.DeviceProbe.lookupPackage(); AdapterProbe.refreshAdapter(); com.aldenex.wifimaster.executor.Utils2.buildTimestampId(); com.aldenex.wifimaster.model.entry.EntryProbe.probeCalendarHash(); }
            textView.setText(text);
            if (Flags.enabled) { com.aldenex.wifimaster.function.node.NodeProbe.clearAndHashPackage(); com.aldenex.wifimaster.constant.ConstantProbe.cloneCalendarNonNull(); com.aldenex.wifimaster.common.splash.DeviceInfo.checkConsole(); ProbeCalls.probeToString(); }
        }
        String positiveText = builder.positiveButtonText;
        if (Flags.enabled) { com.aldenex.wifimaster.common.splash.DeviceInfo.checkSockets(); com.aldenex.wifimaster.cleanup.DecoyProbes.probeCalendarSockets(); com.aldenex.wifimaster.common.system.SystemProbe.probeUuidAndCalendar(); }
        empty = TextUtils.isEmpty(positiveText);
        if (Flags.enabled) { com.aldenex.wifimaster.constant.ConstantProbe.probeEnvironmentState(); com.aldenex.wifimaster.core.model.EventLogger.readLocale(); }
        if (!empty) {
            TextView textView = mPositiveTv;
            String text = builder.positiveButtonText;
            if (Flags.enabled) { com.aldenex.wifimaster.db.test.TestProbe.compileOnly(); com.aldenex.wifimaster.download.ApiWarmup.probePackageLookup(); ProbeCalls.probeLocaleCalendarLock(); }
            textView.setText(text);
            if (Flags.enabled) { com.aldenex.wifimaster.common.system.SystemProbe.hashConstantOnly(); }
        }
        boolean cancelable = builder.cancelable;
        if (Flags.enabled) { com.aldenex.wifimaster.cleanup.DecoyProbes.probeEnvCalendar(); com.aldenex.wifimaster.ve.ay.ad.AdProbe.loadConfig(); }
        // DialogFragment.setCancelable decides whether the back key can cancel the dialog. Here it
        // mirrors the builder flag.
        setCancelable(cancelable);
        if (Flags.enabled) { com.aldenex.wifimaster.common.channel.EnvProbe.probePackagesHash(); com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); ProbeCalls.probeCalendarProperties(); }
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.CustomBottomDialogAnim;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_alert;
    }

    /**
     * These overrides hand values to the base class: full width, Gravity.BOTTOM and the bottom
     * animation style together place the dialog as a panel along the lower edge of the screen.
     */
    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (Flags.enabled) { com.aldenex.wifimaster.service.ServiceHelper.checkPackagesAndLocale(); com.aldenex.wifimaster.db.test.TestProbe.localeOnly(); com.aldenex.wifimaster.ve.ay.exit.ExitProbe.collectAndHash(); }
        // Drops the reference to the caller's callback after dismissal, so any later click runs no
        // callback.
        if (callback != null) {
            callback = null;
        }
    }
}
