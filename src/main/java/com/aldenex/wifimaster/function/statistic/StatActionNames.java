/*
 * Lists six camelCase action names as compile-time string constants that callers inline, so a
 * renamed value reaches only rebuilt callers.
 */
package com.aldenex.wifimaster.function.statistic;

public interface StatActionNames {

    String PAGE_EXPOSURE = "pageExposure";

    String ELEMENT_CLICK = "elementClick";

    String INSTALL_SUCCEED = "installSucceed";

    String APP_LIMITS = "appLimits";

    String DOWNLOAD_SUCCEED = "downloadSucceed";

    String PROTECT_PROCESS = "protectProcess";
}
