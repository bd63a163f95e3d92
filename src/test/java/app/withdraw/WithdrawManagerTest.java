package app.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ad.common.data.AdTraceInfo;
import app.ads.rewardvideo.RewardVideoAdWrapper;
import app.withdraw.api.WithdrawCallbackBase;
import app.withdraw.manager.AmountListener;
import app.withdraw.manager.BalanceListener;
import app.withdraw.manager.ProgressCallback;
import app.withdraw.manager.WithdrawManager;
import app.withdraw.manager.WithdrawObserver;

import com.to.base.network2.UserWalletInfo;
import com.to.tosdk.R;
import com.to.withdraw.activity.login.ToWXEntryActivity;
import com.to.withdraw.dialog.WithdrawRewardReceiveDialog;
import com.to.withdraw.dialog.WxLoginRewardDialog;
import com.to.withdraw.widget.WithdrawWidgetProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import sdk.user.UserInfoManager;
import standin.server.Backend;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WithdrawManagerTest {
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
    public void coinsAwardedAndConsumedChangeTheServerBalance() {
        WithdrawManager.getInstance().init("金币", -1, 100f);
        List<Object> results = new ArrayList<>();
        WithdrawManager.getInstance().receiveCoins(123.45f, amountListener(results));
        WithdrawTestEnv.waitFor(() -> results.size() == 1, 10_000);
        assertEquals(123.45f, results.get(0));
        assertEquals(12345, WithdrawTestEnv.user().gold());

        WithdrawManager.getInstance().consumeCoins(120.45f, balanceListener(results));
        WithdrawTestEnv.waitFor(() -> results.size() == 2, 10_000);
        assertEquals(3f, results.get(1));
        assertEquals(300, WithdrawTestEnv.user().gold());

        WithdrawManager.getInstance().consumeCoins(1000, balanceListener(results));
        WithdrawTestEnv.waitFor(() -> results.size() == 3, 10_000);
        assertTrue("consuming past the balance did not fail: " + results.get(2), results.get(2) instanceof String);
        assertEquals(300, WithdrawTestEnv.user().gold());
        assertEquals(300, UserInfoManager.getInstance().getPoints());

        WithdrawManager.getInstance().receiveCoins(2.1f, amountListener(results));
        WithdrawTestEnv.waitFor(() -> results.size() == 4, 10_000);
        assertEquals(510, WithdrawTestEnv.user().gold());
        WithdrawManager.getInstance().consumeCoins(1.05f, balanceListener(results));
        WithdrawTestEnv.waitFor(() -> results.size() == 5, 10_000);
        assertEquals(405, WithdrawTestEnv.user().gold());
    }

    @Test
    public void checkInTwiceOnOneDayCountsOnceAndTheDaysReachTheCheckInTier() throws ReflectiveOperationException {
        // checked in the three days before today
        Backend.User user = WithdrawTestEnv.user();
        Field lastCheckIn = Backend.User.class.getDeclaredField("lastCheckIn");
        Field days = Backend.User.class.getDeclaredField("continuousCheckinDays");
        lastCheckIn.setAccessible(true);
        days.setAccessible(true);
        lastCheckIn.set(user, LocalDate.now().minusDays(1));
        days.setInt(user, 3);
        List<Object> results = new ArrayList<>();
        ProgressCallback callback = new ProgressCallback() {
            @Override
            public void onProgress(int progress, float score) {
                results.add(progress);
            }

            @Override
            public void onError(String error) {
                results.add(error);
            }
        };
        WithdrawManager.getInstance().doCheckIn(10, callback);
        WithdrawTestEnv.waitFor(() -> results.size() == 1, 10_000);
        WithdrawManager.getInstance().doCheckIn(10, callback);
        WithdrawTestEnv.waitFor(() -> results.size() == 2, 10_000);

        assertEquals(1, results.get(0));
        assertTrue("a second check-in on the same day counted: " + results.get(1), results.get(1) instanceof String);
        assertEquals(10, WithdrawTestEnv.user().gold());
        // 4 days: the 0.5-yuan tier (3 days) is reached, the 2-yuan tier (7 days) is not
        assertEquals(4, UserInfoManager.getInstance().getCheckInDays());
    }

    @Test
    public void wechatSignInGrantsTheNewUserRedPacketThenTheServerChoosesAReturningUsersOne() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<float[]> reward = new AtomicReference<>();
        WithdrawObserver observer = new WithdrawObserver() {
            @Override
            public void onProgress(float curProgress, float max) {
                reward.set(new float[]{curProgress, max});
            }

            @Override
            public void onError(String error) {
                throw new AssertionError(error);
            }
        };
        WithdrawManager.getInstance().showCashReward(activity, observer);
        WithdrawTestEnv.waitFor(() -> ShadowDialog.getLatestDialog() instanceof WxLoginRewardDialog, 5_000);
        WxLoginRewardDialog dialog = (WxLoginRewardDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no WeChat login dialog", dialog);
        // the dialog registers with WeChat once the WeChat ids have loaded
        WithdrawTestEnv.waitFor(() -> false, 1_000);
        dialog.findViewById(R.id.btn_wx_login).performClick();

        Intent callback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("WeChat did not answer the app", callback);
        Robolectric.buildActivity(ToWXEntryActivity.class, callback).setup();
        WithdrawTestEnv.waitFor(() -> reward.get() != null, 10_000);

        assertTrue("the user was not bound", UserInfoManager.getInstance().hasCredentials());
        assertNotNull("no reward after sign-in", reward.get());
        assertEquals(5f, reward.get()[1], 0.001f);
        assertTrue(UserInfoManager.getInstance().isWithdrawn());

        reward.set(null);
        WithdrawManager.getInstance().showCashReward(activity, observer);
        WithdrawTestEnv.waitFor(() -> ShadowDialog.getLatestDialog() instanceof WithdrawRewardReceiveDialog, 5_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_receive).performClick();
        WithdrawTestEnv.waitFor(() -> reward.get() != null, 10_000);
        assertEquals(0.3f, reward.get()[1], 0.001f);
        assertEquals(new BigDecimal("5.30"), WithdrawTestEnv.user().redpacket());
    }

    @Test
    @Config(shadows = PartialUpdateAppWidgetManager.class)
    public void theWidgetShowsTheCoinProgressFromTheServer() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int id = shadowOf(widgets).createWidget(WithdrawWidgetProvider.class, R.layout.to_withdraw_widget);
        new WithdrawWidgetProvider().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        List<Object> results = new ArrayList<>();
        WithdrawManager.getInstance().receiveCoins(1500, amountListener(results));
        View view = shadowOf(widgets).getViewFor(id);
        ProgressBar bar = view.findViewById(R.id.progress_bar);
        WithdrawTestEnv.waitFor(() -> bar.getProgress() > 0, 10_000);

        assertEquals(1500 * 100 / 3000, bar.getProgress());
        assertEquals("去赚钱", ((TextView) view.findViewById(R.id.tv_action)).getText().toString());
    }

    /** The home screen's side of partial widget updates, which Robolectric's widget host lacks. */
    @Implements(AppWidgetManager.class)
    public static class PartialUpdateAppWidgetManager extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
            for (int id : appWidgetIds) {
                views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
            }
        }
    }

    private static AmountListener amountListener(List<Object> results) {
        return new AmountListener() {
            @Override
            public void onSuccess(float amount) {
                results.add(amount);
            }

            @Override
            public void onError(String error) {
                results.add(error);
            }
        };
    }

    private static BalanceListener balanceListener(List<Object> results) {
        return new BalanceListener() {
            @Override
            public void onSuccess(float cash) {
                results.add(cash);
            }

            @Override
            public void onError(String error) {
                results.add(error);
            }
        };
    }

    @Test
    public void aWalletReplyWithoutLeftCostIsStillThereAfterARestartWithItsRedPacketSeq() throws ReflectiveOperationException {
        UserInfoManager.getInstance().updateUserInfo(UserWalletInfo.fromJson("{\"leftGold\":\"500\",\"currentRedPacketSeq\":3}"));

        Constructor<UserInfoManager> restart = UserInfoManager.class.getDeclaredConstructor();
        restart.setAccessible(true);
        UserInfoManager restarted = restart.newInstance();
        assertEquals(500, restarted.getPoints());
        assertEquals(3, restarted.getUserInfo().getRedpacketInfo().getCurrentRedPacketSeq());
    }

    /** The card arrives while the reward video still plays: the host hears the video's close after it. */
    @Test
    public void cardRewardCallbackStaysUntilTheVideoCloses() {
        // the user's second red packet, which comes with a reward video
        WithdrawTestEnv.waitFor(() -> app.withdraw.helper.WithdrawManager.config != null, 10_000);
        app.withdraw.helper.WithdrawManager.config.setCurrentRedPacketSeq(1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        app.withdraw.api.WithdrawManager.getInstance().showCardReward(host, new WithdrawCallbackBase() {
            @Override
            public void onProgress(float progress, float currentValue) {
                events.add("card");
            }

            @Override
            public void onMessage(String msg) {
                events.add(msg);
            }

            // the dialog passes the video's close on here
            @Override
            public void onAmountReady(AdTraceInfo info) {
                events.add("closed");
            }

            @Override
            public void onPairResult(RewardVideoAdWrapper ad, AdTraceInfo info, boolean reloaded) {
                events.add("loaded");
            }
        });
        WithdrawTestEnv.waitFor(() -> events.contains("loaded"), 10_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_open).performClick();
        WithdrawTestEnv.waitFor(() -> events.contains("card"), 10_000);
        assertEquals("[loaded, card]", events.toString());

        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded, card, closed]", events.toString());
    }

    @Test
    public void balanceReachesTheListenerUnderACommaDecimalLocale() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            WithdrawManager.getInstance().init("金币", -1, 100f);
            List<Object> results = new ArrayList<>();
            WithdrawManager.getInstance().receiveCoins(123.45f, amountListener(results));
            WithdrawTestEnv.waitFor(() -> results.size() == 1, 10_000);
            assertEquals(123.45f, results.get(0));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
