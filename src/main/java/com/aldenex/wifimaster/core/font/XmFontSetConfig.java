/*
 * Supplies the MIUI guide, with Lottie assets under lottie/font_set/xm and a one-step slider tip.
 * FontSetProvider returns it first, whenever isMiui is true.
 */
package com.aldenex.wifimaster.core.font;

/**
 * =========================================
 * USE : 小米设备字体设置配置
 * =========================================
 */
public class XmFontSetConfig implements FontSetConfig {

    @Override
    public String getDataPath() {
        return "lottie/font_set/xm/data.json";
    }

    @Override
    public String getImagesPath() {
        return "lottie/font_set/xm/images";
    }

    @Override
    public String getTipText() {
        return "一、点击[滑动条]，选择合适的字体大小";
    }
}
