// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: each load answers on the
// main looper with ads made from the request (position id), or an error for a position id <= 0.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {
    private static final int ERROR_POS_ID = 40003;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int resultCode);

        void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(@Nullable List<KsDrawAd> adList);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        handler.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_POS_ID, "invalid position id " + scene.posId);
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene.posId));
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        handler.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_POS_ID, "invalid position id " + scene.posId);
                return;
            }
            List<KsRewardVideoAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) ads.add(new KsRewardVideoAd(scene.posId));
            listener.onRequestResult(ads.size());
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        handler.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_POS_ID, "invalid position id " + scene.posId);
                return;
            }
            List<KsFullScreenVideoAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) ads.add(new KsFullScreenVideoAd(scene.posId));
            listener.onRequestResult(ads.size());
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        handler.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_POS_ID, "invalid position id " + scene.posId);
                return;
            }
            List<KsDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) ads.add(new KsDrawAd(scene.posId));
            listener.onDrawAdLoad(ads);
        });
    }
}
