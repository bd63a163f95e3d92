package com.to.adsdk.draw;

import android.view.View;

import ad.common.data.AdErrorInfo;

/**
 * 信息流视频渲染回调
 */
public interface DrawRenderCallback {

    /**
     * 渲染失败
     *
     * @param error 错误信息
     */
    void onRenderFail(AdErrorInfo error);

    /**
     * 渲染成功
     *
     * @param adView 广告布局view
     */
    void onRenderSuccess(View adView);

    /**
     * 视频View被点击的回调
     *
     * @param view view
     */
    void onClick(View view);

}
