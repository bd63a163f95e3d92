/*
 * Shows a full-width, full-height dialog with the user's cash balance, how much more is needed to
 * reach 100, and a rotating list of tips. onCreate fills the views, starts the carousel, wires the
 * clicks and reports an open event. onClick dismisses on the background, dismisses and reports on
 * close, and shows a toast and reports on the withdraw-now button while the dialog stays open.
 * launch creates a new instance and shows it on the given activity.
 */
package com.to.withdraw.dialog;

import app.dialog.BaseDialog;
import ad.config.RemoteConfig;
import app.withdraw.manager.WithdrawManager;
import lib.core.withdraw.adapter.CarouselAdapter;
import sdk.user.UserInfoManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.to.base.common.DensityUtil;
import com.to.base.common.ToastUtils;
import com.to.base.network2.EventData;
import com.to.base.network2.SdkApiClient;
import com.to.tosdk.R;
import com.to.withdraw.widget.CarouselView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class WithdrawCashBalanceDialog extends BaseDialog implements View.OnClickListener {

    public WithdrawCashBalanceDialog(@NonNull Context context) {
        super(context);
    }

    public static void launch(Activity activity) {
        WithdrawCashBalanceDialog dialog = new WithdrawCashBalanceDialog(activity);
        dialog.show();
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    protected int getWidth() {
        return DensityUtil.screenWidth;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.to_dialog_withdraw_cash_balance;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_root) {
            dismiss();
        } else if (id == R.id.btn_wd_now) {
            // The dialog is not dismissed here; the user only sees the toast.
            ToastUtils.show(R.string.to_wd_cash_reach_100);
            EventData eventData = new EventData.Builder()
                    .withEventId("1000000025")
                    .build();
            SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
        } else if (id == R.id.iv_close) {
            dismiss();
            EventData eventData = new EventData.Builder()
                    .withEventId("1000000026")
                    .build();
            SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
        } else if (id == R.id.tv_go_wallet) {
            // The wallet is opened before dismissing, and WithdrawManager.callbackAdapter is
            // handed over as it currently stands.
            WithdrawManager.getInstance().openWithdrawPage(getActivity(), WithdrawManager.callbackAdapter);
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvBalance = findViewById(R.id.tv_balance);
        float balance = UserInfoManager.getInstance().getBalance();
        // Locale.US keeps a dot as the decimal separator, so 37.5 shows as "37.50".
        tvBalance.setText(getContext().getString(R.string.to_wd_balance, String.format(Locale.US, "%.2f", balance)));
        TextView tvEarnMore = findViewById(R.id.tv_earn_more_available);
        // A balance of 37.5 shows "62.50" more to earn; at 100 or more the hint is hidden.
        if (balance < 100) {
            tvEarnMore.setText(getContext().getString(R.string.to_wd_earn_more_available, String.format(Locale.US, "%.2f", 100 - balance)));
        } else {
            // INVISIBLE keeps the hint's space in the layout, so the views around it do not shift.
            tvEarnMore.setVisibility(View.INVISIBLE);
        }
        CarouselView carouselView = findViewById(R.id.carousel_view);
        List<String> texts;
        // Remote text wins only when the withdraw config exists and its carousel text is
        // non-empty; otherwise the three built-in tips are used.
        if (RemoteConfig.getWithdrawConfig() != null && !TextUtils.isEmpty(RemoteConfig.getWithdrawConfig().cashRewardCarouselText)) {
            // The pipe is escaped because split takes a regex: "a|b|c" gives three entries, and
            // trailing empty parts are dropped. Arrays.asList returns a fixed-size list.
            texts = Arrays.asList(RemoteConfig.getWithdrawConfig().cashRewardCarouselText.split("\\|"));
        } else {
            texts = new ArrayList<>();
            texts.add(getContext().getString(R.string.to_wd_tips_1));
            texts.add(getContext().getString(R.string.to_wd_tips_2));
            texts.add(getContext().getString(R.string.to_wd_tips_3));
        }
        carouselView.setAdapter(new CarouselAdapter(texts));
        carouselView.startFlipping();
        findViewById(R.id.rl_root).setOnClickListener(this);
        // The background image has a listener but no branch in onClick, so taps on it are absorbed
        // and do not reach rl_root, which would dismiss.
        findViewById(R.id.iv_bg).setOnClickListener(this);
        findViewById(R.id.btn_wd_now).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_go_wallet).setOnClickListener(this);

        EventData eventData = new EventData.Builder()
                .withEventId("1000000020")
                .build();
        // Reported every time a dialog instance is created.
        SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
    }

}
