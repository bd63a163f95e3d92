/*
 * Full-screen splash host that loads ads through DoubleSplashLoader and finishes itself when they
 * end, time out or fail. onCreate sets up the layout, the views and a delayed timeout message. The
 * first onResume starts loading and passes the activity itself as the loader's listener. Ad close,
 * load error and timeout all lead to goNext, which waits while paused, gives the loader one chance
 * to show a second ad, and otherwise clears pending messages and finishes. onResume replays
 * deferred work: a pending second splash, a deferred goNext, or a return after an ad click.
 * Subclasses supply ad unit ids, placements and the background choice.
 */
package ad.common.data.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ad.config.RemoteConfig;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.splash.BaseSplashAd;
import com.to.adsdk.callback.AdStatusListener;
import com.to.adsdk.view.ToSplashContainerLayout;
import com.to.adsdk.view.ToSplashProgressBar;
import com.to.base.common.DensityUtil;
import com.to.base.common.LogUtil;
import com.to.base.common.WeakHandler;
import com.to.tosdk.R;
import com.to.tosdk.SdkMarker;

public abstract class InternalSplashActivity extends BaseSplashActivity implements WeakHandler.MessageListener, AdStatusListener, SdkMarker {
    private static final String TAG = "InternalSplashAdActivity";
    private static final int MSG_GO_NEXT = 0x01;
    private static final int MSG_TIME_OUT = 0x3;
    private static final int DEFAULT_TIMEOUT_MS = 7000;
    /**
     * Messages sent through this handler are delivered to handleMsg below.
     */
    private final WeakHandler handler = new WeakHandler(this);
    /**
     * Once set, the next onResume calls goNext, so coming back from a clicked ad leaves the
     * splash.
     */
    public boolean adClicked = false;
    /**
     * Once set, the timeout message no longer ends the screen; the ad's own close does.
     */
    public boolean adShown = false;
    private boolean adLoadStarted;
    private ToSplashContainerLayout splashContainer;
    private ToSplashProgressBar progressBar;
    /**
     * A value of 0 means not yet computed; getSplashTimeoutPeriod fills and caches it.
     */
    private int splashTimeoutMs;
    private DoubleSplashLoader doubleSplashLoader;
    private boolean pendingGoNext = false;
    private ImageView splashImage;
    /**
     * Set in onPause and cleared in onResume, so goNext defers whenever the activity is paused.
     */
    private boolean isStopped = false;

    private void initViews() {
        splashImage = findViewById(R.id.iv_start_page_img);
        progressBar = findViewById(R.id.progress_bar);
        splashContainer = findViewById(R.id.splash_container);
        // Needs both a non-zero resource id and the subclass's opt-in; otherwise the layout's
        // default stays.
        if (SplashResIds.bgImgResId != 0 && hasCustomBackground()) {
            splashImage.setBackgroundResource(SplashResIds.bgImgResId);
            splashImage.setVisibility(View.VISIBLE);
        }
        if (SplashResIds.progressResId != 0 && hasCustomBackground()) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(this, SplashResIds.progressResId));
            // The progress bar runs for the same period as the timeout message.
            progressBar.setDuration(getSplashTimeoutPeriod());
        }
    }

    protected abstract boolean hasCustomBackground();

    protected abstract String getSecondAdPlacement();

    protected abstract String getSecondAdUnitId();

    /**
     * 开屏广告位id
     */
    protected abstract String getAdUnitId();

    protected abstract String getAdPlacement();

    private int getSplashTimeoutPeriod() {
        // A remote value of 0 falls back to the default. For example, remote 5000 gives 5000, and
        // remote 0 gives 7000. Either result is non-zero, so the remote value is read only once.
        if (splashTimeoutMs == 0) {
            int period = RemoteConfig.getSplashTimeoutMillis();
            splashTimeoutMs = period != 0 ? period : DEFAULT_TIMEOUT_MS;
        }
        return splashTimeoutMs;
    }

    private void loadSplashAd() {
        LogUtil.log(TAG, "loadSplashAd");

        AdWaterfall adInfo = new AdWaterfall.Builder("10")
                .withSourceName(getAdUnitId())
                .withWidth(DensityUtil.screenWidth)
                .withHeight(DensityUtil.screenHeight)
                .withPlacementId(getAdPlacement())
                .build();

        AdWaterfall secondAdInfo = null;
        // A second ad is built only when the subclass returns a non-empty unit id.
        if (!TextUtils.isEmpty(getSecondAdUnitId())) {
            secondAdInfo = new AdWaterfall.Builder("10").withSourceName(getSecondAdUnitId())
                    .withWidth(DensityUtil.screenWidth)
                    .withHeight(DensityUtil.screenHeight * 7 / 8)
                    .withPlacementId(getSecondAdPlacement())
                    .build();
        }

        doubleSplashLoader = new DoubleSplashLoader();

        doubleSplashLoader.loadSplash(InternalSplashActivity.this, adInfo, secondAdInfo, splashContainer, this);
    }

    @Override
    public void onAdClick(AdTraceInfo traceInfo) {
        adClicked = true;
    }

    @Override
    public void onAdShow(AdTraceInfo traceInfo) {
        adShown = true;
        // The background image is hidden only once the progress bar reports it has finished.
        progressBar.setFinished(new ToSplashProgressBar.OnFinishedListener() {
            @Override
            public void onFinished() {
                splashImage.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onAdRequest(AdTraceInfo traceInfo) {
    }

    @Override
    public void onAdClose(AdTraceInfo traceInfo) {
        goNext();
    }

    /**
     * 展示第二个开屏或结束页面
     */
    protected void goNext() {
        LogUtil.log(TAG, "goNext", "mIsOnStopped", isStopped);
        //当前activity处于不可见状态， 先保存标识，等可见时再执行后续逻辑
        if (isStopped) {
            pendingGoNext = true;
            return;
        }

        if (doubleSplashLoader != null) {
            // If the loader shows the second ad, the activity stays open, and that ad's close
            // returns here later.
            boolean showResult = doubleSplashLoader.checkShowSecondSplash(InternalSplashActivity.this, splashContainer);
            LogUtil.log(TAG, "goNext", "showResult", showResult);
            if (showResult) return;
        }

        // Pending timeout and go-next messages are dropped first so handleMsg cannot call goNext
        // after finish.
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    protected boolean isAdShown() {
        return adShown;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before setContentView, and initViews needs the layout
        // inflated first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.to_activity_base_inter_splash);
        super.onCreate(savedInstanceState);
        LogUtil.log(TAG, "onCreate");
        initViews();
        Message msg = new Message();
        msg.what = MSG_TIME_OUT;
        // The timeout counts from creation, not from the first onResume when loading begins.
        handler.sendMessageDelayed(msg, getSplashTimeoutPeriod());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallowing Back stops the user from leaving the splash by that key.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true; //拦截
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        isStopped = true;
        LogUtil.log(TAG, "onPause");
        if (doubleSplashLoader != null) {
            doubleSplashLoader.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isStopped = false;
        LogUtil.log(TAG, "onResume");
        boolean secondShowPending = false;
        if (doubleSplashLoader != null) {
            secondShowPending = doubleSplashLoader.isSecondSplashPending();
            doubleSplashLoader.resume();
        }

        // Loading starts on the first onResume only; later resumes just replay deferred work.
        if (!adLoadStarted) {
            adLoadStarted = true;
            loadSplashAd();
        }

        if (secondShowPending || pendingGoNext || adClicked) {
            goNext();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_GO_NEXT:
                LogUtil.log(TAG, "MSG_GO_NEXT", "goNext");
                goNext();
                break;
            case MSG_TIME_OUT:
                // After an ad has shown, the timeout is ignored and the ad decides when the screen
                // ends.
                if (!adShown) {
                    LogUtil.log(TAG, "MSG_TIME_OUT", "goNext");
                    goNext();
                }
                break;
        }
    }


    @Override
    public void onAdLoaded(BaseSplashAd splashAd, AdTraceInfo traceInfo) {
        // Only the first ad's load reaches this method, because the loader does not forward the
        // second ad's onAdLoaded.
        splashAd.show(this, splashContainer);
    }


    /**
     * 广告加载失败
     */
    @Override
    public void onAdError(AdErrorInfo errorInfo, AdTraceInfo traceInfo) {
        Message msg = new Message();
        msg.what = MSG_GO_NEXT;
        // goNext is posted to the handler, so it runs on a later message-loop pass, not inside the
        // error callback.
        handler.sendMessage(msg);
    }

}
