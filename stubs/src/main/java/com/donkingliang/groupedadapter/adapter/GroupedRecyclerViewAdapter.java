// Stand-in for GroupedRecyclerViewAdapter 2.x (GroupedRecyclerViewAdapter), which the registry does not serve.
// Lays groups out as [header] children... [footer] and maps adapter positions to group/child positions.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0x7f0a0001;
    public static final int TYPE_FOOTER = 0x7f0a0002;
    public static final int TYPE_CHILD = 0x7f0a0003;

    protected Context mContext;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        if (viewType == TYPE_HEADER) {
            layoutId = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layoutId = getFooterLayout(viewType);
        } else {
            layoutId = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = judgeType(position);
        int groupPosition = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder((BaseViewHolder) holder, groupPosition);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder((BaseViewHolder) holder, groupPosition);
        } else {
            onBindChildViewHolder((BaseViewHolder) holder, groupPosition, getChildPositionForPosition(groupPosition, position));
        }
    }

    @Override
    public int getItemCount() {
        return countGroupRangeItem(0, getGroupCount());
    }

    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    /**
     * @return {@link #TYPE_HEADER}, {@link #TYPE_FOOTER} or {@link #TYPE_CHILD}
     */
    public int judgeType(int position) {
        int itemCount = 0;
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (hasHeader(i)) {
                itemCount += 1;
                if (position < itemCount) {
                    return TYPE_HEADER;
                }
            }
            itemCount += getChildrenCount(i);
            if (position < itemCount) {
                return TYPE_CHILD;
            }
            if (hasFooter(i)) {
                itemCount += 1;
                if (position < itemCount) {
                    return TYPE_FOOTER;
                }
            }
        }
        throw new IndexOutOfBoundsException("can't determine the item type of the position: " + position);
    }

    /**
     * @return the group that holds the adapter position, or -1 when it is past the end
     */
    public int getGroupPositionForPosition(int position) {
        int count = 0;
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            count += countGroupItem(i);
            if (position < count) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @return the child index inside the group, or -1 when the position is not a child of it
     */
    public int getChildPositionForPosition(int groupPosition, int position) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            return -1;
        }
        int childPosition = position - countGroupRangeItem(0, groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
        return childPosition >= 0 && childPosition < getChildrenCount(groupPosition) ? childPosition : -1;
    }

    public int countGroupItem(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        if (hasHeader(groupPosition)) {
            count += 1;
        }
        if (hasFooter(groupPosition)) {
            count += 1;
        }
        return count;
    }

    public int countGroupRangeItem(int start, int count) {
        int size = 0;
        int groupCount = getGroupCount();
        for (int i = start; i < groupCount && i < start + count; i++) {
            size += countGroupItem(i);
        }
        return size;
    }

    public void notifyGroupChanged(int groupPosition) {
        if (groupPosition >= 0 && groupPosition < getGroupCount()) {
            notifyItemRangeChanged(countGroupRangeItem(0, groupPosition), countGroupItem(groupPosition));
        }
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
