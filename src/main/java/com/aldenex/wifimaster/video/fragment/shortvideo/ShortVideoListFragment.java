/*
 * Lists scanned short-video junk groups in a grouped three-column grid and keeps a select-all
 * checkbox and the clean button's size label in step with the selection. Scan results come from a
 * view model scoped to the host activity. When the group list changes, every group is marked
 * checked, its sizes are summed, and a new adapter is built. The adapter then reports selection
 * changes and play requests back through the listener methods. Cleaning hands off to the host
 * activity, which must be a ShortVideoCleanActivity.
 */
package com.aldenex.wifimaster.video.fragment.shortvideo;

import sdk.umeng.EventBuilder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.lib.common.base.BlurFragment;
import com.lib.common.utils.AppUtils;
import com.lib.common.utils.SizeFormatter;
import com.to.base.common.ToastUtils;
import com.aldenex.wifimaster.cleanup.JunkGroup;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel2;
import com.aldenex.wifimaster.view.adapter.ShortVideoGroupAdapter;
import com.aldenex.wifimaster.ve.ay.ShortVideoCleanActivity;

import java.io.File;
import java.util.List;

/**
 * Implements the adapter's listener, so adapter-side selection changes update the label and
 * checkbox here.
 */
public class ShortVideoListFragment extends BlurFragment implements
    ShortVideoGroupAdapter.SelectionListener {

  @BindView(R.id.rcv)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_clean)
  TextView mTvClean;
  @BindView(R.id.checkbox)
  CheckBox mCBAllCheck;

  /**
   * Stays null until the first group list with a non-zero total arrives, so click handlers return
   * early before then.
   */
  private ShortVideoGroupAdapter adapter;

  @Override
  public void onSelectionChanged(boolean allChecked, long totalSize) {
    updateCleanSize(totalSize);
    setAllChecked(allChecked);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_short_video_list;
  }

  @Override
  protected void initViews(View view) {
    super.initViews(view);
    // Uses the activity as the provider owner, so this gets the same view model instance as any
    // other caller using that activity.
    FileScanViewModel2 viewModel = new ViewModelProvider(getActivity())
        .get(FileScanViewModel2.class);
    viewModel.groups.observe(this, new Observer<List<JunkGroup>>() {
      @Override
      public void onChanged(List<JunkGroup> junkGroupList) {
        // Select every group by default and sum up their sizes
        long totalSize = 0;
        for (JunkGroup group : junkGroupList) {
          totalSize += group.getTotalSize();
          group.setChecked(true);
        }
        // A list that is empty or whose sizes sum to zero leaves the old list and labels as they
        // were; two 0-byte groups add nothing here.
        if (totalSize != 0) {
          setAllChecked(true);

          updateCleanSize(totalSize);

          setVideoList(junkGroupList);
        }
      }
    });

    mCBAllCheck.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (adapter == null) {
          return;
        }
        long totalSize = 0;
        // The click has already toggled the box, so isChecked is the new state, and unchecking
        // shows a size of 0.
        if (mCBAllCheck.isChecked()) {
          totalSize = adapter.getTotalSize();
        }

        updateCleanSize(totalSize);

        adapter.setAllChecked(mCBAllCheck.isChecked());
      }
    });
  }

  private void setVideoList(List<JunkGroup> groups) {
    FragmentActivity context = getActivity();
    adapter = new ShortVideoGroupAdapter(context, groups);
    // Three spans per row, with the adapter passed in so the manager can lay out group headers and
    // children.
    GroupedGridLayoutManager manager = new GroupedGridLayoutManager(getActivity(), 3, adapter);

    mRecyclerView.setItemAnimator(null);
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.setAdapter(adapter);

    adapter.setListener(this);
  }

  private void updateCleanSize(long totalSize) {
    mTvClean.setText(getString(R.string.cleaner_delete_size, SizeFormatter.format(totalSize)));
  }

  private void setAllChecked(boolean allChecked) {
    mCBAllCheck.setChecked(allChecked);
  }

  @Override
  public void onPlay(String path) {
    FragmentActivity context = getActivity();
    File file = new File(path);
    AppUtils.openFile(context, file, "video/mp4", ".to.fileprovider");
  }

  @OnClick(R.id.tv_clean)
  public void onClean() {
    if (adapter == null) {
      return;
    }
    if (adapter.hasContent()) {

      EventBuilder.create("click_video_clean_btn").report();

      PageEventTracker.trackElementClick(AppSaPage.SHORT_VIDEO_CLEAN_DETAIL, "点击删除");

      // Assumes the host activity is ShortVideoCleanActivity, and any other host makes this cast
      // throw ClassCastException.
      ShortVideoCleanActivity cleanActivity = (ShortVideoCleanActivity) getActivity();
      cleanActivity.addVideoFragment();
    } else {
      ToastUtils.show(getString(R.string.video_delete_no_select_tips));
    }
  }

  public static ShortVideoListFragment newInstance() {
    return new ShortVideoListFragment();
  }
}
