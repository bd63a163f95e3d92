// Stand-in for the GDT (Tencent YLH) ad SDK (com.qq.e), which no registry serves: an express native request that answers on the main looper with ads of the requested size.
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final AdLoadListener listener;
    private int width;
    private int height;
    private VideoOption2 videoOption;

    public interface AdLoadListener {
        void onADLoaded(List<NativeExpressADData2> ads);

        void onNoAD(AdError error);
    }

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setVideoOption2(VideoOption2 videoOption) {
        this.videoOption = videoOption;
    }

    public void loadAd(int count) {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                if (listener != null) listener.onNoAD(new AdError(4001, "posId is empty"));
                return;
            }
            List<NativeExpressADData2> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) ads.add(new NativeExpressADData2(context, posId, width, height));
            if (listener != null) listener.onADLoaded(ads);
        });
    }
}
