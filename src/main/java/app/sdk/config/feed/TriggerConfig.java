/*
 * Settings for one feed trigger, filled by FeedRepository.parseTriggerConfig, where each switch is
 * true only when its source value is 1.
 */
package app.sdk.config.feed;

public class TriggerConfig {

    /**
     * 开关
     */
    public boolean enabled;

    /**
     * mobile_auto 开关
     */
    public boolean mobileAutoEnabled;

    /**
     * 时间间隔
     */
    public int timeInterval;

    /**
     * 触发间隔
     */
    public int triggerInterval;

    /**
     * 次数
     */
    public int count;

    /**
     * The parser never reads or sets this field, so it stays 0 unless other code assigns it.
     */
    public int priority;

    /**
     * 节点标识
     */
    public int[] nodeIds;

}
