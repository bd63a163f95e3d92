/*
 * Fills layout to_at_native_ad_item from a NativeAdInfo. renderAd finds views by id in the root
 * and writes the title, description, button text and source label. It then fills the
 * native_ad_image slot with an icon and the content area with a media view or the main image.
 * getClickViews hands the install button and content area back to the caller. Each renderAd call
 * appends children to both containers, so rendering the same root twice leaves two icons and two
 * content children.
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

/**
 * Fallback renderer for any style without its own renderer, including unknown values. Views are
 * bound in renderAd, and the getters return null before then.
 */
public class NativeRenderItem extends AdConfig {

    /**
     * Same tag text as NativeRenderDefault.
     */
    private static final String logTag = "ToNativeRenderStyleDefault";

    private TextView installButton;
    private ViewGroup contentImageArea;

    public NativeRenderItem(int style) {
        super(style);
    }
    private View dislikeView;

    @Override
    public TextView getInstallButton() {
        return installButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.to_at_native_ad_item;
    }
    @Override
    public View getDislikeView() {
        return dislikeView;
    }
    @Override
    public void renderAd(Context context, View view, final NativeAdInfo info) {

        // Kept in fields because getInstallButton, getDislikeView and getClickViews read them
        // after renderAd returns.
        installButton = view.findViewById(R.id.native_ad_install_btn);
        contentImageArea = view.findViewById(R.id.native_ad_content_image_area);
        dislikeView = view.findViewById(R.id.btn_dislike);

        // Every id must exist in to_at_native_ad_item. findViewById gives null for a missing one,
        // and the first call on it throws NullPointerException.
        TextView titleTv = view.findViewById(R.id.native_ad_title);
        TextView descTv = view.findViewById(R.id.native_ad_desc);
        TextView adFromTv = view.findViewById(R.id.native_ad_from);

        ViewGroup adMediaLay = view.findViewById(R.id.native_ad_image);

        ImageView adLogoIv = view.findViewById(R.id.native_ad_logo);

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
        // An icon view from info is used as it is. Otherwise a new ImageView loads the AdChoice
        // icon URL, falling back to the plain icon URL when that is null or empty.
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
        // view is wrapped in to_tt_native_ad_video; null means the main image is shown instead.
        if (adMediaView != null) {
            // Inflating with a null parent drops that layout's root params, which is why addView
            // below sets MATCH_PARENT width and WRAP_CONTENT height.
            View videoView = LayoutInflater.from(context).inflate(R.layout.to_tt_native_ad_video, null);
            ViewGroup videoLay = videoView.findViewById(R.id.video_lay);
            videoLay.addView(adMediaView);
            contentImageArea.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            ImageView mainImageIv = new ImageView(context);
            new ImageLoader().loadIntoView(mainImageIv, info.getMainImageUrl());
            // adjustViewBounds with WRAP_CONTENT height makes the image span the width, with its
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
        // Builds a new list on each call: the install button first, then the content area. Both
        // are null before renderAd, and the dislike view is not included.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(installButton);
        clickViews.add(contentImageArea);
        return clickViews;
    }

}
