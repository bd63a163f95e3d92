/*
 * Binds a grouped RecyclerView list of junk files. Each JunkGroup becomes a header showing its
 * name, total size, an expand arrow and a select icon, and each of its FileInfo children shows its
 * size, a Glide thumbnail and a check icon. A group's expanded flag decides whether its children
 * are counted at all, while taps and activity-scoped view models update the selection flags on
 * groups and files. Two LiveData streams, filtered by groupType, trigger a bulk select of every
 * group and the removal of selected files. The constructor keeps the caller's list reference, so
 * every change is made in place on that list.
 */
package com.aldenex.wifimaster.view.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lib.common.utils.AppUtils;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.cleaner.JunkGroup;
import com.aldenex.wifimaster.scan.viewmodel.ChatCleanViewModel;
import com.aldenex.wifimaster.scan.viewmodel.CleanerDetailViewModel;
import com.aldenex.wifimaster.ve.ay.PhotoViewActivity;

import java.util.Iterator;
import java.util.List;

public class CleanDetailGroupAdapter extends GroupedRecyclerViewAdapter {

    private Activity activity;
    /**
     * Chooses child behaviour: 5 shows the play overlay, 4 opens taps in PhotoViewActivity, and
     * any other value opens the file through AppUtils.
     */
    private int type;
    /**
     * Key that incoming LiveData pairs must match before this adapter reacts to them.
     */
    private int groupType;
    private List<JunkGroup> dataList;
    private CleanerDetailViewModel selectViewModel;
    private ChatCleanViewModel groupViewModel;

    public CleanDetailGroupAdapter(FragmentActivity activity, int type, int groupTye, List<JunkGroup> dataList) {
        super(activity);
        this.activity = activity;
        this.type = type;
        groupType = groupTye;
        this.dataList = dataList;

        // Both view models are scoped to the activity, so other screens in the same activity share
        // these instances and their posted values.
        groupViewModel = ViewModelProviders.of(activity).get(ChatCleanViewModel.class);
        selectViewModel = ViewModelProviders.of(activity).get(CleanerDetailViewModel.class);
        // The pair's value is cast straight to boolean, so a matching key must always carry a
        // Boolean value.
        selectViewModel.groupedFiles.observe(activity, pair -> {
            int key = pair.getKey();
            if (key == groupType) {
                Object value = pair.getValue();
                boolean isAll = (boolean) value;
                setAllChecked(isAll);
            }
        });
        // The local copy only shadows the field for the comparison; removal runs only when the
        // posted key equals this adapter's groupType.
        groupViewModel.resultLiveData.observe(activity, pair -> {
            int groupType = this.groupType;
            int key = pair.getKey();
            if (groupType == key) {
                removeSelected();
            }
        });

    }

    /**
     * Sets only the expanded flag, which makes getChildrenCount report the group's files on the
     * next full rebind.
     */
    private void selectItem(int groupPosition) {
        JunkGroup group = dataList.get(groupPosition);
        group.setExpanded(true);
        notifyDataSetChanged();
    }

    private void deselectItem(int groupPosition) {
        JunkGroup group = dataList.get(groupPosition);
        group.setExpanded(false);
        notifyDataSetChanged();
    }

    // Drops removed files and any group left without files
    private void removeSelected() {
        // Explicit iterators are used so that remove() can run during traversal without a
        // ConcurrentModificationException.
        for (Iterator<JunkGroup> iterator = dataList.iterator(); iterator.hasNext(); ) {
            Object group = iterator.next();

            List<FileInfo> childList = ((JunkGroup) group).getChildren();

            for (Iterator<FileInfo> childIterator = childList.iterator(); childIterator.hasNext(); ) {
                Object file = childIterator.next();

                boolean isRemove = ((FileInfo) file).isSelected();

                if (isRemove) {
                    childIterator.remove();
                }
            }

            boolean isEmpty = childList.isEmpty();

            if (isEmpty) {
                iterator.remove();
            }
        }

        // A full refresh is needed because removing whole groups shifts the positions of every
        // later group.
        notifyDataSetChanged();
    }

    /**
     * Reports expansion, not selection; the header click uses it to decide whether to collapse or
     * expand.
     */
    private boolean isItemChecked(int groupPosition) {
        Object group = dataList.get(groupPosition);
        return ((JunkGroup) group).isExpanded();
    }

    /**
     * Changes only the group flags; each FileInfo keeps its own checked state.
     */
    private void setAllChecked(boolean isChecked) {
        for (JunkGroup group : dataList) {
            group.setSelected(isChecked);
        }
        notifyDataSetChanged();
    }

    private void setGroupChecked(boolean isChecked, int groupPosition) {
        Object o = dataList.get(groupPosition);

        JunkGroup group = (JunkGroup) o;
        group.setSelected(isChecked);

        // Every current child takes the group's new state, so checking a header checks all of its
        // files.
        List<FileInfo> fileInfoList = group.getChildren();

        //group现有的子元素
        for (Iterator<FileInfo> iterator = fileInfoList.iterator(); iterator.hasNext(); ) {
            Object file = iterator.next();
            ((FileInfo) file).setChecked(isChecked);
        }

        // Rebinds just this group's header and children, which also redraws the icons set by the
        // click handlers.
        notifyGroupChanged(groupPosition);

        // Posts the state that was just toggled, not a count or total.
        postCheckState(isChecked);
    }

    private void setChildChecked(boolean isChecked, int groupPosition, int childPosition) {
        Object o = dataList.get(groupPosition);

        JunkGroup group = (JunkGroup) o;

        List<FileInfo> list = group.getChildren();

        Object file = list.get(childPosition);

        ((FileInfo) file).setChecked(isChecked);

        // Starts true, so a group with no children counts as fully checked.
        boolean allChecked = true;

        List<FileInfo> fileInfoList = group.getChildren();

        for (Iterator<FileInfo> iterator = fileInfoList.iterator(); iterator.hasNext(); ) {
            Object child = iterator.next();

            if (!((FileInfo) child).isChecked()) {
                allChecked = false;
                break;
            }
        }

        // Example: with 3 files of which 2 are checked, checking the third makes the group
        // selected, and unchecking any one file clears it again.
        group.setSelected(allChecked);

        notifyGroupChanged(groupPosition);

        postCheckState(isChecked);
    }

    /**
     * postValue hands the value to the main thread later, so it is safe from any thread, and quick
     * repeats may merge into the last value.
     */
    private void postCheckState(boolean isChecked) {
        selectViewModel.isLoading.postValue(isChecked);
    }

    @Override
    public int getGroupCount() {
        return dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        Object group = dataList.get(groupPosition);

        JunkGroup junkGroup = (JunkGroup) group;
        boolean isExpanded = junkGroup.isExpanded();

        int size = 0;

        // A collapsed group has 0 children, so a collapsed group of 3 files shows only its header.
        if (isExpanded) {
            List<FileInfo> fileInfoList = junkGroup.getChildren();

            size = fileInfoList.size();
        }

        return size;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        Object group = dataList.get(groupPosition);
        JunkGroup junkGroup = (JunkGroup) group;
        String groupName = junkGroup.getName();

        holder.setText(R.id.tv_group_title, groupName);

        // A tap on the header row toggles expansion. The captured groupPosition stays valid
        // because every removal calls notifyDataSetChanged, which rebinds all rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = isItemChecked(groupPosition);

                if (isChecked) {
                    deselectItem(groupPosition);
                } else {
                    selectItem(groupPosition);
                }
            }
        });

        View ivGroupChecked = holder.get(R.id.iv_group_check);

        ImageView groupCheckView = (ImageView) ivGroupChecked;
        groupCheckView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is updated at once from the toggled value; setGroupChecked then stores
                // that value and rebinds the group.
                boolean isGroupChecked = junkGroup.isSelected();

                isGroupChecked = !isGroupChecked;
                int checkedResId = isGroupChecked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect;
                groupCheckView.setImageResource(checkedResId);

                setGroupChecked(isGroupChecked, groupPosition);
            }
        });

        // Rebinding sets the icon from the stored flag, so recycled views never keep a stale
        // image.
        boolean isChecked = junkGroup.isSelected();

        int checkedResId = isChecked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect;
        groupCheckView.setImageResource(checkedResId);

        long groupSize = junkGroup.getTotalSize();

        View tvSize = holder.get(R.id.tv_group_size);

        groupSize = junkGroup.getTotalSize();

        // INVISIBLE rather than GONE keeps the header layout stable when the total is 0, and the
        // text is left unset in that case.
        tvSize.setVisibility(groupSize > 0 ? View.VISIBLE : View.INVISIBLE);

        if (groupSize > 0) {
            String sizeString = SizeFormatter.format(groupSize);

            holder.setText(R.id.tv_group_size, sizeString);
        }

        boolean isExpanded = junkGroup.isExpanded();

        View ivGroupArrow = null;
        // An expanded group turns the arrow 90 degrees; a collapsed one turns it 270.
        if (isExpanded) {
            ivGroupArrow = holder.get(R.id.iv_group_arrow);

            ivGroupArrow.setRotation(90);
        } else {
            ivGroupArrow = holder.get(R.id.iv_group_arrow);
            ivGroupArrow.setRotation(270);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

        Object group = dataList.get(groupPosition);

        JunkGroup junkGroup = (JunkGroup) group;
        List<FileInfo> childList = junkGroup.getChildren();

        Object child = childList.get(childPosition);

        FileInfo childItem = (FileInfo) child;
        long childSize = childItem.getSize();

        String childSizeString = SizeFormatter.format(childSize);

        holder.setText(R.id.tv_size, childSizeString);

        View ivImg = holder.get(R.id.iv_img);

        ImageView imageView = (ImageView) ivImg;
        // The Glide request is tied to the view's context, and loading into an ImageView replaces
        // any earlier request on that recycled view.
        RequestManager requestManager = Glide.with(imageView.getContext());

        String imagePath = childItem.getPath();

        RequestBuilder<Drawable> load = requestManager.load(imagePath);

        load.into(imageView);

        if (type == 5) {
            View ivPlay = holder.get(R.id.iv_play);

            ivPlay.setVisibility(View.VISIBLE);
        } else {
            View ivPlay = holder.get(R.id.iv_play);

            ivPlay.setVisibility(View.GONE);
        }

        ImageView ivCheck = holder.get(R.id.iv_check);

        // The listener captures childItem and both positions from this bind; setChildChecked looks
        // the file up again by those positions.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = childItem.isChecked();

                isChecked = !isChecked;
                int checkedResId = isChecked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect;
                ivCheck.setImageResource(checkedResId);

                setChildChecked(isChecked, groupPosition, childPosition);
            }
        };

        ivCheck.setOnClickListener(onClickListener);

        boolean isChecked = childItem.isChecked();

        int checkedResId = isChecked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect;
        ivCheck.setImageResource(checkedResId);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type 4 opens the path in the in-app photo viewer; other types open it through
                // AppUtils with the file-provider suffix.
                if (type == 4) {
                    String imagePath = childItem.getPath();

                    PhotoViewActivity.startWithPath(activity, imagePath);
                } else {
                    String imagePath = childItem.getPath();

                    AppUtils.openFileByPath(activity, imagePath, ".to.fileprovider");
                }
            }
        });
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // With no footers, getFooterLayout is never used for layout, so returning 0 there is
        // harmless.
        return false;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }


    @Override
    public int getHeaderLayout(int headerType) {
        return R.layout.item_group_clean_date;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_clean_detail_videoimg;
    }
}
