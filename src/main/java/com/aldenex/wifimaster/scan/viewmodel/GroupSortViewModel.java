package com.aldenex.wifimaster.scan.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Selection signals shared by the detail pages and their adapters, and the sort groups of the
 * large-file pager.
 */
public class GroupSortViewModel extends ViewModel {

    /**
     * Sort orders of the large-file pages: largest first, smallest first, newest first, oldest
     * first.
     */
    private static final int[] GROUP_IDS = {1, 2, 3, 4};

    /**
     * Any selection changed; observers recount the selection.
     */
    public MutableLiveData<Boolean> selectionChanged = new MutableLiveData<>();

    /**
     * Select-all toggled; adapters redraw their check marks with the value.
     */
    public MutableLiveData<Boolean> selectAllToggled = new MutableLiveData<>();

    public int getGroupId(int position) {
        return GROUP_IDS[position];
    }

    public int getGroupCount() {
        return GROUP_IDS.length;
    }
}
