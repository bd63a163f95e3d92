package ad.common.data.activity;

/**
 * Hooks a concrete splash screen supplies. For the background and progress ids, SplashActivity
 * treats 0 as none.
 */
public interface SplashConfig {
    /**
     * 自定义背景图片
     *
     * @return 图片资源id
     */
    int getBgImgResId();

    /**
     * 自定义logo图片
     *
     * @return 图片资源id
     */
    int getLogoResId();

    /**
     * 自定义进度资源id
     *
     * @return drawable资源id
     */
    int getProgressResId();

    /**
     * 未使用开屏广告时，延迟跳转时长
     *
     * @return 毫秒数
     */
    int getNoAdTimeOutInterval();

    /**
     * 未加载广告时，展示的布局文件
     *
     * @return 布局文件ID
     */
    int getNoAdLayoutResId();

    /**
     * 执行跳转
     */
    void onGoNext();

    /**
     * 本次启动是否展示开屏广告
     *
     * @return true-无开屏广告，false-展示开屏广告
     */
    boolean isNoSplashAd();
}
