// Stand-in for the keep-alive library's KeepLive (com.fanjun.keeplive). It keeps nothing alive: it
// hands the wallpaper picture to LiveWallPaper and tells the callback whether that wallpaper runs.
package com.fanjun.keeplive;

import android.app.Application;

import com.fanjun.keeplive.service.LiveWallPaper;

public class KeepLive {

    public static void startWork(Application application, int wallpaperRes, KeepLiveCallback callback) {
        LiveWallPaper.wallpaperRes = wallpaperRes;
        if (callback != null) {
            callback.onWorking(LiveWallPaper.isRunning());
        }
    }
}
