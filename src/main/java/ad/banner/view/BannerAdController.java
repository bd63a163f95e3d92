/*
 * Shows one banner ad inside a FrameLayout that it adds to a caller-supplied parent, and loads a
 * new banner in its place each time the current one is clicked. show attaches a wrap listener and
 * then, on the main thread, asks the ad to render. When the view arrives, the container is created
 * and the view is placed at its bottom center, scaled down if it is taller than the ad's height. A
 * close, whether from the ad or from a caller, marks the controller destroyed and then, on the UI
 * thread, destroys the current ad and removes the container.
 */
package ad.banner.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import com.to.adsdk.AdEventReporter;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.banner.BannerAdWrap;
import com.to.base.common.LogUtil;
import com.to.base.common.ThreadUtils;

public class BannerAdController {
    private static final String TAG = "ToBannerAd";
    /**
     * This holds the current banner and is replaced on each refresh, and bindAd gives every new
     * banner the same BannerRouter as its ad listener.
     */
    private BannerAdWrap ad;
    private View bannerView;
    /**
     * This is created in onViewShown and reused by later refreshes, and show treats a container
     * that still has a parent as already shown.
     */
    private FrameLayout container;
    private AdWaterfall slot;
    private BannerRouter listener;
    /**
     * close sets this once and it is never cleared, so release runs at most once and any view that
     * arrives after a close is dropped.
     */
    private boolean destroyed;

    public BannerAdController(AdWaterfall slot, BannerAdWrap ad, BannerRouter listener) {
        this.slot = slot;
        this.listener = listener;
        bindAd(ad);
    }

    private void attachAdListener() {
        if (null != ad) {
            ad.setWrapListener(new BannerAdWrap.AdWrapListener() {

                @Override
                public void onAdClosed() {
                    LogUtil.d("ToSdk",TAG, "onBannerClose");
                    BannerAdController.this.close();
                }

                @Override
                public void onAdShown(AdTraceInfo event) {
                    LogUtil.d("ToSdk",TAG, "onBannerShow");
                }

                @Override
                public void onAdClicked(AdTraceInfo event) {
                    LogUtil.d("ToSdk",TAG, "onBannerClicked");
                    // A click loads a fresh banner in place of the current one
                    refreshBanner();
                }
            });
        }
    }

    private void refreshBanner() {
        LogUtil.d("ToSdk",TAG, "refreshBanner");
        Context context = container.getContext();
        // Each refresh request carries a newly generated trace id on the shared slot.
        slot.setToken(AdEventReporter.generateTraceId());
        AdManager.getInstance().requestAd(context, slot, new AdLoadListener<BannerAdWrap>() {
            @Override
            public void onAdLoaded(BannerAdWrap bannerAdWrap, AdTraceInfo adTraceInfo, boolean isCache) {
                // The new ad is bound and given the wrap listener before the old one is destroyed,
                // and the old ad is not destroyed if the loader handed back that same instance.
                BannerAdWrap oldAd = ad;
                bindAd(bannerAdWrap);
                attachAdListener();
                addBannerView(bannerAdWrap.getView(), true);
                if (null != oldAd && oldAd != bannerAdWrap) {
                    oldAd.destroyAd();
                }
            }

            @Override
            public void onAdRequest(AdTraceInfo adTraceInfo) {

            }

            @Override
            public void onAdError(AdErrorInfo errorInfo, AdTraceInfo adTraceInfo) {

            }
        });
    }

    private void attachContainer(final ViewGroup parent) {
        ad.show(new BannerAdWrap.ViewShowListener() {
            @Override
            public void onViewShown(View view) {
                // A render that completes after close is not attached, so nothing is added to a
                // parent that release has already cleaned up.
                if (destroyed) {
                    return;
                }
                bannerView = view;
                container = new FrameLayout(parent.getContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                parent.addView(container, params);
                addBannerView(bannerView, false);
            }
        });
    }

    private void release() {
        if (null != ad) {
            ad.destroyAd();
        }
        if (null != container && null != container.getParent()) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    private void bindAd(BannerAdWrap bannerAd) {
        ad = bannerAd;
        ad.setAdListener(listener);
    }

    public void show(final ViewGroup parent) {
        LogUtil.d("ToSdk",TAG, "show", parent);
        if (null != container && null != container.getParent()) {
            LogUtil.w("ToSdk",TAG, "show", "had shown");
            return;
        }
        attachAdListener();
        // attachContainer creates and adds views, so when called off the main thread it is posted
        // to the parent's message queue.
        if (ThreadUtils.isMainThread()) {
            attachContainer(parent);
        } else {
            parent.post(new Runnable() {
                @Override
                public void run() {
                    attachContainer(parent);
                }
            });
        }
    }

    private void addBannerView(final View view, boolean clear) {
        if (null == view) {
            return;
        }
        // On a refresh the previous banner is removed first, while the first view goes into an
        // empty container.
        if (clear) {
            container.removeAllViews();
        }
        int height = ad.getHeight();
        // A non-positive configured height lets the view size itself, and the width is passed as
        // given.
        if (height <= 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ad.getWidth(), height);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        container.addView(view, params);
        final int finalHeight = ad.getHeight();
        // Once laid out, scale a banner taller than the configured height down, anchored at its bottom center
        final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = view.getWidth();
                int height = view.getHeight();
                LogUtil.d("ToSdk",TAG, "BannerView size", width, height);
                // A size of 0 or 1 means layout isn't finished, so the listener stays registered
                // until a real size is seen and then removes itself.
                if (width > 1 && height > 1) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // For example, a 300-pixel-tall view with finalHeight 150 gets a ratio of 0.5,
                    // and with the pivot at its bottom center it shrinks to 150 pixels while its
                    // bottom edge stays in place.
                    if (finalHeight > 0 && finalHeight < height) {
                        float ratio = finalHeight * 1f / height;
                        LogUtil.d("ToSdk",TAG, "ratio", ratio);
                        view.setPivotX(width / 2f);
                        view.setPivotY(height);
                        view.setScaleX(ratio);
                        view.setScaleY(ratio);
                    }
                }
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public void setVisibility(int visibility) {
        LogUtil.d("ToSdk",TAG, "setVisibility", visibility);
        if (null != container) {
            container.setVisibility(visibility);
        }
    }

    public void close() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        // Runs at once on the main thread; from any other thread it is posted to the main thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                release();
            }
        });
    }
}
