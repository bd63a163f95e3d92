/*
 * Fragment base that inflates and ButterKnife-binds its layout and can fill an ImageView with a
 * snapshot of another view. blurAsync posts to the view's queue, then blurInto captures the view
 * as an ARGB_8888 bitmap and scales it to screen height on an io thread. On the main thread it
 * then sets the ImageView height to the screen height and shows the bitmap. The subscription is
 * handed to a hosting BaseActivity, which clears it in onDestroy.
 */
package com.lib.common.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lib.common.schedulers.ApplySchedulers;
import com.lib.common.utils.BitmapUtil;
import com.lib.common.utils.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class BlurFragment extends BaseFragment {

    private Unbinder unbinder;


    private void blurInto(final View view, final ImageView imageView) {
        if (view == null || imageView == null) {
            return;
        }
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // Runs on the io scheduler set by ApplySchedulers; a null capture ends the stream
                // with an error instead of a value.
                Bitmap bmp = BitmapUtil.getViewBitmap(view, Bitmap.Config.ARGB_8888);
                if (bmp != null) {
                    int height = ScreenUtils.getScreenHeight();
                    // Keeps the captured width and sets the height to the screen height; for
                    // example, a 1080x600 capture becomes 1080 by the screen height.
                    Bitmap resultBmp = BitmapUtil.resizeBitmap(bmp, bmp.getWidth(), height, false);
                    emitter.onNext(resultBmp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Throwable("Create bitmap Failed"));
                }
            }
        })
                .compose(new ApplySchedulers<Bitmap>())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (bitmap != null) {
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            // Gives the ImageView the same height as the bitmap it is about to
                            // show.
                            params.height = ScreenUtils.getScreenHeight();
                            imageView.setLayoutParams(params);
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });

        // If the host is not a BaseActivity, the disposable is not stored anywhere and the work
        // runs to completion.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).addDisposable(disposable);
        }
    }

    /**
     * True only while the fragment is attached, not being removed, and has a view.
     */
    protected boolean isViewReady() {
        return !isRemoving() && getActivity() != null && !isDetached() && isAdded() && getView() != null;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
    }

    public void blurAsync(final View view, final ImageView imageView) {
        // Posting waits until the view's pending layout has run, so the view has a size when it is
        // captured.
        view.post(new Runnable() {
            @Override
            public void run() {
                blurInto(view, imageView);
            }
        });
    }
}
