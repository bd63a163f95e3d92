package com.lib.common.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多类型列表的适配器：每个条目带有视图类型与数据，子类按类型创建与绑定 ViewHolder
 */
public abstract class BaseMultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<Item> items = new ArrayList<>();

    public static class Item {
        private final int type;
        private final Object data;

        public Item(int type, Object data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public Object getData() {
            return data;
        }
    }

    public static Item createItem(int type) {
        return new Item(type, null);
    }

    public static Item createItem(int type, Object data) {
        return new Item(type, data);
    }

    /**
     * 持有传入的列表本身，列表的后续改动在通知刷新后生效
     */
    public void setItems(List<Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
