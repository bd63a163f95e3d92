// Stand-in for the keep-alive library's callback (com.fanjun.keeplive): told whether the live
// wallpaper that keeps the process alive is running once KeepLive.startWork has run.
package com.fanjun.keeplive;

public interface KeepLiveCallback {
    void onWorking(boolean wallpaperRunning);
}
