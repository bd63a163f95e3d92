package com.aldenex.wifimaster.common;

import com.fanjun.keeplive.KeepLiveCallback;

/**
 * Starts the keep-alive wallpaper through its callback and then has the callback show the main
 * content, once. With the wallpaper disabled, the content is shown at once.
 */
public class KeepAliveManager {

    public interface WallpaperCallback {
        void startKeepLive(KeepLiveCallback callback);

        void showWall();
    }

    private WallpaperCallback callback;
    private final boolean disableWallpaper;
    private boolean wallShown;

    public KeepAliveManager(WallpaperCallback callback, boolean disableWallpaper) {
        this.callback = callback;
        this.disableWallpaper = disableWallpaper;
    }

    public void launchKeepAlive() {
        if (callback == null) {
            return;
        }
        if (disableWallpaper) {
            showWallOnce();
            return;
        }
        callback.startKeepLive(new KeepLiveCallback() {
            @Override
            public void onWorking(boolean wallpaperRunning) {
                showWallOnce();
            }
        });
    }

    public void release() {
        callback = null;
    }

    private void showWallOnce() {
        if (wallShown || callback == null) {
            return;
        }
        wallShown = true;
        callback.showWall();
    }
}
