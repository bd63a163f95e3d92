// Stand-in for the keep-alive library's LiveWallPaper (com.fanjun.keeplive.service): a live
// wallpaper that draws the picture KeepLive was given; isRunning tells whether the system shows it.
package com.fanjun.keeplive.service;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class LiveWallPaper extends WallpaperService {

    public static volatile int wallpaperRes;
    private static int engines;

    public static synchronized boolean isRunning() {
        return engines > 0;
    }

    @Override
    public Engine onCreateEngine() {
        return new PictureEngine();
    }

    private class PictureEngine extends Engine {

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            synchronized (LiveWallPaper.class) {
                engines++;
            }
        }

        @Override
        public void onDestroy() {
            synchronized (LiveWallPaper.class) {
                engines--;
            }
            super.onDestroy();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            if (wallpaperRes == 0) {
                return;
            }
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            try {
                Drawable picture = getResources().getDrawable(wallpaperRes, null);
                picture.setBounds(0, 0, width, height);
                picture.draw(canvas);
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
