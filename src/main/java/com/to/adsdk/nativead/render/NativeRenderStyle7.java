/*
 * Renders a native ad into the style-7 layout. renderAd caches the install button, image area and
 * dislike view, then fills the title, description, button text, source and logo. Next it adds
 * either the ad's icon view or a loaded icon image, and either the media view wrapped in the video
 * layout or a full-width main image. No remote config is read while rendering. The cached views
 * feed getInstallButton, getDislikeView, getClickViews and the base applyVisibility, so those
 * return null until renderAd has run.
 */
package com.to.adsdk.nativead.render;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.to.adsdk.core.nativead.info.NativeAdInfo;
import com.to.base.common.ImageLoader;
import com.to.base.common.LogUtil;
import com.to.tosdk.R;

import java.util.ArrayList;
import java.util.List;

public class NativeRenderStyle7 extends AdConfig {

    private static final String logTag = "ToNativeRenderStyleDefault";
    private ViewGroup imageArea;
    private TextView installButton;
    /**
     * Because shouldHideUntilRewarded is not overridden, the base applyVisibility makes this view
     * INVISIBLE unless the config's preload is true.
     */
    private View dislikeView;

    public NativeRenderStyle7(int style) {
        super(style);
    }

    @Override
    public TextView getInstallButton() {
        return installButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.to_layout_native_ad_7;
    }

    @Override
    public View getDislikeView() {
        return dislikeView;
    }

    @Override
    public void renderAd(Context context, View view, NativeAdInfo adInfo) {
        installButton = view.findViewById(R.id.native_ad_install_btn);
        imageArea = view.findViewById(R.id.native_ad_content_image_area);
        dislikeView = view.findViewById(R.id.btn_dislike);

        TextView sdkTitleView = view.findViewById(R.id.native_ad_title);
        TextView sdkDescView = view.findViewById(R.id.native_ad_desc);
        TextView fromView = view.findViewById(R.id.native_ad_from);
        ViewGroup adImageView = view.findViewById(R.id.native_ad_image);
        ImageView adLogoView = view.findViewById(R.id.native_ad_logo);

        sdkTitleView.setText(adInfo.getTitle());
        sdkDescView.setText(adInfo.getDescription());
        installButton.setText(adInfo.getButtonText());

        // An empty or null source hides the line with GONE instead of leaving blank text.
        if (!TextUtils.isEmpty(adInfo.getAdFrom())) {
            fromView.setText(adInfo.getAdFrom() != null ? adInfo.getAdFrom() : "");
        } else {
            fromView.setVisibility(View.GONE);
        }

        adLogoView.setImageBitmap(adInfo.getAdLogo());

        // The ad's own icon view takes priority. Otherwise an ImageView loads the ad-choice icon
        // URL when it is non-empty, or else the plain icon URL.
        View iconView = adInfo.getAdIconView();
        if (iconView != null) {
            LogUtil.log(logTag, "adIconView != null");
            adImageView.addView(iconView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ImageView adImage = new ImageView(context);
            adImageView.addView(adImage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            if (!TextUtils.isEmpty(adInfo.getAdChoiceIconUrl())) {
                LogUtil.log(logTag, "getAdChoiceIconUrl", adInfo.getAdChoiceIconUrl());
                new ImageLoader().loadIntoView(adImage, adInfo.getAdChoiceIconUrl());
            } else {
                LogUtil.log(logTag, "getIconImageUrl", adInfo.getIconUrl());
                new ImageLoader().loadIntoView(adImage, adInfo.getIconUrl());
            }
        }

        // The width is read at render time, so it is 0 if imageArea has not been laid out. A null
        // media view falls back to the main image.
        View mediaView = adInfo.getAdMediaView(context, imageArea, imageArea.getWidth());
        if (mediaView != null) {
            View videoLayout = LayoutInflater.from(context).inflate(R.layout.to_tt_native_ad_video, null);
            ViewGroup videoView = videoLayout.findViewById(R.id.video_lay);
            videoView.addView(mediaView);

            imageArea.addView(videoLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            ImageView mainImageView = new ImageView(context);
            new ImageLoader().loadIntoView(mainImageView, adInfo.getMainImageUrl());
            // adjustViewBounds with a WRAP_CONTENT height lets the image take its bitmap's aspect
            // ratio.
            mainImageView.setAdjustViewBounds(true);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mainImageView.setLayoutParams(params);
            imageArea.addView(mainImageView, params);
        }
    }

    @Override
    public List<View> getClickViews() {
        // Holds installButton then imageArea; both entries are null before renderAd.
        List<View> list = new ArrayList<>();
        list.add(installButton);
        list.add(imageArea);
        return list;
    }
}
