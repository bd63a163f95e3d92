package com.to.withdraw.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Shows the amount of a red packet just granted; a tap anywhere closes it.
 */
public class RewardResultDialog extends Dialog {
    private final float reward;
    private final boolean newUserReward;

    public RewardResultDialog(@NonNull Context context, float reward, boolean newUserReward) {
        super(context);
        this.reward = reward;
        this.newUserReward = newUserReward;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getContext().getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = (int) (24 * density);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        root.setBackground(background);

        TextView titleView = new TextView(getContext());
        titleView.setText(newUserReward ? "新人红包领取成功" : "恭喜获得现金红包");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.parseColor("#333333"));
        root.addView(titleView);

        TextView amountView = new TextView(getContext());
        amountView.setText(String.format(Locale.getDefault(), "%.2f元", reward));
        amountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        amountView.setTextColor(Color.parseColor("#FF4B3A"));
        amountView.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(amountView);

        TextView confirmView = new TextView(getContext());
        confirmView.setText("我知道了");
        confirmView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        confirmView.setTextColor(Color.parseColor("#999999"));
        root.addView(confirmView);

        root.setOnClickListener(v -> dismiss());
        setContentView(root);
        setCanceledOnTouchOutside(true);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public static void show(Activity activity, float reward, boolean newUserReward) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new RewardResultDialog(activity, reward, newUserReward).show();
    }
}
