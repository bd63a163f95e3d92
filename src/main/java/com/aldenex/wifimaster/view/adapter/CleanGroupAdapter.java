/*
 * Lists junk files in a RecyclerView as collapsible groups: each group has a header, and its file
 * rows (thumbnail, size, check icon) appear only while the group is expanded. Header clicks expand
 * or collapse a group, and header checks select or clear every file in it. A row check selects one
 * file and recomputes whether its group counts as selected, and each of these changes posts to the
 * shared GroupSortViewModel. Two activity-scoped view models drive the adapter: selectAllToggled
 * sets every group's flag, and any emission of selectedSizeLiveData prunes selected files from the
 * caller's list in place.
 */
package com.aldenex.wifimaster.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.lib.common.utils.AppUtils;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.cleaner.JunkGroup;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.scan.viewmodel.GroupSortViewModel;
import com.aldenex.wifimaster.ve.ay.PhotoViewActivity;

import java.util.Iterator;
import java.util.List;

public class CleanGroupAdapter extends GroupedRecyclerViewAdapter {
    private Activity activity;
    private int fileType;

    /**
     * The caller's list is used directly, not copied, so removals in deleteSelected change it too;
     * a group's adapter position is its index here.
     */
    private List<JunkGroup> items;
    private FileScanViewModel fileViewModel;
    private GroupSortViewModel selectModel;

    public CleanGroupAdapter(FragmentActivity activity, int fileType, List<JunkGroup> items) {
        super(activity);
        this.activity = activity;
        this.fileType = fileType;
        this.items = items;
        // Scoping both view models to the activity means other screens of the same activity that
        // fetch these classes share these instances and their LiveData.
        fileViewModel = ViewModelProviders.of(activity).get(FileScanViewModel.class);
        selectModel = ViewModelProviders.of(activity).get(GroupSortViewModel.class);
        selectModel.selectAllToggled.observe(activity, checked -> setAllSelected(checked));

        // The emitted size is ignored: any emission, including a repeat of the same value, removes
        // every selected file.
        fileViewModel.selectedSizeLiveData.observe(activity, size -> deleteSelected());
    }


    /**
     * Marks the group expanded, so getChildrenCount reports its files. A full refresh is used
     * because the number of rows changes.
     */
    private void selectGroup(int groupPosition) {
        JunkGroup group = items.get(groupPosition);
        group.setExpanded(true);
        notifyDataSetChanged();
    }

    private void deselectGroup(int groupPosition) {
        JunkGroup group = items.get(groupPosition);
        group.setExpanded(false);
        notifyDataSetChanged();
    }

    // Drops deleted files, and groups left without files.
    private void deleteSelected() {
        // Iterator.remove lets entries be dropped during the walk. Example: a group with files a
        // (selected) and b keeps only b; a group whose files are all selected is removed.
        Iterator<JunkGroup> groupIt = items.iterator();
        while (groupIt.hasNext()) {
            JunkGroup group = groupIt.next();
            List<FileInfo> fileList = group.getChildren();
            Iterator<FileInfo> it = fileList.iterator();
            while (it.hasNext()) {
                FileInfo fileInfo = it.next();
                boolean selected = fileInfo.isSelected();
                if (selected) {
                    it.remove();
                }
            }

            if (fileList.isEmpty()) {
                groupIt.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns whether the group is currently expanded; the header click uses this to choose
     * between collapsing and expanding.
     */
    private boolean toggleGroup(int groupPosition) {
        JunkGroup group = items.get(groupPosition);
        return group.isExpanded();
    }


    @Override
    public boolean hasHeader(int section) {
        return true;
    }

    @Override
    public boolean hasFooter(int section) {
        return false;
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int section) {
        // A collapsed group reports zero children, so a collapsed group of 12 files takes up one
        // row, its header.
        JunkGroup group = items.get(section);
        if (group.isExpanded()) {
            List<FileInfo> fileList = group.getChildren();
            return fileList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getFooterLayout(int section) {
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition) {
        JunkGroup group = items.get(groupPosition);
        String groupName = group.getName();
        holder.setText(R.id.tv_group_title, groupName);

        // groupPosition is captured at bind time; after notifyDataSetChanged every header is
        // rebound, so the captured index follows the current list.
        holder.itemView.setOnClickListener(v -> {
            boolean flag = toggleGroup(groupPosition);
            if (flag) {
                deselectGroup(groupPosition);
            } else {
                selectGroup(groupPosition);
            }
        });

        ImageView ivCheck = holder.get(R.id.iv_group_check);
        ivCheck.setOnClickListener(v -> {
            boolean isSelect = group.isSelected();
            // The icon is flipped at once from the old state; setGroupSelected then refreshes the
            // group, which rebinds this header from the new flag.
            ivCheck.setImageResource(isSelect ?
                    R.drawable.ic_fast_items_unselect : R.drawable.ic_fast_items_select);
            setGroupSelected(!isSelect, groupPosition);
        });
        boolean selected = group.isSelected();
        ivCheck.setImageResource(selected ?
                R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        long size = group.getTotalSize();

        View tvSize = holder.get(R.id.tv_group_size);
        // INVISIBLE keeps the view's space in the layout. Text is set only for a positive size, so
        // an empty group shows no size.
        tvSize.setVisibility(size > 0 ? View.VISIBLE : View.INVISIBLE);
        if (size > 0) {
            String sizeString = SizeFormatter.format(size);
            holder.setText(R.id.tv_group_size, sizeString);
        }

        if (group.isExpanded()) {
            // The arrow turns to 90 degrees while the group is expanded and to 270 degrees while
            // it is collapsed.
            holder.get(R.id.iv_group_arrow).setRotation(90);
        } else {
            holder.get(R.id.iv_group_arrow).setRotation(270);
        }
    }

    @Override
    public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition, int childPosition) {

        JunkGroup group = items.get(groupPosition);
        List<FileInfo> fileList = group.getChildren();
        FileInfo file = fileList.get(childPosition);
        long size = file.getSize();
        String sizeString = SizeFormatter.format(size);
        holder.setText(R.id.tv_size, sizeString);

        ImageView imageView = holder.get(R.id.iv_img);
        Context context = imageView.getContext();
        RequestManager requestManager = Glide.with(context);

        // Glide loads the thumbnail from the file path, with the request tied to the image view's
        // context.
        requestManager.load(file.getPath())
                .into(imageView);

        // Type 7 lists videos, which get a play icon.
        if (fileType == FileScanViewModel.TYPE_VIDEO) {
            holder.get(R.id.iv_play).setVisibility(View.VISIBLE);
        } else {
            holder.get(R.id.iv_play).setVisibility(View.GONE);
        }

        ImageView ivCheck = holder.get(R.id.iv_check);
        // The new state is the opposite of the file's current flag, and the icon is updated before
        // the model so the tap shows at once.
        ivCheck.setOnClickListener(v -> {
            boolean selected = file.isSelected();
            boolean isSelected = !selected;
            ivCheck.setImageResource(isSelected ?
                    R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
            setChildSelected(isSelected, groupPosition, childPosition);
        });

        boolean selected = file.isSelected();
        ivCheck.setImageResource(selected ?
                R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);

        holder.itemView.setOnClickListener(v -> {
            // Type 9 opens the picture viewer; other types open the file through the file provider.
            if (fileType == FileScanViewModel.TYPE_PICTURE) {
                PhotoViewActivity.startWithPath(activity, file.getPath());
            } else {
                AppUtils.openFileByPath(activity, file.getPath(), ".to.fileprovider");
            }
        });
    }

    /**
     * postValue hands the flag to the main thread later, so observers see it after this method
     * returns.
     */
    private void postSelectState(boolean flag) {
        selectModel.selectionChanged.postValue(flag);
    }

    /**
     * Sets the group flag and every file's flag to the same value, then refreshes that group's
     * header and visible rows.
     */
    private void setGroupSelected(boolean flag, int groupPosition) {
        JunkGroup group = items.get(groupPosition);
        group.setSelected(flag);

        List<FileInfo> fileList = group.getChildren();
        Iterator<FileInfo> it = fileList.iterator();
        while (it.hasNext()) {
            FileInfo fileInfo = it.next();
            fileInfo.setSelected(flag);
        }
        notifyGroupChanged(groupPosition);
        postSelectState(flag);
    }

    private void setChildSelected(boolean flag, int groupPosition, int childPosition) {
        JunkGroup group = items.get(groupPosition);
        List<FileInfo> fileList = group.getChildren();
        FileInfo fileInfo = fileList.get(childPosition);
        fileInfo.setSelected(flag);

        // The group counts as selected only while all of its files are.
        boolean flag1 = true;
        // Example: with 3 files, 2 selected, selecting the third sets the group to true, and
        // clearing any file sets it to false. A group with no files counts as selected.
        List<FileInfo> fileList1 = group.getChildren();
        Iterator<FileInfo> it = fileList1.iterator();
        while (it.hasNext()) {
            FileInfo fileInfo1 = it.next();
            boolean selected = fileInfo1.isSelected();
            if (!selected) {
                flag1 = false;
                break;
            }
        }
        group.setSelected(flag1);
        notifyGroupChanged(groupPosition);
        // The clicked file's new state is posted, not the group's recomputed flag.
        postSelectState(flag);
    }

    private void setAllSelected(boolean flag) {
        // Only group flags are set here; the FileInfo flags of each group's files are left as they
        // were.
        for (JunkGroup group : items) {
            group.setSelected(flag);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getChildLayout(int section) {
        // Every group uses the same row layout; the play icon is shown or hidden for video rows in
        // onBindChildViewHolder.
        return R.layout.item_clean_detail_videoimg;
    }

    @Override
    public int getHeaderLayout(int section) {
        return R.layout.item_group_clean_date;
    }

    @Override
    public void onBindFooterViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition) {}
}
