/*
 * Adapter that lets subclasses block item clicks. onClick first asks canClick with the position
 * and item, and it runs the base listener dispatch only when canClick returns true.
 */
package com.to.base.ui.widget.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class GuardedClickAdapter<T> extends BaseListAdapter<T> {

    @Override
    public void onClick(View view) {
        if (canClick((Integer) view.getTag(), data.get((Integer) view.getTag()))) {
            super.onClick(view);
        }
    }

    /**
     * Allows every click unless a subclass overrides it.
     */
    public boolean canClick(int position, T t) {
        return true;
    }

    public GuardedClickAdapter(Context context, int layoutId, List<T> list) {
        super(context, layoutId, list);
    }
}
