/*
 * Shows an exit confirmation built on LogoutDialog. It inherits that class's screen width minus
 * 60dp, centred gravity, the dialog_logout layout and the CustomCenterDialogAnim style. The static
 * show creates a fresh instance, gives it the builder and callback, and then shows it through the
 * given FragmentManager. The Flags.enabled blocks between these steps take no arguments, and the
 * dialog steps use nothing they produce.
 */
package com.aldenex.wifimaster.ve.dialog;

import androidx.fragment.app.FragmentManager;

import app.Flags;

public class ExitDialog extends LogoutDialog {

    /**
     * This hides LogoutDialog.show rather than overriding it, because static methods are not
     * virtual, so ExitDialog.show builds an ExitDialog and not a LogoutDialog. The builder and
     * callback are set before show(), because showing the fragment is the last dialog step and
     * nothing here sets them later.
     */
    public static void show(FragmentManager supportFragmentManager, Builder builder, ButtonCallback callback) {
        ExitDialog dialog = new ExitDialog();
        if (Flags.enabled) {com.aldenex.wifimaster.service.ServiceHelper.readCurrentThread();}
        dialog.setBuilder(builder);
        if (Flags.enabled) {
            com.aldenex.wifimaster.ve.dialog.DialogProbe.yieldUuidPrint();
            com.aldenex.wifimaster.function.statistic.StatisticProbe.sampleUptime();
            com.aldenex.wifimaster.ConsoleProbe.probeConsole();
            com.aldenex.wifimaster.ve.ay.exit.ExitProbe.clearCommand();
        }
        dialog.setCallback(callback);
        if (Flags.enabled) {
            clean.ChannelCleaner.clearChannels();
            com.aldenex.wifimaster.ve.dialog.DialogProbe.nonNullCheck();
            com.aldenex.wifimaster.executor.ExecutorChecks.checkThreads();
            com.aldenex.wifimaster.db.DbProbe.compileAndHoldsLock();
            com.aldenex.wifimaster.executor.ExecutorChecks.checkTimeState();
        }
        dialog.show(supportFragmentManager);
        if (Flags.enabled) {
            com.aldenex.wifimaster.download.ApiWarmup.warmUp();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemResources();
            com.aldenex.wifimaster.entry.launch.LaunchProbe.parseFixedUuid();
            toolkit.ToolkitProbe.checkSocketsAndLock();
            com.aldenex.wifimaster.function.statistic.StatisticProbe.sampleMemory();
        }
    }
}
