package com.aldenex.wifimaster.download;

/**
 * The speed tests: each reports to its listener a figure through notifyResult, or a failure
 * through notifyMessage.
 */
public interface HookCallback {

    /** Download test: bytes per second. */
    void runDownloadTest(Listener listener);

    /** Delay test: the average ping round trip in milliseconds. */
    void runDelayTest(Listener listener);

    /** Upload test: bytes per second. */
    void runUploadTest(Listener listener);

    /** Stops the tests under way. */
    void cancelTests();

    interface Listener {
        void notifyResult(long value);

        void notifyMessage(String message);
    }
}
