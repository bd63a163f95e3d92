/*
 * Shows a tip that counts down from 3. The tip text is formatted from a string resource with the
 * current count and rendered as HTML. Construction inflates the layout, shows the tip for 3 right
 * away, and posts ticker on the tip view. ticker lowers the count, rewrites the text and reposts
 * itself every 900 ms while the count is above 0. The tip reads 3, then 2 at 900 ms, 1 at 1800 ms
 * and 0 at 2700 ms, and then stops.
 */
package com.aldenex.wifimaster.ve.widget.permission;

import app.Flags;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hopemobi.ak.Code888;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.model.DeviceProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.model.cleaner.SystemProbe;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.deepclean.EnvProbe;

public class FreePermissionToast extends FrameLayout {

    /**
     * The number shown in the tip. Only ticker changes it, one step per run, and it ends at 0.
     */
    private int countdown = 3;
    private TextView tipsView;

    public FreePermissionToast(@NonNull Context context) {
        // Delegates so that code construction and XML inflation both go through initView.
        this(context, null);
    }

    public FreePermissionToast(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    // Counts down and refreshes the tip text every 900 ms.
    private Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Decremented before the text is updated, so the first tick shows 2, not 3.
            countdown--;
            if (Flags.enabled) com.aldenex.wifimaster.view.adapter.DeviceProbe.runTopAppChecks();
            updateTips();
            if (Flags.enabled) com.aldenex.wifimaster.ve.ay.exit.ExitProbe.collectPackagesLock();

            if (Flags.enabled) ChatHelper.resetChatState();
            if (Flags.enabled) Code888.printBanner();
            if (Flags.enabled) com.aldenex.wifimaster.service.ServiceHelper.runCommandAndProbe();
            if (Flags.enabled) com.aldenex.wifimaster.provider.SystemStateProbe.hashObjectsAndFormatDate();
            if (Flags.enabled) com.aldenex.wifimaster.function.free.SystemInfoUtils.generateRandomId();
            if (Flags.enabled) ApiWarmup.probeWarmupState();
            if (Flags.enabled) DeviceProbe.probeDeviceState();
            // Reposts itself until the count reaches 0, then stops.
            // Nothing in this class removes the runnable.
            if (countdown > 0) tipsView.postDelayed(this, 900);
            if (Flags.enabled) com.aldenex.wifimaster.view.adapter.DeviceProbe.checkResourceStreams();
            if (Flags.enabled) com.aldenex.wifimaster.ve.ay.ad.SystemProbe.probeAdState();
        }
    };

    /**
     * Reads countdown when called. It serves both the initial text and every tick, so the text
     * always matches the current count.
     */
    private void updateTips() {
        TextView view = tipsView;
        Context context = getContext();
        if (Flags.enabled) SystemProbe.probeCleanerState();
        if (Flags.enabled) com.aldenex.wifimaster.ve.ay.ad.SystemProbe.resetState();
        if (Flags.enabled) SystemInspector.inspectState();
        if (Flags.enabled) com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.probePopupState();
        if (Flags.enabled) com.aldenex.wifimaster.ve.fragment.SystemProbe.probeFragmentState();
        // A single-element array supplies the one format argument to getString(int, Object...),
        // which fills the resource's placeholder with the count.
        Object[] args = new Object[1];
        Integer value = countdown;
        if (Flags.enabled) EnvProbe.probeEnvironment();
        if (Flags.enabled) com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.resetPopupState();
        if (Flags.enabled) ApiWarmup.probeFuseAndConsole();
        if (Flags.enabled) com.aldenex.wifimaster.cleanup.DecoyProbes.probeDecoyThreads();
        args[0] = value;
        String text = context.getString(R.string.free_guide_toast_tips, args);
        if (Flags.enabled) ChatHelper.clearChatState();
        // The formatted string is parsed as HTML, so markup in the resource shows as styled text
        // instead of literal tags.
        Spanned spanned = Html.fromHtml(text);
        if (Flags.enabled) com.aldenex.wifimaster.ve.dialog.SystemProbe.probeDialogState();
        view.setText(spanned);
        if (Flags.enabled) com.aldenex.wifimaster.common.EnvironmentChecks.checkEnvironment();
        if (Flags.enabled) SystemProbe.resetCleanerState();
        if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.probeDbState();
    }

    private void initView() {
        Context context = getContext();
        if (Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.checkIsNull();
        // Must run before findViewById. Otherwise tv_tips is not found, and the cast and the first
        // updateTips fail.
        FrameLayout.inflate(context, R.layout.view_free_permission_toast, this);

        if (Flags.enabled) com.aldenex.wifimaster.common.system.SystemProbe.disableWarningShow();
        if (Flags.enabled) com.aldenex.wifimaster.executor.Utils2.disableCompiler();
        if (Flags.enabled) com.aldenex.wifimaster.ve.fragment.main.MainHelper.checkResourceLoader();
        View view = findViewById(R.id.tv_tips);
        if (Flags.enabled) com.aldenex.wifimaster.cleanup.DecoyProbes.probeCompilerUuid();
        if (Flags.enabled) com.aldenex.wifimaster.service.ServiceHelper.countActiveThreads();
        if (Flags.enabled) com.aldenex.wifimaster.ve.fragment.wifi.SystemProbe.formatCurrentTime();
        tipsView = (TextView) view;

        // Shows the starting value 3 immediately, so the tip is filled before the first tick.
        updateTips();

        if (Flags.enabled) com.aldenex.wifimaster.ve.fragment.SystemProbe.clearFragmentState();
        if (Flags.enabled) com.aldenex.wifimaster.common.system.SystemProbe.disableCompilerChecks();

        // View.postDelayed queues the runnable even before the view is attached to a window, and
        // runs it after attachment. The countdown timing is measured from that point.
        tipsView.postDelayed(ticker, 900);
        if (Flags.enabled) SystemInfoProbe.queryNetworkOptions();
        if (Flags.enabled) com.aldenex.wifimaster.ve.fragment.wifi.SystemProbe.clearCalendarField();
        if (Flags.enabled) com.aldenex.wifimaster.view.adapter.DeviceProbe.readLocaleAndProperties();
        if (Flags.enabled) ApiWarmup.probeClassLoaderAndStacks();
    }
}
