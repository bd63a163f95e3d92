/*
 * Shows a news screen as a ViewPager with one page per entry of the static TABS table, with a
 * TabLayout linked to it. newInstance stores whether to offset for the status bar, and initViews
 * reads that flag. loadData wires the adapter, sets each tab's text from TABS and bolds the first
 * tab; after that, a tab listener bolds the selected tab and unbolds the one left. Every page is a
 * plain Fragment, so the tab strip sits over blank pages. Blocks guarded by Flags.enabled pass
 * nothing from this class, and no later step uses their results.
 */
package com.aldenex.wifimaster.ve.fragment.news;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.AppProbe;
import app.Flags;
import clean.CleanProbe;
import com.google.android.material.tabs.TabLayout;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.ObfProbe;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BlurFragment;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.RootProbe;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.core.CoreProbe;
import com.aldenex.wifimaster.core.base.BaseProbe;
import com.aldenex.wifimaster.core.base.util.UtilProbe;
import com.aldenex.wifimaster.core.cache.CacheProbe;
import com.aldenex.wifimaster.core.config.ConfigProbe;
import com.aldenex.wifimaster.core.data.DataProbe;
import com.aldenex.wifimaster.core.misc.MiscProbe;
import com.aldenex.wifimaster.core.misc.extra.ExtraProbe;
import com.aldenex.wifimaster.core.net.NetProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.core.state.StateProbe;
import com.aldenex.wifimaster.core.task.TaskProbe;
import com.aldenex.wifimaster.core.view.ViewProbe;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.function.antirub.network.NetworkProbe;
import com.aldenex.wifimaster.function.free.FreeProbe;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.SystemProbe;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.model.CodeLabel;
import com.aldenex.wifimaster.model.ModelProbe;
import com.aldenex.wifimaster.model.entry.EntryProbe;
import com.aldenex.wifimaster.model.item.ItemProbe;
import com.aldenex.wifimaster.model.result.ResultProbe;
import com.aldenex.wifimaster.provider.ProviderProbe;
import com.aldenex.wifimaster.service.ServiceProbe;
import com.aldenex.wifimaster.support.SupportProbe;
import com.aldenex.wifimaster.view.adapter.DeviceProbe;
import com.aldenex.wifimaster.ve.ay.AyProbe;
import com.aldenex.wifimaster.ve.ay.ad.AdProbe;
import com.aldenex.wifimaster.ve.ay.exit.ExitProbe;
import com.aldenex.wifimaster.ve.dialog.DialogProbe;
import com.aldenex.wifimaster.ve.fragment.FragmentProbe;
import com.aldenex.wifimaster.ve.fragment.cctv.CctvProbe;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.deepclean.EnvProbe;
import com.aldenex.wifimaster.ve.fragment.main.MainProbe;

public class NewsPagerFragment extends BlurFragment {

    /**
     * Bundle key under which newInstance stores the status-bar flag and initViews reads it back,
     * so both must use this same key.
     */
    private static final String ARG_NEED_STATUS_BAR = "ARGS_NEED_STATUS_BAR";

    /**
     * Fifteen tabs in page order. The adapter's page count, the page titles and the tab text all
     * come from this array, so an index here is both the pager position and the tab position.
     */
    public static final CodeLabel[] TABS;

    static {
        // Slots are filled in order 0 to 14, and the array is published to TABS only after all of
        // them are set. Each CodeLabel pairs a numeric code with the label shown on the tab; only
        // the label is read in this file.
        CodeLabel[] tabs = new CodeLabel[15];
        tabs[0] = new CodeLabel(1022, "推荐");
        if (Flags.enabled) {
            MiscProbe.touch();
            ItemProbe.touch();
            SystemInfoProbe.touch();
            FreeProbe.touch();
        }
        tabs[1] = new CodeLabel(1001, "娱乐");
        if (Flags.enabled) {
            AdProbe.touch();
            CacheProbe.touch();
            CleanProbe.scan();
        }
        tabs[2] = new CodeLabel(1057, "视频");
        if (Flags.enabled) {
            ExitProbe.touch();
            StateProbe.touch();
            FragmentProbe.touch();
            EnvProbe.touch();
        }
        tabs[3] = new CodeLabel(1081, "热讯");
        if (Flags.enabled) {
            ExitProbe.ping();
            Code888.method14();
            BaseProbe.touch();
            Code888.method14();
            AppProbe.scan();
        }
        tabs[4] = new CodeLabel(1043, "健康");
        if (Flags.enabled) {
            EnvProbe.ping();
        }
        tabs[5] = new CodeLabel(1012, "军事");
        if (Flags.enabled) {
            UtilProbe.touch();
            RootProbe.scan();
        }
        tabs[6] = new CodeLabel(1042, "母婴");
        if (Flags.enabled) {
            DialogProbe.touch();
            ItemProbe.ping();
            ModelProbe.touch();
            AyProbe.touch();
        }
        tabs[7] = new CodeLabel(1035, "生活");
        if (Flags.enabled) {
            EntryProbe.touch();
            ResultProbe.touch();
            ExtraProbe.touch();
            ServiceProbe.touch();
            SystemProbe.touch();
        }
        tabs[8] = new CodeLabel(1040, "游戏");
        if (Flags.enabled) {
            Code888.method6();
            ServiceProbe.ping();
        }
        tabs[9] = new CodeLabel(1007, "汽车");
        if (Flags.enabled) {
            TestProbe.touch();
            SystemProbe.ping();
            FreeProbe.ping();
        }
        tabs[10] = new CodeLabel(1006, "财经");
        if (Flags.enabled) {
            UtilProbe.ping();
            ConfigProbe.touch();
            TaskProbe.touch();
            MainProbe.touch();
        }
        tabs[11] = new CodeLabel(1013, "科技");
        if (Flags.enabled) {
            PlatformProbe.touch();
        }
        tabs[12] = new CodeLabel(1021, "热点");
        if (Flags.enabled) {
            SystemInfoProbe.ping();
            NewsHelper.notifyCalendar();
            StateProbe.ping();
        }
        tabs[13] = new CodeLabel(1068, "图集");
        if (Flags.enabled) {
            MainProbe.ping();
        }
        tabs[14] = new CodeLabel(1025, "搞笑");
        if (Flags.enabled) {
            EnvProbe.touch();
            DeviceProbe.touch();
            Code888.method11();
            DeviceProbe.ping();
            SystemInfoProbe.poll();
        }
        TABS = tabs;
    }

    /**
     * Set by NewsPagerFragment_ViewBinding from the view with id view_pager and set back to null
     * by its unbind, so it is valid only between those two calls.
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    /**
     * Static bridge the anonymous tab listener uses to reach setTabTypeface on the given fragment.
     * typeface is a Typeface style constant such as BOLD or NORMAL.
     */
    static void updateTabStyle(NewsPagerFragment fragment, TabLayout.Tab tab, int typeface) {
        fragment.setTabTypeface(tab, typeface);
        if (Flags.enabled) {
            PlatformProbe.ping();
            RootProbe.touch();
            EntryProbe.ping();
            EntryProbe.poll();
            DialogProbe.ping();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        if (Flags.enabled) {
            ExtraProbe.touch();
            ChatHelper.touch();
            DeviceProbe.poll();
        }

        // The limit equals the page count of 15, so the pager keeps every page's fragment once
        // created instead of destroying pages that scroll out of range.
        mViewPager.setOffscreenPageLimit(TABS.length);
        if (Flags.enabled) {
            MiscProbe.ping();
        }
        // The child manager makes the page fragments belong to this fragment rather than to the
        // activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        if (Flags.enabled) {
            ViewProbe.touch();
        }
        NewsPagerAdapter adapter = new NewsPagerAdapter(fragmentManager);
        if (Flags.enabled) {
            DeviceProbe.sample();
            BaseProbe.touch();
            RootProbe.ping();
            DbProbe.touch();
        }
        mViewPager.setAdapter(adapter);
        if (Flags.enabled) {
            NodeProbe.touch();
            ProviderProbe.touch();
            TestProbe.ping();
            NetProbe.touch();
            DeviceProbe.check();
        }
        // This must follow setAdapter: the TabLayout builds its tabs from the adapter's count and
        // page titles, so the loop below finds 15 tabs and getTabAt returns a tab for each index.
        mTabLayout.setupWithViewPager(mViewPager);
        if (Flags.enabled) {
            EnvProbe.poll();
            MiscProbe.poll();
        }
        for (int i = 0; i < TABS.length; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (Flags.enabled) {
                AdProbe.ping();
                CctvProbe.touch();
                DataProbe.touch();
                FreeProbe.poll();
            }
            // Sets the same label that getPageTitle already supplied to the TabLayout.
            tab.setText(TABS[i].label);
            if (Flags.enabled) {
                SupportProbe.touch();
                ExtraProbe.ping();
                EntryProbe.sample();
                ExitProbe.poll();
            }
            // Position 0 is the page shown first, so it starts bold and the rest start normal;
            // later changes come only from the listener below.
            setTabTypeface(tab, i == 0 ? Typeface.BOLD : Typeface.NORMAL);
            if (Flags.enabled) {
                DialogProbe.poll();
                MiscProbe.sample();
            }
        }
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // A switch fires unselect for the old tab and select for the new one, so after
                // each switch exactly one tab is bold.
                updateTabStyle(NewsPagerFragment.this, tab, Typeface.NORMAL);
                if (Flags.enabled) {
                    ItemProbe.poll();
                    NetProbe.ping();
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(NewsPagerFragment.this, tab, Typeface.BOLD);
                if (Flags.enabled) {
                    StateProbe.poll();
                    EntryProbe.check();
                    NewsHelper.checkResource();
                    CleanProbe.poll();
                    NewsHelper.checkResource();
                }
            }
        };
        if (Flags.enabled) {
            ModelProbe.ping();
            FragmentProbe.ping();
            ConstantProbe.touch();
            ModelProbe.poll();
            AyProbe.ping();
        }
        // Added only after the tabs exist and are styled; each later change of tab calls the
        // handlers above.
        mTabLayout.addOnTabSelectedListener(listener);
        if (Flags.enabled) {
            ProviderProbe.ping();
            ChatHelper.ping();
            CleanProbe.touch();
            CleanProbe.sample();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Flags.enabled) {
            SupportProbe.ping();
            NetworkProbe.touch();
            ObfProbe.touch();
            ResultProbe.ping();
            RootProbe.poll();
        }

        // Records a page exposure for the feeds tab every time this fragment resumes, including
        // when the user returns from another screen.
        PageEventTracker.trackPageExposure(AppSaPage.FEEDS_TAB);
        if (Flags.enabled) {
            UtilProbe.poll();
            RootProbe.sample();
            ResultProbe.poll();
            ProviderProbe.poll();
            DeviceProbe.scan();
        }
    }

    /**
     * initViews reads the arguments set here, so create the fragment through this method. A
     * fragment made with the plain constructor has no arguments, getArguments returns null, and
     * getBoolean then throws NullPointerException.
     */
    public static NewsPagerFragment newInstance(boolean needStatusBar) {
        Bundle args = new Bundle();
        if (Flags.enabled) {
            MiscProbe.check();
            AdProbe.touch();
            RootProbe.check();
            CoreProbe.touch();
            ExitProbe.sample();
        }
        args.putBoolean(ARG_NEED_STATUS_BAR, needStatusBar);
        if (Flags.enabled) {
            NodeProbe.ping();
        }
        NewsPagerFragment fragment = new NewsPagerFragment();
        if (Flags.enabled) {
            DialogProbe.sample();
            SupportProbe.touch();
            EntryProbe.scan();
            ConstantProbe.ping();
        }
        // The arguments are attached before the fragment is returned, so they are in place before
        // any lifecycle callback runs.
        fragment.setArguments(args);
        if (Flags.enabled) {
            DbProbe.ping();
            ProviderProbe.sample();
        }
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        if (Flags.enabled) {
            ProviderProbe.check();
            SupportProbe.poll();
            DialogProbe.check();
            NetworkProbe.ping();
            ObfProbe.ping();
        }
        Bundle args = getArguments();
        if (Flags.enabled) {
            FreeProbe.sample();
            NetProbe.poll();
        }
        // Defaults to true when the key is absent, so a Bundle without the flag still gets the
        // status-bar offset.
        boolean needStatusBar = args.getBoolean(ARG_NEED_STATUS_BAR, true);
        if (Flags.enabled) {
            TaskProbe.ping();
        }
        if (needStatusBar) {
            FragmentActivity context = requireActivity();
            if (Flags.enabled) {
                ViewProbe.ping();
                FreeProbe.check();
                DeviceProbe.read();
                CleanProbe.ping();
            }
            // Passes 0 as the alpha and mTabLayout as the view to place below the status bar.
            // requireActivity throws IllegalStateException if the fragment is not attached.
            StatusBarUtil.setTranslucentForImageViewInFragment(context, 0, mTabLayout);
            if (Flags.enabled) {
                NetProbe.sample();
                DbProbe.poll();
                FragmentProbe.poll();
            }
        }
    }

    /**
     * Depends on the TabLayout's view layout: child 0 is the strip of tab views, and each tab view
     * is a LinearLayout whose child 1 is the title TextView. If that layout differs, a cast throws
     * ClassCastException or a lookup returns null. Example: selecting the tab at position 3 sets
     * the TextView inside strip child 3 to bold.
     */
    private void setTabTypeface(TabLayout.Tab tab, int typeface) {
        ViewGroup tabStrip = (ViewGroup) mTabLayout.getChildAt(0);
        if (Flags.enabled) {
            DialogProbe.scan();
            ConfigProbe.ping();
            AyProbe.poll();
            ProviderProbe.scan();
        }
        int position = tab.getPosition();
        if (Flags.enabled) {
            DbProbe.sample();
        }
        View child = tabStrip.getChildAt(position);
        if (Flags.enabled) {
            AppProbe.poll();
            SystemProbe.poll();
            ItemProbe.sample();
            NetworkProbe.poll();
        }
        TextView text = (TextView) ((LinearLayout) child).getChildAt(1);
        if (Flags.enabled) {
            Code888.method18();
        }
        // With a null Typeface the TextView uses the default family in the given style, so BOLD
        // and NORMAL change only the weight.
        text.setTypeface(null, typeface);
        if (Flags.enabled) {
            TestProbe.poll();
            ChatHelper.poll();
        }
    }

    class NewsPagerAdapter extends FragmentPagerAdapter {

        public NewsPagerAdapter(@NonNull FragmentManager fm) {
            // With this behavior only the page on screen is resumed and the other cached pages are
            // held at STARTED, so a page's onResume marks it as the visible one.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // The page count matches TABS, which the tab loop in loadData relies on when it calls
            // getTabAt for every index.
            return TABS.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The adapter keeps the fragment for each position in the FragmentManager and calls
            // this only when none exists there yet. Each page is a plain Fragment with no view of
            // its own.
            Fragment fragment = new Fragment();
            if (Flags.enabled) {
                ViewProbe.poll();
                NodeProbe.poll();
                ConfigProbe.poll();
                AyProbe.sample();
                EntryProbe.read();
            }
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The pager asks only for positions 0 to getCount() - 1, so the index stays within
            // TABS.
            return TABS[position].label;
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain views with ids view_pager and tab_layout, because the view
        // binding requires both.
        return R.layout.fragment_news_pager;
    }

}
