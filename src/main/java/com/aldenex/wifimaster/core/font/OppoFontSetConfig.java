/*
 * Supplies the OPPO guide, with Lottie assets under lottie/font_set/oppo and a two-step tip. It is
 * returned when isOppo is true and neither MIUI nor vivo matched.
 */
package com.aldenex.wifimaster.core.font;

/**
 * =========================================
 * USE : OPPO 设备字体设置配置
 * =========================================
 */
public class OppoFontSetConfig implements FontSetConfig {

    @Override
    public String getDataPath() {
        return "lottie/font_set/oppo/data.json";
    }

    @Override
    public String getImagesPath() {
        return "lottie/font_set/oppo/images";
    }

    @Override
    public String getTipText() {
        return "一、点击[字体大小]\n二、点击[滑动条]，选择合适的字体大小";
    }
}
