package com.aldenex.wifimaster.core.font;

/**
 * =========================================
 * USE : 字体设置页配置接口（不同厂商差异通过数据配置实现）
 * =========================================
 */
public interface FontSetConfig {

    /**
     * 获取 Lottie 数据文件路径
     */
    String getDataPath();

    /**
     * 获取 Lottie 图片目录路径
     */
    String getImagesPath();

    /**
     * 获取顶部提示文字（换行通过 \n 分隔）
     */
    String getTipText();
}
