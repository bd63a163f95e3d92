/*
 * Supplies the Huawei guide, with Lottie data and images under lottie/font_set/hw and a two-step
 * tip. FontSetProvider returns it for every ROM it does not otherwise match.
 */
package com.aldenex.wifimaster.core.font;

/**
 * =========================================
 * USE : 华为设备字体设置配置
 * =========================================
 */
public class HuaweiFontSetConfig implements FontSetConfig {

    @Override
    public String getDataPath() {
        return "lottie/font_set/hw/data.json";
    }

    @Override
    public String getImagesPath() {
        return "lottie/font_set/hw/images";
    }

    @Override
    public String getTipText() {
        return "一、点击[字体与显示大小]\n二、点击[滑动条]，选择合适的字体大小";
    }
}
