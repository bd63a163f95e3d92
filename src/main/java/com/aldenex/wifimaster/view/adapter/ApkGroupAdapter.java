/*
 * Shows scanned APK files in a grouped list, with one header per JunkGroup and one row per
 * FileInfo under it. A header tap opens or closes the group, and its check icon checks or unchecks
 * the whole group. A row tap checks one file and then re-derives the group flag. Every selection
 * change is posted to GroupSortViewModel. The adapter edits the caller's list in place and prunes
 * it each time FileScanViewModel emits a selected size.
 */
package com.aldenex.wifimaster.view.adapter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.cleaner.JunkGroup;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.scan.viewmodel.GroupSortViewModel;

import java.util.Iterator;
import java.util.List;

public class ApkGroupAdapter extends GroupedRecyclerViewAdapter {
    /**
     * The caller's own list reference, so removeSelectedItems edits that list directly and every
     * group lookup indexes into it.
     */
    private List<JunkGroup> items;
    /**
     * Shared activity-scoped model; postSelectState publishes each group or child toggle here.
     */
    private GroupSortViewModel viewModel;

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.item_group_apk;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.item_clean_apk;
    }

    /**
     * Only the group flags change here; the children's checked flags are left as they are.
     */
    public void setAllSelected(boolean isSelected) {
        for (JunkGroup group : items) {
            group.setSelected(isSelected);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        JunkGroup junkGroup = items.get(groupPosition);
        // A collapsed group reports zero children, so only its header is laid out; expanding shows
        // its rows after notifyDataSetChanged.
        return junkGroup.isExpanded() ? junkGroup.getChildren().size() : 0;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        JunkGroup junkGroup = items.get(groupPosition);
        String groupName = junkGroup.getName();

        holder.setText(R.id.tv_group_title, groupName);

        // Toggles expansion, not selection: isGroupSelected reads isExpanded, and selectGroup and
        // unselectGroup set it.
        holder.itemView.setOnClickListener(v -> {
            boolean expand = isGroupSelected(groupPosition);
            if (expand) {
                unselectGroup(groupPosition);
            } else {
                selectGroup(groupPosition);
            }
        });

        ImageView checkImage = holder.get(R.id.iv_group_check);
        // Flips the group and all its children, then sets this icon directly; notifyGroupChanged
        // inside setGroupSelected also rebinds the header.
        checkImage.setOnClickListener(view -> {
            boolean isSelected = junkGroup.isSelected();
            setGroupSelected(!isSelected, groupPosition);
            updateCheckIcon(checkImage, !isSelected);
        });


        boolean isSelected = junkGroup.isSelected();
        updateCheckIcon(checkImage, isSelected);




        long size = junkGroup.getTotalSize();
        View sizeTextView = holder.get(R.id.tv_group_size);
        // INVISIBLE rather than GONE keeps the header width stable; a zero total hides the text
        // and skips formatting.
        sizeTextView.setVisibility(size > 0 ? View.VISIBLE : View.INVISIBLE);
        if (size > 0) {
            String sizeStr = SizeFormatter.format(size);
            holder.setText(R.id.tv_group_size, sizeStr);
        }

        // arrow direction
        boolean isExpand = junkGroup.isExpanded();
        // An open group turns the arrow to 90 degrees and a closed one to 270, which is the same
        // arrow facing the other way.
        if (isExpand) {
            View view = holder.get(R.id.iv_group_arrow);
            view.setRotation(90f);
        } else {
            View view = holder.get(R.id.iv_group_arrow);
            view.setRotation(90f + 180);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        JunkGroup junkGroup = items.get(groupPosition);
        List<FileInfo> childList = junkGroup.getChildren();
        FileInfo fileInfo = childList.get(childPosition);
        long size = fileInfo.getSize();
        String sizeStr = SizeFormatter.format(size);
        holder.setText(R.id.tv_size, sizeStr);

        // name, icon
        String fullPath = fileInfo.getPath();
        PackageManager packageManager = mContext.getPackageManager();
        // Parses the APK file on disk, not an installed package; the result is null when the file
        // can't be read as an APK.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(fullPath, PackageManager.GET_ACTIVITIES);
        String appName = null;
        Drawable icon = null;
        if (packageInfo != null) {
            final ApplicationInfo appInfo = packageInfo.applicationInfo;
            // loadLabel and loadIcon read resources from these paths, so they are pointed at the
            // archive itself before the calls.
            appInfo.sourceDir = fullPath;
            appInfo.publicSourceDir = fullPath;
            appName = appInfo.loadLabel(packageManager).toString();
            icon = appInfo.loadIcon(packageManager);
        }
        appName = appName == null ? "残留安装包" : appName;

        holder.setText(R.id.tv_name, appName);
        if (icon != null) {
            holder.setImageDrawable(R.id.iv_icon, icon);
        } else {
            holder.setImageResource(R.id.iv_icon, R.drawable.ic_wechat_filetype_apk);
        }

        // image
        ImageView checkImage = holder.get(R.id.iv_check_status);
        // A child's selection is kept in its checked flag; setChildSelected and setGroupSelected
        // write that same flag.
        boolean isChildSelected = fileInfo.isChecked();
        checkImage.setImageResource(isChildSelected ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        // Reads the flag again at click time because the value from bind time may be stale after a
        // group toggle.
        holder.itemView.setOnClickListener(v -> {
            boolean selected = fileInfo.isChecked();
            checkImage.setImageResource(!selected ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
            setChildSelected(!selected, groupPosition, childPosition);
        });

    }

    private boolean isGroupSelected(int groupPosition) {
        JunkGroup junkGroup = items.get(groupPosition);
        return junkGroup.isExpanded();
    }

    private void selectGroup(int groupPosition) {
        JunkGroup junkGroup = items.get(groupPosition);
        junkGroup.setExpanded(true);
        notifyDataSetChanged();
    }

    private void unselectGroup(int groupPosition) {
        JunkGroup junkGroup = items.get(groupPosition);
        junkGroup.setExpanded(false);
        notifyDataSetChanged();
    }

    // Drops selected files, then groups left without files.
    private void removeSelectedItems() {
        // Removal goes through the iterators so both lists can shrink while they are being walked.
        Iterator<JunkGroup> groupIterator = items.iterator();
        while (groupIterator.hasNext()) {
            JunkGroup junkGroup = groupIterator.next();
            List<FileInfo> childList = junkGroup.getChildren();
            Iterator<FileInfo> childIterator = childList.iterator();
            while (childIterator.hasNext()) {
                FileInfo fileInfo = childIterator.next();
                if (fileInfo.isSelected()) {
                    childIterator.remove();
                }
            }
            // A group that was already empty before this pass is dropped too.
            if (childList.isEmpty()) {
                groupIterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    public ApkGroupAdapter(FragmentActivity activity, List<JunkGroup> items) {
        super(activity);
        this.items = items;

        // Both providers are scoped to the activity, so these are the same model instances its
        // other screens get.
        FileScanViewModel fileScanViewModel = new ViewModelProvider(activity).get(FileScanViewModel.class);
        viewModel = new ViewModelProvider(activity).get(GroupSortViewModel.class);

        // Any emission starts the prune, whatever its value; the observer lives as long as the
        // activity's lifecycle.
        fileScanViewModel.selectedSizeLiveData.observe(activity, unused -> {
            removeSelectedItems();
        });
    }

    private void updateCheckIcon(ImageView imageView, boolean isSelected) {
        imageView.setImageResource(isSelected ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
    }

    /**
     * Writes one value to the group and to every child, so the two can't disagree after a group
     * toggle.
     */
    private void setGroupSelected(boolean selected, int groupPosition) {
        JunkGroup junkGroup = items.get(groupPosition);
        junkGroup.setSelected(selected);

        List<FileInfo> childList = junkGroup.getChildren();
        for (FileInfo child : childList) {
            child.setChecked(selected);
        }
        notifyGroupChanged(groupPosition);

        postSelectState(selected);
    }

    private void postSelectState(boolean isGeneralSelected) {
        // postValue delivers on the main thread; several posts made before delivery reach
        // observers only as the last value.
        viewModel.selectionChanged.postValue(isGeneralSelected);
    }

    private void setChildSelected(boolean value, int groupPosition, int childPosition) {
        JunkGroup junkGroup = items.get(groupPosition);
        List<FileInfo> childList = junkGroup.getChildren();
        FileInfo fileInfo = childList.get(childPosition);
        fileInfo.setChecked(value);

        // the group is selected only when all of its children are
        {
            // For a group of three with two checked, checking the third sets the group flag true;
            // unchecking any child sets it false. The list holds at least the child just indexed,
            // so the loop always runs.
            boolean allSelected = true;
            List<FileInfo> infos = junkGroup.getChildren();
            for (FileInfo info : infos) {
                if (!info.isChecked()) {
                    allSelected = false;
                    break;
                }
            }
            junkGroup.setSelected(allSelected);
        }
        notifyGroupChanged(groupPosition);

        // Posts the child's new value, not the derived group flag.
        postSelectState(value);
    }
}
