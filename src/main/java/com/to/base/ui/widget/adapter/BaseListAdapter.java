/*
 * Base RecyclerView adapter that shows a list of T with a single item layout. Holders come from
 * CommonViewHolder.create. Binding tags each item view with its position and routes its clicks to
 * the adapter. The adapter reads the position back from the tag, looks up the item and passes both
 * to whichever of the two optional listeners are set. Subclasses fill in item views in convert.
 */
package com.to.base.ui.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> implements View.OnClickListener {
    protected Context context;
    protected LayoutInflater inflater;
    protected int layoutId;
    protected List<T> data;
    protected ItemClickListener<T> itemClickListener;
    protected ItemViewClickListener<T> itemViewClickListener;

    public BaseListAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // The data list must not be null, because the item count is read from it directly.
        return data.size();
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // The tag holds the position from the last bind, and onClick uses it as the index into
        // data.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        convert(holder, data.get(position), position);
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // When both listeners are set, both run for one click, the item listener first.
            itemClickListener.onItemClicked((Integer) view.getTag(), data.get((Integer) view.getTag()));
        }
        if (itemViewClickListener != null) {
            itemViewClickListener.onItemViewClicked(view, (Integer) view.getTag(), data.get((Integer) view.getTag()));
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder inflates the same layoutId, and viewType is ignored.
        CommonViewHolder holder = CommonViewHolder.create(context, parent, layoutId);
        onViewHolderCreated(holder);
        return holder;
    }

    /**
     * ViewHolder创建后调用，子类可重写
     */
    public void onViewHolderCreated(CommonViewHolder holder) {
    }

    public void setOnItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemViewClickListener(ItemViewClickListener<T> itemViewClickListener) {
        this.itemViewClickListener = itemViewClickListener;
    }

    public void setData(List<T> data) {
        this.data = data;
        // Replaces the list reference and refreshes the whole list, with no item-level change
        // notices.
        notifyDataSetChanged();
    }

    public abstract void convert(CommonViewHolder holder, T item, int position);
}
