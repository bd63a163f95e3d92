/*
 * Feeds a RecyclerView with two kinds of rows: Wi-Fi network rows and a native ad row.
 * onCreateViewHolder picks the ad layout for view type TYPE_AD and the Wi-Fi layout for every
 * other type. onBindViewHolder then either starts an ad load or fills a network row with its name
 * and a signal icon. Each network row stores its position as a tag, so the shared onClick can pass
 * the clicked item to the registered listener. The loaded ad controller is kept on the adapter, so
 * once an ad has loaded, binds do not request another until that ad is clicked.
 */
package com.aldenex.wifimaster.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lib.common.base.adapter.BaseMultiTypeAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.to.base.ui.widget.adapter.ItemClickListener;
import com.to.base.common.LogUtil;
import com.lib.common.utils.ScreenUtils;
import com.wifimanager.WifiNetwork;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;
import app.ad.common.controller.NativeAdController;
import com.aldenex.wifimaster.ad.interstitial.AdSceneClickHandler;
import com.aldenex.wifimaster.ad.interstitial.NonStandardNativeAdView;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;

/**
 * desc   : wifi列表适配器
 */
public class WifiAdapter2 extends BaseMultiTypeAdapter implements View.OnClickListener {

    public static final int TYPE_WIFI = 1;
    public static final int TYPE_AD = 0;
    /**
     * Used to inflate both layouts and, in onAdLoaded, cast to Activity to show the ad, so it must
     * be an Activity when an ad loads.
     */
    private final Context context;
    /**
     * While this is non-null, AdViewHolder.loadAd returns without requesting; an ad click resets
     * it to null.
     */
    public NativeAdController loadedAd;
    protected ItemClickListener<WifiNetwork> itemClickListener;

    public WifiAdapter2(Context context) {
        this.context = context;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).loadAd();
            return;
        }
        if (!(holder instanceof CommonViewHolder)) {
            return;
        }

        CommonViewHolder baseViewHolder = (CommonViewHolder) holder;
        // onClick reads this tag back to find the item, so it is refreshed on every bind as rows
        // get recycled.
        baseViewHolder.itemView.setTag(position);
        baseViewHolder.itemView.setOnClickListener(this);
        Item item = getItem(position);
        WifiNetwork data = (WifiNetwork) item.getData();
        this.bindItem(baseViewHolder, data);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Unboxes the Integer tag set in onBindViewHolder.
            int position = (int) v.getTag();
            ((ItemClickListener) itemClickListener).onItemClicked(position, items.get(position).getData());
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            return new AdViewHolder(LayoutInflater.from(context).inflate(
                    R.layout.item_deep_clean_ad, parent, false));
        }
        return CommonViewHolder.create(context, parent, R.layout.item_wifi);
    }

    /**
     * 绑定itemView
     */
    public void bindItem(CommonViewHolder holder, WifiNetwork data) {
        String wifiName = data.name();
        holder.setText(R.id.tv_wifi_name, wifiName);

        int level = data.level();
        int wifiStrength;
        if (level > -55) {// 信号强度格数
            wifiStrength = 5;
        } else {
            // Integer division maps the level to a bar count: -70 gives 30*4/45 = 2, -60 gives
            // 40*4/45 = 3, -55 gives 4, and -80 gives 1. Levels at or below -89 give 0 and fall to
            // the default icon.
            wifiStrength = (data.level() + 100) * 4 / 45;
        }
        LogUtil.log("pzl", data.name(), data.level(), wifiStrength);

        int resId;
        switch (wifiStrength) {
            case 2:
                resId = data.isEncrypt() ? R.drawable.ic_home_wifi_lock_2 : R.drawable.ic_home_wifi_unlock_2;
                break;
            case 3:
                resId = data.isEncrypt() ? R.drawable.ic_home_wifi_lock_3 : R.drawable.ic_home_wifi_unlock_3;
                break;
            // Five bars (level above -55) reuse the four-bar icons.
            case 5:
            case 4:
                resId = data.isEncrypt() ? R.drawable.ic_home_wifi_lock_4 : R.drawable.ic_home_wifi_unlock_4;
                break;
            // Zero or negative counts also use the one-bar icons.
            case 1:
            default:
                resId = data.isEncrypt() ? R.drawable.ic_home_wifi_lock_1 : R.drawable.ic_home_wifi_unlock_1;
                break;
        }
        holder.setImageResource(R.id.iv_wifi_strength, resId);
    }

    public void setItemClickListener(ItemClickListener<WifiNetwork> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class AdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ad_layout)
        ViewGroup mAdLayout;
        boolean loading;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Returns early while this holder's request is pending, or once the adapter already holds
         * a loaded ad, so rebinding the row does not trigger repeated requests.
         */
        public void loadAd() {
            if (loading) {
                return;
            }
            if (loadedAd != null) {
                return;
            }
            loading = true;
            String extra = AppSaPage.WIFI_TAB.getPageTitle();
            AdRequest adRequest = new AdRequest.AdRequestBuilder()
                    .withPlacementName(AdScene.NATIVE_NON_STANDARD.getAdSceneId())
                    .withPlacementKey(AdScene.NATIVE_NON_STANDARD.getAdSceneDesc())
                    .withSize(ScreenUtils.pxToDipRounded(ScreenUtils.screenWidth), 0)
                    .withAdSourceConfig(new NonStandardNativeAdView(9))
                    .withScene("主动打开")
                    .withExtra(extra)
                    .build();
            AdManager.getInstance().loadAdWithListener(context, adRequest, new AdSceneClickHandler(AdScene.NATIVE_INTERNAL, "主动打开", extra) {

                @Override
                public void onAdLoaded(NativeAdController adController, AdTraceInfo adTraceInfo, boolean needUpload) {
                    loading = false;
                    WifiAdapter2 adapter2 = getOuterAdapter();
                    adapter2.loadedAd = adController;
                    // The adapter context is cast to Activity here, so an adapter built with a
                    // non-Activity context fails at this point.
                    adController.show((Activity) adapter2.context);
                }

                @Override
                public void onAdError(AdErrorInfo adErrorInfo) {
                    // Only the flag is reset, so the next bind of this row tries again.
                    loading = false;
                }

                @Override
                public void onAdClicked(View clickView) {
                    WifiAdapter2 adapter2 = getOuterAdapter();
                    // Dropping the stored controller lets the following loadAd call pass its guard
                    // and fetch a replacement ad.
                    adapter2.loadedAd = null;
                    loadAd();
                }

                @Override
                public void onAdRendered(View view) {
                    super.onAdRendered(view);
                    if (mAdLayout != null) {
                        // The rendered view replaces any earlier ad in the container at a fixed
                        // 60dp height.
                        mAdLayout.removeAllViews();
                        mAdLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dipToPxRounded(60.0F)));
                        itemView.setVisibility(View.VISIBLE);
                    }
                }

            });
        }

        /**
         * Gives the anonymous ad callback a named way to reach the enclosing adapter.
         */
        final WifiAdapter2 getOuterAdapter() {
            return WifiAdapter2.this;
        }
    }

}
