/*
 * A view holder for one inflated item layout. It caches child views by id in a SparseArray so
 * repeated binds skip findViewById. Each setter looks up its view through that cache and returns
 * the holder, so calls can be chained.
 */
package com.to.base.ui.widget.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;
    private Context context;
    private View view;

    public CommonViewHolder(Context context, View itemView, ViewGroup parent) {
        super(itemView);
        this.context = context;
        this.view = itemView;
        this.views = new SparseArray<>();
    }

    public static CommonViewHolder create(Context context, ViewGroup parent, int layoutId) {
        // Passing parent gives the inflated view its layout params, and attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new CommonViewHolder(context, view, parent);
    }

    public <T extends View> T findView(int viewId) {
        View view = this.views.get(viewId);
        if (view == null) {
            // A null result is stored too, and a stored null reads as a miss, so an id that is
            // absent from the layout is searched again on every call.
            view = this.view.findViewById(viewId);
            this.views.put(viewId, view);
        }

        // The cast is unchecked, so a wrong target type throws ClassCastException where the caller
        // assigns the result.
        return (T) view;
    }

    public CommonViewHolder setImageResource(int viewId, int drawableId) {
        ImageView imageView = findView(viewId);
        imageView.setImageResource(drawableId);
        return this;
    }

    public CommonViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView imageView = findView(viewId);
        imageView.setImageDrawable(drawable);
        return this;
    }

    public CommonViewHolder setText(int viewId, CharSequence str) {
        TextView tv = findView(viewId);
        tv.setText(str);
        return this;
    }

    public CommonViewHolder setText(int viewId, int strId) {
        TextView tv = findView(viewId);
        tv.setText(strId);
        return this;
    }
}
