/*
 * Gives the app one shared entry point for loading, preloading and querying ads, and forwards each
 * call to a single AdManagerImpl. Only init sets the initialized flag, and it does so after the
 * delegate's exit-ad switch is set up. Until then every load or preload call returns without doing
 * anything, and every query returns null or false. init must therefore run first, and any listener
 * or adapter passed before it is not used.
 */
package ad.common.data;

import android.app.Activity;
import android.content.Context;

import ad.banner.view.BannerRouter;
import app.ads.interstitial.InterstitialAdAdapter;
import app.ad.common.controller.AdListener;
import app.ads.callback.NativeAdListener;
import app.ads.rewardvideo.RewardVideoEventAdapter;
import ad.common.data.activity.SplashFinishListener;
import toad.sdk.impl.AdManagerImpl;

import java.util.List;

public class AdManager {
    public static final String TAG = "ToAdManager";
    /**
     * Starts false; only init sets it, and nothing in this class clears it again.
     */
    private boolean initialized;
    private AdManagerImpl delegate = new AdManagerImpl();

    /**
     * The JVM initializes InstanceHolder, and so builds the instance, on the first call here, and
     * class initialization makes that happen once even with concurrent callers.
     */
    public static AdManager getInstance() {
        return AdManager.InstanceHolder.instance;
    }

    /**
     * Despite the general name, this preloads only the reward video kind; other kinds have their
     * own preload methods.
     */
    public void preloadAd(Context context, AdRequest config) {
        if (!initialized) {
            return;
        }
        delegate.preloadRewardVideoAd(context, config);
    }

    public String getSourceConfig(String group) {
        if (!initialized) {
            return null;
        }
        return delegate.getAdInfo(group);
    }

    public boolean isSourceEnabled(String source) {
        if (!initialized) {
            return false;
        }
        return delegate.hasValidAd(source);
    }

    /**
     * initExitAdSwitch runs before the flag is set. If it throws, the manager stays uninitialized
     * and every later call keeps returning early.
     */
    public void init() {
        delegate.initExitAdSwitch();
        initialized = true;
    }

    private AdManager() {
    }

    public void preloadInterstitialAd(Context context, AdRequest config) {
        if (!initialized) {
            return;
        }
        delegate.preloadInterstitialAd(context, config);
    }

    public String getPlacementConfig(String group) {
        if (!initialized) {
            return null;
        }
        return delegate.getAdExtra(group);
    }

    public void preloadNativeAd(Context context, AdRequest config) {
        if (!initialized) {
            return;
        }
        delegate.preloadNativeAd(context, config);
    }

    public void loadRewardVideoAd(Context context, AdRequest config, RewardVideoEventAdapter adapter) {
        if (!initialized) {
            return;
        }
        delegate.loadRewardVideoAd(context, config, adapter);
    }

    /**
     * Returns null rather than an empty list before init, so callers that iterate the result need
     * a null check.
     */
    public List<AdSourceInfo> getAdSourceList(String group) {
        if (!initialized) {
            return null;
        }
        return delegate.listAdItems(group);
    }

    public void loadInterstitialAdWithListener(Context context, AdRequest config, InterstitialAdAdapter adapter) {
        if (!initialized) {
            return;
        }
        delegate.loadInterstitialAd(context, config, adapter);
    }

    public String getSourceValue(String source) {
        if (!initialized) {
            return null;
        }
        return delegate.getAdDetail(source);
    }

    /**
     * Goes to the delegate's native ad loader.
     */
    public void loadAdWithListener(Context context, AdRequest config, AdListener adapter) {
        if (!initialized) {
            return;
        }
        delegate.loadNativeAd(context, config, adapter);
    }

    public void preloadBannerAd(Context context, AdRequest config) {
        if (!initialized) {
            return;
        }
        delegate.preloadBannerAd(context, config);
    }

    public void loadBannerAd(Context context, AdRequest config, BannerRouter adapter) {
        if (!initialized) {
            return;
        }
        delegate.loadBannerAd(context, config, adapter);
    }

    /**
     * Shows the delegate's exit ad; before init the listener is never called, so a splash flow
     * waiting on it gets no callback from here.
     */
    public void showAdInActivity(Activity activity, SplashFinishListener listener) {
        if (!initialized) {
            return;
        }
        delegate.showExitAd(activity, listener);
    }

    public void loadDrawAd(Context context, AdRequest config, NativeAdListener adapter) {
        if (!initialized) {
            return;
        }
        delegate.loadDrawVideoAd(context, config, adapter);
    }

    static final class InstanceHolder {
        static final AdManager instance = new AdManager();
    }

}
