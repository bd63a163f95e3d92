package com.aldenex.wifimaster.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleanup.JunkGroup;
import com.aldenex.wifimaster.cleanup.JunkItem;

import java.util.List;

/**
 * Short-video caches: one header per app, its videos as a grid below it while expanded.
 * Checking a header checks all of its videos.
 */
public class ShortVideoGroupAdapter extends GroupedRecyclerViewAdapter {

    public interface SelectionListener {
        void onSelectionChanged(boolean allChecked, long totalSize);

        void onPlay(String path);
    }

    private final List<JunkGroup> groups;
    private SelectionListener listener;

    public ShortVideoGroupAdapter(Context context, List<JunkGroup> groups) {
        super(context);
        this.groups = groups;
        for (JunkGroup group : groups) {
            group.setExpanded(true);
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Size of every video, checked or not.
     */
    public long getTotalSize() {
        long size = 0;
        for (JunkGroup group : groups) {
            for (JunkItem item : group.getItems()) {
                size += item.size;
            }
        }
        return size;
    }

    public void setAllChecked(boolean checked) {
        for (JunkGroup group : groups) {
            setGroupItemsChecked(group, checked);
        }
        notifyDataChanged();
    }

    /**
     * Whether any video is checked.
     */
    public boolean hasContent() {
        for (JunkGroup group : groups) {
            for (JunkItem item : group.getItems()) {
                if (item.selected) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void setGroupItemsChecked(JunkGroup group, boolean checked) {
        group.setChecked(checked);
        for (JunkItem item : group.getItems()) {
            item.selected = checked;
        }
    }

    private void notifySelection() {
        if (listener == null) {
            return;
        }
        boolean allChecked = true;
        for (JunkGroup group : groups) {
            allChecked &= group.isChecked();
        }
        long checkedSize = 0;
        for (JunkGroup group : groups) {
            checkedSize += group.getSelectedSize();
        }
        listener.onSelectionChanged(allChecked, checkedSize);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        JunkGroup group = groups.get(groupPosition);
        return group.isExpanded() ? group.getItems().size() : 0;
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
    public int getHeaderLayout(int viewType) {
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

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        JunkGroup group = groups.get(groupPosition);
        holder.setText(R.id.tv_group_title, group.getTitle());
        holder.setText(R.id.tv_group_size, SizeFormatter.format(group.getTotalSize()));
        holder.get(R.id.iv_group_arrow).setRotation(group.isExpanded() ? 90 : 270);
        holder.setImageResource(R.id.iv_group_check,
                group.isChecked() ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        holder.get(R.id.iv_group_check).setOnClickListener(v -> {
            setGroupItemsChecked(group, !group.isChecked());
            notifyDataChanged();
            notifySelection();
        });
        holder.itemView.setOnClickListener(v -> {
            group.setExpanded(!group.isExpanded());
            notifyDataChanged();
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        JunkGroup group = groups.get(groupPosition);
        JunkItem item = group.getItems().get(childPosition);
        holder.setText(R.id.tv_size, SizeFormatter.format(item.size));
        ImageView image = holder.get(R.id.iv_img);
        Glide.with(image.getContext()).load(item.path).into(image);
        holder.get(R.id.iv_play).setVisibility(View.VISIBLE);
        holder.setImageResource(R.id.iv_check,
                item.selected ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        holder.get(R.id.iv_check).setOnClickListener(v -> {
            item.selected = !item.selected;
            boolean all = true;
            for (JunkItem other : group.getItems()) {
                all &= other.selected;
            }
            group.setChecked(all);
            notifyGroupChanged(groupPosition);
            notifySelection();
        });
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlay(item.path);
            }
        });
    }
}
