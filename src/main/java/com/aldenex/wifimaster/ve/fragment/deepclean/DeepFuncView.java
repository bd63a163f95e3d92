/*
 * Shows a five-cell grid of file categories (picture, video, music, document, package) inside a
 * FrameLayout, each cell holding an icon, a title and a formatted total size. After inflation,
 * onFinishInflate builds the category list, attaches the adapter and click handler, then calls
 * observeData. observeData subscribes to a FileScanViewModel scoped to the hosting activity, so
 * size texts refresh as scan results arrive. A click replaces the detail container with a fragment
 * for that category. The items list is shared state: the per-type observers write to fixed
 * indices, so its order must match the order of the adds.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.FileEntry;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel;

import java.util.ArrayList;
import java.util.List;

public class DeepFuncView extends FrameLayout {
    DeepFuncAdapter adapter;
    RecyclerView recyclerView;
    FileScanViewModel viewModel;
    /**
     * Index 0 is picture, 1 video, 2 music, 3 document and 4 package; the per-type observers in
     * observeData rely on these positions.
     */
    private List<FileEntry> items = new ArrayList<>();

    public DeepFuncView(@NonNull Context context) {
        this(context, null);
    }

    public DeepFuncView(@NonNull Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    /**
     * The cast requires the view's context to be an AppCompatActivity; any other context throws
     * ClassCastException here.
     */
    private AppCompatActivity getActivity() {
        return (AppCompatActivity) getContext();
    }

    // Updates the size text of each category whenever its file list changes.
    private void observeData() {
        // Scoping the provider to the activity gives this view the same view model instance that
        // other components of that activity obtain, so it sees their scan results.
        viewModel = new ViewModelProvider(getActivity()).get(FileScanViewModel.class);
        // The emitted list is ignored; the view model recomputes the type's total. Index 4 matches
        // because the package entry is the fifth one added in onFinishInflate.
        viewModel.apkFiles.observe(getActivity(), list -> {
            long size = viewModel.getTotalSizeOfType(FileScanViewModel.TYPE_APK);
            String sizeStr = SizeFormatter.format(size);
            items.get(4).sizeText = sizeStr;
            adapter.notifyItemChanged(4);
        });

        viewModel.docFiles.observe(getActivity(), list -> {
            long size = viewModel.getTotalSizeOfType(FileScanViewModel.TYPE_DOC);
            String sizeStr = SizeFormatter.format(size);
            items.get(3).sizeText = sizeStr;
            adapter.notifyItemChanged(3);
        });

        viewModel.musicFiles.observe(getActivity(), list -> {
            long size = viewModel.getTotalSizeOfType(FileScanViewModel.TYPE_MUSIC);
            String sizeStr = SizeFormatter.format(size);
            items.get(2).sizeText = sizeStr;
            adapter.notifyItemChanged(2);
        });

        viewModel.videoFiles.observe(getActivity(), list -> {
            long size = viewModel.getTotalSizeOfType(FileScanViewModel.TYPE_VIDEO);
            String sizeStr = SizeFormatter.format(size);
            items.get(1).sizeText = sizeStr;
            adapter.notifyItemChanged(1);
        });

        viewModel.pictureFiles.observe(getActivity(), list -> {
            long size = viewModel.getTotalSizeOfType(FileScanViewModel.TYPE_PICTURE);
            String sizeStr = SizeFormatter.format(size);
            items.get(0).sizeText = sizeStr;
            adapter.notifyItemChanged(0);
        });

        // Updates any entry whose fileType equals the emitted type, independent of list position.
        viewModel.itemChanged.observe(getActivity(), new Observer<Integer>() {
            // Refreshes the size text of every item whose type matches the changed type.
            private void refreshItemByType(Integer type) {
                // The loop does not stop at the first match, so every entry with the emitted type
                // is refreshed and notified at its own position.
                for (int i = 0, size = items.size(); i < size; i++) {
                    FileEntry share = items.get(i);
                    if (share.fileType == type) {
                        long size1 = viewModel.getTotalSizeOfType(type);
                        String sizeStr = SizeFormatter.format(size1);
                        share.sizeText = sizeStr;
                        adapter.notifyItemChanged(i);
                    }
                }
            }

            @Override
            public void onChanged(Integer type) {
                refreshItemByType(type);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout must be attached as children of this view before findViewById can locate the
        // recycler view.
        inflate(getContext(), R.layout.fragment_deep_function, this);

        recyclerView = findViewById(R.id.recycler_view2);
        // Each entry starts with an empty size text, so cells show no size until the matching
        // observer fires.
        items.add(new FileEntry(R.drawable.ic_deepclean_tab3_img, R.string.deep_function_picture, "", FileScanViewModel.TYPE_PICTURE));
        items.add(new FileEntry(R.drawable.ic_deepclean_tab3_video, R.string.deep_function_video, "", FileScanViewModel.TYPE_VIDEO));
        items.add(new FileEntry(R.drawable.ic_deepclean_tab3_music, R.string.deep_function_music, "", FileScanViewModel.TYPE_MUSIC));
        items.add(new FileEntry(R.drawable.ic_deepclean_tab3_file, R.string.deep_function_file, "", FileScanViewModel.TYPE_DOC));
        items.add(new FileEntry(R.drawable.ic_deepclean_tab3_apk, R.string.deep_function_pkg, "", FileScanViewModel.TYPE_APK));

        adapter = new DeepFuncAdapter(getContext(), R.layout.item_deep_func, items);
        // A span count of 5 equals the number of categories, so all cells fit in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.setAdapter(adapter);

        // Dispatch uses the title resource rather than the position, so reordering the list does
        // not change which detail screen a cell opens.
        adapter.setOnItemClickListener((pos, share) -> {
            // The title string resource identifies the clicked category.
            switch (share.titleRes) {
                case R.string.deep_function_picture:
                    showPictureDetail();
                    break;
                case R.string.deep_function_video:
                    showVideoDetail();
                    break;
                case R.string.deep_function_music:
                    showMusicDetail();
                    break;
                case R.string.deep_function_file:
                    showDocDetail();
                    break;
                case R.string.deep_function_pkg:
                    showApkDetail();
                    break;
                default:
                    break;
            }
        });
        // This must run last because LiveData can deliver its current value as soon as the
        // activity is started, and the callbacks need items filled and adapter assigned.
        observeData();
    }

    private void showPictureDetail() {
        // The detail fragment receives a title string and the category type. The package category
        // uses ApkFileDetailFragment, whose factory takes no arguments.
        DeepFileDetailFragment fragment = DeepFileDetailFragment.newInstance("\u56fe\u7247\u7ba1\u7406", FileScanViewModel.TYPE_PICTURE);
        showDetailFragment(fragment);
    }

    private void showMusicDetail() {
        DeepFileDetailFragment fragment = DeepFileDetailFragment.newInstance("\u97f3\u4e50\u7ba1\u7406", FileScanViewModel.TYPE_MUSIC);
        showDetailFragment(fragment);
    }

    private void showVideoDetail() {
        DeepFileDetailFragment fragment = DeepFileDetailFragment.newInstance("\u89c6\u9891\u7ba1\u7406", FileScanViewModel.TYPE_VIDEO);
        showDetailFragment(fragment);
    }

    private void showApkDetail() {
        ApkFileDetailFragment fragment = ApkFileDetailFragment.newInstance();
        showDetailFragment(fragment);
    }

    private void showDocDetail() {
        DeepFileDetailFragment fragment = DeepFileDetailFragment.newInstance("\u6587\u6863\u7ba1\u7406", FileScanViewModel.TYPE_DOC);
        showDetailFragment(fragment);
    }

    private void showDetailFragment(androidx.fragment.app.Fragment fragment) {
        // replace discards whatever fragment is currently in the detail container.
        // commitAllowingStateLoss lets the commit proceed even after the activity has saved its
        // state, at the cost that the change may be lost if the state is restored.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .replace(R.id.fl_deep_clean_detail, fragment)
                .commitAllowingStateLoss();
    }

    // Grid adapter showing the icon, title and size text of each category.
    private class DeepFuncAdapter extends BaseRecyclerAdapter<FileEntry> {
        public DeepFuncAdapter(Context ctx, int layoutId, List<FileEntry> datas) {
            super(ctx, layoutId, datas);
        }

        /**
         * Binds one row. The title is a string resource while the size is plain text, so the same
         * setText call handles both types.
         */
        @Override
        public void convert(CommonViewHolder holder, FileEntry entity) {
            // convert reads the fields this way: iconRes is the drawable, titleRes is the title string
            // resource, and sizeText is the formatted size text.
            holder.setImageResource(R.id.iv_img, entity.iconRes);
            holder.setText(R.id.tv_title, entity.titleRes);
            holder.setText(R.id.tv_size, entity.sizeText);
        }
    }
}
