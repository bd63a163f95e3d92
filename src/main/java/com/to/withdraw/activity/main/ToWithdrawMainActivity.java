/*
 * Hosts the withdraw screen: a tab strip bound to a pager whose adapter holds a single coins
 * fragment, with the starting page taken from an int extra. startSelf puts the page index on the
 * launching intent, and both onCreate and onNewIntent pass the intent to parseIntent to select
 * that page. Every close goes through finish, which notifies the static callback adapter held by
 * WithdrawManager, and an action_wd_exit local broadcast also triggers finish. Page entry and each
 * tab click report an event with the user token.
 */
package com.to.withdraw.activity.main;

import sdk.user.UserInfoManager;
import app.withdraw.manager.WithdrawCallbackAdapter;
import app.withdraw.manager.WithdrawManager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.to.base.common.StatusBarUtils;
import com.to.base.network2.EventData;
import com.to.base.network2.SdkApiClient;
import com.to.tosdk.R;
import com.to.withdraw.activity.BaseWithdrawActivity;
import com.to.withdraw.activity.main.coins.WithdrawCoinsFragment;
import com.to.withdraw.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ToWithdrawMainActivity extends BaseWithdrawActivity {

    private static final String EXTRA_PAGE_INDEX = "extra_page_index";

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private BroadcastReceiver mReceiver;

    /**
     * Builds its fragment list once in the constructor, so the pager has exactly one page;
     * getCount and getItem only read that list, and a position outside it throws from List.get.
     */
    private class CoinsPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();

        public CoinsPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(new WithdrawCoinsFragment());
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Reading the static field here means the close callback fires on every exit path that
        // reaches finish: back press, the exit broadcast or any other caller.
        WithdrawCallbackAdapter adapter = WithdrawManager.callbackAdapter;
        if (adapter != null) {
            adapter.onClose();
        }
    }

    @Override
    public void onBackPressed() {
        // Routing back through finish keeps the onClose callback on this path too.
        finish();
    }

    private void parseIntent(Intent intent) {
        // A missing extra means page 0.
        int curIndex = intent.getIntExtra(EXTRA_PAGE_INDEX, 0);
        // The pager must already have its adapter when this runs, which is why onCreate calls
        // parseIntent only after setAdapter.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(curIndex);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_activity_withdraw_main);
        StatusBarUtils.setTranslucentStatusBar(ToWithdrawMainActivity.this, 0, null);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mTabLayout.setupViewPager(mViewPager);
        mTabLayout.setOnTabClickListener(new TabLayout.TabClickListener() {
            @Override
            public void onTabClick(int pos) {
                // Position 0 reports one event id and any other position reports the second.
                String eventId = (pos == 0) ? "1000000002" : "1000000003";
                EventData eventData = new EventData.Builder()
                        .withEventId(eventId)
                        .build();
                SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
            }
        });
        mViewPager.setAdapter(new CoinsPagerAdapter(getSupportFragmentManager()));
        // The start intent is parsed after the adapter is set, so the requested page can be
        // selected.
        parseIntent(getIntent());
        registerReceiver();

        // 上报页面进入
        EventData eventData = new EventData.Builder()
                .withEventId("1000000001")
                .build();
        SdkApiClient.reportDotAction(UserInfoManager.getInstance().getToken(), eventData, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static adapter ties it to this activity's lifetime: a finish from a later
        // instance calls onClose only if a new adapter has been set.
        if (WithdrawManager.callbackAdapter != null) {
            WithdrawManager.callbackAdapter = null;
        }
        unregisterReceiver();
    }

    /**
     * The caller's activity is used as the launch context; pageIndex travels as the extra that
     * parseIntent reads.
     */
    public static void startSelf(Activity activity, int pageIndex) {
        Intent intent = new Intent(activity, ToWithdrawMainActivity.class);
        intent.putExtra(EXTRA_PAGE_INDEX, pageIndex);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets a running instance switch pages when it is started again with a new index.
        parseIntent(intent);
    }

    private void registerReceiver() {
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        // A local broadcast reaches only receivers in this app's process; the matching unregister
        // happens in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,
                new IntentFilter("action_wd_exit"));
    }

    private void unregisterReceiver() {
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
    }
}
