package com.to.withdraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.withdraw.WithdrawTestEnv;
import app.withdraw.manager.WithdrawManager;

import com.to.base.network2.LotteryPrizeConfigBean;
import com.to.base.network2.ResultCallback;
import com.to.base.network2.SdkApiClient;
import com.to.tosdk.R;
import com.to.withdraw.dialog.LotteryPrizeDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToLotteryActivityTest {

    @BeforeClass
    public static void startServer() {
        WithdrawTestEnv.startServer();
    }

    @AfterClass
    public static void leave() {
        WithdrawTestEnv.leave();
    }

    @Before
    public void setUp() {
        WithdrawTestEnv.agreeAndInit();
    }

    @Test
    public void drawsWithAFreeChanceAndTurnsToThePrizeTheServerDrew() {
        ToLotteryActivity page = openPage();
        page.findViewById(R.id.btn_start).performClick();
        LotteryPrizeDialog dialog = waitForPrizeDialog(page);

        assertNotNull("the wheel did not stop on a prize", dialog);
        LotteryPrizeConfigBean shown = dialog.requireArguments().getParcelable("args_prize_config_bean");
        List<String> messages = prizeMessages(page.getActivityConfig().getId());
        assertFalse("the server recorded no draw", messages.isEmpty());
        assertEquals(messages.get(0).substring(messages.get(0).indexOf(" 抽中 ") + 4), shown.getName());
    }

    @Test
    public void refusesWhenNoChancesAreLeft() {
        ToLotteryActivity page = openPage();
        int id = page.getActivityConfig().getId();
        List<String> results = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            SdkApiClient.doDraw(id, false, collect(results));
            int n = i + 1;
            WithdrawTestEnv.waitFor(() -> results.size() == n, 10_000);
        }
        assertTrue("a draw past the daily chances was granted: " + results.get(3), results.get(3).startsWith("failed"));

        page = openPage();
        page.findViewById(R.id.btn_start).performClick();
        assertEquals(null, waitForPrizeDialog(page));
        List<String> counts = new ArrayList<>();
        SdkApiClient.getChangeCount(id, collect(counts));
        WithdrawTestEnv.waitFor(() -> !counts.isEmpty(), 10_000);
        assertTrue("a draw was made: " + counts.get(0), counts.get(0).contains("\"limitCount\":3"));
    }

    @Test
    public void withTheFreeDrawsUsedAVideoAddsAChanceThatAnotherVideoDraws() {
        int id = openPage().getActivityConfig().getId();
        List<String> draws = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            SdkApiClient.doDraw(id, false, collect(draws));
        }
        WithdrawTestEnv.waitFor(() -> draws.size() == 3, 10_000);
        ToLotteryActivity page = openPage();
        watchVideo(page);
        TextView start = page.findViewById(R.id.tv_start);
        WithdrawTestEnv.waitFor(() -> false, 1_500);
        assertEquals(page.getString(R.string.to_wd_lottery_start_2), start.getText().toString());
        watchVideo(page);
        assertNotNull(waitForPrizeDialog(page));
        List<String> counts = new ArrayList<>();
        SdkApiClient.getChangeCount(id, collect(counts));
        WithdrawTestEnv.waitFor(() -> !counts.isEmpty(), 10_000);
        assertTrue("the video did not draw: " + counts.get(0), counts.get(0).contains("\"limitCount\":4"));
    }

    private static void watchVideo(ToLotteryActivity page) {
        Dialog before = ShadowDialog.getLatestDialog();
        page.findViewById(R.id.btn_start).performClick();
        WithdrawTestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != before, 5_000);
        assertNotSame("no video played", before, ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void theSevenDayCheckInMarksTodayOnce() {
        ToLotteryActivity page = openPage();
        ImageView day1 = page.findViewById(R.id.iv_day_1);
        ImageView day2 = page.findViewById(R.id.iv_day_2);
        ImageView button = page.findViewById(R.id.btn_check_in);
        WithdrawTestEnv.waitFor(() -> false, 1_000);
        assertTrue(button.isEnabled());

        button.performClick();
        WithdrawTestEnv.waitFor(() -> !button.isEnabled(), 10_000);
        assertEquals(R.drawable.to_lt_img_checkin_done, shadowOf(day1.getDrawable()).getCreatedFromResId());
        assertNotNull(waitForPrizeDialog(page));

        button.performClick();
        WithdrawTestEnv.waitFor(() -> false, 1_000);
        assertFalse(button.isEnabled());
        assertEquals(R.drawable.to_lt_img_checkin_none, shadowOf(day2.getDrawable()).getCreatedFromResId());
    }

    private static ToLotteryActivity openPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WithdrawManager.getInstance().openLotteryActivity(host);
        WithdrawTestEnv.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null, 10_000);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("the lottery page was not opened", intent);
        ToLotteryActivity page = Robolectric.buildActivity(ToLotteryActivity.class, intent).setup().get();
        TextView leftTimes = page.findViewById(R.id.tv_left_times);
        WithdrawTestEnv.waitFor(() -> leftTimes.getText().length() > 0, 10_000);
        WithdrawTestEnv.waitFor(() -> false, 600);
        return page;
    }

    private static LotteryPrizeDialog waitForPrizeDialog(FragmentActivity page) {
        LotteryPrizeDialog[] found = new LotteryPrizeDialog[1];
        WithdrawTestEnv.waitFor(() -> {
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof LotteryPrizeDialog && fragment.getView() != null) {
                    found[0] = (LotteryPrizeDialog) fragment;
                }
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (child instanceof LotteryPrizeDialog && child.getView() != null) {
                        found[0] = (LotteryPrizeDialog) child;
                    }
                }
            }
            return found[0] != null;
        }, 8_000);
        return found[0];
    }

    private static List<String> prizeMessages(int activityId) {
        List<String> results = new ArrayList<>();
        SdkApiClient.getPrizeMsgList(activityId, collect(results));
        WithdrawTestEnv.waitFor(() -> !results.isEmpty(), 10_000);
        List<String> messages = new ArrayList<>();
        try {
            org.json.JSONArray array = new org.json.JSONArray(results.get(0));
            for (int i = 0; i < array.length(); i++) {
                messages.add(array.getString(i));
            }
        } catch (org.json.JSONException e) {
            throw new AssertionError(results.get(0), e);
        }
        return messages;
    }

    private static ResultCallback<String> collect(List<String> results) {
        return new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                results.add(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                results.add("failed " + code + " " + msg);
            }
        };
    }
}
