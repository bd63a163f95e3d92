/*
 * Cleaner module for one chat app's data. It supplies a localized title, a fixed name and source
 * type 1, and starts a scan by passing the callback to scanAll on WxCleanManager.getInstance().
 */
package com.aldenex.wifimaster.cleaner;

import android.content.Context;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.file.scan.ScanCallback;
import com.aldenex.wifimaster.file.scan.WxCleanManager;

/**
 * 微信数据清理模块
 */
public class WechatCleanerItem extends ChatCleanModelManager {

    @Override
    public String getDescription(Context context) {
        return context.getString(R.string.cleaner_wx_title);
    }

    @Override
    public void startScan(ScanCallback callback) {
        WxCleanManager.getInstance().scanAll(callback);
    }

    @Override
    public String getName() {
        return "微信";
    }

    @Override
    public int getSourceType() {
        return 1;
    }
}
