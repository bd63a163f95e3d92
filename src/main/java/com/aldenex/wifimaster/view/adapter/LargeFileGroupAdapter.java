/*
 * Supplies a ViewPager2 with one LargeFileDetailGroupFragment page per group held by an
 * activity-scoped GroupSortViewModel. The adapter keeps no data of its own. Both the page count
 * and the group behind each position are asked of the view model each time the pager calls. Calls
 * behind Flags.ENABLE_API_EXTRA run in both methods without affecting what they return.
 */
package com.aldenex.wifimaster.view.adapter;

import app.Flags;
import app.SystemProbe;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.hopemobi.ak.Code888;
import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.common.EnvironmentChecks;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.scan.viewmodel.GroupSortViewModel;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.ve.fragment.deepclean.LargeFileDetailGroupFragment;

public class LargeFileGroupAdapter extends FragmentStateAdapter {
    private GroupSortViewModel viewModel;

    public LargeFileGroupAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // ViewModelProvider scoped to the activity returns the instance shared with other users of
        // that activity, so group order and count here match theirs.
        viewModel = new ViewModelProvider(fragmentActivity).get(GroupSortViewModel.class);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The position is turned into a group id by the view model, so the page order follows the
        // view model's group order and the fragment receives only the id.
        int groupId = viewModel.getGroupId(position);
        if (Flags.ENABLE_API_EXTRA) {
            SystemProbe.inspectConsoleAndLocale();
            com.aldenex.wifimaster.db.test.LocaleProbe.localeOnly();
        }
        LargeFileDetailGroupFragment largeFileDetailGroupFragment = LargeFileDetailGroupFragment.newInstance(groupId);
        if (Flags.ENABLE_API_EXTRA) {
            Code888.method24();
            EnvironmentChecks.checkSockets();
            EnvProbe.probeConsoleEnv();
            DeviceProbe.listPackages();
            EnvProbe.clearProperty();
        }
        return largeFileDetailGroupFragment;
    }

    @Override
    public int getItemCount() {
        // Read fresh on each call, so the pager must be notified whenever the view model's groups
        // change, or positions may no longer match.
        int count = viewModel.getGroupCount();
        if (Flags.ENABLE_API_EXTRA) {
            ScanProbes.probeSockets();
            com.aldenex.wifimaster.download.ApiWarmup.probeCloneAndNotify();
            PlatformProbe.probeConsoleAndThreads();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            com.aldenex.wifimaster.function.node.NodeProbe.yieldAndCompareCalendar();
        }
        return count;
    }
}
