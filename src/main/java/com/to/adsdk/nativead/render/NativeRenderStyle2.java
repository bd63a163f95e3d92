/*
 * Fills layout to_layout_native_ad_2 for style 2 when the factory does not choose
 * InflatedAdViewBinder. renderAd binds views by id, writes the texts, fills the icon slot and the
 * content area like the other renderers, and also tints top_bg_lay with the colour of the
 * waterfall carried by the NativeAdInfo. It overrides shouldHideUntilRewarded to return false. The
 * views renderAd keeps in fields back the getters and getClickViews, which return null before it
 * runs.
 */
package com.to.adsdk.nativead.render;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.to.adsdk.AdWaterfall;
import com.to.adsdk.core.nativead.info.NativeAdInfo;
import com.to.base.common.ImageLoader;
import com.to.base.common.LogUtil;
import com.to.tosdk.R;

import java.util.ArrayList;
import java.util.List;

public class NativeRenderStyle2 extends AdConfig {

    private static final String logTag = "ToNativeRenderStyle2";

    private TextView installButton;
    private ViewGroup contentImageArea;

    public NativeRenderStyle2(int style) {
        super(style);
    }
    private View dislikeView;


    /**
     * Overrides the base class hook to return false for this style; NativeRenderStyle8 does the
     * same.
     */
    @Override
    protected boolean shouldHideUntilRewarded() {
        return false;
    }
    @Override
    public int getLayoutId() {
        return R.layout.to_layout_native_ad_2;
    }

    @Override
    public View getDislikeView() {
        return dislikeView;
    }

    @Override
    public void renderAd(Context context, View rootView, NativeAdInfo info) {

        // Kept in fields because getInstallButton, getDislikeView and getClickViews read them
        // after renderAd returns.
        installButton = rootView.findViewById(R.id.native_ad_install_btn);
        contentImageArea = rootView.findViewById(R.id.native_ad_content_image_area);
        dislikeView = rootView.findViewById(R.id.btn_dislike);

        TextView titleTv = rootView.findViewById(R.id.native_ad_title);
        TextView descTv = rootView.findViewById(R.id.native_ad_desc);
        TextView adFromTv = rootView.findViewById(R.id.native_ad_from);

        ViewGroup adMediaLay = rootView.findViewById(R.id.native_ad_image);
        ImageView adLogoIv = rootView.findViewById(R.id.native_ad_logo);
        // getColor() is used as an ARGB colour for the top background. 0, which would be fully
        // transparent, keeps the layout's own background.
        AdWaterfall lossSource = info.getSource();
        // A null source skips the tint and leaves the layout's background. top_bg_lay is looked up
        // only for a non-zero colour, so the layout must hold that id in that case or
        // setBackgroundColor throws.
        if (lossSource != null) {
            int color = lossSource.getColor();
            if (color != 0) {
                ViewGroup topLay = rootView.findViewById(R.id.top_bg_lay);
                topLay.setBackgroundColor(color);
            }
        }
        titleTv.setText(info.getTitle());
        descTv.setText(info.getDescription());

        installButton.setText(info.getButtonText());

        // A null or empty adFrom hides the label with GONE instead of leaving blank text.
        if (!TextUtils.isEmpty(info.getAdFrom())) {
            adFromTv.setText(info.getAdFrom() != null ? info.getAdFrom() : "");
        } else {
            adFromTv.setVisibility(View.GONE);
        }
        adLogoIv.setImageBitmap(info.getAdLogo());

        View adIconView = info.getAdIconView();
        // An icon view from info is placed as it is. Otherwise a new ImageView loads the AdChoice
        // icon URL, or the plain icon URL when that one is null or empty.
        if (adIconView != null) {
            LogUtil.log(logTag, "adIconView != null");
            adMediaLay.addView(adIconView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ImageView adIconIv = new ImageView(context);
            adMediaLay.addView(adIconIv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (!TextUtils.isEmpty(info.getAdChoiceIconUrl())) {
                LogUtil.log(logTag, "getAdChoiceIconUrl", info.getAdChoiceIconUrl());
                new ImageLoader().loadIntoView(adIconIv, info.getAdChoiceIconUrl());
            } else {
                LogUtil.log(logTag, "getIconImageUrl", info.getIconUrl());
                new ImageLoader().loadIntoView(adIconIv, info.getIconUrl());
            }
        }

        // videoLay
        View adMediaView = info.getAdMediaView(context, contentImageArea, contentImageArea.getWidth());
        // contentImageArea.getWidth() is 0 if the area has not been laid out yet. A non-null media
        // view is wrapped in to_tt_native_ad_video; null falls back to the main image.
        if (adMediaView != null) {
            // A null parent means the root params of to_tt_native_ad_video are dropped, so addView
            // below supplies MATCH_PARENT by WRAP_CONTENT.
            View videoView = LayoutInflater.from(context).inflate(R.layout.to_tt_native_ad_video, null);
            ViewGroup videoLay = videoView.findViewById(R.id.video_lay);
            videoLay.addView(adMediaView);
            contentImageArea.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            ImageView mainImageIv = new ImageView(context);
            new ImageLoader().loadIntoView(mainImageIv, info.getMainImageUrl());
            // adjustViewBounds with WRAP_CONTENT height lets the image fill the width while its
            // height keeps the bitmap's aspect ratio.
            mainImageIv.setAdjustViewBounds(true);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mainImageIv.setLayoutParams(lp);

            contentImageArea.addView(mainImageIv, lp);
        }


    }

    @Override
    public List<View> getClickViews() {
        // Builds a new list on each call: the install button, then the content area, both null
        // before renderAd.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(installButton);
        clickViews.add(contentImageArea);
        return clickViews;
    }

    @Override
    public TextView getInstallButton() {
        return installButton;
    }
}
