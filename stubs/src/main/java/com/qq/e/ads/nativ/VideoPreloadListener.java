// Stand-in for the GDT (Tencent YLH) ad SDK (com.qq.e), which no registry serves: native video preload callbacks.
package com.qq.e.ads.nativ;

public interface VideoPreloadListener {
    void onVideoCached();

    void onVideoCacheFailed(int errorNo, String message);
}
