/*
 * Drives a withdraw screen: it shows the coin balance, two lists of withdraw tiers (a regular list
 * and a check-in list) whose selections exclude each other, a progress panel for an unmet level or
 * active-day condition, and a withdraw button. Tapping withdraw runs a fixed chain of checks, each
 * of which can stop the flow with its own dialog or toast. If all checks pass, it may require a
 * reward video before requesting the CPA config and applying. The balance, check-in, level and
 * active-day checks and the final apply step are protected hooks with fixed default results here.
 * The reward ad and the user's active-day info are loaded asynchronously once the view is created
 * and kept in fields for later clicks.
 */
package com.to.withdraw.activity.main;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;
import app.ads.rewardvideo.RewardVideoAdWrapper;
import app.ads.rewardvideo.RewardVideoEventAdapter;
import app.ad.sdk.ActivityStackManager;
import ad.config.RemoteConfig;
import ad.config.WithdrawConfig;
import sdk.user.UserInfoManager;
import sdk.webview.WebViewActivity;
import app.withdraw.manager.WithdrawCallbackAdapter;
import app.withdraw.manager.WithdrawManager;
import app.withdraw.helper.WidgetManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.to.base.common.DeviceInfo;
import com.to.base.common.StringUtils;
import com.to.base.common.MachineUtils;
import com.to.base.common.ToastUtils;
import com.to.base.network2.ActiveDayInfo;
import com.to.base.network2.EventData;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.WithdrawConfigBean;
import com.to.base.ui.widget.adapter.BaseListAdapter;
import com.to.base.ui.widget.adapter.ItemClickListener;
import com.to.tosdk.R;
import com.to.withdraw.activity.BaseWithdrawFragment;
import com.to.withdraw.activity.ToWithdrawLoginActivity;
import com.to.withdraw.dialog.ToAlertDialogFragment;
import com.to.withdraw.dialog.WdRewardTipsDialog;
import com.to.withdraw.dialog.WithdrawActiveDayDialog;
import com.to.withdraw.dialog.WithdrawBalanceDialog;
import com.to.withdraw.dialog.WithdrawErrorDialog;
import com.to.withdraw.dialog.WithdrawNotEnoughDialog;
import com.to.withdraw.dialog.WithdrawCheckInNotEnoughDialog;
import com.to.withdraw.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

/**
 * The regular selection (mCurPos into mList) and the check-in selection (mCurCheckInPos into
 * mCheckInList) are kept mutually exclusive by the two item listeners, and getCurConfigBean reads
 * whichever one is set.
 */
public class CommonFragment extends BaseWithdrawFragment implements View.OnClickListener {

    protected RelativeLayout mContentLay;//提现内容容器
    protected TextView mTvCoins;//金币
    protected RecyclerView mRvCoins;

    protected BaseListAdapter<WithdrawConfigBean> mAdapter;
    protected List<WithdrawConfigBean> mList = new ArrayList<>();
    /**
     * A value of -1 means no regular tier is selected; any other value must be a valid index into
     * mList, because getCurConfigBean calls get on it directly.
     */
    protected int mCurPos = -1;//当前提现档位

    protected ItemClickListener<WithdrawConfigBean> mItemListener = new ItemListener();

    protected RecyclerView mRvCheckIn;//到账之前签到天数
    protected TextView mTvCheckInDays;//折算到账所需天数（上方）
    protected ImageView mBtnCheckIn;//去签到
    protected TextView mTvCheckInStatus;//已签到文字
    protected TextView mTvCheckInGoal;//折算到账所需天数（下方）

    protected LinearLayout mCheckInDescLay;//签到进度说明容器
    protected TextView mTvDescTitle;//说明标题
    protected TextView mTvDescDetail;//说明详情
    protected ImageView mIvArrow;//指向箭头

    protected BaseListAdapter<WithdrawConfigBean> mCheckInAdapter;//签到进度adapter
    protected List<WithdrawConfigBean> mCheckInList = new ArrayList<>();//签到进度数据列表
    protected int mCurCheckInPos = -1;//当前签到进度档位
    protected ItemClickListener<WithdrawConfigBean> mCheckInItemListener = new CheckInItemListener();

    protected RelativeLayout mConditionDescLay;//提现等级容器
    protected TextView mTvTargetCondition;//目标提现
    protected TextView mTvCurrentCondition;//当前进度
    protected TextView mBtnGoPlayGame;//玩儿去
    protected ProgressView mProgressView;//进度

    /**
     * These two fields are compared by reference in showOrHideConditionDesc: when one is set, the
     * condition panel appears only when the selected tier is that exact object.
     */
    protected WithdrawConfigBean mFirstUnMeetLevelBean;//第一个达不到等级要求的档位
    protected WithdrawConfigBean mFirstUnMeetActiveBean;//第一个达不到活跃天数要求的档位

    protected ImageView mBtnWdNow;//提现

    /**
     * Stays null until getUserActiveValue answers successfully; while it is null, the active-day
     * branch of showOrHideConditionDesc keeps the panel hidden.
     */
    protected ActiveDayInfo mUserActiveInfo;

    /**
     * Holds a loaded ad that has not been shown yet; it is cleared when shown, so a non-null value
     * always means an ad is ready.
     */
    private RewardVideoAdWrapper mRewardVideoAd;
    /**
     * Set when the user confirms the reward tips dialog before an ad is ready, so onAdLoaded knows
     * to show the ad at once.
     */
    private boolean mIsClicked;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.to_fragment_withdraw_content, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContentLay = view.findViewById(R.id.rl_content);
        // This requires the layout to declare a LayoutTransition (animateLayoutChanges); without
        // one, getLayoutTransition returns null and this call throws.
        mContentLay.getLayoutTransition().setDuration(250);

        view.findViewById(R.id.tv_rules).setOnClickListener(this); // 提现规则

        mTvCoins = view.findViewById(R.id.tv_wd_coins);
        // The balance is read once, when the view is created, and this text is not updated again
        // in this class.
        mTvCoins.setText(getString(R.string.to_wd_coins, WithdrawManager.getCoinCount()));

        mRvCoins = view.findViewById(R.id.rv_coins);


        // 签到提现初始化
        initCheckInViews(view);

        // 等级不足 提现
        initUnableViews(view);
        initWithdrawBtn(view);

        // Both requests start only after every view field is bound, so their callbacks and later
        // clicks find the fields assigned.
        getUserActiveUserInfo();
        loadRewardAd();
    }

    /**
     * Empty in this class, so calling it has no effect unless it is overridden.
     */
    protected void checkAndLoadCpa() {
    }

    private void loadRewardAd() {
        // With no ad loaded, mRewardVideoAd stays null and the tips dialog's positive button
        // only shows the waiting toast.
        if (!WithdrawManager.isRewardVideoEnabled()) {
            return;
        }
        if (TextUtils.isEmpty(WithdrawManager.getRewardPlacementKey())) {
            return;
        }
        // The request uses the manager's reward key plus a fixed label; loading is skipped earlier
        // when the feature is off or the key is empty.
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .withPlacementName(WithdrawManager.getRewardPlacementKey())
                .withPlacementKey("激励视频-每日提现")
                .build();
        AdManager.getInstance().loadRewardVideoAd(getActivity(), adRequest, new RewardVideoEventAdapter() {
            @Override
            public void onAdRequest(AdTraceInfo traceInfo) {

            }

            @Override
            public void onAdLoaded(RewardVideoAdWrapper rewardVideoAd, AdTraceInfo traceInfo, boolean isFinal) {
                // Each loaded ad replaces the stored one. If the user already confirmed the tips
                // dialog while waiting, the ad is shown right away.
                mRewardVideoAd = rewardVideoAd;
                if (mIsClicked) {
                    showRewardVideoAd();
                }
            }

            @Override
            public void onAdShow(AdTraceInfo traceInfo) {
                // The withdraw flow continues as soon as the ad is displayed. It does not wait for
                // onReward or onClosed, which do nothing here.
                checkCpaConfigAndWithdrawApply();
            }

            @Override
            public void onPlayClicked(AdTraceInfo traceInfo) {

            }

            @Override
            public void onPlayStart(AdTraceInfo traceInfo) {

            }

            @Override
            public void onReward(AdTraceInfo traceInfo) {

            }

            @Override
            public void onClosed(AdTraceInfo traceInfo) {

            }

            @Override
            public void onPlayEnd(AdTraceInfo traceInfo) {

            }

            @Override
            public void onPlayFailed(AdTraceInfo traceInfo, AdErrorInfo errorInfo) {

            }

            @Override
            public void onAdError(AdErrorInfo errorInfo, AdTraceInfo traceInfo) {

            }
        });
    }

    private void initWithdrawBtn(View view) {
        mBtnWdNow = view.findViewById(R.id.btn_wd_now);
        mBtnWdNow.setOnClickListener(this);
    }

    private void initUnableViews(View view) {
        mConditionDescLay = view.findViewById(R.id.rl_condition_desc);
        mTvTargetCondition = view.findViewById(R.id.tv_target_condition);
        mTvCurrentCondition = view.findViewById(R.id.tv_current_condition);
        mBtnGoPlayGame = view.findViewById(R.id.btn_go_play_game);
        mBtnGoPlayGame.setOnClickListener(this);
        mProgressView = view.findViewById(R.id.progress_view);
    }

    private void initCheckInViews(View view) {
        mRvCheckIn = view.findViewById(R.id.rv_check_in);
        mTvCheckInDays = view.findViewById(R.id.tv_check_in_days);
        mBtnCheckIn = view.findViewById(R.id.btn_check_in);
        mBtnCheckIn.setOnClickListener(this);
        mTvCheckInStatus = view.findViewById(R.id.tv_check_in_status);
        mTvCheckInGoal = view.findViewById(R.id.tv_check_in_goal);

        mCheckInDescLay = view.findViewById(R.id.ll_check_in_desc);
        mTvDescTitle = view.findViewById(R.id.tv_desc_title);
        mTvDescDetail = view.findViewById(R.id.tv_desc_detail);
        mIvArrow = view.findViewById(R.id.iv_arrow);
    }

    protected WithdrawConfigBean getCurConfigBean() {
        // A regular selection takes precedence. Because each listener clears the other index,
        // normally at most one of the two is set, and null means nothing is selected.
        if (mList != null && mCurPos != -1) {
            return mList.get(mCurPos);
        } else if (mCheckInList != null && mCurCheckInPos != -1) {
            return mCheckInList.get(mCurCheckInPos);
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Debounces repeated taps, so one gesture cannot start two withdraw flows or send
        // duplicate reports.
        if (DeviceInfo.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_rules) {
            showWithdrawRules();
        } else if (id == R.id.btn_wd_now) {
            onWithdrawClick();
        } else if (id == R.id.btn_check_in) {
            //发个exit广播,关闭整个界面
            LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(new Intent("action_wd_exit"));
            // The host callback is optional; when none is registered, the screen still closes and
            // the event is still reported.
            WithdrawCallbackAdapter callback = WithdrawManager.callbackAdapter;
            if (callback != null) {
                callback.onStart();
            }
            EventData eventData = new EventData.Builder()
                    .withEventId("1000000036")
                    .build();
            SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
        } else if (id == R.id.btn_go_play_game) {
            LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(new Intent("action_wd_exit"));
            EventData eventData = new EventData.Builder()
                    .withEventId("1000000039")
                    .build();
            SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
        }
    }

    public void onWithdrawClick() {
        EventData eventData = new EventData.Builder()
                .withEventId("1000000005")
                .build();
        SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
        // On devices that can pin widgets, the first withdraw may instead ask to add the widget.
        // The user is told to add it and tap again, and this tap ends here.
        if (WidgetManager.getInstance().isPinWidgetSupported(requireContext())) {
            boolean requested = checkAndRequestWidgetWhenWithdraw();
            if (requested) {
                ToastUtils.show("请先点击\"添加\"，再进行提现！");
                return;
            }
        }
        // The application context is used so the network check does not depend on this fragment
        // still being attached.
        Context context = ActivityStackManager.getApplication();
        if (!MachineUtils.isNetworkAvailable(context)) {
            ToastUtils.show(R.string.to_wd_network_error);
            return;
        }
        WithdrawConfigBean configBean = getCurConfigBean();
        if (configBean == null) {
            ToastUtils.show("请选择要提现的金额");
            return;
        }
        // The gates run in a fixed order (balance, check-in days, level, active days, login,
        // reward video), and the first one that fails shows its own dialog and ends the tap. For
        // example, a user with enough balance but too few check-in days sees only the check-in
        // dialog, with that tier's day count and income.
        if (!isBalanceEnough()) {
            WithdrawBalanceDialog.launch(getFragmentManager(), 0);
        } else if (!isCheckInEnough()) {
            WithdrawCheckInNotEnoughDialog.showNotEnoughDialog(getFragmentManager(), configBean.getWithdrawDay(), configBean.getIncome());
        } else if (!isUserLevelEnough()) {
            WithdrawNotEnoughDialog.launch(getFragmentManager());
        } else if (!isActiveDayEnough()) {
            WithdrawActiveDayDialog.launch(getFragmentManager());
        } else if (!UserInfoManager.getInstance().hasCredentials()) {
            ToastUtils.show(R.string.to_wd_toast_login);
            ToWithdrawLoginActivity.startSelf(getActivity());
        } else if (isNeedWatchRewardVideoAd(configBean)) {
            showRewardTipsDialog();
        } else {
            checkCpaConfigAndWithdrawApply();
        }
    }

    private boolean isNeedWatchRewardVideoAd(WithdrawConfigBean configBean) {
        // Both conditions are needed: the feature switch from WithdrawManager and the selected
        // tier's own limit flag.
        return WithdrawManager.isRewardVideoEnabled() && configBean.isUserApplyTypeLimit();
    }

    private void showRewardTipsDialog() {
        // The negative button does nothing, so the flow stops there and the user must tap withdraw
        // again.
        WdRewardTipsDialog.showRewardTips(getFragmentManager(), new ToAlertDialogFragment.OnAlertClickListener() {
            @Override
            public void onPositiveClick() {
                // Records the confirmation so an ad arriving later is shown from onAdLoaded.
                // It is set back to false when an ad is shown.
                mIsClicked = true;
                if (mRewardVideoAd != null) {
                    showRewardVideoAd();
                } else {
                    ToastUtils.show("准备中，请稍候...");
                }
            }

            @Override
            public void onNegativeClick() {
            }
        });
    }

    private void showRewardVideoAd() {
        // This is reached both from the dialog and from onAdLoaded, so the null check keeps a
        // consumed ad from being shown twice.
        if (mRewardVideoAd != null) {
            mIsClicked = false;
            mRewardVideoAd.show(getActivity());
            // A shown ad can't be shown again: the next withdraw waits for a new one.
            mRewardVideoAd = null;
            // Loading the replacement right away means the next withdraw usually finds an ad
            // ready.
            loadRewardAd();
        }
    }

    private void checkCpaConfigAndWithdrawApply() {
        WithdrawConfigBean configBean = getCurConfigBean();
        // Tiers with type value 3 apply directly. Every other type asks the server for the CPA
        // config first and applies only on success; on failure, the error dialog receives the HTTP
        // code, message and tier.
        if (3 == configBean.getTypeValue()) {
            doWithdrawApply();
        } else {
            SdkApiClient.getCpaConfig(String.valueOf(configBean.getIncome()), UserInfoManager.getInstance().getToken(),
                    configBean.getId(), new ResultCallback<String>() {
                        @Override
                        public void onSuccess(int httpCode, String data) {
                            doWithdrawApply();
                        }

                        @Override
                        public void onFailure(int httpCode, String message) {
                            WithdrawErrorDialog.showErrorDialog(getFragmentManager(), httpCode, message, configBean);
                        }
                    });
        }
    }

    protected void doWithdrawApply() {

    }

    /**
     * Returns true only when an add-widget request was actually sent (scene "3"). It returns false
     * when the scene is unsupported or the widget is already present, and then the withdraw
     * continues.
     */
    private boolean checkAndRequestWidgetWhenWithdraw() {
        if (!WidgetManager.getInstance().supportsSceneThree()) {
            return false;
        }
        if (WidgetManager.getInstance().isWidgetAdded()) {
            return false;
        }
        WidgetManager.getInstance().requestAddWidget(requireContext(), "3");
        return true;
    }


    /**
     * The result is stored for the condition panel. A failure leaves mUserActiveInfo as it was,
     * and nothing is retried here.
     */
    private void getUserActiveUserInfo() {
        SdkApiClient.getUserActiveValue(UserInfoManager.getInstance().getToken(), new ResultCallback<String>() {
            @Override
            public void onSuccess(int httpCode, String data) {
                // The response can arrive after the fragment has left its activity, and then it is
                // dropped.
                if (isDetached()) {
                    return;
                }
                mUserActiveInfo = ActiveDayInfo.parse(data);
            }

            @Override
            public void onFailure(int httpCode, String message) {

            }
        });
    }

    /**
     * Default hook results: balance is not enough, and the check-in, level and active-day checks
     * all pass. Changing these changes both the withdraw gates and the condition panel.
     */
    protected boolean isBalanceEnough() {
        return false;
    }

    protected boolean isCheckInEnough() {
        return true;
    }

    protected boolean isUserLevelEnough() {
        return true;
    }

    protected boolean isActiveDayEnough() {
        return true;
    }


    private void showWithdrawRules() {
        WithdrawConfig withdrawConfig = RemoteConfig.getWithdrawConfig();
        // Without a remote config or a rules URL, the rules link does nothing, with no toast.
        if (withdrawConfig == null || TextUtils.isEmpty(withdrawConfig.withdrawRulesUrl)) {
            return;
        }
        WebViewActivity.start(getActivity(), withdrawConfig.withdrawRulesUrl, getString(R.string.to_wd_rules));
    }

    /**
     * Shows the condition panel only when a tier is selected, the balance check passes, and that
     * tier's level condition (type 1) or active-day condition (type 2) is unmet; otherwise the
     * panel is hidden. Both list listeners call this after every click, so the panel always
     * follows the current selection.
     */
    protected void showOrHideConditionDesc() {
        WithdrawConfigBean configBean = getCurConfigBean();
        if (configBean == null || !isBalanceEnough()) {
            mConditionDescLay.setVisibility(View.GONE);
            return;
        }
        int conditionType = configBean.getConditionType();
        if (1 == conditionType) {
            int curLevel = WithdrawManager.getLevel();
            // A negative current level is treated as unknown, and the panel stays hidden.
            if (curLevel < 0 || isUserLevelEnough()) {
                mConditionDescLay.setVisibility(View.GONE);
                return;
            }
            // Only the first tier that fails the level requirement gets the panel, so selecting a
            // higher unmet tier shows nothing.
            if (mFirstUnMeetLevelBean != null && configBean != mFirstUnMeetLevelBean) {
                mConditionDescLay.setVisibility(View.GONE);
                return;
            }
            int targetLevel = configBean.getUserLevel();
            String targetCondition;
            String curCondition;
            String btnText;
            if (RemoteConfig.getWithdrawConfig() != null &&
                    !TextUtils.isEmpty(RemoteConfig.getWithdrawConfig().currentLevelText)) {
                //等级不足的当前进度修改
                curCondition = String.format(RemoteConfig.getWithdrawConfig().currentLevelText, curLevel, targetLevel);
            } else {
                curCondition = getString(R.string.to_wd_current_level, curLevel, targetLevel);
            }
            //等级不足的玩儿去文案修改
            if (RemoteConfig.getWithdrawConfig() != null &&
                    !TextUtils.isEmpty(RemoteConfig.getWithdrawConfig().goPlayGameText)) {
                btnText = RemoteConfig.getWithdrawConfig().goPlayGameText;
            } else {
                btnText = getString(R.string.to_wd_go_play_game);
            }
            if (RemoteConfig.getWithdrawConfig() != null &&
                    !TextUtils.isEmpty(RemoteConfig.getWithdrawConfig().targetLevelText)) {
                //等级不足的目标提现修改
                targetCondition = String.format(RemoteConfig.getWithdrawConfig().targetLevelText, targetLevel);
            } else {
                targetCondition = getString(R.string.to_wd_level_target, targetLevel);
            }
            mTvTargetCondition.setText(targetCondition);
            mTvCurrentCondition.setText(curCondition);
            mBtnGoPlayGame.setText(btnText);
            // The bar shows the ratio of current to target level, for example level 3 of a target
            // of 5 gives 0.6.
            mProgressView.setCurrentPercent(curLevel * 1f / targetLevel);

            mConditionDescLay.setVisibility(View.VISIBLE);
            EventData eventData = new EventData.Builder()
                    .withEventId("1000000040")
                    .build();
            SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
        } else if (2 == conditionType) {
            if (mUserActiveInfo == null || isActiveDayEnough()) {
                mConditionDescLay.setVisibility(View.GONE);
                return;
            }
            // The same first-unmet rule applies here, using mFirstUnMeetActiveBean.
            if (mFirstUnMeetActiveBean != null && configBean != mFirstUnMeetActiveBean) {
                mConditionDescLay.setVisibility(View.GONE);
                return;
            }

            String targetCondition;
            String curCondition;
            String btnText;
            int curActiveDay = mUserActiveInfo.getActiveDayCount();
            int targetActive = configBean.getCtActiveDay();

            if (RemoteConfig.getWithdrawConfig() != null &&
                    !TextUtils.isEmpty(RemoteConfig.getWithdrawConfig().currentActiveText)) {
                //当日还需要下载安装下的当前进度
                curCondition = String.format(RemoteConfig.getWithdrawConfig().currentActiveText, curActiveDay, mUserActiveInfo.getValue());
            } else {
                curCondition = getString(R.string.to_wd_current_active, curActiveDay, targetActive);
            }
            //当日还需要下载安装下的玩儿去修改
            if (RemoteConfig.getWithdrawConfig() != null &&
                    !TextUtils.isEmpty(RemoteConfig.getWithdrawConfig().goPlayGameText)) {
                btnText = RemoteConfig.getWithdrawConfig().goPlayGameText;
            } else {
                btnText = getString(R.string.to_wd_go_play_game);
            }
            if (RemoteConfig.getWithdrawConfig() != null &&
                    !TextUtils.isEmpty(RemoteConfig.getWithdrawConfig().targetActiveText)) {
                //当日还需要下载安装下的目标提现修改
                targetCondition = String.format(RemoteConfig.getWithdrawConfig().targetActiveText, targetActive);
            } else {
                targetCondition = getString(R.string.to_wd_active_target, targetActive);
            }

            mTvTargetCondition.setText(targetCondition);
            mTvCurrentCondition.setText(curCondition);
            mBtnGoPlayGame.setText(btnText);
            // The bar fills by days reached over days required, for example 2 of 4 active days
            // gives 0.5.
            mProgressView.setCurrentPercent(curActiveDay * 1f / targetActive);

            mConditionDescLay.setVisibility(View.VISIBLE);
            EventData eventData = new EventData.Builder()
                    .withEventId("1000000040")
                    .build();
            SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
        } else {
            // Any condition type other than 1 or 2 has no panel.
            mConditionDescLay.setVisibility(View.GONE);
        }
    }

    /**
     * Selects a check-in tier: it redraws the old and new rows, shows the description bubble, and
     * reports the tier's income. Re-clicking the same row skips all of that, but still clears the
     * regular selection and refreshes the condition panel.
     */
    class CheckInItemListener implements ItemClickListener<WithdrawConfigBean> {

        @Override
        public void onItemClicked(int position, WithdrawConfigBean item) {
            if (mCurCheckInPos != position && mCheckInAdapter != null) {
                if (mCurCheckInPos != -1) {
                    // Notifying the old position makes the adapter rebind that row now that it is
                    // no longer mCurCheckInPos.
                    mCheckInAdapter.notifyItemChanged(mCurCheckInPos);
                }
                mCurCheckInPos = position;
                mCheckInAdapter.notifyItemChanged(mCurCheckInPos);

                showCheckInDesc(mCurCheckInPos);

                if (item != null) {
                    EventData eventData = new EventData.Builder()
                            .withEventId("1000000034")
                            .withValue1(item.getIncome())
                            .build();
                    SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
                }
            }
            if (mAdapter != null && mCurPos != -1) {
                // The index is cleared before notifying, so any rebind of that row that reads
                // mCurPos already sees no selection.
                int temp = mCurPos;
                mCurPos = -1;
                mAdapter.notifyItemChanged(temp);
            }
            showOrHideConditionDesc();
        }
    }

    /**
     * Mirrors CheckInItemListener for the regular list: it moves the highlight to the clicked tier
     * and clears any check-in selection along with its bubble. Unlike that listener, it sends no
     * report.
     */
    class ItemListener implements ItemClickListener<WithdrawConfigBean> {
        @Override
        public void onItemClicked(int position, WithdrawConfigBean item) {

            if (mCurPos != position && mAdapter != null) {
                if (mCurPos != -1) {
                    mAdapter.notifyItemChanged(mCurPos);
                }
                mCurPos = position;
                mAdapter.notifyItemChanged(mCurPos);
            }
            if (mCheckInAdapter != null && mCurCheckInPos != -1) {
                int temp = mCurCheckInPos;
                mCurCheckInPos = -1;
                mCheckInAdapter.notifyItemChanged(temp);
                // The bubble describes only a check-in tier, so it is hidden together with that
                // selection.
                hideCheckInDesc();
            }
            showOrHideConditionDesc();
        }
    }

    private void hideCheckInDesc() {
        mIvArrow.setVisibility(View.GONE);
        mCheckInDescLay.setVisibility(View.GONE);
    }

    private void showCheckInDesc(int position) {
        if (mCheckInList == null || mCheckInList.get(position) == null || mRvCheckIn == null) {
            return;
        }
        WithdrawConfigBean configBean = mCheckInList.get(position);
        // The arrow offset is one column width, taking the list's width as three equal columns.
        int itemWidth = mRvCheckIn.getWidth() / 3;
        int offset = 0;
        // 箭头按所在列（每行3个）左右偏移
        switch ((mCurCheckInPos + 1) % 3) {
            case 0:
                offset = itemWidth;
                break;
            case 1:
                offset = -itemWidth;
                break;
            default:
                break;
        }
        mIvArrow.setTranslationX(offset);
        mIvArrow.setVisibility(View.VISIBLE);
        mTvDescTitle.setText(getString(R.string.to_wd_check_in_title, configBean.getIncome()));
        // The detail text is built from HTML, so markup in the string resource is rendered, filled
        // with the tier's required days and income.
        mTvDescDetail.setText(StringUtils.fromHtml(getString(R.string.to_wd_check_in_detail,
                configBean.getWithdrawDay(), configBean.getIncome())));
        mCheckInDescLay.setVisibility(View.VISIBLE);
    }
}
