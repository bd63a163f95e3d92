/*
 * Renders a native ad into the layout from getLayoutId. renderAd looks up the views and fills the
 * title, description, source, logo and icon, then either a media view or a main image. Last, it
 * lets the remote config replace the install text and show a No button. The install button, image
 * area and dislike view are cached in fields, so getInstallButton, getDislikeView, getClickViews
 * and the base applyVisibility return null until renderAd has run. A click on the No button is
 * passed on to the dislike view.
 */
package com.to.adsdk.nativead.render;

import ad.config.AdUnitConfig;
import ad.config.RemoteConfig;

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

public class InflatedAdViewBinder extends AdConfig{

    private static final String logTag = "ToNativeRenderStyle2ForYesNo";
    private ViewGroup imageArea;
    private TextView installButton;
    private View dislikeView;
    /**
     * Made VISIBLE only when the remote config has a non-empty noText. It is set GONE when the
     * config exists but noText is empty, and keeps its layout state when the config is null.
     */
    private TextView noButton;

    public InflatedAdViewBinder(int style) {
        super(style);
    }

    @Override
    public TextView getInstallButton() {
        return installButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.to_layout_native_ad_2_yes_no;
    }

    @Override
    public View getDislikeView() {
        return dislikeView;
    }

    @Override
    public void renderAd(Context context, final View view, NativeAdInfo adInfo) {
        installButton = view.findViewById(R.id.native_ad_install_btn);
        imageArea = view.findViewById(R.id.native_ad_content_image_area);
        dislikeView = view.findViewById(R.id.btn_dislike);
        noButton = view.findViewById(R.id.btn_no);

        TextView sdkTitleView = view.findViewById(R.id.native_ad_title);
        TextView sdkDescView = view.findViewById(R.id.native_ad_desc);
        TextView fromView = view.findViewById(R.id.native_ad_from);
        ViewGroup adImageView = view.findViewById(R.id.native_ad_image);
        ImageView adLogoView = view.findViewById(R.id.native_ad_logo);

        sdkTitleView.setText(adInfo.getTitle());
        sdkDescView.setText(adInfo.getDescription());

        // An empty or null source hides the line with GONE instead of leaving blank text.
        if (!TextUtils.isEmpty(adInfo.getAdFrom())) {
            fromView.setText(adInfo.getAdFrom() != null ? adInfo.getAdFrom() : "");
        } else {
            fromView.setVisibility(View.GONE);
        }

        adLogoView.setImageBitmap(adInfo.getAdLogo());

        // The ad's own icon view wins. Otherwise a new ImageView loads the ad-choice icon URL when
        // it is non-empty, or else the plain icon URL.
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

        // The width is read now, so an imageArea not yet laid out passes 0. A non-null media view
        // is wrapped in the video layout; null falls back to a full-width main image.
        View mediaView = adInfo.getAdMediaView(context, imageArea, imageArea.getWidth());
        if (mediaView != null) {
            View videoLayout = LayoutInflater.from(context).inflate(R.layout.to_tt_native_ad_video, null);
            ViewGroup videoView = videoLayout.findViewById(R.id.video_lay);
            videoView.addView(mediaView);

            imageArea.addView(videoLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            ImageView mainImageView = new ImageView(context);
            new ImageLoader().loadIntoView(mainImageView, adInfo.getMainImageUrl());
            // adjustViewBounds with a WRAP_CONTENT height lets the image area take the bitmap's
            // aspect ratio.
            mainImageView.setAdjustViewBounds(true);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mainImageView.setLayoutParams(params);
            imageArea.addView(mainImageView, params);
        }

        // Set before the config check, so a non-empty config.installText replaces the ad's own
        // button text.
        installButton.setText(adInfo.getButtonText());

        AdUnitConfig config = RemoteConfig.getNativeAdConfig();
        if (config != null) {
            if (!TextUtils.isEmpty(config.installText)) {
                installButton.setText(config.installText);
            }

            if (!TextUtils.isEmpty(config.noText)) {
                // Clicking No performs a click on the dislike view, so the dislike view's own
                // listener handles No as well.
                noButton.setVisibility(View.VISIBLE);
                noButton.setText(config.noText);
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击[ No ]的时候直接当作关闭按钮点击处理
                        if (dislikeView != null) {
                            dislikeView.performClick();
                        }
                    }
                });
            } else {
                noButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public List<View> getClickViews() {
        // Holds installButton and imageArea in that order; both entries are null before renderAd.
        List<View> list = new ArrayList<>();
        list.add(installButton);
        list.add(imageArea);
        return list;
    }

    /**
     * Returning false keeps the dislike view VISIBLE whatever the preload flag is.
     */
    @Override
    protected boolean shouldHideUntilRewarded() {
        return false;
    }
}
