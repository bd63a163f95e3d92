/*
 * Fills layout to_layout_native_ad_6 from a NativeAdInfo; NativeRenderFactory picks it for style
 * 6. renderAd looks up views by id in the given root and sets the texts. It puts the info's icon
 * view or a loaded icon image into native_ad_image, then puts the info's media view or the main
 * image into the content area. The views it keeps in fields back the getters and getClickViews,
 * which return null until renderAd has run.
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

public class NativeRenderDefault extends AdConfig {

    /**
     * Same tag text as NativeRenderItem, so log lines from both renderers share one tag.
     */
    private static final String logTag = "ToNativeRenderStyleDefault";

    /**
     * Set only in renderAd, so they hold the views of the most recent root it was given.
     */
    private TextView installButton;
    private ViewGroup contentImageArea;
    private View dislikeView;

    public NativeRenderDefault(int style) {
        super(style);
    }

    @Override
    public TextView getInstallButton() {
        return installButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.to_layout_native_ad_6;
    }

    @Override
    public View getDislikeView() {
        return dislikeView;
    }

    @Override
    public void renderAd(Context context, View view, NativeAdInfo info) {

        // The root must come from inflating getLayoutId(). A missing id gives null here, and the
        // first call on that view below throws NullPointerException.
        installButton = view.findViewById(R.id.native_ad_install_btn);
        contentImageArea = view.findViewById(R.id.native_ad_content_image_area);
        dislikeView = view.findViewById(R.id.btn_dislike);

        TextView titleTv = view.findViewById(R.id.native_ad_title);
        TextView descTv = view.findViewById(R.id.native_ad_desc);
        TextView adFromTv = view.findViewById(R.id.native_ad_from);
        ViewGroup gdtMediaLay = view.findViewById(R.id.native_ad_image);
        ImageView adLogoIv = view.findViewById(R.id.native_ad_logo);

        titleTv.setText(info.getTitle());
        descTv.setText(info.getDescription());
        installButton.setText(info.getButtonText());
        // A null or empty adFrom hides the label with GONE, so it takes no space instead of
        // showing blank text.
        if (!TextUtils.isEmpty(info.getAdFrom())) {
            adFromTv.setText(info.getAdFrom() != null ? info.getAdFrom() : "");
        } else {
            adFromTv.setVisibility(View.GONE);
        }


        adLogoIv.setImageBitmap(info.getAdLogo());
        View adIconView = info.getAdIconView();
        // An icon view from info takes the slot as it is. Otherwise a new ImageView is loaded from
        // the AdChoice icon URL, or from the plain icon URL when that one is null or empty.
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
        // view goes into video_lay of to_tt_native_ad_video; null falls back to the main image.
        if (adMediaView != null) {
            // Inflating with a null parent drops the root layout params of to_tt_native_ad_video,
            // so addView below passes MATCH_PARENT width and WRAP_CONTENT height itself.
            View videoView = LayoutInflater.from(context).inflate(R.layout.to_tt_native_ad_video, null);
            ViewGroup videoLay = videoView.findViewById(R.id.video_lay);
            videoLay.addView(adMediaView);
            contentImageArea.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            ImageView mainImageIv = new ImageView(context);
            new ImageLoader().loadIntoView(mainImageIv, info.getMainImageUrl());
            // With adjustViewBounds and WRAP_CONTENT height, the image fills the width and its
            // height follows the bitmap's aspect ratio.
            mainImageIv.setAdjustViewBounds(true);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mainImageIv.setLayoutParams(lp);
            contentImageArea.addView(mainImageIv, lp);
        }
    }

    @Override
    public List<View> getClickViews() {
        // Builds a new list on each call, holding the install button then the content area. The
        // dislike view is left out, and both entries are null before renderAd.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(installButton);
        clickViews.add(contentImageArea);
        return clickViews;
    }
}
