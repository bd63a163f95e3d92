/*
 * Supplies the vivo guide, with Lottie assets under lottie/font_set/vivo and a one-step slider
 * tip. It is returned when MIUI is not matched and isVivo is true.
 */
package com.aldenex.wifimaster.core.font;

/**
 * =========================================
 * USE : Vivo 设备字体设置配置
 * =========================================
 */
public class VivoFontSetConfig implements FontSetConfig {

    @Override
    public String getDataPath() {
        return "lottie/font_set/vivo/data.json";
    }

    @Override
    public String getImagesPath() {
        return "lottie/font_set/vivo/images";
    }

    @Override
    public String getTipText() {
        return "一、点击[滑动条]，选择合适的字体大小";
    }
}
