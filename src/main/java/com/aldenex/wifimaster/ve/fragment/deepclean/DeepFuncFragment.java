/*
 * Shows five tiles (picture, video, music, document, APK) in one grid and fills each tile's size
 * text from a FileScanViewModel scoped to the hosting activity. Tapping a tile opens a detail
 * fragment through the MainFragmentNavigator singleton. initViews fills the tile list and sets up
 * the adapter before it calls observeData, because every observer reads items by index and
 * refreshes rows through the adapter. Size text is recomputed from the view model's per-type
 * totals whenever one of the file LiveData streams or itemChanged emits.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lib.common.base.BlurFragment;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.FileEntry;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.ve.fragment.main.MainFragmentNavigator;

import java.util.ArrayList;
import java.util.List;

public class DeepFuncFragment extends BlurFragment {
    /**
     * Stays null until observeData runs, so nothing before that call may use it.
     */
    FileScanViewModel fileViewModel;
    /**
     * Tile order is fixed as picture, video, music, document, APK (indices 0 to 4), and the
     * per-type observers in observeData rely on those indices.
     */
    private List<FileEntry> items = new ArrayList<>();
    FuncAdapter adapter;
    @BindView(R.id.recycler_view2)
    RecyclerView mRecyclerView;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Tiles: icon, title, size text, file type id
        items.add(new FileEntry(R.drawable.ic_deepclean_tab3_img, R.string.deep_function_picture, "", FileScanViewModel.TYPE_PICTURE));
        items.add(new FileEntry(R.drawable.ic_deepclean_tab3_video, R.string.deep_function_video, "", FileScanViewModel.TYPE_VIDEO));
        items.add(new FileEntry(R.drawable.ic_deepclean_tab3_music, R.string.deep_function_music, "", FileScanViewModel.TYPE_MUSIC));
        items.add(new FileEntry(R.drawable.ic_deepclean_tab3_file, R.string.deep_function_file, "", FileScanViewModel.TYPE_DOC));
        items.add(new FileEntry(R.drawable.ic_deepclean_tab3_apk, R.string.deep_function_pkg, "", FileScanViewModel.TYPE_APK));
        adapter = new FuncAdapter(getContext(), R.layout.item_deep_func, items);
        // Five columns with five tiles puts every tile in a single row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRecyclerView.setAdapter(adapter);
        // Dispatch is keyed on the title string resource held in item.titleRes, not on the position,
        // so tiles can be reordered without changing this switch.
        adapter.setOnItemClickListener((position, item) -> {
            // There is no default branch, so a tile whose title is not listed here does nothing
            // when tapped.
            switch (item.titleRes) {
                case R.string.deep_function_picture:
                    showPicturePage();
                    break;
                case R.string.deep_function_video:
                    showVideoPage();
                    break;
                case R.string.deep_function_file:
                    showDocumentPage();
                    break;
                case R.string.deep_function_pkg:
                    showApkPage();
                    break;
                case R.string.deep_function_music:
                    showMusicPage();
                    break;
            }
        });
        // Must run after the adapter is set, since observers may be called as soon as the fragment
        // is started and they call adapter.notifyItemChanged.
        observeData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deep_function;
    }

    private void showMusicPage() {
        MainFragmentNavigator navi = MainFragmentNavigator.getInstance();
        // Passes a fixed title string and the music type constant, so the shared detail fragment
        // filters by type.
        DeepFileDetailFragment fragment = DeepFileDetailFragment.newInstance("\u97f3\u4e50\u7ba1\u7406", FileScanViewModel.TYPE_MUSIC);
        navi.showMainDetail(fragment);
    }

    private void showApkPage() {
        MainFragmentNavigator navi = MainFragmentNavigator.getInstance();
        // The APK tile uses its own detail fragment, which takes no title or type.
        ApkFileDetailFragment fragment = ApkFileDetailFragment.newInstance();
        navi.showMainDetail(fragment);
    }

    private void showDocumentPage() {
        MainFragmentNavigator navi = MainFragmentNavigator.getInstance();
        DeepFileDetailFragment fragment = DeepFileDetailFragment.newInstance("\u6587\u6863\u7ba1\u7406", FileScanViewModel.TYPE_DOC);
        navi.showMainDetail(fragment);
    }

    private void showVideoPage() {
        MainFragmentNavigator navi = MainFragmentNavigator.getInstance();
        DeepFileDetailFragment fragment = DeepFileDetailFragment.newInstance("\u89c6\u9891\u7ba1\u7406", FileScanViewModel.TYPE_VIDEO);
        navi.showMainDetail(fragment);
    }

    private void showPicturePage() {
        MainFragmentNavigator navi = MainFragmentNavigator.getInstance();
        DeepFileDetailFragment fragment = DeepFileDetailFragment.newInstance("\u56fe\u7247\u7ba1\u7406", FileScanViewModel.TYPE_PICTURE);
        navi.showMainDetail(fragment);
    }

    private class FuncAdapter extends BaseRecyclerAdapter<FileEntry> {

        public FuncAdapter(Context context, int layoutId, List<FileEntry> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(CommonViewHolder holder, FileEntry item) {
            // Each bind delegates to bindDevicePath, which sets the icon, title and size from the
            // tile's fields.
            bindDevicePath(holder, item);
        }

        public void bindDevicePath(CommonViewHolder holder, FileEntry item) {
            holder.setImageResource(R.id.iv_img, item.iconRes);
            // item.titleRes holds the title string resource and item.sizeText holds the formatted size
            // text.
            holder.setText(R.id.tv_title, item.titleRes);
            holder.setText(R.id.tv_size, item.sizeText);
        }
    }

    private void observeData() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentActivity activity = requireActivity();
        // Because the provider is scoped to the activity, other components that request
        // FileScanViewModel from the same activity get the same instance and its scan results.
        ViewModelProvider provider = new ViewModelProvider(activity);
        FileScanViewModel viewModel = provider.get(FileScanViewModel.class);
        this.fileViewModel = viewModel;
        // Each observer writes the formatted total size into its tile
        fileViewModel.apkFiles.observe(this, groups -> {
            // The emitted value is ignored: the total is read from the view model by type, so the
            // tile reflects whatever getTotalSizeOfType returns at that moment.
            long apkSize = fileViewModel.getTotalSizeOfType(FileScanViewModel.TYPE_APK);
            String aSize = SizeFormatter.format(apkSize);
            // Index 4 is the APK tile, the fifth one added in initViews.
            FileEntry item = items.get(4);
            item.sizeText = aSize;
            adapter.notifyItemChanged(4);
        });
        fileViewModel.docFiles.observe(this, allFiles -> {
            long fileSize = fileViewModel.getTotalSizeOfType(FileScanViewModel.TYPE_DOC);
            String fSize = SizeFormatter.format(fileSize);
            // Index 3 is the document tile.
            FileEntry item = items.get(3);
            item.sizeText = fSize;
            adapter.notifyItemChanged(3);
        });
        fileViewModel.musicFiles.observe(this, musicFiles -> {
            long musicSize = fileViewModel.getTotalSizeOfType(FileScanViewModel.TYPE_MUSIC);
            String mSize = SizeFormatter.format(musicSize);
            // Index 2 is the music tile.
            FileEntry item = items.get(2);
            item.sizeText = mSize;
            adapter.notifyItemChanged(2);
        });
        fileViewModel.videoFiles.observe(this, videoFiles -> {
            long videoSize = fileViewModel.getTotalSizeOfType(FileScanViewModel.TYPE_VIDEO);
            String vSize = SizeFormatter.format(videoSize);
            // Index 1 is the video tile.
            FileEntry item = items.get(1);
            item.sizeText = vSize;
            adapter.notifyItemChanged(1);
        });
        fileViewModel.pictureFiles.observe(this, pictureFiles -> {
            long pictureSize = fileViewModel.getTotalSizeOfType(FileScanViewModel.TYPE_PICTURE);
            String pSize = SizeFormatter.format(pictureSize);
            // Index 0 is the picture tile.
            FileEntry item = items.get(0);
            item.sizeText = pSize;
            adapter.notifyItemChanged(0);
        });
        // This matches tiles by type id rather than by index. Only the tile whose fileType equal the
        // changed type is refreshed.
        fileViewModel.itemChanged.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer fileType) {
                refreshItemSizes(fileType);
            }

            public void refreshItemSizes(Integer fileType) {
                // The loop does not stop at the first match. For example, if TYPE_VIDEO is
                // emitted, index 0 does not match, index 1 does, its size is recomputed and row 1
                // is refreshed, and the remaining tiles are left alone. A type id that no tile
                // carries refreshes nothing.
                for (int i = 0, count = items.size(); i < count; i++) {
                    FileEntry item = items.get(i);
                    if (item.fileType == fileType) {
                        long size = fileViewModel.getTotalSizeOfType(fileType);
                        String sizeText = SizeFormatter.format(size);
                        item.sizeText = sizeText;
                        adapter.notifyItemChanged(i);
                    }
                }
            }

        });
    }

}
