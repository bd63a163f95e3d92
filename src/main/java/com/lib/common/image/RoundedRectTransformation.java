/*
 * Glide transformation that center-crops the image to the output size and draws it inside a
 * corner-cut outline. The cut is set either as fixed pixels or as a fraction of the shorter side.
 * radius and cornerRatio decide both the drawing and the cache identity: the disk key, equals and
 * hashCode all use both values.
 */
package com.lib.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import jp.wasabeef.glide.transformations.BitmapTransformation;

public class RoundedRectTransformation extends BitmapTransformation {
    private int radius;
    /**
     * Zero selects the fixed-radius mode; the ratio constructor leaves radius at 0.
     */
    private float cornerRatio = 0;

    public RoundedRectTransformation(int radius) {
        this.radius = radius;
    }

    public RoundedRectTransformation(float ratio) {

        this.cornerRatio = ratio;
    }


    public String key() {
        return "CustomTransformation(size=" + radius + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // key() carries only radius, so cornerRatio is appended: radius 20 gives
        // "CustomTransformation(size=20)0.0" and ratio 0.25 gives
        // "CustomTransformation(size=0)0.25".
        messageDigest.update((key() + cornerRatio).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedRectTransformation
                && ((RoundedRectTransformation) o).radius == radius
                && ((RoundedRectTransformation) o).cornerRatio == cornerRatio;
    }

    @Override
    public int hashCode() {
        return (key() + cornerRatio).hashCode();
    }

    @Override
    protected Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);


        int width = source.getWidth();
        int height = source.getHeight();

        // pool.get returns a cleared bitmap of the cropped size, so pixels outside the path stay
        // transparent; the shader maps the source at one to one.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);

        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));

        drawRoundedRect(canvas, paint, width, height);

// Return the bitmap
        return bitmap;
    }

    private void drawRoundedRect(Canvas canvas, Paint paint, int width, int height) {
        int rectRadius = 0;
        // Fixed mode caps the radius at half the shorter side: on 200x100, radius 30 gives 30 and
        // radius 80 gives 50. In ratio mode, 0.8 on 200x100 is capped to 0.5, giving 50.
        if (cornerRatio == 0) {
            // 实际圆角矩形半径
            rectRadius = Math.min(radius, Math.min(width, height) / 2);
        } else {
            // 实际圆角矩形半径
            float ratio = cornerRatio;
            if (cornerRatio > 0.5f) {
                // Caps a local copy, so the field keeps its value.
                ratio = 0.5f;
            }
            rectRadius = (int) (Math.min(width, height) * ratio);
        }

        Path path = new Path();
        // Each corner is cut by a straight diagonal, so the outline is an octagon, or a diamond
        // when the cut is half of a square's side.
        path.moveTo(0, rectRadius);
        path.lineTo(rectRadius, 0);
        path.lineTo(width - rectRadius, 0);
        path.lineTo(width, rectRadius);
        path.lineTo(width, height - rectRadius);
        path.lineTo(width - rectRadius, height);
        path.lineTo(rectRadius, height);
        path.lineTo(0, height - rectRadius);
        path.close();

        canvas.drawPath(path, paint);
    }
}
