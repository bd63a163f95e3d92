/*
 * Drives a clean screen: startClean calls the subclass clean hook, starts a looping clean
 * animation and posts delayedFinish on a main-thread handler, while loadAd runs the ad loader
 * alongside. The finish state needs two flags, one set by delayedFinish and one by
 * onCleanSizeReady; whichever arrives second shows the finish animation and result text. When the
 * finish animation ends, showAd hands the activity to a listener dispatched by the ad loader, or
 * goes straight to showCleanResult if none was dispatched. The loader's onExit also ends in
 * showCleanResult, which calls onCleanPrepare and posts the finish event.
 */
package com.aldenex.wifimaster.ve.fragment;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.base.BlurFragment;
import android.animation.AnimatorListenerAdapter;
import com.to.base.common.LogUtil;
import com.lib.common.utils.PrefStore;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.ad.video.loader.ActivityListener;
import com.aldenex.wifimaster.ad.video.loader.FlowController;
import com.aldenex.wifimaster.ad.video.loader.VideoAdLoader;
import com.aldenex.wifimaster.core.event.FunctionFinishEvent;
import com.aldenex.wifimaster.function.statistic.AppSaPage;

import org.greenrobot.eventbus.EventBus;

import java.util.Random;

/**
 * 通用清理页面：清理动画 -> 完成动画 -> 广告
 */
public abstract class CommonCleanFragment extends BlurFragment {

    /**
     * Milliseconds between starting the clean and marking the animation done; this is a handler
     * delay, not tied to the Lottie file's own length.
     */
    private static final int CLEAN_ANIMATION_DURATION = 2200;

    @BindView(R.id.lottie_clean)
    LottieAnimationView mCleanAnimation;
    @BindView(R.id.lottie_finish)
    LottieAnimationView mFinishAnimation;
    @BindView(R.id.tv_rubbish)
    TextView mTvRubbish;
    @BindView(R.id.tv_rubbish_detail)
    TextView mTvCleanDetail;
    @BindView(R.id.tv_all_clean)
    TextView mTvAllClean;
    @BindView(R.id.tv_all_clean_desc)
    TextView mTvAllCleanDesc;

    /**
     * Created in loadAd and released in onDestroy.
     */
    private VideoAdLoader adLoader;
    /**
     * Set only by the loader's onDispatch; while null, showAd skips the ad and goes to the result.
     */
    private ActivityListener adCallback;
    private long rubbishSize;
    private boolean animationDone = false;
    private boolean sizeReady = false;
    /**
     * Bound to the main looper so delayedFinish touches the views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Removed in onDestroyView so it cannot reach showFinishState after the views are unbound.
     */
    private Runnable delayedFinish = new Runnable() {
        @Override
        public void run() {
            animationDone = true;
            showFinishState();
        }
    };

    public abstract String getFunctionName();

    /**
     * Does the clean itself; called as the clean animation starts.
     */
    public abstract void onCleanComplete();

    /**
     * Moves on to the result; called once the finish animation and any ad are over.
     */
    public abstract void onCleanPrepare();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_clean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoAdLoader loader = this.adLoader;
        if (loader != null) {
            loader.release();
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the listener keeps onAnimationEnd from calling showAd once the view is gone.
        LottieAnimationView finishAnimation = this.mFinishAnimation;
        if (finishAnimation != null) {
            finishAnimation.removeAllAnimatorListeners();
        }
        handler.removeCallbacks(delayedFinish);
        super.onDestroyView();
    }

    /**
     * 子类调用这个方法回填清理结果数值
     */
    protected void updateResultText(String title, long cleanSize) {
        // showFinishState hides both views, so this text is only seen before the finish state
        // starts.
        mTvRubbish.setText(SizeFormatter.format(cleanSize));
        mTvCleanDetail.setText(title);
    }

    /**
     * May arrive before or after delayedFinish; for example, a size at 500 ms only sets the flag,
     * and the 2200 ms callback then shows the finish state. A later call after both flags are set
     * replays the finish state and adds the size to the stored total again.
     */
    protected void onCleanSizeReady(long size) {
        rubbishSize = size;
        sizeReady = true;
        showFinishState();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // A high repeat count keeps the clean animation looping while the size is still pending.
        mCleanAnimation.setRepeatCount(100);
        mFinishAnimation.addAnimatorListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // If the view is not ready, this listener shows neither the ad nor the result.
                boolean viewReady = isViewReady();
                if (viewReady) {
                    showAd();
                    mFinishAnimation.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The clean and its animation start at once, not waiting on the ad, which is only needed
        // after the finish animation ends.
        startClean();
        loadAd();
        // The view must hold focus for the key listener below to receive the back key.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // 清理过程中屏蔽返回键
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                int action = event.getAction();
                // Only ACTION_DOWN of back is consumed; the listener is never removed, so this
                // holds for the whole life of the view.
                return action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    public abstract AppSaPage getStatPage();

    public abstract AdScene getAdScene();

    private void loadAd() {
        AdScene adScene = getAdScene();
        // Two requests go to the loader, one for this scene's placement and one for the internal
        // reward video, each with the page title as extra, or an empty string when there is no
        // stat page.
        AdRequest request = new AdRequest.AdRequestBuilder()
                .withPlacementKey(adScene.getAdSceneDesc())
                .withPlacementName(adScene.getAdSceneId())
                .withScene("主动打开")
                .withExtra(getStatPage() != null ? getStatPage().getPageTitle() : "")
                .build();
        AdRequest rewardRequest = new AdRequest.AdRequestBuilder()
                .withPlacementKey(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneDesc())
                .withPlacementName(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneId())
                .withScene("主动打开")
                .withExtra(getStatPage() != null ? getStatPage().getPageTitle() : "")
                .build();
        VideoAdLoader videoAdLoader = VideoAdLoader.newInstance();
        adLoader = videoAdLoader;
        FragmentActivity activity = getActivity();
        // onDispatch stores the listener that showAd later uses; onExit ends in the result screen;
        // onEnter does nothing.
        FlowController flowController = new FlowController() {
            @Override
            public void onExit(AdTraceInfo adTraceInfo) {
                showCleanResult();
            }

            @Override
            public void onDispatch(ActivityListener activityListener, AdTraceInfo adTraceInfo) {
                adCallback = activityListener;
            }

            @Override
            public void onEnter(AdTraceInfo adTraceInfo) {
            }
        };
        videoAdLoader.startWith(activity, request, rewardRequest, flowController);
    }

    private void resetAnimations() {
        mCleanAnimation.setVisibility(View.VISIBLE);
        mFinishAnimation.setVisibility(View.INVISIBLE);
        // Progress goes back to 0 so a replay starts from the first frame.
        mCleanAnimation.setProgress(0.0F);
        mCleanAnimation.playAnimation();
    }

    private void startClean() {
        // Reset both flags before the clean, so a restart does not see stale readiness from an
        // earlier run and a size reported at once from the clean hook is kept.
        animationDone = false;
        sizeReady = false;
        onCleanComplete();
        // The delay is posted after the clean hook, so it runs even if the hook has already
        // reported a size.
        handler.postDelayed(delayedFinish, CLEAN_ANIMATION_DURATION);
        resetAnimations();
    }

    // 清理动画结束且清理数值就绪后，切换到完成状态
    private void showFinishState() {
        // Both gates must be true; a call with only one set returns without changing the views.
        if (animationDone && sizeReady) {
            mTvAllCleanDesc.setVisibility(View.INVISIBLE);
            mTvAllClean.setVisibility(View.INVISIBLE);
            mCleanAnimation.setVisibility(View.INVISIBLE);
            mFinishAnimation.setVisibility(View.VISIBLE);
            mTvRubbish.setVisibility(View.INVISIBLE);
            mTvCleanDetail.setVisibility(View.INVISIBLE);
            mFinishAnimation.setProgress(0.0F);
            mFinishAnimation.playAnimation();
            animateTextViews();
        }
    }

    private void animateTextViews() {
        // Both texts start at zero scale and grow to full size over 300 ms.
        mTvAllClean.setScaleX(0.0F);
        mTvAllClean.setScaleY(0.0F);
        mTvAllCleanDesc.setScaleX(0.0F);
        mTvAllCleanDesc.setScaleY(0.0F);
        ViewCompat.animate(mTvAllClean).scaleX(1.0F).scaleY(1.0F).setDuration(300L).setInterpolator(new AccelerateInterpolator()).start();
        ViewCompat.animate(mTvAllCleanDesc).scaleX(1.0F).scaleY(1.0F).setDuration(300L).setInterpolator(new AccelerateInterpolator()).start();
        String cleanSizeStr = SizeFormatter.format(rubbishSize);
        mTvAllClean.setText(Html.fromHtml(getString(R.string.clean_common_all_clean, cleanSizeStr)));
        // Running total kept across runs; for example, a stored 100 and a rubbishSize of 20 give a
        // shown total of 120, and 120 is written back.
        long size = PrefStore.open("cleaner_cache").getLongOr("key_all_clean_size", 0L);
        // nextInt(30) yields 0 to 29, so the percent ranges from 50 to 79.
        int percent = new Random().nextInt(30) + 50;
        String totalSizeStr = SizeFormatter.format(rubbishSize + size);
        mTvAllCleanDesc.setText(getString(R.string.clean_common_all_clean_desc, percent + "%", totalSizeStr));
        PrefStore.open("cleaner_cache").setLong("key_all_clean_size", rubbishSize + size);
        // Both views were hidden in showFinishState; with a size of 0 and a stored 50, only the
        // description is shown.
        if (rubbishSize > 0L) {
            mTvAllClean.setVisibility(View.VISIBLE);
        }
        if (size + rubbishSize > 0L) {
            mTvAllCleanDesc.setVisibility(View.VISIBLE);
        }
    }

    private void showAd() {
        ActivityListener callback = adCallback;
        if (callback != null) {
            // The ad listener receives the current activity.
            callback.onActivityReady(getActivity());
        } else {
            showCleanResult();
        }
    }

    private void showCleanResult() {
        FragmentActivity activity = getActivity();
        // onCleanPrepare runs only while attached to an activity, but the finish event is posted
        // either way.
        if (activity != null) {
            onCleanPrepare();
        }
        // The event carries the subclass's function name.
        EventBus.getDefault().post(new FunctionFinishEvent(getFunctionName()));
        LogUtil.d("FuncGuideDialog", "功能完成", getFunctionName());
    }
}
