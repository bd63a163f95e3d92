// Stand-in for ByteDance AppLog's ILogger (com.bytedance.applog).
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable throwable);
}
