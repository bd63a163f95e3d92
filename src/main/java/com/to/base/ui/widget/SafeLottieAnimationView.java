/*
 * Gives a LottieAnimationView its own image loader. The loader fetches each image asset either
 * from an inline base64 data URL or from the app's assets under the image folder. Asset images are
 * then resized to the size the animation declares. Decode, open and out-of-memory failures are
 * logged or printed and turn into a null bitmap.
 */
package com.to.base.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieImageAsset;
import com.to.base.common.LogUtil;

import java.io.IOException;
import java.io.InputStream;

public class SafeLottieAnimationView extends LottieAnimationView {
    public SafeLottieAnimationView(Context context) {
        this(context, null);
    }

    public SafeLottieAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SafeLottieAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureImageDelegate();
    }

    /**
     * Returns the same bitmap when its size already matches; otherwise it returns a new scaled
     * copy and recycles the input, so callers must not use the argument afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int desireWidth, int desiredHeight) {
        if (bitmap == null) {
            return null;
        }
        if (bitmap.getWidth() == desireWidth && bitmap.getHeight() == desiredHeight) {
            return bitmap;
        }
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, desireWidth, desiredHeight, true);
        bitmap.recycle();
        return scaledBitmap;
    }

    public void configureImageDelegate() {
        setImageAssetDelegate(new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                Bitmap bitmap;
                InputStream is;
                String filename = asset.getFileName();
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inScaled = true;
                opts.inDensity = 160;
                String imagesFolder = SafeLottieAnimationView.this.getImageAssetsFolder();
                if (!TextUtils.isEmpty(imagesFolder)) {
                    // Appends a trailing slash when one is missing, so "images" and "images/" both
                    // resolve to "images/" + filename.
                    char c = imagesFolder.charAt(imagesFolder.length() - 1);
                    if (c != '/') {
                        imagesFolder = imagesFolder + '/';
                    }
                }
                // A filename counts as a data URL only when it starts with data: and contains
                // base64, after position 0. Such images are returned without the asset-size
                // scaling applied below.
                if (filename.startsWith("data:") && filename.indexOf("base64,") > 0) {
                    byte[] data;
                    try {
                        // Malformed base64 is logged and yields null; bytes that are not an image
                        // also give null from decodeByteArray.
                        data = Base64.decode(filename.substring(filename.indexOf(44) + 1), 0);
                    } catch (IllegalArgumentException e) {
                        LogUtil.warn("data URL did not have correct base64 format.", e);
                        return null;
                    }
                    return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
                }
                try {
                    if (!TextUtils.isEmpty(imagesFolder)) {
                        is = SafeLottieAnimationView.this.getContext().getAssets().open(imagesFolder + filename);
                    } else {
                        // Only IOException is caught here, so an empty folder setting makes this
                        // exception propagate out of fetchBitmap.
                        throw new IllegalStateException("You must set an images folder before loading an image. Set it with LottieComposition#setImagesFolder or LottieDrawable#setImagesFolder");
                    }
                } catch (IOException e) {
                    LogUtil.warn("Unable to open asset.", e);
                    return null;
                }
                try {
                    // An OutOfMemoryError during decoding returns null; the finally block closes
                    // the stream whether decoding succeeds or not.
                    bitmap = BitmapFactory.decodeStream(is, null, opts);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    try {
                        is.close();
                    } catch (IOException e) {
                        LogUtil.warn("Unable to close asset.", e);
                    }
                }
                // Resizes to the asset's declared width and height, recycling the decoded bitmap
                // when the sizes differ; a null decode result passes through as null.
                return SafeLottieAnimationView.scaleBitmap(bitmap, asset.getWidth(), asset.getHeight());
            }
        });
    }
}
