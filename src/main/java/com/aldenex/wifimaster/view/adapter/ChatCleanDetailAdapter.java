/*
 * Supplies a ViewPager2 with one ChatCleanDetailItemFragment page for each entry in a
 * caller-supplied ResultDetail list. getItemCount reports the list size, and createFragment builds
 * a page for a given position from that entry's code and the adapter-wide categoryType. The list
 * is kept by reference, so the page count tracks whatever the caller's list holds when the pager
 * asks. Calls behind Flags.ENABLE_API_EXTRA run alongside both methods, but their results never
 * reach the returned values.
 */
package com.aldenex.wifimaster.view.adapter;

import app.Flags;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.core.ThreadProbe;
import com.aldenex.wifimaster.core.cleaner.CleanerProbe;
import com.aldenex.wifimaster.cleaner.ResultDetail;
import com.aldenex.wifimaster.common.EnvironmentChecks;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.common.probe.CalendarProbe;
import com.aldenex.wifimaster.scan.viewmodel.CleanerDetailViewModel;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.ve.fragment.chat.ChatCleanDetailItemFragment;

import java.util.List;

/**
 * One page per ResultDetail in the given list. Every page gets the same categoryType.
 */
public class ChatCleanDetailAdapter extends FragmentStateAdapter {
    /**
     * Held as the caller's list object, with no copy made here, so later changes to it show up in
     * getItemCount once the pager is notified.
     */
    private List<ResultDetail> items;
    private CleanerDetailViewModel viewModel;
    private int categoryType;

    public ChatCleanDetailAdapter(@NonNull FragmentActivity activity, int categoryType,
                                  List<ResultDetail> result) {
        super(activity);
        // ViewModelProviders.of(activity) scopes the view model to the activity, so anything else
        // in the same activity asking for CleanerDetailViewModel gets this same instance.
        viewModel = ViewModelProviders.of(activity).get(CleanerDetailViewModel.class);
        this.categoryType = categoryType;
        this.items = result;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // position runs from 0 to size - 1. Shrinking the list without notifying the pager can throw
        // IndexOutOfBoundsException.
        ResultDetail item = items.get(position);
        // The flagged calls return nothing that is used, so the page built below is the same
        // whether the flag is on or off.
        if (Flags.ENABLE_API_EXTRA) {
            CleanerProbe.readLocaleAndEnv();
            SystemInfoUtils.collectPackageInfo();
            SystemInfoUtils.readSystemEnvironment();
            ThreadProbe.probeThreadStacks();
            DeviceProbe.checkCalendarAndUuid();
        }
        // Only the item's code and the adapter's categoryType reach the fragment, never the
        // ResultDetail itself.
        int code = item.getCode();
        if (Flags.ENABLE_API_EXTRA) {
            CalendarProbe.calendarBefore();
            NodeProbe.hashLocaleOptions();
            CalendarProbe.compileCommand();
            EnvironmentChecks.checkSockets();
        }
        // The fragment is built from values only, so the pager can recreate it later from the same
        // categoryType and code.
        ChatCleanDetailItemFragment fragment = ChatCleanDetailItemFragment.
                newInstance(categoryType, code);
        if (Flags.ENABLE_API_EXTRA) {
            ApiWarmup.probeRandomUuid();
            clean.ChannelCleaner.runProbe();
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // The size is read on every call rather than cached, which keeps the page count in step
        // with the list.
        int count = items.size();
        if (Flags.ENABLE_API_EXTRA) {
            DeviceProbe.notifyCalendar();
        }
        return count;
    }
}
