/*
 * Shows the user's withdraw orders by fetching them page by page and appending each page to one
 * list behind a RecyclerView. onCreate builds an adapter over mList and starts loadRecordList at
 * page 1. Each successful page is appended, the view is refreshed, mCurrentPage is advanced and
 * the next page is requested from inside the callback, so requests run one at a time. The chain
 * ends when a response has no parsable items or a request fails. A failure with code 100015 on the
 * first page shows the no-records label.
 */
package com.to.withdraw.activity;

import sdk.user.UserInfoManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.to.base.common.DensityUtil;
import com.to.base.common.StatusBarUtils;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.WithdrawOrder;
import com.to.base.network2.ItemList;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.to.base.ui.widget.adapter.BaseListAdapter;
import com.to.tosdk.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 提币记录列表页
 */
public class ToWithdrawRecordListActivity extends BaseWithdrawActivity implements View.OnClickListener {

    private TextView mTvNoRecords;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private List<WithdrawOrder> mList = new ArrayList<>();//数据源
    /**
     * Incremented only after a successful page and never reset, so it is always the next page to
     * request.
     */
    private int mCurrentPage = 1;//初始页为第1页

    private void loadRecordList() {
        SdkApiClient.getWithdrawList(UserInfoManager.getInstance().getAppId(),
                UserInfoManager.getInstance().getUserInfo().getSysUserId(), mCurrentPage, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String data) {
                        ItemList itemList = ItemList.fromJson(data);
                        // A null parse result, null items or a missing adapter ends the paging
                        // chain silently.
                        if (itemList == null || itemList.items == null || mAdapter == null) {
                            return;
                        }
                        //获取数据源，更新界面，再加载下一页
                        mList.addAll(itemList.items);
                        mAdapter.notifyDataSetChanged();
                        // Trace: page 1 succeeds, mCurrentPage becomes 2 and page 2 is requested;
                        // if page 2 then fails, loading stops with the page-1 rows still shown.
                        mCurrentPage++;
                        loadRecordList();
                    }

                    @Override
                    public void onFailure(int code, String errMsg) {
                        // Checking mCurrentPage == 1 means the empty label appears only when
                        // nothing was loaded; the same code on a later page just stops paging.
                        if (mCurrentPage == 1 && 100015 == code) {
                            mTvNoRecords.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    public static void startSelf(Activity activity) {
        Intent intent = new Intent(activity, ToWithdrawRecordListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_activity_withdraw_record_list);
        StatusBarUtils.setTranslucentStatusBar(this, 0, findViewById(R.id.fl_title));
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTvNoRecords = findViewById(R.id.tv_no_records);
        mRecyclerView = findViewById(R.id.recycler_view);// 提币记录
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One formatter instance is shared by every row, and the adapter calls it from convert on
        // the UI thread.
        final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // The adapter holds mList itself, so addAll followed by notifyDataSetChanged in
        // loadRecordList is enough to show new rows.
        mAdapter = new BaseListAdapter<WithdrawOrder>(this, R.layout.to_recycler_item_withdraw_record, mList) {
            @Override
            public void convert(CommonViewHolder holder, WithdrawOrder item, int position) {
                // The first row gets 28dp of top padding and every other row 12dp; the other three
                // padding sides are kept from the layout.
                int padding = DensityUtil.dp2px(position == 0 ? 28.0F : 12.0F);
                View itemView = holder.itemView;
                itemView.setPadding(itemView.getPaddingLeft(),
                        padding,
                        itemView.getPaddingRight(),
                        itemView.getPaddingBottom());
                // getApplyTime is passed to Date as epoch milliseconds before formatting.
                holder.setText(R.id.tv_timestamp, timestampFormat.format(new Date(item.getApplyTime())));
                holder.setText(R.id.tv_serial_num, getString(R.string.to_wd_apply_serial_num, item.getOrderId()));
                holder.setText(R.id.tv_cash_amount, getString(R.string.to_wd_plus_x_rmb, item.getIncome()));
                holder.setText(R.id.tv_status, item.getOrderStatusName());
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        loadRecordList();
    }
}
