// Stand-in for the GDT (Tencent YLH) ad SDK (com.qq.e), which no registry serves: init state and the app-install dialog (the stand-in downloads no apps, so there is never one to show).
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.plugin.PM;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private final PM pm = new PM();
    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        if (context == null || TextUtils.isEmpty(appId)) return false;
        this.appId = appId;
        return true;
    }

    public PM getPM() {
        return pm;
    }

    /**
     * @return how many pending install/open dialogs were shown
     */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}
