/*
 * Callback that receives the clicked position and its item.
 */
package com.to.base.ui.widget.adapter;

public interface ItemClickListener<T> {
    void onItemClicked(int position, T item);
}
