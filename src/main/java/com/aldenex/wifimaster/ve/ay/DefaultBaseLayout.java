package com.aldenex.wifimaster.ve.ay;

import com.lib.common.base.BaseActivity;

public class DefaultBaseLayout extends BaseActivity {
    @Override
    protected int getLayoutId() {
        // 0 is never a valid resource id, so no layout is supplied.
        return 0;
    }
}
