// Stand-in for the GDT (Tencent YLH) ad SDK (com.qq.e), which no registry serves: the click on the app install/open dialog.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
