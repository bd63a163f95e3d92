package com.lib.common.base.adapter;

import android.content.Context;

import com.to.base.ui.widget.adapter.BaseListAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;

import java.util.List;

/**
 * 单一布局列表的适配器，子类只需按条目填充视图
 */
public abstract class BaseRecyclerAdapter<T> extends BaseListAdapter<T> {

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> data) {
        super(context, layoutId, data);
    }

    @Override
    public final void convert(CommonViewHolder holder, T item, int position) {
        convert(holder, item);
    }

    public abstract void convert(CommonViewHolder holder, T item);
}
