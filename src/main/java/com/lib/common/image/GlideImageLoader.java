/*
 * Starts Glide bitmap loads into an ImageView or a custom target after checking that the context
 * can still host a load. Both load methods follow the same steps: validate, build a bitmap request
 * for the URL, apply options when given, then hand the request to the view or target.
 */
package com.lib.common.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class GlideImageLoader {

    private static final String TAG = "ImageLoader";

    /**
     * Returns false for a null context or for an activity that is destroyed or finishing, logging
     * why; other contexts, such as an application context, pass.
     */
    private boolean isValidContext(Context context) {
        if (context == null) {
            Log.e(TAG, "You cannot start a load on a null Context");
            return false;
        } else if (context instanceof Activity) {
            // isDestroyed exists only from API 17, so older devices check finishing alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (((Activity) context).isDestroyed()) {
                    Log.e(TAG, "You cannot start a load for a destroyed activity");
                    return false;
                }
            }
            if (((Activity) context).isFinishing()) {
                Log.e(TAG, "You cannot start a load for a finishing activity");
                return false;
            }
        }
        return true;
    }


    public void load(Context context, String url, RequestOptions options, ImageView imageView) {
        if (!isValidContext(context)) {
            return;
        }

        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(url);

        if (options != null ) {
            builder.apply(options);
        }
        
        // On an invalid context the method returns before this line, leaving the view unchanged.
        builder.into(imageView);
    }

    /**
     * Same as the ImageView load but into a custom target; on an invalid context the target gets
     * no callback.
     */
    public void  load(Context context, String url, RequestOptions options, Target<Bitmap> target) {
        if (!isValidContext(context)) {
            return;
        }
        RequestBuilder< Bitmap > builder = Glide.with(context).asBitmap().load(url);

        if (options != null) {
            builder.apply(options);
        }
        builder.into(target);
    }
}
