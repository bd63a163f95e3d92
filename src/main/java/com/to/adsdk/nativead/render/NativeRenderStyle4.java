/*
 * Fills layout to_layout_native_ad_4 for style 4. renderAd binds views by id, writes the texts,
 * fills the icon slot, then places the info's media view or the main image in the content area.
 * Once that content is in place it calls startDelayed on the NativeDecorateLayout with id
 * lay_decorate. For a media view this happens straight away; for a main image it happens from the
 * image loader's onLoaded callback. The fields renderAd sets back the getters and getClickViews.
 */
package com.to.adsdk.nativead.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.to.adsdk.NativeDecorateLayout;
import com.to.adsdk.core.nativead.info.NativeAdInfo;
import com.to.base.common.ImageLoader;
import com.to.base.common.LogUtil;
import com.to.tosdk.R;

import java.util.ArrayList;
import java.util.List;

public class NativeRenderStyle4 extends AdConfig {

    private static final String logTag = "ToNativeRenderStyle4";

    private TextView installButton;
    private ViewGroup contentImageArea;

    public NativeRenderStyle4(int style) {
        super(style);
    }

    private View dislikeView;

    @Override
    public TextView getInstallButton() {
        return installButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.to_layout_native_ad_4;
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

        ViewGroup adMediaLay = view.findViewById(R.id.native_ad_image);
        ImageView adLogoIv = view.findViewById(R.id.native_ad_logo);

        titleTv.setText(info.getTitle());
        descTv.setText(info.getDescription());
        installButton.setText(info.getButtonText());

        // A null or empty adFrom hides the label with GONE instead of showing blank text.
        if (!TextUtils.isEmpty(info.getAdFrom())) {
            adFromTv.setText(info.getAdFrom() != null ? info.getAdFrom() : "");
        } else {
            adFromTv.setVisibility(View.GONE);
        }
        adLogoIv.setImageBitmap(info.getAdLogo());

        View adIconView = info.getAdIconView();
        // An icon view from info is used as it is. Otherwise a new ImageView loads the AdChoice
        // icon URL, or the plain icon URL when that is null or empty.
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
        // view goes into to_tt_native_ad_video; null takes the image branch.
        if (adMediaView != null) {
            // Inflating with a null parent drops the root params of to_tt_native_ad_video, so
            // addView below sets MATCH_PARENT width and WRAP_CONTENT height.
            View videoView = LayoutInflater.from(context).inflate(R.layout.to_tt_native_ad_video, null);
            ViewGroup videoLay = videoView.findViewById(R.id.video_lay);
            videoLay.addView(adMediaView);
            contentImageArea.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // lay_decorate is optional: a null lookup skips startDelayed, so a layout without it
            // still renders.
            NativeDecorateLayout decorateLayout = view.findViewById(R.id.lay_decorate);
            if (decorateLayout != null) {
                decorateLayout.startDelayed();
            }
        } else {
            ImageView mainImageIv = new ImageView(context);
            // On the image path startDelayed waits for onLoaded, which may run after renderAd has
            // returned. It looks the decorate layout up again through the captured root view.
            new ImageLoader().loadIntoViewWithCallback(mainImageIv, info.getMainImageUrl(), new ImageLoader.LoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    NativeDecorateLayout decorateLayout = view.findViewById(R.id.lay_decorate);
                    if (decorateLayout != null) {
                        decorateLayout.startDelayed();
                    }
                }

                // A failed load does nothing, so the decorate layout is not started for this ad.
                @Override
                public void onFailed() {

                }
            });

            // adjustViewBounds with WRAP_CONTENT height makes the image fill the width, with its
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
        // before renderAd.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(installButton);
        clickViews.add(contentImageArea);
        return clickViews;
    }

}
