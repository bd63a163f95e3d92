package com.to.base.common;

import android.content.Context;

/**
 * 调试工具：开启后以 Toast 提示调试消息
 */
public class DebugTool {
    private static boolean sEnabled;
    private final Context context;

    private DebugTool(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DebugTool with(Context context) {
        return new DebugTool(context);
    }

    public void enable() {
        sEnabled = MachineUtils.isDebuggable(context) || LogUtil.isDebug();
    }

    public static void show(String message) {
        if (sEnabled) {
            ToastUtils.show(message);
        }
    }
}
