/*
 * Adapts a GDT unified interstitial to the shared full-screen ad type, covering load, show and
 * event forwarding. The long constructor builds the SDK ad with a listener that sends load success
 * or failure to an AdLoadListener. That listener later forwards exposure, click and close to the
 * InterstitialAdListener stored by show, and reports an event id for each. loadAd reads the
 * waterfall's current extra JSON to choose the full-screen or plain variant, and show must use the
 * same variant, so loadAd has to run first.
 */
package com.to.adsdk.fullscreen;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.loader.GdtAdLoader;
import com.to.base.common.LogUtil;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import app.ads.interstitial.InterstitialAdListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtInterstitialAd extends FullScreenAd {
    private static final String TAG = "GDTInterstitialWrap";
    private UnifiedInterstitialAD gdtAd;
    //默认不是全屏广告
    private boolean fullScreen = false;

    /**
     * Null until show runs, so callbacks that fire earlier only log and report.
     */
    private InterstitialAdListener listener;

    public GdtInterstitialAd(AdWaterfall source, UnifiedInterstitialAD gdtAd) {
        super(source);
        this.gdtAd = gdtAd;
    }

    /**
     * Each call builds a fresh trace result from the waterfall source and does not depend on the
     * SDK ad.
     */
    public AdTraceInfo getAd() {
        return GdtAdLoader.getInstance().buildResult(source);
    }

    @Override
    public boolean isValid() {
        if (gdtAd != null) {
            return gdtAd.isValid();
        }
        return false;
    }

    public void loadAd() {
        if (source != null) {
            String extraParam = source.getCurrentExtra();
            JSONObject jsonObject = null;
            if (!TextUtils.isEmpty(extraParam)) {
                try {
                    jsonObject = new JSONObject(extraParam);
                } catch (JSONException e) {
                    // A malformed extra leaves jsonObject null, so the format choice below is
                    // skipped instead of failing the load.
                    e.printStackTrace();
                }
            }
            if (jsonObject != null) {
                // optInt returns 0 for a missing key. So {"isFullScreenVideo":1} selects
                // full-screen, while {} or a value of 0 selects the plain interstitial.
                fullScreen = jsonObject.optInt("isFullScreenVideo") == 1;
            }
        }
        if (fullScreen) {
            gdtAd.loadFullScreenAD();
        } else {
            gdtAd.loadAD();
        }
    }

    public UnifiedInterstitialAD getGdtAd() {
        return gdtAd;
    }

    @Override
    public void show(Activity activity, InterstitialAdListener listener) {
        this.listener = listener;
        // This must match the variant chosen in loadAd; if show runs before loadAd, the plain show
        // is used.
        if (fullScreen) {
            gdtAd.showFullScreenAD(activity);
        } else {
            gdtAd.show(activity);
        }
    }

    /**
     * Creates the SDK ad bound to the launch activity and the id from getAdId. Nothing is loaded
     * until loadAd is called.
     */
    public GdtInterstitialAd(Activity launchActivity, final AdWaterfall source,
                             @NonNull final AdLoadListener adLoadListener) {
        super(source);
        gdtAd = new UnifiedInterstitialAD(launchActivity, getAdId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtil.d(
                        "ToSdk",
                        TAG, "onADReceive",source);

                // Success is reported to the load listener before any media listener is attached.
                adLoadListener.onAdLoaded(GdtInterstitialAd.this, getAd(), false);
                // pattern type 2 is a video ad
                if (gdtAd.getAdPatternType() ==
                        2) {

                    // Of the video callbacks, only error, start and completion reach the show
                    // listener; the rest just log.
                    gdtAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                        @Override
                        public void onVideoLoading() {
                            LogUtil.d(
                                    "ToSdk", TAG, "onVideoLoading");

                        }

                        @Override
                        public void onVideoError(AdError e) {
                            LogUtil.d("ToSdk", TAG, "onVideoCached", e.getErrorCode(),
                                    e.getErrorMsg());
                            if (listener != null) {
                                // Playback failures use error type 3 with the SDK's code and
                                // message, the same shape onNoAD uses for load failures.
                                listener.onVideoError(getAd(), new AdErrorInfo(3,
                                        String.valueOf(e.getErrorCode()),
                                        e.getErrorMsg()));
                            }
                        }

                        @Override
                        public void onVideoInit() {
                            LogUtil.d("ToSdk", TAG, "onVideoInit");
                        }

                        @Override
                        public void onVideoPageOpen() {
                            LogUtil.d("ToSdk", TAG, "onVideoPageOpen");
                        }

                        @Override
                        public void onVideoComplete() {
                            LogUtil.d("ToSdk", TAG, "onVideoComplete");
                            if (listener != null) {
                                listener.onVideoEnd(getAd());
                            }
                        }

                        @Override
                        public void onVideoReady(long videoDuration) {
                            LogUtil.d("ToSdk", TAG, "onVideoReady");
                        }

                        @Override
                        public void onVideoPageClose() {
                            LogUtil.d("ToSdk", TAG, "onVideoPageClose");
                        }

                        @Override
                        public void onVideoPause() {
                            LogUtil.d("ToSdk", TAG, "onVideoPause");
                        }

                        @Override
                        public void onVideoStart() {
                            LogUtil.d("ToSdk", TAG, "onVideoStart");
                            if (listener != null) {
                                listener.onVideoStart(getAd());
                            }
                        }
                    });
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.e("ToSdk", TAG,
                        "onNoAD", adError.getErrorCode(),
                        adError.getErrorMsg(), getAdId());

                // A load failure goes to the load listener, not the show listener, because no ad
                // was received.
                adLoadListener.onAdError(
                        new AdErrorInfo(3, String.valueOf(adError.getErrorCode()),
                                adError.getErrorMsg()), getAd());
            }

            @Override
            public void onADExposure() {
                LogUtil.d("ToSdk", TAG, "onADExposure",source);
                if (listener != null) {
                    // Exposure, not onADOpened, is what triggers onShow and the same show event id
                    // that AtInterstitialAd reports.
                    listener.onShow(getAd());
                }
                reportEvent("9000000041");
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onADClosed() {
                LogUtil.d("ToSdk", TAG, "onADClosed", source);
                if (listener != null) {
                    listener.onClose(getAd());
                }

                reportEvent("9000000043");
            }

            @Override
            public void onADClicked() {
                LogUtil.d("ToSdk", TAG, "onADClicked",source);
                if (listener != null) {
                    listener.onClick(getAd());
                }

                reportEvent("9000000042");
            }

            @Override
            public void onADOpened() {
                LogUtil.d("ToSdk", TAG, "onADOpened",source);
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onVideoCached() {
                LogUtil.d("ToSdk", TAG, "onVideoCached",source);

            }

            @Override
            public void onADLeftApplication() {
                LogUtil.d("ToSdk", TAG, "onADLeftApplication",source);
            }
        });
    }


    /**
     * Passes the same fixed "13" argument as the other wrappers, but without any SDK ad info.
     */
    private void reportEvent(String eid) {
        GdtAdLoader.getInstance().reportEvent(eid ,"13", source);
    }
}
