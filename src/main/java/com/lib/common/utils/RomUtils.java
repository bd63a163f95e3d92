/*
 * Identifies the device's vendor ROM and its version by reading system properties, and checks
 * whether particular settings activities can be resolved. The first isRom call runs detection: it
 * probes the properties from MIUI_VERSION_PROP to SMARTISAN_VERSION_PROP in order through getProp.
 * It then falls back to a FLYME marker in Build.DISPLAY, and otherwise uses the upper-cased
 * manufacturer. The result is cached in rom and romVersion, which every brand check and getter
 * then reads.
 */
package com.lib.common.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.lib.common.base.BaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 各厂商手机rom的判断，比如小米、华为、oppo、vivo等
 *
 */
public class RomUtils {

	//以下是厂商信息
	public static final String BRAND_MIUI = "MIUI";
	public static final String BRAND_QIKU = "QIKU";
	public static final String BRAND_FLYME = "FLYME";
	public static final String BRAND_EMUI = "EMUI";
	public static final String BRAND_OPPO = "OPPO";
	public static final String BRAND_VIVO = "VIVO";
	public static final String BRAND_SMARTISAN = "SMARTISAN";
	private static final String MIUI_VERSION_PROP = "ro.miui.ui.version.name";
	private static final String EMUI_VERSION_PROP = "ro.build.version.emui";
	private static final String OPPO_VERSION_PROP = "ro.build.version.opporom";
	private static final String VIVO_VERSION_PROP = "ro.vivo.os.version";
	private static final String SMARTISAN_VERSION_PROP = "ro.smartisan.version";
	/**
	 * Null until detection runs; after that it holds one of the BRAND_ constants or the
	 * upper-cased manufacturer.
	 */
	private static String rom;
	private static String romVersion;

	/**
	 * 获取手机厂商
	 *
	 * @return 手机厂商
	 */
	public static String getManufacturer() {
		String manufacturer = Build.MANUFACTURER;
		if (manufacturer == null) {
			return "";
		}
		return manufacturer.trim();
	}

	public static boolean isMiui() {
		return isRom(BRAND_MIUI);
	}

	public static boolean isXiaomi() {
		// Reads Build.MANUFACTURER directly, independent of the cached rom value; isSamsung and
		// isOnePlus work the same way.
		return getManufacturer().toLowerCase().contains("xiaomi");
	}

	public static boolean isSamsung() {
		return getManufacturer().toLowerCase().contains("samsung");
	}

	public static boolean isOnePlus() {
		return getManufacturer().toLowerCase().contains("oneplus");
	}

	public static boolean isQiku() {
		// No property probe sets rom to BRAND_QIKU or "360", so this matches only through the
		// manufacturer fallback.
		return isRom(BRAND_QIKU) || isRom("360");
	}

	public static boolean isSmartisan() {
		return isRom(BRAND_SMARTISAN);
	}

	public static boolean isFlyme() {
		return isRom(BRAND_FLYME);
	}

	public static boolean isEmui() {
		return isRom(BRAND_EMUI);
	}

	public static boolean isVivo() {
		return isRom(BRAND_VIVO);
	}

	public static boolean isOppo() {
		return isRom(BRAND_OPPO);
	}

	public static boolean isRom(String brandName) {
		if (rom != null) {
			return rom.equals(brandName);
		}

		String prop;
		// The first non-empty property wins, so a device reporting several is classed by the
		// earliest check.
		if (!TextUtils.isEmpty(prop = getProp(MIUI_VERSION_PROP))) {
			rom = BRAND_MIUI;
			romVersion = prop;
		} else if (!TextUtils.isEmpty(prop = getProp(EMUI_VERSION_PROP))) {
			rom = BRAND_EMUI;
			romVersion = prop;
		} else if (!TextUtils.isEmpty(prop = getProp(OPPO_VERSION_PROP))) {
			rom = BRAND_OPPO;
			romVersion = prop;
		} else if (!TextUtils.isEmpty(prop = getProp(VIVO_VERSION_PROP))) {
			rom = BRAND_VIVO;
			romVersion = prop;
		} else if (!TextUtils.isEmpty(prop = getProp(SMARTISAN_VERSION_PROP))) {
			rom = BRAND_SMARTISAN;
			romVersion = prop;
		} else {
			prop = Build.DISPLAY;
			String flyme = prop.toUpperCase();

			if (flyme.contains(BRAND_FLYME)) {
				rom = BRAND_FLYME;
				romVersion = prop;
			} else {
				// Comparison in isRom is exact and case-sensitive: a manufacturer string "abc"
				// becomes rom "ABC", so only isRom("ABC") matches.
				rom = Build.MANUFACTURER.toUpperCase();
				romVersion = "unknown";
			}
		}
		return rom.equals(brandName);
	}

	public static String getRom() {
		if (rom == null) {
			// An argument that no brand equals just forces detection; the boolean is discarded.
			isRom("");
		}
		return rom;
	}

	public static String getRomVersion() {
		if (romVersion == null) {
			isRom("");
		}
		return romVersion;
	}

	public static String getProp(String property) {
		BufferedReader reader = null;
		Process p = null;
		try {
			// Runs the getprop shell command and keeps only the first output line. An IOException
			// yields null, and isRom treats null and empty output alike as an absent property.
			p = Runtime.getRuntime().exec("getprop " + property);
			reader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
			String line = reader.readLine();
			reader.close();
			return line;
		} catch (IOException ex) {
			// property could not be read; fall through to null
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (p != null) {
				// The child process is destroyed whether or not reading succeeded.
				p.destroy();
			}
		}
		return null;
	}

	/**
	 * 系统设置里的字体大小页面（PageLayoutActivity）是否存在
	 */
	public static boolean isSettingsAvailable() {
		return isActivityAvailable("com.android.settings", "com.android.settings.Settings$PageLayoutActivity");
	}

	/**
	 * 主题应用里的字体大小页面是否存在
	 */
	public static boolean isThemeAvailable() {
		return isActivityAvailable("com.bbk.theme", "com.bbk.theme.font.FontSizeBig");
	}

	private static boolean isActivityAvailable(String packageName, String className) {
		Intent intent = new Intent();
		intent.setComponent(new ComponentName(packageName, className));
		// Resolving an explicit component through the PackageManager returns null when no
		// installed activity matches.
		return BaseApplication.getInstance().getPackageManager().resolveActivity(intent, 0) != null;
	}
}
