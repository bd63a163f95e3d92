/*
 * Shows a prize wheel page for the one lottery activity passed in through the launching Intent,
 * with every spin decided by the server. On create it fires four independent requests: a message
 * list for the carousel, the prize configuration for the wheel, the remaining draw counts and the
 * prize progress; each callback fills its own fields and views. The count response decides whether
 * the start button needs a rewarded video first, and whether that video leads straight to a draw
 * or only grants an extra draw; when a video is needed one is preloaded. A draw asks the server
 * for the winning prize id and spins the wheel to that prize's index. When the wheel stops, counts
 * and progress are fetched again and a prize dialog is shown.
 */
package com.to.withdraw.activity;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import app.ads.rewardvideo.RewardVideoAdWrapper;
import app.ads.rewardvideo.RewardVideoEventAdapter;
import lib.core.withdraw.adapter.CarouselAdapter;
import sdk.webview.WebViewActivity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.to.base.common.DeviceInfo;
import com.to.base.common.ImageLoader;
import com.to.base.common.MachineUtils;
import com.to.base.common.StatusBarUtils;
import com.to.base.common.ToastUtils;
import com.to.base.network2.EventData;
import com.to.base.network2.StringList;
import com.to.base.network2.LotteryActivityConfig;
import com.to.base.network2.CountLimit;
import com.to.base.network2.LotteryPrizeConfigBean;
import com.to.base.network2.ProgressInfo;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.PrizeList;
import com.to.base.network2.ResultCallback;
import com.to.tosdk.R;
import com.to.withdraw.dialog.LotteryPrizeDialog;
import com.to.withdraw.widget.CarouselView;
import com.to.withdraw.widget.OnRotateListener;
import com.to.withdraw.widget.TurnTableView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the wheel's rotate listener in onCreate, so a finished spin comes back through
 * rotateEnd with the index that was passed to startRotate.
 */
public class ToLotteryActivity extends AppCompatActivity implements View.OnClickListener, OnRotateListener {

    /**
     * Key under which startSelf stores the parcelable config and onCreate reads it back.
     */
    private static final String EXTRA_ACTIVITY_CONFIG = "extra_activity_config";
    /**
     * Null until getLotteryPrizeConfig succeeds; the same list is handed to the wheel, so index i
     * here is wheel position i for both startRotate and rotateEnd.
     */
    private List<LotteryPrizeConfigBean> mPrizeConfigBeans;
    ImageView mIvHeadPic;
    TextView mTvLeftTimes;
    TextView mTvStart;
    TextView mTvPrizeProgress;
    ImageView mIvPrizePic;
    View mBtnStart;
    /**
     * 标记是否需要看视频才能开始抽奖
     */
    private boolean mNeedAd = false;
    /**
     * 标记看广告后直接抽奖，否则看广告领取额外抽奖次数
     */
    private boolean mWatchAdToDoLottery = true;
    /**
     * Latest count snapshot, null until the first successful count request; start taps are ignored
     * while it is null.
     */
    private CountLimit mLotteryCountBean;
    private LotteryActivityConfig mActivityConfig;
    /**
     * Event id reported after each accepted start tap, chosen per case in updateLotteryCount;
     * while it is empty, no click event is sent.
     */
    private String mClickLotteryEventId;
    TurnTableView mTurnTableView;
    /**
     * A non-null value is what checkToDoLottery treats as "ad ready". Only onAdLoaded assigns it,
     * and it is reset to null when shown and before each new load.
     */
    private RewardVideoAdWrapper mRewardVideoAd;

    /**
     * Does nothing when either argument is null.
     */
    public static void startSelf(Activity activity, LotteryActivityConfig activityConfig) {
        if (activity != null && activityConfig != null) {
            Intent intent = new Intent(activity, ToLotteryActivity.class);
            intent.putExtra(EXTRA_ACTIVITY_CONFIG, activityConfig);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every request below needs the activity id from this config, so without it the page
        // closes, and the return skips the layout and all requests.
        mActivityConfig = getIntent().getParcelableExtra(EXTRA_ACTIVITY_CONFIG);
        if (mActivityConfig == null) {
            finish();
            return;
        }
        setContentView(R.layout.to_activity_lottery);
        StatusBarUtils.setTranslucentStatusBar(this, 0, findViewById(R.id.iv_back));
        mIvHeadPic = findViewById(R.id.iv_head_pic);
        StatusBarUtils.addStatusBarPadding(this, mIvHeadPic);
        ImageLoader imageManager = new ImageLoader();
        // A cached header bitmap is shown at once; otherwise the image loads asynchronously into
        // the view.
        Bitmap bitmap = ImageLoader.getCachedBitmap(mActivityConfig.getHeaderPicUrl());
        if (bitmap != null) {
            mIvHeadPic.setImageBitmap(bitmap);
        } else {
            imageManager.loadIntoView(mIvHeadPic, mActivityConfig.getHeaderPicUrl());
        }
        mTurnTableView = findViewById(R.id.turntable_view);
        mTurnTableView.setRotateListener(this);
        mTvStart = findViewById(R.id.tv_start);
        mBtnStart = findViewById(R.id.btn_start);
        mTvLeftTimes = findViewById(R.id.tv_left_times);
        mIvPrizePic = findViewById(R.id.iv_prize_pic);
        new ImageLoader().loadIntoView(mIvPrizePic, mActivityConfig.getPrizePicUrl());
        mTvPrizeProgress = findViewById(R.id.tv_prize_progress);
        TextView tvRightsReserved = findViewById(R.id.tv_rights_reserved);
        // An empty footer text from the config falls back to the default reserved-rights string.
        if (TextUtils.isEmpty(mActivityConfig.getFooterExplainDesc())) {
            tvRightsReserved.setText(R.string.to_wd_lottery_all_rights_reserved);
        } else {
            tvRightsReserved.setText(mActivityConfig.getFooterExplainDesc());
        }

        findViewById(R.id.iv_rule).setOnClickListener(this);
        findViewById(R.id.btn_start).setOnClickListener(this);
        findViewById(R.id.tv_fill_in_address).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        // 假的抽奖排行榜
        getFakePrizeList();
        // 获取抽奖的业务配置
        getLotteryPrizeConfig();
        // 更新抽奖次数面板
        updateLotteryCount();
        // 更新面板上奖励进度提示
        updateLotteryProgress();
        //抽奖页面展示事件
        SdkApiClient.reportDotAction("", new EventData.Builder().withEventId("9000000068").build(), null);
    }

    public LotteryActivityConfig getActivityConfig() {
        return mActivityConfig;
    }

    /**
     * Clears any earlier ad first, so checkToDoLottery reports "not ready" until this load
     * finishes. The placement depends on mWatchAdToDoLottery, so this must run after
     * updateLotteryCount has set that flag.
     */
    private void loadRewardAd() {
        mRewardVideoAd = null;
        // 看广告抽奖时请求第一个广告位，看广告领取额外次数时请求第二个广告位
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .withPlacementName(mWatchAdToDoLottery ? "318f600c142d" : "8051e5598a43")
                .withPlacementKey(mWatchAdToDoLottery ? "普通抽奖" : "额外抽奖")
                .build();
        AdManager.getInstance().loadRewardVideoAd(this, adRequest, new RewardVideoEventAdapter() {
            @Override
            public void onAdLoaded(RewardVideoAdWrapper rewardVideoAd, AdTraceInfo adTraceInfo, boolean isCacheAd) {
                // Only assignment of a non-null ad; from here on a start tap can show it.
                mRewardVideoAd = rewardVideoAd;
            }

            @Override
            public void onAdRequest(AdTraceInfo adInfo) {

            }

            @Override
            public void onAdShow(AdTraceInfo adInfo) {

            }

            @Override
            public void onPlayClicked(AdTraceInfo adInfo) {

            }

            @Override
            public void onClosed(AdTraceInfo adInfo) {

            }

            @Override
            public void onReward(AdTraceInfo adInfo) {
                // 播放完整的奖励视频，开始抽奖
                if (mWatchAdToDoLottery) {// 抽奖需要看广告
                    // Draws with isAdReward true so the server knows this draw follows a watched
                    // video; otherwise the server grants one extra draw and the counts are fetched
                    // again.
                    doLottery(true);
                } else {//领取额外次数
                    addLotteryCount();
                }
            }

            @Override
            public void onPlayFailed(AdTraceInfo adInfo, AdErrorInfo error) {

            }

            @Override
            public void onPlayEnd(AdTraceInfo adInfo) {

            }

            @Override
            public void onAdError(AdErrorInfo error, AdTraceInfo adTraceInfo) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Drops taps that follow too quickly on an earlier one.
        if (DeviceInfo.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (R.id.iv_rule == id) {// 显示规则详情的网页
            showRule();
        } else if (R.id.btn_start == id) {// 开始抽奖
            checkToDoLottery();
        } else if (R.id.tv_fill_in_address == id) {// 碎片未集齐，提示无法填写地址
            ToastUtils.show("碎片未集齐!");
        } else if (R.id.iv_back == id || R.id.iv_close == id) {// 关闭页面
            finish();
        }
    }

    /**
     * Checks run in order: network, prize config, then an idle wheel and known counts. For
     * example, when an ad is needed but not yet loaded, the user sees a retry toast and no draw
     * happens. The click event is still reported, because the report sits inside the idle check
     * and not inside the ad branch.
     */
    private void checkToDoLottery() {
        if (!MachineUtils.isNetworkConnected(this)) {
            ToastUtils.show(R.string.to_wd_network_error);
            return;
        }
        if (mPrizeConfigBeans == null) {
            // Requests the config again so that a later tap can succeed.
            getLotteryPrizeConfig();
            ToastUtils.show("奖励未准备好，请稍后重试！");
            return;
        }
        if (!mTurnTableView.isRotating() && mLotteryCountBean != null) {
            // 当不在转动时才可点击，防止重复点击
            if (mNeedAd) {// 需要看广告才能抽奖
                // 如果广告未加载好，则提示稍后重试
                if (mRewardVideoAd != null) {
                    showRewardAd();
                } else {
                    ToastUtils.show("奖励未准备好，请稍后重试！");
                }
            } else {
                doLottery(false);
            }
            if (!TextUtils.isEmpty(mClickLotteryEventId)) {
                SdkApiClient.reportDotAction("", new EventData.Builder().withEventId(mClickLotteryEventId).build(), null);
            }
        }
    }

    /**
     * The server picks the prize and returns its prizeConfigId, and the matching list index drives
     * the wheel. For example, with prize ids [11, 12, 13] and a result of 12, the wheel gets
     * startRotate(1). If no id matches, or the field is missing and optInt gives 0 with no such
     * id, the wheel does not move.
     */
    private void doLottery(boolean isAdReward) {
        SdkApiClient.doDraw(mActivityConfig.getId(), isAdReward,
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String result) {
                        // A response that arrives while the activity is closing is dropped without
                        // touching any views.
                        if (isFinishing()) {
                            return;
                        }
                        try {
                            int prizeConfigId = new JSONObject(result).optInt("prizeConfigId");
                            for (int i = 0; i < mPrizeConfigBeans.size(); i++) {
                                if (mPrizeConfigBeans.get(i).getId() == prizeConfigId) {
                                    // 旋转转盘，下标对应mPrizeConfigBeans
                                    mTurnTableView.startRotate(i);
                                    break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        // Shows the server's error text as is.
                        ToastUtils.show(error);
                    }
                });
    }

    @Override
    public void rotateBefore() {// 将要开始转动

    }

    @Override
    public void rotating(ValueAnimator valueAnimator) {//转动过程中

    }

    /**
     * Each spin used up a draw and may have added progress, so both are fetched again before the
     * dialog for the prize at the stopped position is shown.
     */
    @Override
    public void rotateEnd(int position, String des) {
        // 更新剩余次数
        updateLotteryCount();
        // 更新面板上的进度信息
        updateLotteryProgress();
        // 指针指向的奖励
        LotteryPrizeConfigBean prize = mPrizeConfigBeans.get(position);
        // 显示抽奖中奖弹框
        LotteryPrizeDialog.showPrizeDialog(getSupportFragmentManager(), prize);
    }

    /**
     * Turns the count snapshot into the button text and the three ad flags. For example, with
     * limit 3, rest 3 and 2 regular draws left, the even count allows a free draw; with 1 left,
     * the odd count means watch an ad, then draw; with 0 left, an ad grants an extra draw. With
     * limit 3, rest 2 and 0 left, the third branch below also asks for an ad that grants an extra
     * draw.
     */
    private void updateLotteryCount() {
        SdkApiClient.getChangeCount(
                mActivityConfig.getId(),
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String result) {
                        if (isFinishing()) {
                            return;
                        }
                        CountLimit lotteryCount = CountLimit.parse(result);
                        if (lotteryCount == null) {
                            return;
                        }
                        mLotteryCountBean = lotteryCount;
                        mTvLeftTimes.setText(Html.fromHtml(
                                getString(R.string.to_wd_lottery_left_times, lotteryCount.getCurTotalCount())));
                        // 如果剩余常规次数和额外次数，都没有了，则整体需要处于不可点击状态了
                        if (lotteryCount.getCurTotalCount() <= 0 && lotteryCount.getRestLimitCount() <= 0) {
                            mBtnStart.setBackgroundResource(R.drawable.to_lt_btn_lottery_all_used);
                            mTvStart.setVisibility(View.INVISIBLE);
                            mTvLeftTimes.setVisibility(View.INVISIBLE);
                            return;
                        }
                        if (lotteryCount.getLimitCount() == lotteryCount.getRestLimitCount()) {
                            // 抽奖剩余次数 = 抽奖的总次数，则看下常规次数
                            if (lotteryCount.getCurTotalCount() > 0) {
                                // 看这个常规次数是偶数还是奇数
                                if (lotteryCount.getCurTotalCount() % 2 == 0) {// 偶数，则可以免广告抽一次奖
                                    mTvStart.setText(R.string.to_wd_lottery_start_1);
                                    mNeedAd = false;
                                    mWatchAdToDoLottery = false;
                                    mClickLotteryEventId = "9000000070";
                                } else {// 奇数，则可以看广告抽一次奖
                                    mTvStart.setText(R.string.to_wd_lottery_start_2);
                                    mNeedAd = true;
                                    mWatchAdToDoLottery = true;
                                    mClickLotteryEventId = "9000000071";
                                }
                            } else {
                                // 若常规次数 = 0，则需要看广告额外领取抽奖次数
                                mTvStart.setText(R.string.to_wd_lottery_start_3);
                                mNeedAd = true;
                                mWatchAdToDoLottery = false;
                                mClickLotteryEventId = "9000000072";
                            }
                        } else if (lotteryCount.getLimitCount() == 0) {// 已抽奖次数等于0
                            // 若已抽奖次数 = 0【抽奖次数1】，并且剩余次数 > 0, 则初始不需要看广告即可抽奖
                            if (lotteryCount.getCurTotalCount() > 0) {
                                mTvStart.setText(R.string.to_wd_lottery_start_1);
                                mNeedAd = false;
                                mWatchAdToDoLottery = false;
                            } else {// 剩余次数 = 0
                                // 常规和额外次数都为0了
                                mBtnStart.setBackgroundResource(R.drawable.to_lt_btn_lottery_all_used);
                                mTvStart.setVisibility(View.INVISIBLE);
                                mTvLeftTimes.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // 已抽奖次数大于0
                            // 若已抽奖次数 > 0【抽奖次数1】，并且剩余次数 > 0, 则初始不用看广告即可抽奖
                            if (lotteryCount.getCurTotalCount() > 0) {
                                mTvStart.setText(R.string.to_wd_lottery_start_1);
                                mNeedAd = false;
                            } else {
                                // 如果剩余次数都是0，则需要看广告才能领取一次额外的抽奖次数
                                mTvStart.setText(R.string.to_wd_lottery_start_3);
                                mNeedAd = true;
                                mClickLotteryEventId = "9000000072";
                            }
                            mWatchAdToDoLottery = false;
                        }
                        // Preloads the video only when the next tap needs one, so it is usually
                        // ready by the time the user taps.
                        if (mNeedAd) {
                            loadRewardAd();
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                    }
                });
    }

    /**
     * 更新面板上显示的奖励进度
     */
    public void updateLotteryProgress() {
        // Public because both rotateEnd and the check-in fragment call it; it fills the text with
        // the prize name, the current progress and the target progress cast to int.
        SdkApiClient.getDrawProgress(mActivityConfig.getId(),
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String result) {
                        if (isFinishing()) {
                            return;
                        }
                        ProgressInfo lotteryProgress = ProgressInfo.parse(result);
                        if (lotteryProgress == null) {
                            return;
                        }
                        // 奖励金额
                        int rewardAmount = (int) lotteryProgress.getTargetProgress();
                        Spanned spanned = Html.fromHtml(getString(R.string.to_wd_lottery_reward_progress,
                                mActivityConfig.getPrizeName(), String.valueOf(lotteryProgress.getCurProgress()), String.valueOf(rewardAmount)));
                        mTvPrizeProgress.setText(spanned);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                    }
                });
    }

    /**
     * 请求后台抽奖配置数据，然后初始化圆盘上的卡片内容（图片）
     */
    private void getLotteryPrizeConfig() {
        // The list is stored and handed to the wheel together, which keeps server prize ids and
        // wheel positions in the same order. A null parse leaves the old list in place.
        SdkApiClient.getPrizeConfig(
                mActivityConfig.getId(),
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String result) {
                        if (isFinishing()) {
                            return;
                        }
                        PrizeList prizeConfig = PrizeList.fromJson(result);
                        if (prizeConfig != null) {
                            mPrizeConfigBeans = prizeConfig.prizes;
                            mTurnTableView.setPrizeConfig(mPrizeConfigBeans);
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                    }
                });
    }

    /**
     * 假的抽奖榜单
     */
    private void getFakePrizeList() {
        // The carousel gets an adapter and starts flipping only for a non-empty list; an empty
        // list or a failure leaves it untouched.
        SdkApiClient.getPrizeMsgList(mActivityConfig.getId(),
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String result) {
                        if (isFinishing()) {
                            return;
                        }
                        StringList lotteryInfo = StringList.parse(result);
                        if (lotteryInfo != null && !lotteryInfo.items.isEmpty()) {
                            // 假的抽奖排行榜
                            CarouselView carouselView = findViewById(R.id.carousel_view);
                            CarouselAdapter adapter = new CarouselAdapter(
                                    lotteryInfo.items, R.layout.to_item_carousel_view2);
                            carouselView.setAdapter(adapter);
                            carouselView.startFlipping();
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                    }
                });
    }

    /*** 显示规则详情的网页 */
    private void showRule() {
        // With no rule URL configured, tapping the rule icon does nothing.
        if (!TextUtils.isEmpty(mActivityConfig.getRuleUrl())) {
            WebViewActivity.start(this, mActivityConfig.getRuleUrl(), null);
        }
    }

    /**
     * 添加抽奖次数成功后刷新面板
     */
    private void addLotteryCount() {
        // Called after a rewarded video; on success the count refresh recomputes the button state
        // and may preload the next video.
        SdkApiClient.addDrawChange(mActivityConfig.getId(),
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String result) {
                        if (isFinishing()) {
                            return;
                        }
                        updateLotteryCount();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }
                });
    }

    /**
     * The ad is cleared after it is shown, so each loaded ad is shown at most once, and a fresh
     * one comes only from a later loadRewardAd.
     */
    private void showRewardAd() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.show(this);
            mRewardVideoAd = null;
        }
    }
}
