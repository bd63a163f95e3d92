/*
 * Supplies a ViewPager2 with one ChatCleanDetailGroupFragment page per group held in
 * CleanerDetailViewModel. The page count and each page's group id both come from that view model,
 * while the category and sub-type are fixed for the adapter's lifetime and passed unchanged to
 * every page. Because the view model is taken from the activity's ViewModelProvider, the adapter
 * reads the same instance as any other code in that activity asking for CleanerDetailViewModel, so
 * its groups must be in place before pages are requested.
 */
package com.aldenex.wifimaster.view.adapter;

import app.Flags;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.common.probe.DeviceProbe;
import com.aldenex.wifimaster.scan.viewmodel.CleanerDetailViewModel;
import com.aldenex.wifimaster.ve.fragment.chat.ChatCleanDetailGroupFragment;

public class ChatCleanPagerAdapter extends FragmentStateAdapter {
  private int categoryType;
  private int subType;
  private CleanerDetailViewModel cleanerDetailViewModel;

  public ChatCleanPagerAdapter(@NonNull FragmentActivity fragmentActivity, int categoryType, int subType) {
    super(fragmentActivity);
    this.categoryType = categoryType;
    this.subType = subType;
    this.cleanerDetailViewModel = ViewModelProviders.of(fragmentActivity)
        .get(CleanerDetailViewModel.class);
  }

  @Override
  @NonNull
  public Fragment createFragment(int position) {
    int categoryType = this.categoryType;
    int subType = this.subType;
    // The pager asks for positions from 0 to getItemCount() - 1, and the view model maps each one
    // to the group id that the fragment is built for.
    int groupId = this.cleanerDetailViewModel.getGroupId(position);
    if (Flags.enabled) {
      com.aldenex.wifimaster.common.channel.EnvProbe.probeStreams();
      EnvUtils.collectEnvInfo();
      com.hopenebula.status.PlatformProbes.probeCurrentThread();
    }
    ChatCleanDetailGroupFragment chatCleanDetailGroupFragment = ChatCleanDetailGroupFragment.newInstance(
        categoryType, subType, groupId);
    if (Flags.enabled) {
      DeviceProbe.hashProbe();
      app.SystemProbe.parseUuidAndFormat();
    }
    return chatCleanDetailGroupFragment;
  }

  @Override
  public int getItemCount() {
    // The count is read fresh from the view model on each call, but ViewPager2 only re-queries it
    // after the adapter is notified of a data change.
    int groupCount = this.cleanerDetailViewModel.getGroupCount();
    if (Flags.enabled) {
      com.aldenex.wifimaster.DeviceProbe.disableTopAppWarning();
      clean.ChannelCleaner.checkChannelState();
      com.aldenex.wifimaster.service.ServiceHelper.resetCalendarAndCompile();
      com.aldenex.wifimaster.model.DeviceProbe.probeConsole();
    }
    return groupCount;
  }
}
