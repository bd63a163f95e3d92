// Stand-in for the GDT (Tencent YLH) ad SDK (com.qq.e), which no registry serves: native ad show callbacks.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
