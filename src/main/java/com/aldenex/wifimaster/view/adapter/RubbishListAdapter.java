package com.aldenex.wifimaster.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleanup.FileGroup;
import com.aldenex.wifimaster.cleanup.RubbishCategory;

import java.util.List;

/**
 * The junk scan result: one header per category, its app groups as children. A ticked group is an
 * expanded one, which is what RubbishCategory.getCheckedSize counts; tapping a header ticks or
 * unticks all of its groups.
 */
public class RubbishListAdapter extends GroupedRecyclerViewAdapter {

    private final List<RubbishCategory> categories;
    private Runnable selectionListener;

    public RubbishListAdapter(Context context, List<RubbishCategory> categories) {
        super(context);
        this.categories = categories;
    }

    public void setSelectionListener(Runnable selectionListener) {
        this.selectionListener = selectionListener;
    }

    public boolean isChild(int position) {
        return judgeType(position) == TYPE_CHILD;
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return categories.get(groupPosition).getGroups().size();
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
        return R.layout.item_clean_detail;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        final RubbishCategory category = categories.get(groupPosition);
        holder.setText(R.id.tv_group_title, category.getName());
        holder.setText(R.id.tv_group_size, SizeFormatter.format(category.getCheckedSize()));
        final boolean allSelected = isAllSelected(category);
        holder.setImageResource(R.id.iv_group_check,
                allSelected ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        holder.get(R.id.iv_group_arrow).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            category.setChecked(!allSelected);
            for (FileGroup group : category.getGroups()) {
                group.setExpanded(!allSelected);
            }
            onSelectionChanged(groupPosition);
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, int childPosition) {
        final FileGroup group = categories.get(groupPosition).getGroups().get(childPosition);
        holder.setImageDrawable(R.id.iv_icon, group.getIcon());
        holder.setText(R.id.tv_name, group.getPath());
        holder.setText(R.id.tv_size, SizeFormatter.format(group.getSelectedSize()));
        ImageView check = holder.get(R.id.iv_check_status);
        check.setImageResource(group.isExpanded() ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        holder.itemView.setOnClickListener(v -> {
            group.setExpanded(!group.isExpanded());
            onSelectionChanged(groupPosition);
        });
    }

    private boolean isAllSelected(RubbishCategory category) {
        for (FileGroup group : category.getGroups()) {
            if (!group.isExpanded()) {
                return false;
            }
        }
        return true;
    }

    private void onSelectionChanged(int groupPosition) {
        notifyGroupChanged(groupPosition);
        if (selectionListener != null) {
            selectionListener.run();
        }
    }
}
