package com.to.withdraw.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.WithdrawApplyResult;
import com.to.base.network2.WithdrawOrder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shown after a withdraw application was accepted: amount, order number, apply time and order
 * status. When the server asks for polling, the order status is fetched again up to pollNum
 * times until the order is no longer pending.
 */
public class ToWithdrawApplyDoneActivity extends BaseWithdrawActivity {
    private static final String EXTRA_APPLY_RESULT = "extra_apply_result";
    private static final long POLL_INTERVAL = 2000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WithdrawApplyResult applyResult;
    private TextView statusView;
    private int pollsLeft;

    public static void startSelf(Activity activity, WithdrawApplyResult result) {
        Intent intent = new Intent(activity, ToWithdrawApplyDoneActivity.class);
        intent.putExtra(EXTRA_APPLY_RESULT, result);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyResult = getIntent().getParcelableExtra(EXTRA_APPLY_RESULT);
        if (applyResult == null) {
            finish();
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (24 * density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding * 3, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        root.addView(createText("提现申请已提交", 20, Color.parseColor("#333333")));
        root.addView(createText(applyResult.getIncome() + "元", 36, Color.parseColor("#FF7819")));
        if (!TextUtils.isEmpty(applyResult.getOrderId())) {
            root.addView(createText("订单号：" + applyResult.getOrderId(), 14, Color.parseColor("#999999")));
        }
        if (applyResult.getApplyTime() > 0) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(applyResult.getApplyTime()));
            root.addView(createText("申请时间：" + time, 14, Color.parseColor("#999999")));
        }
        statusView = createText(applyResult.getOrderStatusName(), 16, Color.parseColor("#333333"));
        root.addView(statusView);

        TextView doneView = createText("完成", 16, Color.WHITE);
        doneView.setBackgroundColor(Color.parseColor("#FF7819"));
        doneView.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        doneView.setOnClickListener(v -> finish());
        LinearLayout.LayoutParams doneParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        doneParams.topMargin = padding * 2;
        root.addView(doneView, doneParams);
        setContentView(root);

        if (applyResult.isPoll() && !TextUtils.isEmpty(applyResult.getOrderId())) {
            pollsLeft = applyResult.getPollNum();
            schedulePoll();
        }
    }

    private TextView createText(String text, int sizeSp, int color) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, (int) (8 * getResources().getDisplayMetrics().density), 0, 0);
        return textView;
    }

    private void schedulePoll() {
        if (pollsLeft <= 0) {
            return;
        }
        pollsLeft--;
        handler.postDelayed(this::pollOrderStatus, POLL_INTERVAL);
    }

    private void pollOrderStatus() {
        SdkApiClient.getPayWithdrawDetails(applyResult.getOrderId(), new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                if (isFinishing()) {
                    return;
                }
                WithdrawOrder order = WithdrawOrder.fromJson(data);
                if (order == null) {
                    schedulePoll();
                    return;
                }
                if (!TextUtils.isEmpty(order.getOrderStatusName())) {
                    statusView.setText(order.getOrderStatusName());
                }
                if (order.getOrderStatus() == applyResult.getOrderStatus()) {
                    schedulePoll();
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (!isFinishing()) {
                    schedulePoll();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
