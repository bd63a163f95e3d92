/*
 * Orders CacheKey objects by size, largest first, for sorting.
 */
package com.aldenex.wifimaster.scan.viewmodel;

import com.aldenex.wifimaster.model.CacheKey;

import java.util.Comparator;

class DescendingSizeComparator implements Comparator {
    final AppCacheViewModel viewModel;

    DescendingSizeComparator(AppCacheViewModel appCacheViewModel) {
        viewModel = appCacheViewModel;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // The casts mean any element that is not a CacheKey throws ClassCastException.
        return compareKeys((CacheKey) o1, (CacheKey) o2);
    }

    public int compareKeys(CacheKey cacheKey, CacheKey cacheKey2) {
        if (cacheKey2.size == cacheKey.size) {
            return 0;
        }
        // Sizes 10 and 20 return 1, so the key of size 20 sorts ahead.
        return cacheKey2.size > cacheKey.size ? 1 : -1;
    }
}
