/*
 * Data-binding mapper for the library that defines no layouts of its own and hands binding work to
 * two dependency mappers. The layout map and the flag table are empty and nothing in this class
 * fills them, and the only binding id name is 0 for "_all".
 */
package com.lib.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppBinderMapper extends DataBinderMapper {

    private static class LayoutIds {
        static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    private static final SparseIntArray brIdFlags = new SparseIntArray(0);

    private static class BrIds {
        static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            BrIds.brIdNames.put(0, "_all");
        }
    }



    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Bindings for layouts in the base adapters library and the grouped adapter library come
        // from these two mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Any id other than 0 gives null.
        return BrIds.brIdNames.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // brIdFlags is empty, so get returns its default 0 and neither tag check fires; both
        // getDataBinder overloads return null.
        if (brIdFlags.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map is empty, so every tag, like null above, gives 0.
        Integer layoutId = LayoutIds.layoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {   if (brIdFlags.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        }
        return null;
    }
}
