/*
 * Fills layout to_layout_native_ad_8 for style 8, following the same steps as NativeRenderStyle2.
 * renderAd binds views by id and tints top_bg_lay with the colour of the waterfall carried by the
 * NativeAdInfo. It then writes the texts, fills the icon slot, and puts the media view or the main
 * image in the content area. It overrides shouldHideUntilRewarded to return false. The fields
 * renderAd sets back the getters and getClickViews, which return null before it runs.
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

public class NativeRenderStyle8 extends AdConfig {

    private static final String logTag = "ToNativeRenderStyle8";

    private TextView installButton;
    private ViewGroup contentImageArea;

    public NativeRenderStyle8(int style) {
        super(style);
    }

    private View dislikeView;

    @Override
    public TextView getInstallButton() {
        return installButton;
    }

    /**
     * Overrides the base class hook to return false for this style, the same as
     * NativeRenderStyle2.
     */
    @Override
    protected boolean shouldHideUntilRewarded() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.to_layout_native_ad_8;
    }

    @Override
    public View getDislikeView() {
        return dislikeView;
    }

    @Override
    public void renderAd(Context context, View view, NativeAdInfo info) {

        // Kept in fields because getInstallButton, getDislikeView and getClickViews read them
        // after renderAd returns.
        installButton = view.findViewById(R.id.native_ad_install_btn);
        contentImageArea = view.findViewById(R.id.native_ad_content_image_area);
        dislikeView = view.findViewById(R.id.btn_dislike);

        TextView titleTv = view.findViewById(R.id.native_ad_title);
        TextView descTv = view.findViewById(R.id.native_ad_desc);
        TextView adFromTv = view.findViewById(R.id.native_ad_from);
        ViewGroup gdtMediaLay = view.findViewById(R.id.native_ad_image);
        ImageView adLogoIv = view.findViewById(R.id.native_ad_logo);
        // getColor() is applied as an ARGB colour to top_bg_lay. 0, which would be fully
        // transparent, leaves the layout's background alone.
        AdWaterfall lossSource = info.getSource();
        // A null source skips the tint. top_bg_lay is looked up only for a non-zero colour, so
        // to_layout_native_ad_8 must hold that id in that case or setBackgroundColor throws.
        if (lossSource != null) {
            int color = lossSource.getColor();
            if (color != 0) {
                ViewGroup topLay = view.findViewById(R.id.top_bg_lay);
                topLay.setBackgroundColor(color);
            }
        }
        titleTv.setText(info.getTitle());
        descTv.setText(info.getDescription());

        installButton.setText(info.getButtonText());
        // A null or empty adFrom hides the label with GONE rather than showing blank text.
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
            gdtMediaLay.addView(adIconView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ImageView adIconIv = new ImageView(context);
            gdtMediaLay.addView(adIconIv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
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
            // Inflating with a null parent drops the root params, so addView below passes
            // MATCH_PARENT width and WRAP_CONTENT height itself.
            View videoView = LayoutInflater.from(context).inflate(R.layout.to_tt_native_ad_video, null);
            ViewGroup videoLay = videoView.findViewById(R.id.video_lay);
            videoLay.addView(adMediaView);
            contentImageArea.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            ImageView mainImageIv = new ImageView(context);
            new ImageLoader().loadIntoView(mainImageIv, info.getMainImageUrl());
            // adjustViewBounds with WRAP_CONTENT height lets the image span the width, with its
            // height following the bitmap's aspect ratio.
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
        // before renderAd; the dislike view is not included.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(installButton);
        clickViews.add(contentImageArea);
        return clickViews;
    }

}
