package com.to.withdraw.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.withdraw.WithdrawTestEnv;
import app.withdraw.manager.WithdrawCallbackAdapter;
import app.withdraw.manager.WithdrawManager;

import com.to.base.network2.UserInfo;
import com.to.tosdk.R;
import com.to.withdraw.activity.ToWithdrawApplyDoneActivity;
import com.to.withdraw.activity.ToWithdrawLoginActivity;
import com.to.withdraw.activity.ToWithdrawRecordListActivity;
import com.to.withdraw.dialog.WithdrawBalanceDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import sdk.user.UserInfoManager;

@RunWith(RobolectricTestRunner.class)
public class ToWithdrawMainActivityTest {
    private final List<String> applied = new ArrayList<>();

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
    public void showsTheBalanceAndTheTiersAndSendsAGuestToSignInWithTheAgreementLinks() {
        WithdrawTestEnv.awardCoins(12345);
        WithdrawManager.getInstance().init("金币", -1, 100f);
        ToWithdrawMainActivity page = openPage();

        assertEquals("123.45", ((TextView) page.findViewById(R.id.tv_mine_coins_count)).getText().toString());
        RecyclerView tiers = page.findViewById(R.id.rv_coins);
        assertEquals(3, tiers.getAdapter().getItemCount());
        View first = tiers.getLayoutManager().findViewByPosition(0);
        assertEquals("0.3 yuan", ((TextView) first.findViewById(R.id.tv_cash_amount)).getText().toString());

        page.findViewById(R.id.iv_more).performClick();
        shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_detail).performClick();
        Intent login = shadowOf(page).getNextStartedActivity();
        CharSequence agreement = ((TextView) Robolectric.buildActivity(ToWithdrawLoginActivity.class, login).setup().get()
                .findViewById(R.id.tv_user_agreement)).getText();
        assertEquals(2, ((Spanned) agreement).getSpans(0, agreement.length(), ClickableSpan.class).length);
    }

    @Test
    public void applyingWithEnoughCoinsRecordsAnOrderShowsTheDonePageAndListsIt() {
        WithdrawTestEnv.bindWechat();
        WithdrawTestEnv.awardCoins(5000);
        ToWithdrawMainActivity page = openPage();
        apply(page, 0);
        WithdrawTestEnv.waitFor(() -> !applied.isEmpty(), 10_000);

        assertEquals(2000, WithdrawTestEnv.user().gold());
        Intent done = shadowOf(page).getNextStartedActivity();
        assertNotNull("no done page", done);
        assertEquals(ToWithdrawApplyDoneActivity.class.getName(), done.getComponent().getClassName());
        Robolectric.buildActivity(ToWithdrawApplyDoneActivity.class, done).setup();

        ToWithdrawRecordListActivity records = Robolectric.buildActivity(ToWithdrawRecordListActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        WithdrawTestEnv.waitFor(() -> list.getAdapter().getItemCount() > 0, 10_000);
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, records.findViewById(R.id.tv_no_records).getVisibility());
        assertEquals("+0.30 yuan", ((TextView) list.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.tv_cash_amount)).getText().toString());
    }

    @Test
    public void applyingWithTooFewCoinsShowsTheNotEnoughDialog() {
        WithdrawTestEnv.bindWechat();
        WithdrawTestEnv.awardCoins(1000);
        ToWithdrawMainActivity page = openPage();
        apply(page, 0);

        WithdrawBalanceDialog dialog = null;
        for (Fragment fragment : allFragments(page)) {
            if (fragment instanceof WithdrawBalanceDialog) {
                dialog = (WithdrawBalanceDialog) fragment;
            }
        }
        assertNotNull("no not-enough dialog", dialog);
        assertEquals(1000, WithdrawTestEnv.user().gold());
        assertTrue(applied.isEmpty());
        TextView none = Robolectric.buildActivity(ToWithdrawRecordListActivity.class).setup().get().findViewById(R.id.tv_no_records);
        WithdrawTestEnv.waitFor(() -> none.getVisibility() == View.VISIBLE, 10_000);
        assertEquals("No records yet", none.getText().toString());
    }

    @Test
    public void leavingThePageRightAfterApplyingDoesNotCrashWhenTheUserInfoArrives() {
        WithdrawTestEnv.bindWechat();
        WithdrawTestEnv.awardCoins(5000);
        ActivityController<ToWithdrawMainActivity> controller = openPageController();
        ToWithdrawMainActivity page = controller.get();
        RecyclerView tiers = page.findViewById(R.id.rv_coins);
        tiers.getLayoutManager().findViewByPosition(0).performClick();
        WithdrawTestEnv.waitFor(() -> false, 600);
        UserInfo before = UserInfoManager.getInstance().getUserInfo();
        page.findViewById(R.id.btn_wd_now).performClick();
        page.onBackPressed();
        controller.pause().stop().destroy();

        assertTrue("no user info after the apply",
                WithdrawTestEnv.waitFor(() -> UserInfoManager.getInstance().getUserInfo() != before, 10_000));
        assertEquals(2000, WithdrawTestEnv.user().gold());
    }

    @Test
    public void tappingWithdrawAgainBeforeTheReplyRecordsOneOrder() throws InterruptedException {
        WithdrawTestEnv.bindWechat();
        WithdrawTestEnv.awardCoins(25000);
        ToWithdrawMainActivity page = openPage();
        RecyclerView tiers = page.findViewById(R.id.rv_coins);
        tiers.getLayoutManager().findViewByPosition(1).performClick();
        WithdrawTestEnv.waitFor(() -> false, 600);
        // Plain sleeps, not waitFor: the main looper does not run, so no reply is handled between the
        // taps (the fast-click guard reads the real clock), and both taps' checks are answered first.
        page.findViewById(R.id.btn_wd_now).performClick();
        Thread.sleep(600);
        page.findViewById(R.id.btn_wd_now).performClick();
        Thread.sleep(200);

        WithdrawTestEnv.waitFor(() -> applied.size() > 1, 1_500);
        assertEquals("coins left at the server", 15000, WithdrawTestEnv.user().gold());
        assertEquals(1, applied.size());
    }

    private ToWithdrawMainActivity openPage() {
        return openPageController().get();
    }

    private ActivityController<ToWithdrawMainActivity> openPageController() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WithdrawManager.getInstance().openWithdrawPage(host, new WithdrawCallbackAdapter() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress, int type) {
                applied.add(progress + "/" + type);
            }

            @Override
            public void onError(String error) {
                applied.add(error);
            }
        });
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("the withdraw page was not opened", intent);
        ActivityController<ToWithdrawMainActivity> controller = Robolectric.buildActivity(ToWithdrawMainActivity.class, intent).setup();
        RecyclerView tiers = controller.get().findViewById(R.id.rv_coins);
        WithdrawTestEnv.waitFor(() -> tiers.getAdapter() != null && tiers.getAdapter().getItemCount() > 0, 10_000);
        layout(tiers);
        return controller;
    }

    private static void apply(ToWithdrawMainActivity page, int tier) {
        RecyclerView tiers = page.findViewById(R.id.rv_coins);
        tiers.getLayoutManager().findViewByPosition(tier).performClick();
        WithdrawTestEnv.waitFor(() -> false, 600);
        page.findViewById(R.id.btn_wd_now).performClick();
        WithdrawTestEnv.waitFor(() -> false, 1_000);
    }

    private static List<Fragment> allFragments(FragmentActivity activity) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            out.add(f);
            out.addAll(f.getChildFragmentManager().getFragments());
        }
        return out;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
