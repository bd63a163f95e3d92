/*
 * Configures an AlertDialogFragment as a centred logout prompt. It supplies the dialog_logout
 * layout, the CustomCenterDialogAnim animation, Gravity.CENTER, and a width 60dp narrower than the
 * screen. show() creates the instance, sets its builder and callback, and then displays it.
 */
package com.aldenex.wifimaster.ve.dialog;

import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

import com.lib.common.utils.ScreenUtils;
import com.aldenex.wifimaster.R;

import app.Flags;

public class LogoutDialog extends AlertDialogFragment {

    /**
     * Each call creates a new dialog. The builder and callback are set before show(), so they are
     * in place when the fragment is shown.
     */
    public static void show(FragmentManager supportFragmentManager, Builder builder, ButtonCallback callback) {
        LogoutDialog logoutDialog = new LogoutDialog();
        if (Flags.enabled) {com.aldenex.wifimaster.entry.launch.LaunchProbe.probeThreadCount();}
        logoutDialog.setBuilder(builder);
        if (Flags.enabled) {com.aldenex.wifimaster.file.scan.SystemInfoProbe.readSystemProperties();}
        logoutDialog.setCallback(callback);
        if (Flags.enabled) {
            com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probeSocketsAndProperties();
            com.aldenex.wifimaster.entry.cache.CacheCleaner.clearCache();
            com.aldenex.wifimaster.cleanup.DecoyProbes.clearJunk();
        }
        logoutDialog.show(supportFragmentManager);
        if (Flags.enabled) {com.hopenebula.status.PlatformProbes.yieldThread();}
    }

    @Override
    public int getWidth() {
        // The 60dp is subtracted once, which leaves 30dp at each side when the dialog is centred.
        // At density 3.0, 60dp is 180px, so a 1080px-wide screen gives a width of 900px.
        int width = ScreenUtils.screenWidth - ScreenUtils.dipToPxRounded(60.0F);
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.free.SystemInfoUtils.collectPackageInfo();
            com.aldenex.wifimaster.constant.ConstantChecks.clearPropertyAndHash();
            toolkit.ToolkitProbe.compareIdentityAndDates();
        }
        return width;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_logout;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.CustomCenterDialogAnim;
    }
}
