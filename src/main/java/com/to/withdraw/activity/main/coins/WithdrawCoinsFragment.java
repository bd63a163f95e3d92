/*
 * Runs the coin-withdrawal page. It shows a grid of coin tiers and a grid of check-in tiers, each
 * filled from its own server config list, plus a panel with the user's check-in status and next
 * goal. onViewCreated binds both adapters to the inherited list fields, loads both configs and
 * registers a local receiver that reloads the coin tiers. The inherited level, active-day,
 * check-in and balance checks are overridden here to test the tier returned by getCurConfigBean
 * before doWithdrawApply submits it. After a successful apply, local points drop, user info is
 * fetched again and the check-in panel is rebuilt from the refreshed wallet info.
 */
package com.to.withdraw.activity.main.coins;

import app.ad.sdk.ActivityStackManager;
import sdk.user.UserInfoManager;
import app.withdraw.manager.WithdrawCallbackAdapter;
import app.withdraw.manager.WithdrawManager;
import app.withdraw.helper.WidgetManager;

import android.animation.LayoutTransition;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.to.base.common.DeviceInfo;
import com.to.base.common.ImageLoader;
import com.to.base.common.ToastUtils;
import com.to.base.network2.EventData;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.UserInfo;
import com.to.base.network2.UserWalletInfo;
import com.to.base.network2.WithdrawApplyResult;
import com.to.base.network2.WithdrawConfigBean;
import com.to.base.network2.WithdrawConfigList;
import com.to.base.ui.widget.adapter.BaseListAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.to.base.ui.widget.adapter.GuardedClickAdapter;
import com.to.tosdk.R;
import com.to.withdraw.activity.ToWithdrawApplyDoneActivity;
import com.to.withdraw.activity.main.CommonFragment;
import com.to.withdraw.dialog.WithdrawErrorDialog;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The grids, lists, selected positions and check-in views used throughout belong to
 * CommonFragment; this class only fills and reads them.
 */
public class WithdrawCoinsFragment extends CommonFragment {

    /**
     * Kept so that onDestroy can unregister the same instance. It stays null until
     * registerReceiver runs.
     */
    private BroadcastReceiver mReceiver;
    /**
     * Set when an apply request starts and cleared in both of its callbacks. While it is true,
     * doWithdrawApply returns at once, so repeated taps send a single request.
     */
    private boolean withdrawing;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both grids use the same item layout but different adapters. Each adapter is bound to an
        // inherited list, so new data reaches a grid by clearing and refilling that list and then
        // calling notifyDataSetChanged.
        mAdapter = new CoinsAdapter(getContext(), R.layout.to_recycler_item_withdraw_coins, mList);
        mAdapter.setOnItemClickListener(mItemListener);
        // With nested scrolling off, the grid moves with its scrolling parent instead of scrolling
        // on its own; the three-column grid lays tiers out left to right.
        mRvCoins.setNestedScrollingEnabled(false);
        mRvCoins.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        mRvCoins.setAdapter(mAdapter);

        mCheckInAdapter = new CheckInAdapter(getContext(), R.layout.to_recycler_item_withdraw_coins, mCheckInList);
        mCheckInAdapter.setOnItemClickListener(mCheckInItemListener);
        mRvCheckIn.setNestedScrollingEnabled(false);
        mRvCheckIn.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        mRvCheckIn.setAdapter(mCheckInAdapter);

        // This first call runs before any check-in tiers exist, so it sets only the day count,
        // status and button. The goal text needs two sorted tiers and is written when
        // loadCheckInConfig succeeds and calls it again.
        updateCheckInStatusText();
        loadCoinsConfig();
        loadCheckInConfig();
        // The receiver is registered after both loads start and is removed in onDestroy.
        registerReceiver();
        checkAndRequestWidgetInPage();
    }

    private void checkAndRequestWidgetInPage() {
        // 检查插件
        if (WidgetManager.getInstance().supportsSceneTwo()) {
            // The widget is only requested when WidgetManager reports support for this scene.
            WidgetManager.getInstance().requestAddWidget(requireContext(), "2");
        }
    }

    public void loadCoinsConfig() {
        // When no user info is cached, the request goes out with an empty id instead of being
        // skipped.
        String sysUserId = UserInfoManager.getInstance().getUserInfo() != null
                ? UserInfoManager.getInstance().getUserInfo().getSysUserId()
                : "";
        SdkApiClient.getWithdrawConfigListDefault(UserInfoManager.getInstance().getAppId(), sysUserId, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String response) {
                WithdrawConfigList data = WithdrawConfigList.parse(response);
                // Drops the response if parsing fails or the fragment has lost its adapter or
                // context, so a late callback never touches a detached page.
                if (data == null || data.items == null || mAdapter == null || getContext() == null) return;
                mList.clear();
                mList.addAll(data.items);
                mAdapter.notifyDataSetChanged();
                // checkFirstUnMeetBean scans the list only after it has been replaced with the new
                // tiers.
                checkAndLoadCpa();
                checkFirstUnMeetBean();
            }

            @Override
            public void onFailure(int code, String errMsg) {
            }
        });
    }

    public void loadCheckInConfig() {
        String token = UserInfoManager.getInstance().getToken();
        SdkApiClient.listPayWithdrawConfigList(UserInfoManager.getInstance().getAppId(), token, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String response) {
                // Guards against a callback that arrives after the fragment has left its activity.
                if (getActivity() == null) return;
                WithdrawConfigList data = WithdrawConfigList.parse(response);
                if (data != null && data.items != null && mCheckInAdapter != null) {
                    mCheckInList.clear();
                    mCheckInList.addAll(data.items);
                    // Sorts by withdraw day in ascending order, so days 7, 1, 3 become 1, 3, 7.
                    // updateCheckInStatusText treats index 0 and index 1 as the two nearest day
                    // goals.
                    Collections.sort(mCheckInList, new Comparator<WithdrawConfigBean>() {
                        @Override
                        public int compare(WithdrawConfigBean o1, WithdrawConfigBean o2) {
                            return o1.getWithdrawDay() - o2.getWithdrawDay();
                        }
                    });
                    mCheckInAdapter.notifyDataSetChanged();
                    // Runs again now that mCheckInList holds the sorted tiers needed for the goal
                    // text.
                    updateCheckInStatusText();
                } else {
                    // An empty or unparseable response hides the check-in section, the same as a
                    // network failure.
                    hideCheckIn();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                hideCheckIn();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    private void registerReceiver() {
        // Every local broadcast with action "action_wx_login" reloads the coin tiers.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadCoinsConfig();
            }
        };
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, new IntentFilter("action_wx_login"));
    }

    private void unregisterReceiver() {
        // Skipped once the fragment has no context, because LocalBroadcastManager needs one.
        if (mReceiver != null && getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }

    /**
     * Records the first tier in list order whose type-1 (level) or type-2 (active-day) condition
     * is unmet. Each field is set only while it is null, so a reload keeps any tier picked
     * earlier.
     */
    private void checkFirstUnMeetBean() {
        for (WithdrawConfigBean configBean : mList) {
            if (configBean.getConditionType() == 1) {
                if (!isLevelEnough(configBean) && mFirstUnMeetLevelBean == null) {
                    mFirstUnMeetLevelBean = configBean;
                }
            } else if (configBean.getConditionType() == 2) {
                if (!isActiveEnough(configBean) && mFirstUnMeetActiveBean == null) {
                    mFirstUnMeetActiveBean = configBean;
                }
            }
        }
    }

    @Override
    protected void checkAndLoadCpa() {

    }

    /**
     * A negative level from WithdrawManager counts as enough. For example, level -1 passes, and
     * level 3 against a required 5 fails.
     */
    private boolean isLevelEnough(WithdrawConfigBean bean) {
        int userLevel = WithdrawManager.getLevel();
        return userLevel < 0 || userLevel >= bean.getUserLevel();
    }

    /**
     * With no active-day info loaded, every type-2 tier counts as met.
     */
    private boolean isActiveEnough(WithdrawConfigBean bean) {
        return mUserActiveInfo == null || mUserActiveInfo.getActiveDayCount() >= bean.getCtActiveDay();
    }

    private void hideCheckIn() {
        final View view = getView();
        if (view == null) {
            return;
        }
        // The layout transition is removed while the views are hidden and restored afterwards, so
        // the section disappears at once instead of animating each GONE change.
        LayoutTransition transition = mContentLay.getLayoutTransition();
        mContentLay.setLayoutTransition(null);
        view.findViewById(R.id.tv_wd_check_in).setVisibility(View.GONE);
        view.findViewById(R.id.iv_calendar_bg).setVisibility(View.GONE);
        mTvCheckInDays.setVisibility(View.GONE);
        mBtnCheckIn.setVisibility(View.GONE);
        mTvCheckInStatus.setVisibility(View.GONE);
        mTvCheckInGoal.setVisibility(View.GONE);
        mRvCheckIn.setVisibility(View.GONE);
        // Re-anchors the condition description below the coin grid, because the check-in views it
        // sat under are now gone.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mConditionDescLay.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, R.id.rv_coins);
        mConditionDescLay.setLayoutParams(layoutParams);
        mContentLay.setLayoutTransition(transition);
    }

    public void updateCoins() {
    }

    private void updateCheckInStatusText() {
        UserInfo info = UserInfoManager.getInstance().getUserInfo();
        // Without cached wallet info, the panel keeps its layout defaults.
        if (info == null || info.getRedpacketInfo() == null)
            return;

        UserWalletInfo walletInfo = info.getRedpacketInfo();
        boolean isTodayCheckIn = (walletInfo.getIsTodayCheckin() == 1);
        int checkInDays = walletInfo.getContinuousCheckinDays();

        mTvCheckInDays.setText(String.valueOf(checkInDays));
        mTvCheckInStatus.setText(isTodayCheckIn ?
                getString(R.string.to_wd_already_check_in_days, checkInDays)
                : getString(R.string.to_wd_today_not_check_in));
        mTvCheckInStatus.setTextColor(isTodayCheckIn ? 0xFF333333 : 0xFFFF7819);
        mBtnCheckIn.setBackgroundResource(isTodayCheckIn ?
                R.drawable.to_btn_wd_check_already
                : R.drawable.to_btn_wd_check_now);
        // The fragment receives check-in clicks only before today's check-in; passing null removes
        // the listener afterwards.
        mBtnCheckIn.setOnClickListener(isTodayCheckIn ? null : this);

        // The button's tag works as a once flag, so the event is reported only the first time the
        // not-checked-in state is shown on this button.
        if (!isTodayCheckIn && mBtnCheckIn.getTag() == null) {
            mBtnCheckIn.setTag(1);
            EventData eventData = new EventData.Builder().withEventId("1000000035").build();
            SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
        }

        // The goal text compares against two tiers, so it is left unchanged while fewer than two
        // are loaded.
        if (mCheckInList == null || mCheckInList.size() < 2) {
            return;
        }
        WithdrawConfigBean bean1 = mCheckInList.get(0);
        WithdrawConfigBean bean2 = mCheckInList.get(1);
        if (bean1 == null || bean2 == null) {
            return;
        }
        int remainingCoins = UserInfoManager.getInstance().getPoints();
        String coinName = WithdrawManager.getCoinText();
        String checkInGoal;
        // Example with tiers at day 3 and day 7. At 1 day, goal_1 shows 2 and 6 days remaining. At
        // 5 days with a 1000-coin first tier and 600 points, goal_3 shows 400 coins short and 2
        // days to the second tier.
        if (checkInDays < bean1.getWithdrawDay()) {
            checkInGoal = getString(R.string.to_wd_check_in_goal_1, bean1.getWithdrawDay() - checkInDays, bean1.getIncome(),
                    bean2.getWithdrawDay() - checkInDays, bean2.getIncome());
        } else if (checkInDays >= bean1.getWithdrawDay() && checkInDays < bean2.getWithdrawDay()) {
            if (remainingCoins >= DeviceInfo.parseIntSafe(bean1.getGold())) {
                checkInGoal = getString(R.string.to_wd_check_in_goal_2, bean1.getIncome(), bean2.getWithdrawDay() - checkInDays, bean2.getIncome());
            } else {
                int leftGold = DeviceInfo.parseIntSafe(bean1.getGold()) - remainingCoins;
                checkInGoal = getString(R.string.to_wd_check_in_goal_3, leftGold, bean1.getIncome(), bean2.getWithdrawDay() - checkInDays, bean2.getIncome(), coinName);
            }
        } else {
            // Both day goals are reached here, so only coins decide the text: short of the first
            // tier's gold, covering it, or covering the second tier's gold as well.
            if (remainingCoins < DeviceInfo.parseIntSafe(bean1.getGold())) {
                int leftGold = DeviceInfo.parseIntSafe(bean1.getGold()) - remainingCoins;
                checkInGoal = getString(R.string.to_wd_check_in_goal_5, leftGold, bean1.getIncome(), coinName);
            } else if (remainingCoins >= DeviceInfo.parseIntSafe(bean1.getGold())
                    && remainingCoins < DeviceInfo.parseIntSafe(bean2.getGold())) {
                checkInGoal = getString(R.string.to_wd_check_in_goal_4, bean1.getIncome());
            } else {
                // Reached when points are at least the second tier's gold, so the second tier's
                // income is shown.
                checkInGoal = getString(R.string.to_wd_check_in_goal_4, bean2.getIncome());
            }
        }
        mTvCheckInGoal.setText(checkInGoal);
    }

    /**
     * GuardedClickAdapter consults canClick before a tap is handed to the item listener.
     */
    class CoinsAdapter extends GuardedClickAdapter<WithdrawConfigBean> {

        public CoinsAdapter(Context context, int layoutId, List<WithdrawConfigBean> list) {
            super(context, layoutId, list);
        }

        @Override
        public boolean canClick(int pos, WithdrawConfigBean data) {
            // A limited tier with no remaining uses shows a toast and rejects the tap; the same
            // rule grays the tile in convert.
            if (data.isUserApplyTypeLimit() && data.getUserApplyRestCount() <= 0) {
                ToastUtils.show(getString(R.string.to_withdraw_rest_count_today_use_up_tips));
                return false;
            }
            return true;
        }

        @Override
        public void convert(CommonViewHolder holder, WithdrawConfigBean bean, int pos) {
            boolean isNewUser = bean.getIsNewUser() == 1;
            int leftCount = bean.getLeftCount();
            boolean isChecked = mCurPos == pos;
            int remainingCoins = UserInfoManager.getInstance().getPoints();
            // The limit label appears only for a new-user tier when the user has credentials,
            // leftCount is not negative and points cover the tier's gold.
            boolean isLimitLayShow = UserInfoManager.getInstance().hasCredentials() && isNewUser && leftCount >= 0 && remainingCoins >= DeviceInfo.parseIntSafe(bean.getGold());
            TextView tvRestCount = holder.findView(R.id.tv_rest_count);
            boolean isDisable = false;
            if (bean.isUserApplyTypeLimit()) {
                int restCount = bean.getUserApplyRestCount();
                tvRestCount.setVisibility(View.VISIBLE);
                int userApplyType = bean.getUserApplyType();
                // Apply type 2 and apply type 1 choose different rest-count strings; both show the
                // same restCount.
                if (userApplyType == 2) {
                    tvRestCount.setText(getString(R.string.to_withdraw_rest_count, restCount));
                } else if (userApplyType == 1) {
                    tvRestCount.setText(getString(R.string.to_withdraw_rest_count_today, restCount));
                }
                // A tile with no remaining uses is drawn gray, and the selection colours below are
                // skipped for it.
                isDisable = restCount <= 0;
                tvRestCount.setBackgroundResource(isDisable ? R.drawable.to_bg_withdraw_apply_rest_gray : R.drawable.to_bg_withdraw_apply_rest);
            } else {
                tvRestCount.setVisibility(View.GONE);
            }

            TextView tvLimits = holder.findView(R.id.tv_limits);
            tvLimits.setVisibility(isLimitLayShow ? View.VISIBLE : View.INVISIBLE);
            // Math.max shows a negative left count as 0.
            tvLimits.setText(getString(R.string.to_wd_limit, Math.max(leftCount, 0)));

            TextView tvCashAmount = holder.findView(R.id.tv_cash_amount);
            tvCashAmount.setText(WithdrawCoinsFragment.this.getContext().getString(R.string.to_wd_x_rmb, bean.getIncome()));
            TextView tvCoinsAmount = holder.findView(R.id.tv_coins_amount);
            String coinName = WithdrawManager.getCoinText();
            // The amount is gold scaled by coinRatio over 10000. With gold "5000": a ratio of
            // 10000 gives 5000, printed with "%.0f", and a ratio of 100 gives 50, printed as
            // "50.00". BigDecimal trims to two decimals without rounding up, so 12.345 becomes
            // 12.34.
            float coinValue = DeviceInfo.parseIntSafe(bean.getGold()) / (10000.0F / WithdrawManager.coinRatio);
            tvCoinsAmount.setText(WithdrawCoinsFragment.this.getContext().getString(R.string.to_wd_x_coins, String.format(10000.0F - WithdrawManager.coinRatio == 0.0F ? "%.0f" : "%.2f", new BigDecimal(Float.toString(coinValue)).setScale(2, BigDecimal.ROUND_DOWN).floatValue()), coinName));

            if (isDisable) {
                tvCashAmount.setTextColor(0x99858585);
                tvCoinsAmount.setTextColor(0x99858585);
                tvLimits.setTextColor(0x99858585);
                holder.findView(R.id.iv_bg).setBackgroundResource(R.drawable.to_bg_withdraw_coins_gray);
            } else {
                // The selected tile uses white text on the chosen background; other tiles use
                // orange and grey text.
                tvCashAmount.setTextColor(isChecked ? 0xFFFFFFFF : 0xFFFF7819);
                holder.findView(R.id.iv_bg).setBackgroundResource(isChecked ? R.drawable.to_bg_withdraw_coins_chosen
                        : R.drawable.to_bg_withdraw_coins_un_chosen);
                tvCoinsAmount.setTextColor(isChecked ? 0xFFFFFFFF : 0x99333333);
                tvLimits.setTextColor(isChecked ? 0xFFFFFFFF : 0x99333333);
            }

            ImageView ivNewUserTag = holder.findView(R.id.iv_new_user_tag);
            // The corner image is loaded only when a URL is given. Otherwise the view is
            // INVISIBLE, so the tile keeps its space.
            if (TextUtils.isEmpty(bean.getCornerUrl())) {
                ivNewUserTag.setVisibility(View.INVISIBLE);
            } else {
                ivNewUserTag.setVisibility(View.VISIBLE);
                new ImageLoader().loadIntoView(ivNewUserTag, bean.getCornerUrl());
            }
        }
    }

    /**
     * Unlike CoinsAdapter, this adapter has no click guard, and its tiles are never drawn in the
     * disabled gray style.
     */
    class CheckInAdapter extends BaseListAdapter<WithdrawConfigBean> {
        public CheckInAdapter(Context context, int layoutId, List<WithdrawConfigBean> list) {
            super(context, layoutId, list);
        }

        @Override
        public void convert(CommonViewHolder holder, WithdrawConfigBean bean, int position) {
            int leftCount = bean.getLeftCount();
            boolean isChecked = mCurCheckInPos == position;
            int remainingCoins = UserInfoManager.getInstance().getPoints();
            boolean hasCredentials = UserInfoManager.getInstance().hasCredentials();
            int checkInDays = UserInfoManager.getInstance().getCheckInDays();
            // Compared with the coin tiers, the limit label here also requires the user's check-in
            // days to reach the tier's withdraw day.
            boolean isEnough = hasCredentials && leftCount >= 0
                    && remainingCoins >= DeviceInfo.parseIntSafe(bean.getGold())
                    && checkInDays >= bean.getWithdrawDay();
            TextView tvLimits = holder.findView(R.id.tv_limits);
            tvLimits.setVisibility(isEnough ? View.VISIBLE : View.INVISIBLE);
            tvLimits.setText(getString(R.string.to_wd_limit, Math.max(leftCount, 0)));
            tvLimits.setTextColor(isChecked ? 0xFFFFFFFF : 0x99333333);

            TextView tvCashAmount = holder.findView(R.id.tv_cash_amount);
            tvCashAmount.setText(WithdrawCoinsFragment.this.getContext().getString(R.string.to_wd_x_rmb, bean.getIncome()));
            tvCashAmount.setTextColor(isChecked ? 0xFFFFFFFF : 0xFFFF7819);
            TextView tvCoinsAmount = holder.findView(R.id.tv_coins_amount);

            String coinName = WithdrawManager.getCoinText();
            float coinValue = DeviceInfo.parseIntSafe(bean.getGold()) / (10000.0F / WithdrawManager.coinRatio);
            tvCoinsAmount.setText(WithdrawCoinsFragment.this.getContext().getString(R.string.to_wd_x_coins, String.format(10000.0F - WithdrawManager.coinRatio == 0.0F ? "%.0f" : "%.2f", new BigDecimal(Float.toString(coinValue)).setScale(2, BigDecimal.ROUND_DOWN).floatValue()), coinName));
            tvCoinsAmount.setTextColor(isChecked ? 0xFFFFFFFF : 0x99333333);
            // The coin amount stays GONE until the user's check-in days reach the tier's withdraw
            // day.
            tvCoinsAmount.setVisibility(checkInDays >= bean.getWithdrawDay() ? View.VISIBLE : View.GONE);
            holder.findView(R.id.iv_bg).setBackgroundResource(isChecked ? R.drawable.to_bg_withdraw_coins_chosen
                    : R.drawable.to_bg_withdraw_coins_un_chosen);
            ImageView ivNewUserTag = holder.findView(R.id.iv_new_user_tag);
            if (TextUtils.isEmpty(bean.getCornerUrl())) {
                ivNewUserTag.setVisibility(View.INVISIBLE);
            } else {
                ivNewUserTag.setVisibility(View.VISIBLE);
                new ImageLoader().loadIntoView(ivNewUserTag, bean.getCornerUrl());
            }
        }
    }

    @Override
    protected boolean isActiveDayEnough() {
        // Tiers not of condition type 2 pass. When active-day info is loaded it decides; otherwise
        // the superclass check is used.
        WithdrawConfigBean data = getCurConfigBean();
        if (2 != data.getConditionType()) {
            return true;
        } else if (mUserActiveInfo != null) {
            return mUserActiveInfo.getActiveDayCount() >= data.getCtActiveDay();
        } else {
            return super.isActiveDayEnough();
        }
    }

    @Override
    protected boolean isUserLevelEnough() {
        // Tiers not of condition type 1 pass. Unlike isLevelEnough, a negative level here falls
        // back to the superclass instead of passing.
        WithdrawConfigBean data = getCurConfigBean();
        if (1 != data.getConditionType()) {
            return true;
        } else {
            int userLevel = WithdrawManager.getLevel();
            if (userLevel >= 0) {
                return userLevel >= data.getUserLevel();
            } else {
                return super.isUserLevelEnough();
            }
        }
    }

    @Override
    protected boolean isCheckInEnough() {
        WithdrawConfigBean data = getCurConfigBean();
        // Type value 3 first requires enough check-in days and then the superclass check; every
        // other type value uses the superclass check alone.
        if (3 == data.getTypeValue()) {
            if (UserInfoManager.getInstance().getCheckInDays() < data.getWithdrawDay()) {
                return false;
            } else {
                return super.isCheckInEnough();
            }
        }
        return super.isCheckInEnough();
    }

    @Override
    protected boolean isBalanceEnough() {
        // Compares against the locally cached points, which the success path of doWithdrawApply
        // reduces.
        int needPoints = DeviceInfo.parseIntSafe(getCurConfigBean().getGold());
        return UserInfoManager.getInstance().getPoints() >= needPoints;
    }

    @Override
    protected void doWithdrawApply() {
        if (withdrawing) {
            return;
        }
        withdrawing = true;
        final WithdrawConfigBean curConfigBean = getCurConfigBean();
        // needPoints is parsed once, so the success path subtracts the same amount that was
        // requested.
        final int needPoints = DeviceInfo.parseIntSafe(curConfigBean.getGold());
        final int userLevel = WithdrawManager.getLevel();
        SdkApiClient.doWithdrawApply(UserInfoManager.getInstance().getAppId(), curConfigBean.getGold(),
                curConfigBean.getId(), curConfigBean.getIncome(), UserInfoManager.getInstance().getUserInfo().getSysUserId(),
                UserInfoManager.getInstance().getUserInfo().getWechatOpenId(), userLevel, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String response) {
                withdrawing = false;
                // Points are lowered locally at once, and updateUserInfo then replaces the cached
                // user info with the server's copy.
                UserInfoManager.getInstance().setPoints(UserInfoManager.getInstance().getPoints() - needPoints);
                WithdrawCoinsFragment.this.updateCoins();
                updateUserInfo();
                // Sent through the application context, so the broadcast goes out even if this
                // fragment's activity is gone.
                LocalBroadcastManager.getInstance(ActivityStackManager.getApplication()).sendBroadcast(new Intent("action_wd_apply_success"));

                // A new-user tier is removed from the grid after a successful apply, and the
                // selection is cleared so the stale position cannot point at another tile.
                if (curConfigBean.getIsNewUser() == 1) {
                    mList.remove(curConfigBean);
                    mAdapter.notifyDataSetChanged();
                    mCurPos = -1;
                }

                WithdrawCallbackAdapter callback = WithdrawManager.callbackAdapter;
                if (callback != null) {
                    // Reports the tier's income as a float together with the points spent.
                    callback.onProgress(DeviceInfo.parseFloatSafe(curConfigBean.getIncome()), needPoints);
                }

                WithdrawApplyResult applyResult = WithdrawApplyResult.fromJson(response);
                // The result page opens only while the fragment is attached and the response
                // parses.
                if (getActivity() != null && applyResult != null) {
                    ToWithdrawApplyDoneActivity.startSelf(getActivity(), applyResult);
                }

                WidgetManager.getInstance().loadWithdrawInfo();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Cleared first, so the user can retry whichever failure path follows.
                withdrawing = false;
                WithdrawCallbackAdapter callback = WithdrawManager.callbackAdapter;
                if (callback != null) {
                    callback.onError(errorMsg);
                }
                // For failure code 10010033, the page sends the exit broadcast, shows a toast and
                // reports an event. callbackAdapter gets both the error-message call above and the
                // no-argument call. Every other code opens the error dialog for the current tier.
                if (10010033 == code) {
                    if (getActivity() != null) {
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("action_wd_exit"));
                    }

                    WithdrawCallbackAdapter logoutCallback = WithdrawManager.callbackAdapter;
                    if (logoutCallback != null) {
                        logoutCallback.onStart();
                    }

                    ToastUtils.show(errorMsg);
                    SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(),
                            new EventData.Builder().withEventId("1000000045")
                            .build(), null);
                } else {
                    // Any other code opens an error dialog built from the code, the message and
                    // the attempted tier.
                    WithdrawErrorDialog.showErrorDialog(getFragmentManager(), code, errorMsg, curConfigBean);
                }
            }
        });
    }

    public void updateUserInfo() {
        // On success, the cached user info is replaced whenever the response parses, but the coins
        // and check-in panel are refreshed only while the fragment is attached. Failure is
        // ignored.
        SdkApiClient.getSysUserInfo(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String response) {
                UserInfo sysUserInfo = UserInfo.fromJson(response);
                if (sysUserInfo != null) {
                    UserInfoManager.getInstance().setUserInfo(sysUserInfo);
                }
                if (getActivity() == null) return;
                updateCoins();
                updateCheckInStatusText();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
            }
        });
    }
}
