/*
 * Singleton facade over GlideImageLoader that forwards plain loads and adds an RxJava path that
 * both shows the bitmap in an ImageView and emits it. loadBitmap wraps the request in a
 * BitmapEmitter whose ImageViewTarget reports Glide's result to the subscriber. On success the
 * subscriber gets one bitmap and then completion; on failure it gets a NetworkErrorException. The
 * emitter field is set in subscribe before the load starts, and the target's callbacks read it.
 */
package com.lib.common.image;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ImageLoader {


    private GlideImageLoader loader;

    private ImageLoader() {
        setLoader(new GlideImageLoader());
    }

    public static ImageLoader getInstance() {
        return ImageLoader.ImageLoaderHolder.INSTANCE;
    }


    /**
     * The instance is shared, so replacing the loader changes every later call from any caller.
     */
    public void setLoader(GlideImageLoader loader) {
        this.loader = loader;
    }



    public void load(Context context, String url,RequestOptions options, ImageView imageView){
                loader.load(context,url,options,imageView);
    }

    public void load(Context context, String url, RequestOptions options, Target<Bitmap> target){
        loader.load(context,url,options,target);
    }


    /**
     * Clears Glide's in-memory caches; Glide requires this call on the main thread.
     */
    public void onLowMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    public Observable<Bitmap> loadBitmap(final Context context, final String imageUrl, RequestOptions options, final ImageView imageView){
        // Subscribing on the main thread makes subscribe start the Glide request there, which
        // Glide requires for into.
        return Observable.create(new BitmapEmitter(context,imageUrl,options,imageView))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    class BitmapEmitter implements ObservableOnSubscribe<Bitmap>{
        ObservableEmitter<Bitmap> observer;
        private Context context;
        private String imageUrl;
        private RequestOptions options;

        ImageViewTarget<Bitmap> target;
        public BitmapEmitter(Context context,String imageUrl,RequestOptions options,ImageView imageView){
            this.context = context;
            this.imageUrl = imageUrl;
            this.options = options;
           target = new ImageViewTarget<Bitmap>(imageView) {
               @Override
               protected void setResource(@Nullable Bitmap resource) {

                   // Glide also calls this with null when a load starts or is cleared; these
                   // checks skip such calls and any call after disposal.
                   if (null == observer)return;
                   if (observer.isDisposed())return;
                   if(resource !=null){

                       // The target shows nothing unless this line sets it, so the view is updated
                       // before the bitmap is emitted.
                       getView().setImageBitmap(resource);
                       observer.onNext(resource);
                       observer.onComplete();
                   }

               }

               @Override
               public void onLoadFailed(@Nullable Drawable drawable) {
                   super.onLoadFailed(drawable);
                   if (null == observer)return;
                   if (observer.isDisposed())return;
                   // Every failure, whatever its cause, reaches the subscriber as a
                   // NetworkErrorException, after super shows any error drawable.
                   observer.onError(new NetworkErrorException());
               }
           };
        }


        @Override
        public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {

            // Stored before the load starts so callbacks can reach it. If the context is invalid,
            // load returns early and the stream never emits or terminates.
            observer =emitter;
            loader.load(context,imageUrl,options,target);


        }
    }

    private static class ImageLoaderHolder {
        private static final ImageLoader INSTANCE = new ImageLoader();
    }

}
