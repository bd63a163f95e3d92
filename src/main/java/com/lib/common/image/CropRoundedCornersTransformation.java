/*
 * Glide transformation that center-crops the image to the requested size before its parent class
 * rounds the corners, so the corners are cut from a bitmap that already matches the target
 * dimensions.
 */
package com.lib.common.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CropRoundedCornersTransformation extends RoundedCornersTransformation {
    public CropRoundedCornersTransformation(int radius, int margin) {
        super(radius, margin);
    }

    public CropRoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        super(radius, margin, cornerType);
    }
    @Override
    protected Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // A 400x200 source into 100x100 is scaled to 200x100 and its middle 100x100 is kept.
        Bitmap cropped = TransformationUtils.centerCrop(pool, source, outWidth, outHeight);
       return super.transform(context, pool, cropped, outWidth, outHeight);
    }
}
