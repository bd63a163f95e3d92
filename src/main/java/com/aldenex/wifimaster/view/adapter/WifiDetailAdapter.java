/*
 * Shows WiFi details as key/value rows in a RecyclerView, followed by one native ad row. The count
 * is the list size plus one, and every position at or past the list size gets the ad type;
 * onCreateViewHolder turns that type into an AdViewHolder and every other type into a
 * CommonViewHolder row. Binding a detail row writes its key and value texts. Binding the ad row
 * calls loadAd, which keeps at most one request pending when remote config allows ads. The
 * listener stores the loaded controller in ad, shows it through the adapter's context and puts the
 * rendered view into the row's ad_layout.
 */
package com.aldenex.wifimaster.view.adapter;

import ad.AdProbes;
import app.Flags;
import ad.config.RemoteConfig;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;
import app.ad.common.controller.NativeAdController;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import clean.CleanProbes;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.lib.common.utils.ScreenUtils;
import com.wifimanager.WifiNetwork;
import com.aldenex.wifimaster.AppProbes;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.common.CommonProbes;
import com.aldenex.wifimaster.ad.interstitial.AdSceneClickHandler;
import com.aldenex.wifimaster.common.ads.AdsProbes;
import com.aldenex.wifimaster.common.ads.tracking.TrackingProbes;
import com.aldenex.wifimaster.common.cache.state.CacheProbes;
import com.aldenex.wifimaster.common.config.ConfigProbes;
import com.aldenex.wifimaster.common.device.DeviceProbes;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.common.net.NetProbes;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.common.system.SystemProbe;
import com.aldenex.wifimaster.common.task.TaskProbes;
import com.aldenex.wifimaster.common.ui.UiProbes;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.constant.ConstantProbes;
import com.aldenex.wifimaster.db.test.TestProbes;
import com.aldenex.wifimaster.function.antirub.network.NetworkProbes;
import com.aldenex.wifimaster.function.daemon.DaemonProbes;
import com.aldenex.wifimaster.function.node.NodeProbes;
import com.aldenex.wifimaster.function.node.route.path.NodePathProbes;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticProbes;
import com.aldenex.wifimaster.model.ModelProbes;
import com.aldenex.wifimaster.model.item.ItemProbes;
import com.aldenex.wifimaster.model.record.RecordProbes;
import com.aldenex.wifimaster.model.stats.StatsProbes;
import com.aldenex.wifimaster.provider.ProviderProbes;
import com.aldenex.wifimaster.service.ServiceProbes;

import java.util.List;

/**
 * WiFi详情的Adapter
 */
public class WifiDetailAdapter extends RecyclerView.Adapter {

    public static final int TYPE_ITEM = 0;
    /**
     * onCreateViewHolder tests only for TYPE_AD, so any other view type value builds a detail row.
     */
    public static final int TYPE_AD = -1;

    /**
     * Held by reference, not copied, so its size at call time sets both the count and the ad row's
     * position.
     */
    private List<WifiNetwork.KeyValue> items;
    private final Context context;
    /**
     * Null until the first onAdLoaded, then the most recently loaded controller; each later load
     * replaces it.
     */
    public NativeAdController ad;

    public WifiDetailAdapter(Context context, List<WifiNetwork.KeyValue> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // With three items this returns 4: positions 0 to 2 are details and position 3 is the ad
        // row; an empty list still gives a count of 1.
        int itemCount = items.size();
        // Calls guarded by Flags.enabled run only when that flag is set, and the surrounding code
        // uses no result from them.
        if (Flags.enabled) {
            CleanProbes.probe();
            CacheProbes.probe();
            NodePathProbes.probe();
            CommonProbes.probe();
        }
        // 末尾固定多一项用于广告
        itemCount++;
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int itemCount = items.size();
        if (Flags.enabled) {
            TaskProbes.probe();
            ScanProbes.probe();
        }
        // Using >= rather than == keeps any position beyond the list on the ad type; with three
        // items, position 3 yields TYPE_AD.
        return position >= itemCount ? TYPE_AD : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch goes by holder class, not by position, so the ad holder never indexes into
        // items.
        if (viewHolder instanceof AdViewHolder) {
            AdViewHolder holder = (AdViewHolder) viewHolder;
            holder.loadAd();
            if (Flags.enabled) {
                StatsProbes.probe();
            }
        } else if (viewHolder instanceof CommonViewHolder) {
            CommonViewHolder holder = (CommonViewHolder) viewHolder;
            // Because the ad row comes last, detail positions 0 to size-1 index items directly
            // with no offset.
            WifiNetwork.KeyValue item = items.get(position);
            if (Flags.enabled) {
                ConfigProbes.probe();
                SystemProbe.probe();
                AdsProbes.probe();
                CacheProbes.probe();
            }
            bindDetail(holder, item);
            if (Flags.enabled) {
                StatisticProbes.probe();
                ScanProbes.ping();
                RecordProbes.probe();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_AD == viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            if (Flags.enabled) {
                UiProbes.probe();
            }
            // attachToRoot is false because RecyclerView adds the item view itself; parent is
            // still passed so the layout's root parameters resolve.
            View content = inflater.inflate(R.layout.item_deep_clean_ad, parent, false);
            if (Flags.enabled) {
                ServiceProbes.probe();
                NodeProbes.probe();
            }
            // The constructor binds mAdLayout from this view, so item_deep_clean_ad must contain
            // ad_layout.
            AdViewHolder viewHolder = new AdViewHolder(content);
            if (Flags.enabled) {
                SystemProbe.ping();
                AdsProbes.ping();
            }
            return viewHolder;
        } else {
            // item_wifi_detail must provide tv_args_name and tv_args_value, which bindDetail
            // fills.
            CommonViewHolder viewHolder = CommonViewHolder.create(context, parent, R.layout.item_wifi_detail);
            if (Flags.enabled) {
                ServiceProbes.ping();
                TaskProbes.ping();
                TrackingProbes.probe();
            }
            return viewHolder;
        }
    }

    /**
     * Writes the entry's key into the name view and its value into the value view.
     */
    public void bindDetail(CommonViewHolder holder, WifiNetwork.KeyValue item) {
        holder.setText(R.id.tv_args_name, item.key);
        if (Flags.enabled) {
            CacheProbes.probe();
            SystemProbe.touch();
        }
        holder.setText(R.id.tv_args_value, item.value);
        if (Flags.enabled) {
            TrackingProbes.ping();
            ProviderProbes.probe();
            RecordProbes.ping();
            ConfigProbes.ping();
            Code888.method27();
        }
    }

    /**
     * 广告View Holder
     */
    class AdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ad_layout)
        ViewGroup mAdLayout;

        /**
         * True while a request is pending. It blocks repeat requests when the ad row is bound
         * again, and onAdLoaded or onAdError clears it.
         */
        boolean adRequested;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void loadAd() {
            // Read on every bind, so a remote switch to disabled stops new requests without
            // touching an ad already shown.
            boolean detailAdEnabled = RemoteConfig.isWifiDetailAdEnabled();
            if (Flags.enabled) {
                CleanProbes.probe();
            }
            if (detailAdEnabled && !adRequested) {
                // Set before any builder work so that a bind during this load is skipped; after a
                // load or an error, the next bind may request again.
                adRequested = true;
                String pageTitle = AppSaPage.WIFI_DETAIL.getPageTitle();
                if (Flags.enabled) {
                    RecordProbes.touch();
                    AppProbes.probe();
                    NodePathProbes.ping();
                }
                // Each builder call returns the builder held in the next local, and build() runs
                // only after every option is set.
                AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
                if (Flags.enabled) {
                    TrackingProbes.ping();
                    PlatformProbes.probe();
                    NetProbes.probe();
                    AdProbes.probe();
                    ScanProbes.touch();
                }
                String adSceneId = AdScene.NATIVE_INTERNAL.getAdSceneId();
                if (Flags.enabled) {
                    CleanProbes.ping();
                    SystemInfoProbe.probe();
                }
                // Placement name and key come from the same NATIVE_INTERNAL scene given to the
                // listener, so the request and its callbacks report one scene.
                AdRequest.AdRequestBuilder withName = builder.withPlacementName(adSceneId);
                if (Flags.enabled) {
                    TrackingProbes.touch();
                }
                String adSceneDesc = AdScene.NATIVE_INTERNAL.getAdSceneDesc();
                if (Flags.enabled) {
                    PlatformProbes.ping();
                    SystemInfoProbe.ping();
                }
                AdRequest.AdRequestBuilder withKey = withName.withPlacementKey(adSceneDesc);
                if (Flags.enabled) {
                    ConstantProbes.probe();
                    CommonProbes.ping();
                    SystemInfoProbe.ping();
                    StartupTasks.probe();
                }
                // Ad width is the screen width less a 32 dp margin, converted with pxToDip; with
                // screenWidth 1080 and a margin of 96, pxToDip receives 984.
                int screenWidth = ScreenUtils.screenWidth;
                int margin = ScreenUtils.dipToPx(32.0F);
                if (Flags.enabled) {
                    NetworkProbes.probe();
                    ServiceProbes.touch();
                    AdsProbes.ping();
                    UiProbes.ping();
                }
                int adWidth = ScreenUtils.pxToDip(screenWidth - margin);
                if (Flags.enabled) {
                    NetworkProbes.ping();
                    CacheProbes.ping();
                    CacheProbes.probe();
                }
                AdRequest.AdRequestBuilder withSize = withKey.withSize(adWidth, 0);
                if (Flags.enabled) {
                    ModelProbes.probe();
                    Code888.method2();
                }
                AdRequest.AdRequestBuilder withStyle = withSize.withStyle(7);
                if (Flags.enabled) {
                    StatisticProbes.ping();
                    SystemProbe.ping();
                }
                // The same scene label and pageTitle are passed to AdSceneClickHandler below, so
                // change both places together.
                AdRequest.AdRequestBuilder withScene = withStyle.withScene("主动打开");
                if (Flags.enabled) {
                    AdapterProbes.probe();
                    NetworkProbes.touch();
                    ScanProbes.ping();
                    AppProbes.ping();
                    NetworkProbes.check();
                }
                AdRequest.AdRequestBuilder withExtra = withScene.withExtra(pageTitle);
                if (Flags.enabled) {
                    AppProbes.touch();
                    NodeProbes.ping();
                }
                AdRequest adRequest = withExtra.build();
                if (Flags.enabled) {
                    Code888.method6();
                }
                AdManager adManager = AdManager.getInstance();
                if (Flags.enabled) {
                    ProviderProbes.ping();
                    SystemProbe.check();
                    AppProbes.check();
                    ItemProbes.probe();
                    RecordProbes.check();
                }
                // Context from the outer adapter, the same one that onAdLoaded later casts to
                // Activity.
                Context adContext = WifiDetailAdapter.this.context;
                if (Flags.enabled) {
                    ProviderProbes.touch();
                    ProviderProbes.check();
                    DaemonProbes.probe();
                }
                // Anonymous handler capturing this holder, so its callbacks write adRequested and
                // mAdLayout of the holder that sent the request, even if RecyclerView has since
                // rebound it to the row.
                AdSceneClickHandler listener = new AdSceneClickHandler(AdScene.NATIVE_INTERNAL, "主动打开", pageTitle) {
                    @Override
                    public void onAdLoaded(NativeAdController adController, AdTraceInfo traceInfo, boolean adMustReloadNextTime) {
                        // Cleared first so the next bind can request a fresh ad after this one is
                        // delivered.
                        adRequested = false;
                        ad = adController;
                        if (Flags.enabled) {
                            SystemInfoProbe.touch();
                            ConfigProbes.check();
                            ItemProbes.ping();
                        }
                        // The adapter must be built with an Activity context, or this cast throws
                        // ClassCastException.
                        adController.show((Activity) context);
                        if (Flags.enabled) {
                            UiProbes.sample();
                            RecordProbes.sample();
                        }
                    }

                    @Override
                    public void onAdRendered(View adView) {
                        // The base handler runs first; the placement below happens only while the
                        // binding still holds the container.
                        super.onAdRendered(adView);
                        if (Flags.enabled) {
                            PlatformProbes.touch();
                            SystemInfoProbe.touch();
                            TestProbes.probe();
                            ConfigProbes.touch();
                        }
                        // 添加到对应的广告容器
                        ViewGroup adLayout = AdViewHolder.this.mAdLayout;
                        // adLayout is null once the binding is cleared, and a render arriving
                        // after that is dropped.
                        if (adLayout != null) {
                            // Clearing first keeps a single ad view in the container when a later
                            // load renders again into the same holder.
                            adLayout.removeAllViews();
                            if (Flags.enabled) {
                                ScanProbes.check();
                            }
                            // Full parent width and content height; the request width was already
                            // narrowed by the 32 dp margin.
                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            if (Flags.enabled) {
                                DeviceProbes.probe();
                                UiProbes.touch();
                                TaskProbes.touch();
                                Code888.method1();
                            }
                            adLayout.addView(adView, layoutParams);
                            if (Flags.enabled) {
                                AppProbes.sample();
                                DaemonProbes.probe();
                                TrackingProbes.probe();
                                AdProbes.ping();
                            }
                            // The row is made visible only after an ad view is attached, so a
                            // failed or disabled load leaves its visibility as the layout set it.
                            itemView.setVisibility(View.VISIBLE);
                            if (Flags.enabled) {
                                AdapterProbes.ping();
                            }
                        }
                    }

                    @Override
                    public void onAdClicked(View adView) {

                    }

                    @Override
                    public void onAdError(AdErrorInfo adErrorInfo) {
                        // Only the flag is reset; ad keeps any earlier controller and the
                        // container keeps any earlier view.
                        adRequested = false;
                    }
                };
                if (Flags.enabled) {
                    ServiceProbes.check();
                    ModelProbes.ping();
                    NetworkProbes.sample();
                    StatisticProbes.touch();
                }
                // The request goes out with the listener, whose callbacks carry out every later
                // step: storing, showing, placing or resetting.
                adManager.loadAdWithListener(adContext, adRequest, listener);
                if (Flags.enabled) {
                    NodeProbes.touch();
                    UiProbes.check();
                    AdapterProbes.probe();
                    RecordProbes.poll();
                }
            }
        }

    }
}
