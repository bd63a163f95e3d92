/*
 * Adapts a GDT NativeUnifiedADData to NativeAdInfo. Title, description, icon, main image and
 * button text forward to the ad data, while the ad-from, logo, icon-view and AdChoice getters
 * return null. getAdMediaView builds the creative view itself from the ad's pattern type,
 * inflating a layout per type and loading images through ImageLoader. For video it first shows a
 * cover image and preloads the video. Only once the video is cached does it bind the MediaView and
 * fade the cover out, posting that work through the view.
 */
package com.to.adsdk.core.nativead.info;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.VideoPreloadListener;
import com.qq.e.comm.util.AdError;
import com.to.adsdk.AdWaterfall;
import com.to.base.common.ImageLoader;
import com.to.base.common.LogUtil;
import com.to.tosdk.R;

/**
 * 广点通  广告
 */
public class GdtNativeAdInfo extends NativeAdInfo{


    private static final String TAG = "GDTNativeAdInfo";

    /**
     * Ad data fixed at construction. Every method except the null-returning ones dereferences it,
     * so it must be non-null.
     */
    private NativeUnifiedADData adData;


    public GdtNativeAdInfo(AdWaterfall adWaterfall, NativeUnifiedADData adData) {
        super(adWaterfall);
        this.adData = adData;
    }

    @Override
    public String getAdFrom() {
        return null;
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }


    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public String getDescription() {
        return adData.getDesc();
    }

    @Override
    public View getAdIconView() {
        return null;
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getMainImageUrl() {
        return adData.getImgUrl();
    }

    @Override
    public String getButtonText() {
        return adData.getCTAText();
    }

    /**
     * Picks a layout by getAdPatternType: 1 and 4 give a single picture, 2 a video with cover, and
     * 3 three pictures; any other value returns null. container and width are unused. Each layout
     * is inflated with no parent, so the caller must add the returned view to its own hierarchy.
     */
    @Override
    public View getAdMediaView(Context context, ViewGroup container, int width) {
        View view = null;
        int adPatternType = adData.getAdPatternType();
        LogUtil.log(TAG, "getAdPatternType", adPatternType, adData.getImgUrl());
        switch (adPatternType){
            // 单图
            case 1:
            case 4:
                // setAdjustViewBounds lets the ImageView resize its bounds to keep the drawable's
                // aspect ratio.
                view = LayoutInflater.from(context).inflate(R.layout.to_gdt_native_ad_single_pic, null);
                ImageView imageView = view.findViewById(R.id.img_iv);
                imageView.setAdjustViewBounds(true);
                // Both callback bodies are empty, so nothing here reacts to a load success or
                // failure.
                new ImageLoader().loadIntoViewWithCallback(imageView, adData.getImgUrl(), new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {

                    }

                    @Override
                    public void onFailed() {

                    }
                });
                break;
            // 视频
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.to_gdt_native_ad_video, null);
                final MediaView mediaView = view.findViewById(R.id.video_lay);
                // The cover sits in the same layout as the MediaView and is loaded from getImgUrl
                // before any video work starts.
                final ImageView coverView = view.findViewById(R.id.img_iv);
                coverView.setAdjustViewBounds(true);
                new ImageLoader().loadIntoViewWithCallback(coverView, adData.getImgUrl(), new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {

                    }

                    @Override
                    public void onFailed() {

                    }
                });
                // Binding waits for the cache. If caching fails, only a log entry is written, the
                // MediaView is never bound, and the cover remains as loaded.
                adData.preloadVideo(new VideoPreloadListener() {
                    @Override
                    public void onVideoCached() {
                        LogUtil.log(TAG, "onVideoCached");
                        // post queues the fade and bind on the UI thread through the MediaView,
                        // deferring them until the view is attached if it is not yet.
                        mediaView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Fades the cover to alpha 0 over 300 ms. It is made transparent,
                                // not removed from the layout.
                                coverView.animate().alpha(0).setDuration(300);
                                // The video starts muted with auto-play policy 1. The listener
                                // only logs lifecycle events and ignores stop and click.
                                adData.bindMediaView(mediaView,
                                        new VideoOption.Builder() // 使用建造者方法创建VideoOption对象
                                                .setAutoPlayMuted(true) // 设置视频初始化是否为静音
                                                .setAutoPlayPolicy(1) // 设置自动播放策略
                                                .build(), // 注意，必须执行build()方法，才能得到VideoOption对象
                                        new NativeADMediaListener() {
                                            @Override
                                            public void onVideoInit() {
                                                LogUtil.log(TAG, "onVideoInit: ");
                                            }

                                            @Override
                                            public void onVideoLoading() {
                                                LogUtil.log(TAG, "onVideoLoading: ");
                                            }

                                            @Override
                                            public void onVideoReady() {
                                                LogUtil.log(TAG, "onVideoReady: ");
                                            }

                                            @Override
                                            public void onVideoLoaded(int i) {
                                                LogUtil.log(TAG, "onVideoLoaded: ");
                                            }

                                            @Override
                                            public void onVideoStart() {
                                                LogUtil.log(TAG, "onVideoStart: ");
                                            }

                                            @Override
                                            public void onVideoPause() {
                                                LogUtil.log(TAG, "onVideoPause: ");
                                            }

                                            @Override
                                            public void onVideoResume() {
                                                LogUtil.log(TAG, "onVideoResume: ");
                                            }

                                            @Override
                                            public void onVideoCompleted() {
                                                LogUtil.log(TAG, "onVideoCompleted: ");
                                            }

                                            @Override
                                            public void onVideoError(AdError adError) {
                                                LogUtil.log(TAG, "onVideoError: ");
                                            }

                                            @Override
                                            public void onVideoStop() {

                                            }

                                            @Override
                                            public void onVideoClicked() {

                                            }
                                        });
                            }
                        });

                    }

                    @Override
                    public void onVideoCacheFailed(int errorNo, String message) {
                        LogUtil.log(TAG, "onVideoCacheFailed", errorNo, message);
                    }
                });
                break;
            // 三图
            case 3:
                // Reuses the TT three-picture layout, relying on its img1_iv, img2_iv and img3_iv
                // ids. With fewer than three URLs, the layout is returned without images.
                view = LayoutInflater.from(context).inflate(R.layout.to_tt_native_ad_group_pic, null);
                // getImgList is read again for each index. For example, a list of two URLs skips
                // this block entirely, while five URLs use only the first three.
                if(adData.getImgList() != null && adData.getImgList().size() >= 3){
                    String imageUrl1 = adData.getImgList().get(0);
                    String imageUrl2 = adData.getImgList().get(1);
                    String imageUrl3 = adData.getImgList().get(2);
                    ImageView imageView1 = view.findViewById(R.id.img1_iv);
                    ImageView imageView2 = view.findViewById(R.id.img2_iv);
                    ImageView imageView3 = view.findViewById(R.id.img3_iv);
                    // A null URL leaves just that slot empty, while the other slots still load.
                    if (imageUrl1 != null) {
                        new ImageLoader().loadIntoView(imageView1, imageUrl1);
                    }
                    if (imageUrl2 != null) {
                        new ImageLoader().loadIntoView(imageView2, imageUrl2);
                    }
                    if (imageUrl3 != null) {
                        new ImageLoader().loadIntoView(imageView3, imageUrl3);
                    }
                }
                break;
            default:
                break;
        }
        return view;
    }

    @Override
    public String getAdChoiceIconUrl() {
        return null;
    }
}
