package com.to.base.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络图片加载：内存缓存 + 后台下载，结果回到主线程
 */
public class ImageLoader {
    private static final String TAG = "ImageLoader";
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(
            (int) (Runtime.getRuntime().maxMemory() / 16)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface LoadCallback {
        void onLoaded(Bitmap bitmap);

        void onFailed();
    }

    public static Bitmap getCachedBitmap(String url) {
        return TextUtils.isEmpty(url) ? null : CACHE.get(url);
    }

    public void loadIntoView(ImageView imageView, String url) {
        loadIntoViewWithCallback(imageView, url, null);
    }

    public void loadIntoViewWithCallback(final ImageView imageView, final String url, final LoadCallback callback) {
        imageView.setTag(url);
        fetch(url, 0, 0, new LoadCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                if (url.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
                if (callback != null) {
                    callback.onLoaded(bitmap);
                }
            }

            @Override
            public void onFailed() {
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
    }

    /**
     * 预先下载到内存缓存，宽高大于 0 时按该尺寸采样
     */
    public void preloadBitmap(String url, int width, int height) {
        fetch(url, width, height, null);
    }

    private void fetch(final String url, final int width, final int height, final LoadCallback callback) {
        Bitmap cached = getCachedBitmap(url);
        if (cached != null || TextUtils.isEmpty(url)) {
            if (callback != null) {
                if (cached != null) {
                    callback.onLoaded(cached);
                } else {
                    callback.onFailed();
                }
            }
            return;
        }
        EXECUTOR.execute(() -> {
            final Bitmap bitmap = download(url, width, height);
            if (bitmap != null) {
                CACHE.put(url, bitmap);
            }
            if (callback != null) {
                MAIN.post(() -> {
                    if (bitmap != null) {
                        callback.onLoaded(bitmap);
                    } else {
                        callback.onFailed();
                    }
                });
            }
        });
    }

    private static Bitmap download(String url, int width, int height) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null && width > 0 && height > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                }
                return bitmap;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "download", url, e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 生成圆角位图
     */
    public static Bitmap toRoundedCorners(Bitmap source, int radius) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return output;
    }
}
