/*
 * Builds a multi-line debug summary under a tagged header. It holds the app key passed to the
 * constructor, a label for the server environment read from SdkApiClient.envType, whether LogUtil
 * debug logging is on, and the HumeSDK version.
 */
package com.to.tosdk.debug.info;

import com.bytedance.hume.readapk.HumeSDK;
import com.to.base.common.LogUtil;
import com.to.base.network2.SdkApiClient;

import sdk.wxconfig.ReportBase;

public class DebugInfo extends ReportBase {
    private String appKey;

    public DebugInfo(String appKey) {
        this.tag = "BASE_INFO";
        this.appKey = appKey;
    }

    @Override
    public String describe() {

        // The label stays unknown for any envType other than 1, 2 and 3; only those three values
        // map to the test, gray-release and production server labels.
        String env = "未知";
        switch (SdkApiClient.envType) {
            case 1:
                env = "测试服";
                break;
            case 2:
                env = "灰度服";
                break;
            case 3:
                env = "正式服";
                break;
        }
        return new StringBuilder()
                .append("【")
                .append(tag)
                .append("】")
                .append("\n")
                .append("appKey：")
                .append(appKey)
                .append("\n")
                .append("server：")
                .append(env)
                .append("\n")
                .append("log：").append(LogUtil.isDebug() ? "开" : "关")
                .append("\n")
                .append("HumeSDK：").append(HumeSDK.getVersion())
                .toString();
    }
}
