// Stand-in for the GDT (Tencent YLH) ad SDK (com.qq.e), which no registry serves: express native ad show callbacks.
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {
    void onClick();

    void onExposed();

    void onRenderSuccess();

    void onRenderFail();

    void onAdClosed();
}
