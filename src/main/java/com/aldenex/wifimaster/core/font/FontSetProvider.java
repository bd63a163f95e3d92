/*
 * Picks the vendor-specific font settings guide by asking RomUtils about the ROM in a fixed order,
 * then returns the matching FontSetConfig, whose data file, image folder and tip text differ per
 * vendor. When FeatureFlags.enabled is true, calls into the probe classes run between the checks;
 * their results play no part in which config is returned. Each call builds a new config object,
 * and nothing is cached between calls.
 */
package com.aldenex.wifimaster.core.font;

import app.FeatureFlags;
import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.utils.RomUtils;
import com.aldenex.wifimaster.AppProbes;
import com.aldenex.wifimaster.constant.ConstantProbes;
import com.aldenex.wifimaster.core.model.EventLogger;
import com.aldenex.wifimaster.core.probe.ProbeCalls;
import com.aldenex.wifimaster.core.runtime.RuntimeProbes;
import com.aldenex.wifimaster.core.stats.StatsProbes;
import com.aldenex.wifimaster.core.support.SupportProbes;
import com.aldenex.wifimaster.core.support.env.EnvProbes;
import com.aldenex.wifimaster.core.tasks.TaskProbes;
import com.aldenex.wifimaster.db.test.DbTestProbes;

/**
 * =========================================
 * USE : 字体设置配置工厂，根据设备品牌返回对应配置
 * =========================================
 */
public class FontSetProvider {

    /**
     * MIUI is checked first, then vivo, then OPPO, and the first match wins, so a device that
     * reports more than one gets the earliest. For example, isMiui false and isVivo true returns
     * VivoFontSetConfig, and isOppo is never asked.
     */
    public static FontSetConfig chooseFontSet() {
        boolean xm = RomUtils.isMiui();
        if (FeatureFlags.enabled) {
            PlatformProbes.probeRuntime();
            Code888.method20();
            StartupTasks.sampleRuntime();
        }
        if (xm) {
            XmFontSetConfig xmConfig = new XmFontSetConfig();
            if (FeatureFlags.enabled) {
                ChannelCleaner.sweep();
                AppProbes.touchThreads();
                PlatformProbes.probeThreads();
            }
            return xmConfig;
        }

        boolean vivo = RomUtils.isVivo();
        if (FeatureFlags.enabled) {
            StatsProbes.sampleThreads();
            TaskProbes.touchLoader();
            TaskProbes.touchCalendar();
            Code888.method25();
        }
        if (vivo) {
            VivoFontSetConfig vivoConfig = new VivoFontSetConfig();
            if (FeatureFlags.enabled) {
                StatsProbes.sampleLocale();
                DbTestProbes.touchStore();
                StatsProbes.sampleClock();
            }
            return vivoConfig;
        }

        boolean oppo = RomUtils.isOppo();
        if (FeatureFlags.enabled) {
            EnvProbes.readEnv();
            ProbeCalls.touchSystem();
        }
        if (oppo) {
            OppoFontSetConfig oppoConfig = new OppoFontSetConfig();
            if (FeatureFlags.enabled) {
                RuntimeProbes.touchClock();
                Code888.method21();
            }
            return oppoConfig;
        }

        // Fallback branch: any ROM not matched above lands here, including non-Huawei vendors, so
        // callers always get a non-null config.
        HuaweiFontSetConfig huaweiConfig = new HuaweiFontSetConfig();
        if (FeatureFlags.enabled) {
            ProbeCalls.touchPackages();
            PlatformProbes.probeLocale();
            ConstantProbes.touchCalendar();
            SupportProbes.touch();
            EventLogger.readSystemProperties();
        }
        return huaweiConfig;
    }

}
