package app.ad.sdk.lifecycle;

import com.to.base.common.SharedPrefs;
import com.to.tosdk.DialogConfig;

/**
 * InitTimeTracker — 初始化时间跟踪工具类。
 * <p>
 * 记录 APP 首次初始化的时间戳，用于判断当前是否仍在首次初始化后的 1 天内。
 * <p>
 * 核心能力：
 * <ul>
 *   <li><b>首次初始化时间</b>：{@link #initialize(DialogConfig)} 从 SharedPreferences
 *       （key = "sp_key_first_init_time"）读取，尚未记录时保存当前时间</li>
 *   <li><b>1 天内判断</b>：通过与首次初始化时间的时间差判断是否在 1 天（86400000ms）内</li>
 * </ul>
 */
public class InitTimeTracker {

    /** 首次初始化时间戳（毫秒），初始化后缓存 */
    private static long firstInitTime;
    private static String appKey;

    /**
     * 判断当前是否在首次初始化后 1 天内。
     * <p>
     * 逻辑：当前时间 - 首次初始化时间 < 1天时间
     * （1天时间 = 86400000ms = 24 * 60 * 60 * 1000）
     *
     * @return true 表示在 1 天内，false 表示已超过 1 天
     */
    public static boolean isInitWithinDay() {
        // Before initialize, firstInitTime is 0, so this returns false. With a first init at T, a
        // check at T+86,399,999 ms gives true and one at T+86,400,000 gives false.
        return (System.currentTimeMillis() - firstInitTime) < 86400000;
    }

    /**
     * 获取首次初始化时间戳（毫秒）。
     *
     * @return 首次初始化时间戳，如果尚未初始化返回 0
     */
    public static long getFirstInitTime() {
        return firstInitTime;
    }

    /**
     * 保存 appKey，并读取或记录首次初始化时间。
     */
    public static void initialize(DialogConfig dialogConfig) {
        // appKey is taken from the appKey field of DialogConfig.
        appKey = dialogConfig.appKey;
        firstInitTime = SharedPrefs.getInstance("sp_name_sdk")
                .getLong("sp_key_first_init_time");
        // 尚未记录过首次初始化时间，记录当前时间
        if (firstInitTime <= 0) {
            firstInitTime = System.currentTimeMillis();
            SharedPrefs.getInstance("sp_name_sdk")
                    .setLong("sp_key_first_init_time", firstInitTime);
        }
    }

    /**
     * 获取应用的 appKey。
     *
     * @return 应用 appKey，如果未初始化则返回 null
     */
    public static String getAppKey() {
        return appKey;
    }
}
