/*
 * Decides whether the in-app feature guide may be shown, picks which feature entry to guide to
 * next, records each showing and reports guide events. shouldShowGuide checks a config switch, a
 * show-count limit and a minimum interval. recordGuideShown writes the count, the comma-joined
 * record list and the last-shown time that shouldShowGuide and findPendingKey read back, so it
 * belongs after each real showing. Every event method tags its event with the key's position from
 * guidePosition.
 */
package com.aldenex.wifimaster.common;

import ad.config.AutoSwitchConfig;
import sdk.umeng.EventBuilder;

import android.text.TextUtils;

import com.to.base.common.LogUtil;
import com.lib.common.utils.PrefStore;
import com.to.base.common.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能引导弹窗
 */
public class FuncGuideHelper {

    public static final String TAG = "FuncGuideDialog";

    private static final String KEY_MAIN_ENTRY_DEEP_CLEAN = "key_main_entry_deep_clean";
    private static final String KEY_MAIN_ENTRY_COOLING = "key_main_entry_cooling";
    private static final String KEY_MAIN_ENTRY_SPEEDUP = "key_main_entry_speedup";
    private static final String KEY_ENTRY_SPEED_TEST = "key_entry_speed_test";
    private static final String KEY_ENTRY_WIFI_ANTI_RUB = "key_entry_wifi_anti_rub";
    /**
     * Order matters: findPendingKey offers keys in this order, and guidePosition reports each key's
     * 1-based index here, so reordering changes both the guide sequence and the reported
     * positions.
     */
    private static final String[] KEYS = {
            KEY_MAIN_ENTRY_COOLING,
            KEY_MAIN_ENTRY_DEEP_CLEAN,
            KEY_MAIN_ENTRY_SPEEDUP,
            KEY_ENTRY_SPEED_TEST,
            KEY_ENTRY_WIFI_ANTI_RUB
    };

    /**
     * 功能引导弹窗展示
     *
     * @param from key
     */
    public static void showGuide(String from) {
        EventBuilder eventBuilder = EventBuilder.create("show_function_guide").setFrom(guidePosition(from));
        eventBuilder
                .report();
    }

    public static void clickDetail(String from) {
        EventBuilder eventBuilder = EventBuilder.create("click_function_detail").setFrom(guidePosition(from));
        eventBuilder.report();
    }

    /**
     * 记录本次展示：追加展示记录、累加展示次数并保存展示时间
     *
     * @param from key
     */
    public static void recordGuideShown(String from) {
        String showRecord = SpUtils.getString("SP_KEY_SHOW_FUNC_GUIDE_RECORD", "");
        // Each call appends "," plus the key, so the stored text starts with a comma, e.g. ""
        // becomes ",key_main_entry_cooling". Repeated keys are appended again.
        SpUtils.put("SP_KEY_SHOW_FUNC_GUIDE_RECORD", showRecord + "," + from);
        LogUtil.log(TAG, showRecord + "," + from);
        int alreadyShowCount = SpUtils.getInt("SP_KEY_SHOW_FUNC_GUIDE_TIMES", 0);
        // This running total is what shouldShowGuide compares against the configured limit.
        SpUtils.put("SP_KEY_SHOW_FUNC_GUIDE_TIMES", alreadyShowCount + 1);
        PrefStore cache = PrefStore.open("cleaner_cache");
        // The last-shown time lives in the "cleaner_cache" PrefStore, not in SpUtils, and
        // shouldShowGuide reads it from the same store.
        cache.setLong("SP_KEY_SHOW_FUNC_GUIDE_LAST_TIME", System.currentTimeMillis());
    }

    public static void clickGuide(String from, boolean confirm) {
        EventBuilder eventBuilder = EventBuilder.create("click_function_guide");
        String position = guidePosition(from);
        // The model field carries "1" for a confirm click and "2" for anything else.
        eventBuilder.setFrom(position)
                .setModel(confirm ? "1" : "2")
                .report();
    }

    public static void closeGuide(String from) {
        EventBuilder eventBuilder = EventBuilder.create("close_function_guide");
        String position = guidePosition(from);
        eventBuilder.setFrom(position)
                .report();
    }

    public static void showDetail(String from) {
        EventBuilder eventBuilder = EventBuilder.create("show_function_detail");
        String position = guidePosition(from);
        eventBuilder.setFrom(position)
                .report();
    }

    public static boolean shouldShowGuide() {
        // 引导开关是否开启
        boolean guideOpen = AutoSwitchConfig.isSwitchOn();
        if (!guideOpen) {
            LogUtil.log(TAG, "端内功能引导开关为关，不展示");
            return false;
        }

        // 规则要求展示次数
        int showLimit = AutoSwitchConfig.getCount();

        // 当天展示次数
        int alreadyShowCount = SpUtils.getInt("SP_KEY_SHOW_FUNC_GUIDE_TIMES", 0);
        LogUtil.log(TAG, "当天展示次数", alreadyShowCount, "限制展示次数", showLimit);

        // 判断展示次数
        if (alreadyShowCount >= showLimit) {
            LogUtil.log(TAG, "端内功能引导今天展示次数已满", alreadyShowCount);
            return false;
        }

        // 展示间隔(分钟)
        int intervalMinute = AutoSwitchConfig.getInterval();
        PrefStore cache = PrefStore.open("cleaner_cache");

        // 显示时间间隔
        long lastShowTime = cache.getLong("SP_KEY_SHOW_FUNC_GUIDE_LAST_TIME");
        long intervals = System.currentTimeMillis() - lastShowTime;
        LogUtil.log(TAG, "离上一次展示间隔", intervals, "展示间隔限制(分钟)", intervalMinute);
        // Minutes become milliseconds in int arithmetic, e.g. 30 gives 1,800,000 ms, so a guide
        // last shown 10 minutes ago (600,000 ms) is refused.
        if (System.currentTimeMillis() - lastShowTime < intervalMinute * 60 * 1000) {
            LogUtil.log(TAG, "端内功能引导展示间隔未够", intervalMinute);
            return false;
        }
        LogUtil.log(TAG, "端内功能引导条件判断通过");
        return true;
    }

    // 返回 key 在 KEYS 中的位置（从 1 开始，未找到时为 "0"）
    private static String guidePosition(String from) {
        List<String> list = Arrays.asList(KEYS);
        // indexOf gives -1 for an unknown or null key, which becomes "0" after the increment.
        // KEY_MAIN_ENTRY_DEEP_CLEAN sits at index 1 and reports "2".
        int index = list.indexOf(from);
        index++;
        return String.valueOf(index);
    }

    /**
     * 查找下一个对应的key
     *
     * @param from 页面入口
     * @return 下一个key
     */
    public static String findPendingKey(String from) {
        String showRecord = SpUtils.getString("SP_KEY_SHOW_FUNC_GUIDE_RECORD", "");
        // The leading empty element from the stored leading comma matches no key.
        List<String> recordList = TextUtils.isEmpty(showRecord) ? new ArrayList<>() : Arrays.asList(showRecord.split(","));
        LogUtil.log(TAG, recordList);
        // Returns the first key in KEYS order that is neither recorded nor the current entry. With
        // record ",key_main_entry_cooling" and from equal to the deep-clean key, cooling and deep
        // clean are skipped and speedup is returned.
        for (String key : KEYS) {
            boolean record = recordList.contains(key);
            if (record) {
                continue;
            }
            // Case-insensitive, unlike the exact match in guidePosition. from must not be null once
            // an unrecorded key is reached.
            boolean equalsIgnoreCase = from.equalsIgnoreCase(key);
            if (!equalsIgnoreCase) {
                return key;
            }
        }

        // Reached only when every key is recorded, or the only unrecorded one is from. Clearing
        // the record restarts the cycle. The fallback gives deep clean, or speedup when from is
        // deep clean, rather than the first entry of KEYS.
        SpUtils.put("SP_KEY_SHOW_FUNC_GUIDE_RECORD", "");
        boolean equalsIgnoreCase = KEY_MAIN_ENTRY_DEEP_CLEAN.equalsIgnoreCase(from);
        return equalsIgnoreCase ? KEY_MAIN_ENTRY_SPEEDUP : KEY_MAIN_ENTRY_DEEP_CLEAN;
    }
}
