/*
 * Callback that receives the clicked item view along with its position and item.
 */
package com.to.base.ui.widget.adapter;

import android.view.View;

public interface ItemViewClickListener<T> {

    void onItemViewClicked(View view, int position, T item);
}
