/*
 * Cash-withdraw page built on CommonFragment: it fills the inherited list and grid from the
 * server's config list and highlights the option at the inherited mCurPos. On view creation it
 * starts the wallet-info and config requests without ordering between them. It fetches wallet info
 * again whenever an action_wx_login local broadcast arrives. Wallet results are stored in
 * UserInfoManager and then pushed to any head or coins fragment in the host activity.
 * isBalanceEnough and doWithdrawApply both act on the selected option: the first compares its
 * income to the stored balance, the second submits a withdraw request for it.
 */
package com.to.withdraw.activity.main.cash;

import sdk.user.UserInfoManager;
import app.withdraw.manager.WithdrawManager;
import app.withdraw.helper.WidgetManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.to.base.common.DeviceInfo;
import com.to.base.common.ToastUtils;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.UserWalletInfo;
import com.to.base.network2.WithdrawApplyResult;
import com.to.base.network2.WithdrawConfigBean;
import com.to.base.network2.WithdrawConfigList;
import com.to.base.ui.widget.adapter.BaseListAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.to.tosdk.R;
import com.to.withdraw.activity.ToWithdrawApplyDoneActivity;
import com.to.withdraw.activity.main.CommonFragment;
import com.to.withdraw.activity.main.coins.WithdrawCoinsFragment;
import com.to.withdraw.activity.main.head.WithdrawHeadFragment;

public class WithdrawCashFragment extends CommonFragment {

    private BroadcastReceiver mReceiver;

    /**
     * A body that does not parse is ignored; a failure shows the response body as a toast.
     */
    private void getWithdrawUserCashInfo() {
        SdkApiClient.getUserRedPacketInfo(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String body) {
                UserWalletInfo parse = UserWalletInfo.fromJson(body);
                if (parse != null) {
                    UserInfoManager.getInstance().updateUserInfo(parse);
                    if (getActivity() != null) {
                        // Walks the host's current fragment list instead of holding references, so
                        // only fragments added to the activity at response time are refreshed;
                        // getActivity is checked because the response can arrive after this
                        // fragment is detached.
                        for (Fragment fm : getActivity().getSupportFragmentManager().getFragments()) {
                            if (fm instanceof WithdrawHeadFragment) {
                                ((WithdrawHeadFragment) fm).updateCoins();
                            }
                            if (fm instanceof WithdrawCoinsFragment) {
                                ((WithdrawCoinsFragment) fm).updateCoins();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String body) {
                ToastUtils.show(body);
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each bind compares its position with mCurPos, so after the selection changes the adapter
        // must be notified before the highlight moves. The selected option gets white text on the
        // chosen background; every other option gets a fixed ARGB text colour on the unchosen
        // background.
        mAdapter = new BaseListAdapter<WithdrawConfigBean>(getContext(), R.layout.to_recycler_item_withdraw_cash, mList) {
            @Override
            public void convert(CommonViewHolder holder, WithdrawConfigBean item, int position) {
                TextView tvCoins = holder.findView(R.id.tv_cash_amount);
                tvCoins.setText(WithdrawCashFragment.this.getContext().getString(R.string.to_wd_x_rmb, item.getIncome()));
                tvCoins.setTextColor(mCurPos == position ? Color.WHITE : 0xFFFF7819);

                holder.findView(R.id.iv_bg).setBackgroundResource(mCurPos == position ? R.drawable.to_bg_withdraw_coins_chosen :
                        R.drawable.to_bg_withdraw_coins_un_chosen);
            }
        };
        mAdapter.setOnItemClickListener(mItemListener);

        mRvCoins.setNestedScrollingEnabled(false);
        // Three columns laid out vertically, so options fill rows of three from left to right.
        mRvCoins.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        mRvCoins.setAdapter(mAdapter);
        // Refresh the balance once a login broadcast arrives
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getWithdrawUserCashInfo();
            }
        };
        // Registered against the activity's context; onDestroy unregisters it only while the
        // activity is still reachable.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver,
                new IntentFilter("action_wx_login"));
        // The grid stays empty until the config response arrives.
        getWithdrawUserCashInfo();
        loadCashConfig();
    }

    /**
     * Empty override: loadCashConfig calls this after every successful response, so this page runs
     * no extra step there.
     */
    @Override
    protected void checkAndLoadCpa() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        }
    }

    private void loadCashConfig() {
        // Without user info an empty openId is sent instead of failing here.
        String openId = UserInfoManager.getInstance().getUserInfo() != null ? UserInfoManager.getInstance().getUserInfo().getWechatOpenId() : "";
        SdkApiClient.getRedPacketConfigList(UserInfoManager.getInstance().getAppId(),
                openId, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String body) {
                        WithdrawConfigList parse = WithdrawConfigList.parse(body);
                        if (parse != null && parse.items != null) {
                            // Appends to whatever mList already holds rather than replacing it,
                            // then repaints the whole grid.
                            mList.addAll(parse.items);
                            mAdapter.notifyDataSetChanged();
                        }
                        checkAndLoadCpa();
                    }

                    @Override
                    public void onFailure(int code, String body) {

                    }
                });
    }

    @Override
    protected void doWithdrawApply() {
        // No request is sent when the list is absent or empty or the selected entry is null;
        // mCurPos must lie inside the list, or get throws.
        if (mList == null || mList.isEmpty() || mList.get(mCurPos) == null) {
            return;
        }
        final WithdrawConfigBean bean = mList.get(mCurPos);

        // The type value comes from the selected option and is sent unchanged with its id and
        // income.
        int withdrawType = bean.getTypeValue();
        // A bound account must exist here, because its openId is read without a null check.
        SdkApiClient.doWithdrawApplyByThere(bean.getId(), bean.getIncome(),
                UserInfoManager.getInstance().getToken(),
                UserInfoManager.getInstance().getUserInfo().getWechatOpenId(),
                WithdrawManager.getLevel(),
                withdrawType,
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String body) {
                        WithdrawApplyResult result = WithdrawApplyResult.fromJson(body);
                        // The done screen opens only when the fragment is attached and the body
                        // parses, while the withdraw info reload runs on every success.
                        if (getActivity() != null && result != null) {
                            ToWithdrawApplyDoneActivity.startSelf(getActivity(), result);
                        }
                        WidgetManager.getInstance().loadWithdrawInfo();
                    }

                    @Override
                    public void onFailure(int code, String body) {
                        // Every failure shows the same fixed toast, whatever code and body the
                        // server returned.
                        ToastUtils.show("提现失败！");
                    }
                });
    }

    @Override
    protected boolean isBalanceEnough() {
        if (mList == null || mList.isEmpty() || mList.get(mCurPos) == null) {
            return false;
        }

        // The selected option's income text is parsed to a float and compared with the stored
        // balance, and equality counts as enough: with an income of "0.3", a balance of 0.3 or 0.5
        // passes and 0.2 fails.
        float cashNum = DeviceInfo.parseFloatSafe(mList.get(mCurPos).getIncome());
        return (UserInfoManager.getInstance().getBalance() >= cashNum);
    }

}
