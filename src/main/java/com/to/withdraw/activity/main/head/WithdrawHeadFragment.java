/*
 * Builds the header of the withdraw screen: a title bar with back and overflow buttons, the user's
 * coin count, its approximate cash value and the coin-to-cash ratio text. onViewCreated wires the
 * views and fills the numbers once through updateCoins. It then registers a local receiver that
 * calls updateCoins again on each "action_wd_apply_success" broadcast, until onDestroy unregisters
 * it. The overflow button lazily builds one PopupWindow whose items route back to onClick, which
 * launches activities, reports an event for the record list and closes the popup. Debug builds add
 * a hidden multi-tap on the title, plus popup items that unbind the user or refresh check-in.
 */
package com.to.withdraw.activity.main.head;

import ad.config.RemoteConfig;
import app.util.number.NumberUtil;
import app.withdraw.manager.WithdrawManager;
import sdk.core.withdraw.debug.DebugActivity;
import sdk.user.UserInfoManager;
import sdk.webview.WebViewActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.to.base.common.DensityUtil;
import com.to.base.common.MachineUtils;
import com.to.base.common.StatusBarUtils;
import com.to.base.common.ToastUtils;
import com.to.base.network2.EventData;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.tosdk.R;
import com.to.tosdk.statement.AppStatementHelper;
import com.to.withdraw.activity.BaseWithdrawFragment;
import com.aldenex.wifimaster.ve.ay.FeedbackActivity;
import com.to.withdraw.activity.ToWithdrawLoginActivity;
import com.to.withdraw.activity.ToWithdrawRecordListActivity;
import com.to.withdraw.activity.main.coins.WithdrawCoinsFragment;


public class WithdrawHeadFragment extends BaseWithdrawFragment implements View.OnClickListener {

    /**
     * Created and registered in onViewCreated and removed in onDestroy; the field keeps the same
     * instance so it can be unregistered.
     */
    private BroadcastReceiver mReceiver;
    private TextView mTvAbout;
    private PopupWindow mPopupWindow;
    private ImageView mIvMore;
    private TextView mTvMineCoinsCount;
    /**
     * Counts title taps that each came less than 500 ms after the previous one; together with the
     * next field it is read only by the debug listener.
     */
    private int mTitleClickCounter;
    private long mLastTitleClickTime;
    private TextView mTvTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.to_fragment_withdraw_head, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        StatusBarUtils.addStatusBarPadding(view.getContext(), view.findViewById(R.id.fl_title));
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvMore = view.findViewById(R.id.iv_more);
        mIvMore.setOnClickListener(this);
        TextView tvMineCoins = view.findViewById(R.id.tv_mine_coins);
        String coinName = WithdrawManager.getCoinText();
        // The coin name comes from WithdrawManager, so this label and the ratio text below show
        // the same name.
        tvMineCoins.setText(getString(R.string.to_wd_mine_coins, coinName));

        mTvMineCoinsCount = view.findViewById(R.id.tv_mine_coins_count);
        Drawable coinIcon = WithdrawManager.getCoinDrawable();
        if (coinIcon != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, unlike the
            // WithIntrinsicBounds variant, so the icon is sized here to a 20 dp square.
            coinIcon.setBounds(0, 0, DensityUtil.dp2px(20.0F), DensityUtil.dp2px(20.0F));
            mTvMineCoinsCount.setCompoundDrawables(coinIcon, null, null, null);
        }

        TextView tvRatio = view.findViewById(R.id.tv_exchange);
        // "%.0f" drops the decimals, so a ratio of 10000.0 shows as "10000"; no Locale is passed,
        // so the device locale formats it.
        String ratioTips = getString(R.string.to_wd_coins_to_rmb_tips, String.format("%.0f", WithdrawManager.coinRatio), coinName);
        tvRatio.setText(ratioTips);

        mTvAbout = view.findViewById(R.id.tv_mine_coins_about);

        // Fills the numbers right away; the receiver below only covers later changes.
        updateCoins();
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateCoins();
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, new IntentFilter("action_wd_apply_success"));

        initDebug();
    }

    private void initDebug() {
        if (MachineUtils.isDebugBuild(getContext())) {
            mTvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long now = System.currentTimeMillis();
                    // Taps at 0, 300, 600, 900, 1200 and 1500 ms raise the counter from 1 to 6,
                    // but a gap of 500 ms or more resets it to 1.
                    if (now - mLastTitleClickTime < 500) {
                        mTitleClickCounter++;
                    } else {
                        mTitleClickCounter = 1;
                    }
                    mLastTitleClickTime = now;
                    // Only an exact count of 6 fires, so a seventh or eighth fast tap does not
                    // reopen the debug screen until a pause resets the count.
                    if (mTitleClickCounter == 6) {
                        DebugActivity.startSelf(requireActivity());
                    }
                }
            });
        }
    }

    public void updateCoins() {
        // The receiver can fire while the fragment is detached, where getString would throw
        // IllegalStateException, and the view fields are null until onViewCreated sets them.
        if (!isAdded() || mTvMineCoinsCount == null || mTvAbout == null) {
            return;
        }
        mTvMineCoinsCount.setText(WithdrawManager.getCoinCount());

        // The approximate amount is built from the user's points and 10000 by
        // NumberUtil.formatRatio, not from the coin count shown above.
        mTvAbout.setText(getString(R.string.to_wd_about_rmb, NumberUtil.formatRatio(UserInfoManager.getInstance().getPoints(), 10000)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_detail) {
            // The record list needs credentials; without them the user gets a toast and the login
            // screen instead, and the event below is reported in both cases.
            if (UserInfoManager.getInstance().hasCredentials()) {
                ToWithdrawRecordListActivity.startSelf(getActivity());
            } else {
                ToastUtils.show(R.string.to_wd_toast_login);
                ToWithdrawLoginActivity.startSelf(getActivity());
            }
            // This item lives in the popup, so the popup is closed after acting on it.
            dismissMore();
            EventData eventData = new EventData.Builder()
                    .withEventId("1000000004")
                    .build();
            // The callback is null, so the report's outcome is ignored.
            SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
        } else if (id == R.id.iv_more) {
            showMore();
        } else if (id == R.id.tv_feedback) {
            FeedbackActivity.startSelf(getActivity());
            dismissMore();
        } else if (id == R.id.tv_user_agreement) {
            openWebView(AppStatementHelper.getUserAgreementUrl(), getString(R.string.to_wd_user_agreement));
            dismissMore();
        } else if (id == R.id.tv_privacy_policy) {
            openWebView(AppStatementHelper.getPrivacyPolicyUrl(), getString(R.string.to_wd_privacy_policy));
            dismissMore();
        } else if (id == R.id.tv_unbind_user) {
            doUnbindUser();
            dismissMore();
        } else if (id == R.id.tv_update_check_in) {
            doUpdateCheckIn();
            dismissMore();
        }
    }

    private void doUpdateCheckIn() {
        SdkApiClient.doUpdateCheckIn(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String message) {
                ToastUtils.show("更新签到成功!");
                // The callback can arrive after the fragment has left its activity, so the null
                // check guards the fragment walk.
                if (getActivity() != null) {
                    // Only fragments held directly by the activity's fragment manager are checked;
                    // a WithdrawCoinsFragment nested as a child fragment is not refreshed.
                    for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof WithdrawCoinsFragment) {
                            ((WithdrawCoinsFragment) fragment).updateUserInfo();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.show("更新签到失败 ：" + message);
            }
        });
    }

    private void doUnbindUser() {
        SdkApiClient.doDelBindUser(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String message) {
                ToastUtils.show("解绑用户成功!");
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.show("解绑用户失败 ：" + message);
            }
        });
    }

    /**
     * The popup is null until showMore runs for the first time.
     */
    private void dismissMore() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private void openWebView(String url, String title) {
        WebViewActivity.start(getActivity(), url, title, true);
    }

    private void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    private void showMore() {
        // The popup is built once and reused, so the agreement, policy and debug items are decided
        // on first open and later config or URL changes do not show up in it.
        if (mPopupWindow == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.to_layout_more, null);
            view.findViewById(R.id.tv_detail).setOnClickListener(this);
            view.findViewById(R.id.tv_feedback).setOnClickListener(this);
            // The agreement and policy items are shown only when the remote withdraw config exists
            // and their URL is non-empty; otherwise they keep the layout's visibility and stay
            // unclickable.
            if (RemoteConfig.getWithdrawConfig() != null) {
                String userAgreementUrl = AppStatementHelper.getUserAgreementUrl();
                if (!TextUtils.isEmpty(userAgreementUrl)) {
                    TextView tvUserAgreement = view.findViewById(R.id.tv_user_agreement);
                    tvUserAgreement.setVisibility(View.VISIBLE);
                    tvUserAgreement.setOnClickListener(this);
                }
                String privacyPolicyUrl = AppStatementHelper.getPrivacyPolicyUrl();
                if (!TextUtils.isEmpty(privacyPolicyUrl)) {
                    TextView tvPrivacyPolicy = view.findViewById(R.id.tv_privacy_policy);
                    tvPrivacyPolicy.setVisibility(View.VISIBLE);
                    tvPrivacyPolicy.setOnClickListener(this);
                }
            }
            if (MachineUtils.isDebugBuild(getContext())) {
                TextView tvUnbindUser = view.findViewById(R.id.tv_unbind_user);
                tvUnbindUser.setVisibility(View.VISIBLE);
                tvUnbindUser.setOnClickListener(this);
                TextView tvUpdateCheckIn = view.findViewById(R.id.tv_update_check_in);
                tvUpdateCheckIn.setVisibility(View.VISIBLE);
                tvUpdateCheckIn.setOnClickListener(this);
            }
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Lets a touch outside the popup dismiss it.
            mPopupWindow.setOutsideTouchable(true);
            // setElevation exists only from API 21, so older devices get a flat popup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mPopupWindow.setElevation(18f);
            }
        }
        // showAsDropDown anchors at the icon's bottom-left; the y offset of minus its height lifts
        // the popup to the icon's top. The x offset moves the popup's left edge to 100 dp left of
        // the icon's right edge, e.g. dp2px(100) = 300 and a 48 px icon give -252.
        mPopupWindow.showAsDropDown(mIvMore, -DensityUtil.dp2px(100.0F) + mIvMore.getWidth(), -mIvMore.getHeight());
    }
}
