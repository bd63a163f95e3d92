/*
 * Adapts a TTFeedAd to NativeAdInfo. Text and logo getters forward to the feed ad and the icon URL
 * is taken from its TTImage, while the icon view, ad-from, main image URL and AdChoice getters
 * return null. getAdMediaView builds the creative view from the ad's image mode. Single-picture
 * modes load the first image, the group mode loads three, and video modes host the ad's own view
 * inside the inflated layout.
 */
package com.to.adsdk.core.nativead.info;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.to.adsdk.AdWaterfall;
import com.to.base.common.ImageLoader;
import com.to.base.common.LogUtil;
import com.to.tosdk.R;

/**
 * 字节  广告
 */
public class TtNativeAdInfo extends NativeAdInfo{

    private static final String TAG = "TTNativeAdInfo";

    /**
     * Feed ad supplied at construction and dereferenced by every getter that does not return a
     * fixed null.
     */
    private TTFeedAd feedAd;


    public TtNativeAdInfo(AdWaterfall adWaterfall, TTFeedAd feedAd) {
        super(adWaterfall);
        this.feedAd = feedAd;
    }

    @Override
    public String getIconUrl() {
        // getIcon may be null, in which case null is returned instead of dereferencing it.
        TTImage ttImage = feedAd.getIcon();
        if (ttImage != null) {
            return ttImage.getImageUrl();
        }
        return null;
    }

    @Override
    public String getDescription() {
        return feedAd.getDescription();
    }

    @Override
    public View getAdIconView() {
        return null;
    }

    @Override
    public String getAdFrom() {
        return null;
    }

    @Override
    public String getTitle() {
        return feedAd.getTitle();
    }

    @Override
    public Bitmap getAdLogo() {
        return feedAd.getAdLogo();
    }

    /**
     * Returns null even for image ads. The pictures are reached only through getAdMediaView.
     */
    @Override
    public String getMainImageUrl() {
        return null;
    }

    @Override
    public String getButtonText() {
        return feedAd.getButtonText();
    }

    /**
     * Unknown image modes return null. Container and width are unused, and every layout is
     * inflated with no parent, leaving attachment to the caller.
     */
    @Override
    public View getAdMediaView(Context context, ViewGroup container, int width) {
        View view = null;
        LogUtil.log(TAG, "mTTFeedAd ImageMode", feedAd.getImageMode());
        switch (feedAd.getImageMode()){
            case TTAdConstant.IMAGE_MODE_LARGE_IMG:
            case TTAdConstant.IMAGE_MODE_SMALL_IMG:
            case TTAdConstant.IMAGE_MODE_VERTICAL_IMG:
                view = LayoutInflater.from(context).inflate(R.layout.to_tt_native_ad_single_pic, null);
                // Only the first image is used. An empty or null list, or a null or invalid first
                // image, leaves the single-picture layout without a picture.
                if(feedAd.getImageList() != null && !feedAd.getImageList().isEmpty()){
                    TTImage image = feedAd.getImageList().get(0);
                    if(image != null && image.isValid()){
                        ImageView imageView = view.findViewById(R.id.img_iv);
                        imageView.setAdjustViewBounds(true);
                        new ImageLoader().loadIntoViewWithCallback(imageView, image.getImageUrl(), new ImageLoader.LoadCallback() {
                            @Override
                            public void onLoaded(Bitmap bitmap) {

                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                    }
                }
                break;
            case TTAdConstant.IMAGE_MODE_GROUP_IMG:
                view = LayoutInflater.from(context).inflate(R.layout.to_tt_native_ad_group_pic, null);
                // Needs at least three entries. For example, two images skip loading entirely and
                // four use only the first three. Each slot loads only if its TTImage is non-null
                // and valid.
                if(feedAd.getImageList() != null && feedAd.getImageList().size() >= 3){
                    TTImage image1 = feedAd.getImageList().get(0);
                    TTImage image2 = feedAd.getImageList().get(1);
                    TTImage image3 = feedAd.getImageList().get(2);
                    ImageView imageView1 = view.findViewById(R.id.img1_iv);
                    ImageView imageView2 = view.findViewById(R.id.img2_iv);
                    ImageView imageView3 = view.findViewById(R.id.img3_iv);
                    if (image1 != null && image1.isValid()) {
                        new ImageLoader().loadIntoView(imageView1, image1.getImageUrl());
                    }
                    if (image2 != null && image2.isValid()) {
                        new ImageLoader().loadIntoView(imageView2, image2.getImageUrl());
                    }
                    if (image3 != null && image3.isValid()) {
                        new ImageLoader().loadIntoView(imageView3, image3.getImageUrl());
                    }
                }
                break;
            case TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL:
            case TTAdConstant.IMAGE_MODE_VIDEO:
                view = LayoutInflater.from(context).inflate(R.layout.to_tt_native_ad_video, null);
                if(view != null){
                    ViewGroup frameLayout = view.findViewById(R.id.video_lay);
                    View adView = feedAd.getAdView();
                    // A View can have only one parent, and addView throws if it already has one.
                    // An ad view already attached elsewhere is therefore not moved, and the
                    // container stays as inflated. Otherwise the container is cleared first so
                    // only the ad view remains.
                    if(adView != null && adView.getParent() == null){
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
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
