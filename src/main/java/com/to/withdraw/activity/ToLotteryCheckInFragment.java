/*
 * Shows a seven-day check-in strip for the lottery hosted by ToLotteryActivity, whose config it
 * reads in onViewCreated. It then fetches the check-in records and paints each day slot by index:
 * done, prize picture or placeholder, plus a fragment count. Tapping the button signs the first
 * unchecked record on the server, shows that record's prize dialog, fetches the records again and
 * asks the host activity to refresh its progress text. The button is disabled once every day is
 * signed, or once today's check-in is done.
 */
package com.to.withdraw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.to.base.common.ImageLoader;
import com.to.base.network2.CheckInConfig;
import com.to.base.network2.SignInRecord;
import com.to.base.network2.EventData;
import com.to.base.network2.LotteryActivityConfig;
import com.to.base.network2.LotteryPrizeConfigBean;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.ResultCallback;
import com.to.tosdk.R;
import com.to.withdraw.dialog.LotteryPrizeDialog;

import java.util.ArrayList;
import java.util.List;

public class ToLotteryCheckInFragment extends Fragment implements View.OnClickListener {

    /**
     * Filled in day order 1 to 7 in onViewCreated; slot i is painted from checkInList entry i.
     */
    private List<ImageView> mImageViewList = new ArrayList<>();
    private List<TextView> mTextViewList = new ArrayList<>();
    private ImageView mBtnCheckIn;
    private LotteryActivityConfig mActivityConfig;
    /**
     * Latest records from the server, null until the first successful fetch; taps do nothing while
     * it is null.
     */
    private CheckInConfig mLotteryCheckInList;

    /**
     * 获取最新签到信息
     */
    private void getLotteryCheckInList() {
        // Without a config nothing is requested, and the slots keep their layout defaults.
        if (mActivityConfig != null) {
            SdkApiClient.getCheckInConfig(mActivityConfig.getId(),
                    new ResultCallback<String>() {
                        @Override
                        public void onSuccess(int code, String result) {
                            mLotteryCheckInList = CheckInConfig.fromJson(result);
                            if (mLotteryCheckInList == null) {
                                return;
                            }
                            // 签到是否全部完成，默认全部完成
                            boolean isAllCheckInDone = true;
                            // The loop runs over the seven view slots, so the server list is
                            // expected to hold at least seven records in day order.
                            for (int i = 0; i < mImageViewList.size(); i++) {
                                ImageView img = mImageViewList.get(i);
                                TextView tv = mTextViewList.get(i);
                                SignInRecord record = mLotteryCheckInList.checkInList.get(i);
                                boolean checkIn = record.isChecked();
                                LotteryPrizeConfigBean prizeConfigBean = record.getPrizeConfig();
                                if (checkIn) {
                                    img.setImageResource(R.drawable.to_lt_img_checkin_done);
                                } else {
                                    // An unsigned day shows its prize picture when one is
                                    // configured, otherwise the placeholder image.
                                    if (prizeConfigBean == null || TextUtils.isEmpty(prizeConfigBean.getPicUrl())) {
                                        img.setImageResource(R.drawable.to_lt_img_checkin_none);
                                    } else {
                                        new ImageLoader().loadIntoView(img, prizeConfigBean.getPicUrl());
                                    }
                                    // 签到是否全部完成
                                    isAllCheckInDone = false;
                                }
                                if (prizeConfigBean != null) {
                                    // The prize value is cast to int for display, so a value of 3
                                    // shows as "碎片*3".
                                    tv.setText("碎片*" + (int) prizeConfigBean.getValue());
                                }
                            }
                            // Once every day is done the button is locked; otherwise it stays
                            // clickable only until today's check-in is made.
                            if (isAllCheckInDone) {// 全部签到完成
                                mBtnCheckIn.setImageResource(R.drawable.to_lt_btn_cheatin_all);
                                mBtnCheckIn.setEnabled(false);
                            } else {// 未全部完成
                                // 显示今天签到是否完成
                                mBtnCheckIn.setImageResource(mLotteryCheckInList.checkedInToday
                                        ? R.drawable.to_lt_btn_check_in_tomorrow
                                        : R.drawable.to_lt_btn_cheatin);
                                // 未完成需要点击
                                mBtnCheckIn.setEnabled(!mLotteryCheckInList.checkedInToday);
                            }
                        }

                        @Override
                        public void onFailure(int code, String error) {
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        if (mLotteryCheckInList == null || mLotteryCheckInList.checkInList == null) {
            return;
        }
        SignInRecord uncheckedRecord = null;
        // 循环找到第一个没签到的
        for (SignInRecord lottery : mLotteryCheckInList.checkInList) {
            if (!lottery.isChecked()) {
                uncheckedRecord = lottery;
                break;
            }
        }
        if (uncheckedRecord != null) {//假设有没签到的
            // Read before the request so that the dialog shows the prize of the record that was
            // just signed.
            LotteryPrizeConfigBean prizeConfig = uncheckedRecord.getPrizeConfig();
            SdkApiClient.doDrawCheckIn(mActivityConfig.getId(),
                    uncheckedRecord.getId(),
                    new ResultCallback<String>() {
                        @Override
                        public void onSuccess(int code, String result) {
                            // 签到成功，显示对应的奖励弹框
                            LotteryPrizeDialog.showPrizeDialog(getFragmentManager(), prizeConfig);
                            // 签到成功后刷新面板
                            getLotteryCheckInList();
                            // The progress refresh only happens when the fragment sits inside
                            // ToLotteryActivity.
                            if (getContext() instanceof ToLotteryActivity) {
                                //更新奖励进度
                                ((ToLotteryActivity) getContext()).updateLotteryProgress();
                            }
                        }

                        @Override
                        public void onFailure(int code, String error) {
                        }
                    });
        }
        //点击签到
        SdkApiClient.reportDotAction("", new EventData.Builder().withEventId("9000000069").build(), null);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.to_layout_lottery_check_in, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImageViewList.add(view.findViewById(R.id.iv_day_1));
        mImageViewList.add(view.findViewById(R.id.iv_day_2));
        mImageViewList.add(view.findViewById(R.id.iv_day_3));
        mImageViewList.add(view.findViewById(R.id.iv_day_4));
        mImageViewList.add(view.findViewById(R.id.iv_day_5));
        mImageViewList.add(view.findViewById(R.id.iv_day_6));
        mImageViewList.add(view.findViewById(R.id.iv_day_7));
        mTextViewList.add(view.findViewById(R.id.tv_day_1));
        mTextViewList.add(view.findViewById(R.id.tv_day_2));
        mTextViewList.add(view.findViewById(R.id.tv_day_3));
        mTextViewList.add(view.findViewById(R.id.tv_day_4));
        mTextViewList.add(view.findViewById(R.id.tv_day_5));
        mTextViewList.add(view.findViewById(R.id.tv_day_6));
        mTextViewList.add(view.findViewById(R.id.tv_day_7));

        mBtnCheckIn = view.findViewById(R.id.btn_check_in);
        mBtnCheckIn.setOnClickListener(this);
        // The config comes from the hosting ToLotteryActivity; in any other host it stays null,
        // and no records are requested.
        if (getContext() instanceof ToLotteryActivity) {
            mActivityConfig = ((ToLotteryActivity) getContext()).getActivityConfig();
        }
        getLotteryCheckInList();
    }
}
