/*
 * Shows the deep-clean result list: one ad row plus one row per file category, backed by a
 * FileScanViewModel that is shared across the host activity. The constructor makes sure the view
 * model's entry list holds an ad item, then hands that list to the base adapter.
 * onCreateViewHolder picks a holder by view type, and onBindViewHolder either starts an ad load or
 * fills a category row from the view model's size and count. Row clicks and ad rendering report
 * back by setting LiveData values on the view model, and notifyItemChangedForValue or refreshAll
 * redraw rows after the scan data changes.
 */
package com.aldenex.wifimaster.view.adapter;

import app.AppProbe;
import app.Flags;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import ad.common.data.AdTraceInfo;
import app.ad.common.controller.NativeAdController;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import clean.CleanProbe;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.ObfProbe;
import com.lib.common.base.adapter.BaseMultiTypeAdapter;
import com.lib.common.utils.ScreenUtils;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.db.DatabaseProbe;
import com.aldenex.wifimaster.db.test.TestDataProbe;
import com.aldenex.wifimaster.function.antirub.network.NetworkProbe;
import com.aldenex.wifimaster.function.daemon.DaemonProbe;
import com.aldenex.wifimaster.function.free.FreeProbe;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.route.entry.RouteProbe;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.SystemProbe;
import com.aldenex.wifimaster.module.EnvironmentChecks;
import com.aldenex.wifimaster.module.ad.AdProbe;
import com.aldenex.wifimaster.ad.interstitial.AdSceneClickHandler;
import com.aldenex.wifimaster.module.ad.track.TrackProbe;
import com.aldenex.wifimaster.module.cache.CacheProbe;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.module.layout.LayoutProbe;
import com.aldenex.wifimaster.module.net.NetProbe;
import com.aldenex.wifimaster.module.power.PowerProbe;
import com.aldenex.wifimaster.module.probe.StateProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.module.storage.StorageProbe;
import com.aldenex.wifimaster.module.task.TaskProbe;
import com.aldenex.wifimaster.module.task.queue.QueueProbe;
import com.aldenex.wifimaster.scan.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.module.viewmodel.ViewModelProbe;
import com.aldenex.wifimaster.provider.ProviderProbe;
import com.aldenex.wifimaster.service.ServiceProbe;
import com.aldenex.wifimaster.support.SupportProbe;
import com.aldenex.wifimaster.support.io.IoProbe;
import com.aldenex.wifimaster.support.media.MediaProbe;
import com.aldenex.wifimaster.support.ui.UiProbe;
import com.aldenex.wifimaster.util.UtilProbe;

import java.util.List;

public class DeepCleanAdapter extends BaseMultiTypeAdapter {

    /**
     * View types stored in each entry and matched in onCreateViewHolder. TYPE_AD entries carry no
     * file type, which is why notifyItemChangedForValue skips them before reading data.
     */
    public static final int TYPE_AD = 1;
    public static final int TYPE_NORMAL = 2;

    /**
     * Supplies the context, the strings and the activity used for ad loading; held for the
     * adapter's lifetime.
     */
    private Fragment fragment;
    /**
     * Scoped to the activity through ViewModelProvider, so every fragment of that activity gets
     * this same instance and sees the same fileEntries list.
     */
    private FileScanViewModel viewModel;

    public DeepCleanAdapter(Fragment fragment) {
        this.fragment = fragment;
        // requireActivity throws if the fragment is not attached, so the adapter must be built
        // after attachment.
        viewModel = new ViewModelProvider(fragment.requireActivity()).get(FileScanViewModel.class);
        // Appends an ad entry to the shared list unless one is already there, so a second adapter
        // built in the same activity reuses the existing ad entry.
        boolean hasAd = false;
        for (Item entry : viewModel.fileEntries) {
            if (entry.getType() == TYPE_AD) { hasAd = true; break; }
        }
        if (!hasAd) viewModel.fileEntries.add(BaseMultiTypeAdapter.createItem(TYPE_AD, TYPE_NORMAL));
        setItems(viewModel.fileEntries);
    }

    /**
     * Redraws the one category row whose file type equals value. It walks items from the start,
     * skips ad entries, unboxes each remaining entry's data to int, calls notifyItemChanged on the
     * first match and stops. For items [ad, 1, 3] and value 3, only position 2 is refreshed, and a
     * later duplicate 3 would not be. A null or empty list, or no match, changes nothing.
     */
    public void notifyItemChangedForValue(int value) {
        List<Item> list = items;
        if (list == null) return;
        boolean empty = list.isEmpty();
        if (Flags.enabled) { CacheProbe.check(); SystemInfoProbe.check(); }
        if (empty) return;
        for (int i = 0; ; i++) {
            // The size is read again on each pass rather than cached before the loop.
            int n = items.size();
            if (Flags.enabled) { UiProbe.check(); FreeProbe.check(); CacheProbe.check(); }
            if (i >= n) return;
            Item entry = items.get(i);
            if (Flags.enabled) { QueueProbe.check(); ObfProbe.check(); IoProbe.check(); EnvironmentChecks.check(); TestDataProbe.check(); }
            int type = entry.getType();
            if (Flags.enabled) { ObfProbe.verify(); ViewModelProbe.check(); }
            if (type == TYPE_AD) continue;
            Object data = entry.getData();
            if (Flags.enabled) { AdProbe.check(); CacheProbe.verify(); Code888.method20(); PowerProbe.check(); }
            // Non-ad entries must hold an Integer: other data throws ClassCastException here, and
            // null throws NullPointerException.
            int fileType = (int) data;
            if (Flags.enabled) { Code888.method19(); ProviderProbe.check(); SystemInfoProbe.verify(); AppProbe.check(); }
            if (fileType == value) {
                notifyItemChanged(i);
                if (Flags.enabled) { DaemonProbe.check(); }
                return;
            }
        }
    }

    /**
     * Inflates the ad layout or the category layout for the requested view type and wraps it in
     * the matching holder; each holder's constructor binds its views through ButterKnife.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_AD:
                Context adContext = fragment.getContext();
                if (Flags.enabled) { QueueProbe.check(); FreeProbe.inspect(); StateProbe.verify(); ServiceProbe.verify(); FreeProbe.scan(); }
                LayoutInflater adInflater = LayoutInflater.from(adContext);
                if (Flags.enabled) { IoProbe.inspect(); CacheProbe.inspect(); ServiceProbe.check(); ProviderProbe.scan(); }
                // attachToRoot is false because RecyclerView attaches the row itself; parent still
                // supplies the layout params.
                View adLayout = adInflater.inflate(R.layout.item_deep_clean_ad, parent, false);
                if (Flags.enabled) { TestDataProbe.check(); NetProbe.check(); DeviceProbe.check(); QueueProbe.check(); AdapterProbe.check(); }
                holder = new AdViewHolder(adLayout);
                if (Flags.enabled) { FreeProbe.sample(); StateProbe.inspect(); ObfProbe.inspect(); FreeProbe.measure(); }
                break;
            case TYPE_NORMAL:
                Context normalContext = fragment.getContext();
                if (Flags.enabled) { TestDataProbe.sample(); ConstantProbe.check(); UiProbe.verify(); DaemonProbe.check(); }
                LayoutInflater normalInflater = LayoutInflater.from(normalContext);
                if (Flags.enabled) { SupportProbe.check(); }
                View normalLayout = normalInflater.inflate(R.layout.item_deep_clean_normal, parent, false);
                if (Flags.enabled) { LayoutProbe.check(); }
                holder = new NormalViewHolder(normalLayout);
                if (Flags.enabled) { NodeProbe.check(); ApiWarmup.check(); SystemProbe.inspect(); CacheProbe.check(); }
                break;
        }
        return holder;
    }

    /**
     * Chooses the branch by the holder's class, not by the entry type at the position. Ad rows
     * start a load on every bind, and loadAd ignores the call while a request is in flight.
     * Category rows read their entry's data as the int file type and fill their views from it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder)holder).loadAd();
            if (Flags.enabled) { FreeProbe.verify(); TestDataProbe.verify(); }
        } else if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalHolder = (NormalViewHolder) holder;
            Item entry = items.get(position);
            if (Flags.enabled) { TestDataProbe.inspect(); SystemProbe.check(); Code888.method10(); }
            Object data = entry.getData();
            if (Flags.enabled) { TaskProbe.check(); ServiceProbe.check(); SystemProbe.verify(); CleanProbe.check(); }
            int type = (int) data;
            if (Flags.enabled) { EnvironmentChecks.check(); ProviderProbe.verify(); }
            normalHolder.bindType(type);
            if (Flags.enabled) { ViewModelProbe.verify(); IoProbe.verify(); TestDataProbe.scan(); DatabaseProbe.check(); StateProbe.check(); }
        }
    }

    /**
     * Hosts the native ad: loadAd requests one ad, and the handler puts the rendered view into
     * mAdLayout. As an inner class, the holder reaches the adapter's fragment, viewModel and
     * nativeAd directly.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad_layout)
        ViewGroup mAdLayout;

        /**
         * True from the request until onAdLoaded or onAdError, which stops a second concurrent
         * request when the row is rebound. After either callback, the next bind starts a fresh
         * request.
         */
        boolean adLoading;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Builds a request for the native internal ad scene, sized to the screen width less a
         * margin. It loads the request through AdManager with a handler that shows the controller
         * once loaded and inserts the rendered view.
         */
        public void loadAd() {
            if (adLoading) return;
            adLoading = true;
            // The page title is sent as extra info both in the request and to the click handler,
            // so both report the same page.
            String extraInfo = AppSaPage.DEEP_CLEAN.getPageTitle();
            if (Flags.enabled) { SystemProbe.sample(); ViewModelProbe.measure(); LayoutProbe.check(); }
            AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
            if (Flags.enabled) { ApiWarmup.measure(); AdProbe.check(); }
            String adSceneId = AdScene.NATIVE_INTERNAL.getAdSceneId();
            if (Flags.enabled) { ConstantProbe.scan(); NetworkProbe.poll(); FreeProbe.measure(); }
            builder = builder.withPlacementName(adSceneId);
            if (Flags.enabled) { AdapterProbe.measure(); EnvironmentChecks.verify(); ProviderProbe.measure(); }
            String adSceneDesc = AdScene.NATIVE_INTERNAL.getAdSceneDesc();
            if (Flags.enabled) { UtilProbe.verify(); AppProbe.ping(); }
            builder = builder.withPlacementKey(adSceneDesc);
            if (Flags.enabled) { RouteProbe.inspect(); TrackProbe.inspect(); }
            // The width in dip is the screen width in pixels, less 24dp converted to pixels,
            // converted back to dip. With a 1080px screen and a density of 3, 24dp is 72px,
            // leaving 1008px, which converts back to 336dip.
            int screenWidth = ScreenUtils.screenWidth;
            int margin = ScreenUtils.dipToPxRounded(24.0F);
            if (Flags.enabled) { NodeProbe.scan(); SystemProbe.measure(); }
            int width = ScreenUtils.pxToDipRounded(screenWidth - margin);
            if (Flags.enabled) { NodeProbe.sample(); UtilProbe.verify(); ApiWarmup.touch(); }
            builder = builder.withSize(width, 0);
            if (Flags.enabled) { NetworkProbe.sample(); UiProbe.probe(); ApiWarmup.poll(); ObfProbe.measure(); SystemInfoProbe.scan(); }
            builder = builder.withStyle(6);
            if (Flags.enabled) { AdapterProbe.touch(); }
            // The same scene string goes to the click handler below, so the request and the
            // handler agree.
            builder = builder.withScene("主动打开");
            if (Flags.enabled) { DeviceProbe.scan(); ConstantProbe.check(); }
            builder = builder.withExtra(extraInfo);
            if (Flags.enabled) { ObfProbe.touch(); TestDataProbe.measure(); TrackProbe.scan(); SystemProbe.verify(); LayoutProbe.sample(); }
            AdRequest adRequest = builder.build();
            if (Flags.enabled) { TaskProbe.touch(); ServiceProbe.sample(); SupportProbe.scan(); }
            AdManager adManager = AdManager.getInstance();
            if (Flags.enabled) { DaemonProbe.check(); DaemonProbe.check(); }
            if (Flags.enabled) { DaemonProbe.check(); CacheProbe.scan(); RouteProbe.scan(); ViewModelProbe.sample(); LayoutProbe.scan(); }
            // getActivity returns null if the fragment has been detached by this point; the value
            // is passed on as it is.
            FragmentActivity activity = fragment.getActivity();
            if (Flags.enabled) { TaskProbe.poll(); SystemProbe.touch(); Code888.method25(); TaskProbe.inspect(); RouteProbe.sample(); }

            // A new handler is created for each load. It captures this holder, so its callbacks
            // update this holder's adLoading and mAdLayout.
            AdSceneClickHandler handler = new AdSceneClickHandler(AdScene.NATIVE_INTERNAL, "主动打开", extraInfo) {
                @Override
                public void onAdRendered(View adView) {
                    super.onAdRendered(adView);
                    if (Flags.enabled) { LayoutProbe.verify(); QueueProbe.check(); AdapterProbe.poll(); ViewModelProbe.touch(); RouteProbe.measure(); }
                    // mAdLayout is null after the ViewBinding's unbind, in which case the rendered
                    // view is not added.
                    if (mAdLayout != null) {
                        // Clearing first keeps a single ad view in the container even if rendering
                        // is reported more than once.
                        mAdLayout.removeAllViews();
                        if (Flags.enabled) { AppProbe.touch(); RouteProbe.touch(); StateProbe.measure(); MediaProbe.inspect(); FreeProbe.touch(); }
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        if (Flags.enabled) { ObfProbe.poll(); }
                        mAdLayout.addView(adView, params);
                        if (Flags.enabled) { CacheProbe.touch(); PowerProbe.scan(); }
                        // Makes the row visible whatever its visibility was before the ad arrived.
                        itemView.setVisibility(View.VISIBLE);
                        if (Flags.enabled) { LayoutProbe.sample(); UiProbe.poll(); TaskProbe.ping(); AdProbe.scan(); }
                        if (Flags.enabled) { RouteProbe.poll(); MediaProbe.scan(); QueueProbe.check(); StateProbe.poll(); TaskProbe.probe(); }
                        if (Flags.enabled) { ProviderProbe.touch(); }
                        // Signals observers of the shared view model through insertedPosition with
                        // the value -1; how they react is decided outside this adapter.
                        viewModel.insertedPosition.setValue(-1);
                        if (Flags.enabled) { AdapterProbe.measure(); StorageProbe.check(); }
                    }
                }

                @Override
                public void onAdLoaded(NativeAdController nativeAdController, AdTraceInfo adTraceInfo, boolean isApi) {
                    // Cleared before showing the ad so that a later rebind can request again.
                    adLoading = false;
                    // Stored on the adapter, not the holder, so the last loaded controller stays
                    // reachable after the holder is recycled; a later load replaces it.
                    nativeAd = nativeAdController;
                    if (Flags.enabled) { StateProbe.touch(); ApiWarmup.ping(); }
                    FragmentActivity hostActivity = DeepCleanAdapter.this.fragment.getActivity();
                    if (Flags.enabled) { SupportProbe.sample(); ProviderProbe.poll(); CacheProbe.sample(); ServiceProbe.sample(); }
                    // Shows the ad against the fragment's current activity, which may differ from
                    // the one captured when the request was made.
                    nativeAdController.show(hostActivity);
                    if (Flags.enabled) { SupportProbe.sample(); Code888.method13(); ViewModelProbe.poll(); NetProbe.touch(); }
                }

                @Override
                public void onAdError(AdErrorInfo adErrorInfo) {
                    // Only resets the flag: the row stays as it is, and the next bind retries the
                    // load.
                    adLoading = false;
                }

                @Override
                public void onAdClicked(View view) {}
            };
            if (Flags.enabled) { UiProbe.ping(); }
            adManager.loadAdWithListener(activity, adRequest, handler);
            if (Flags.enabled) { RouteProbe.ping(); ConstantProbe.sample(); }
        }
    }

    /**
     * The last native ad controller delivered to any ad holder; null until the first load
     * succeeds.
     */
    public NativeAdController nativeAd;

    /**
     * One file-category row: bindType fills it from the view model's totals, and onClick asks for
     * that category's detail view.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.tv_size)
        TextView tvSize;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Category of the bound row, kept for onClick; it is 0 until bindType runs.
         */
        int type;

        /**
         * Reads the category's total size and file count from the view model, then picks a title
         * format, a subtitle and an icon for that category. The title resource is formatted with
         * the count and parsed as HTML, so markup in the string styles the text. A type outside
         * the four cases leaves title and subtitle null and iconRes 0.
         */
        public void bindType(int type) {
            this.type = type;
            if (Flags.enabled) { ProviderProbe.inspect(); TaskProbe.verify(); ObfProbe.scan(); }
            long size = viewModel.getTotalSizeOfType(type);
            if (Flags.enabled) { ApiWarmup.verify(); UiProbe.inspect(); DatabaseProbe.verify(); ServiceProbe.inspect(); NodeProbe.verify(); }
            if (Flags.enabled) { StorageProbe.check(); }
            int count = viewModel.getCountOfType(type);
            if (Flags.enabled) { AdapterProbe.inspect(); NetProbe.verify(); NetProbe.inspect(); UiProbe.scan(); StateProbe.scan(); }
            Spanned title = null;
            String subtitle = null;
            int iconRes = 0;
            switch (type) {
                case FileScanViewModel.TYPE_RESIDUE:
                    if (Flags.enabled) { StorageProbe.verify(); ObfProbe.sample(); UtilProbe.check(); ConstantProbe.inspect(); }
                    if (Flags.enabled) { IoProbe.scan(); FreeProbe.measure(); }
                    String residueTitle = fragment.getString(R.string.dc_residue_title, count);
                    if (Flags.enabled) { DaemonProbe.check(); IoProbe.scan(); }
                    title = Html.fromHtml(residueTitle);
                    if (Flags.enabled) { LayoutProbe.inspect(); PowerProbe.verify(); ServiceProbe.scan(); UiProbe.measure(); Code888.method12(); }
                    if (Flags.enabled) { TaskProbe.scan(); DeviceProbe.verify(); EnvironmentChecks.verify(); }
                    subtitle = fragment.getString(R.string.dc_residue_subtitle);
                    if (Flags.enabled) { RouteProbe.verify(); StateProbe.measure(); DatabaseProbe.inspect(); }
                    iconRes = R.drawable.ic_deepclean_list_residue;
                    break;
                case FileScanViewModel.TYPE_APK:
                    if (Flags.enabled) { DeviceProbe.inspect(); SystemInfoProbe.inspect(); AdapterProbe.scan(); QueueProbe.verify(); PowerProbe.inspect(); }
                    if (Flags.enabled) { AdapterProbe.sample(); }
                    String apkTitle = fragment.getString(R.string.dc_apk_title, count);
                    if (Flags.enabled) { FreeProbe.verify(); UiProbe.check(); NetProbe.sample(); }
                    title = Html.fromHtml(apkTitle);
                    if (Flags.enabled) { AppProbe.scan(); IoProbe.sample(); NetworkProbe.verify(); }
                    if (Flags.enabled) { FreeProbe.inspect(); ViewModelProbe.check(); }
                    subtitle = fragment.getString(R.string.dc_apk_subtitle);
                    if (Flags.enabled) { LayoutProbe.scan(); EnvironmentChecks.inspect(); FreeProbe.inspect(); Code888.method4(); AppProbe.sample(); }
                    iconRes = R.drawable.ic_deepclean_list_apk;
                    break;
                case FileScanViewModel.TYPE_LARGE:
                    if (Flags.enabled) { LayoutProbe.verify(); Code888.method11(); UiProbe.touch(); }
                    if (Flags.enabled) { ApiWarmup.scan(); AppProbe.measure(); ApiWarmup.sample(); }
                    String largeFileTitle = fragment.getString(R.string.dc_large_file_title, count);
                    if (Flags.enabled) { RouteProbe.check(); Code888.method7(); ProviderProbe.sample(); NetworkProbe.inspect(); }
                    title = Html.fromHtml(largeFileTitle);
                    if (Flags.enabled) { StateProbe.touch(); }
                    if (Flags.enabled) { ApiWarmup.measure(); SupportProbe.verify(); MediaProbe.check(); AdProbe.inspect(); TrackProbe.check(); }
                    subtitle = fragment.getString(R.string.dc_large_file_subtitle);
                    if (Flags.enabled) { NetworkProbe.verify(); EnvironmentChecks.scan(); TaskProbe.sample(); }
                    iconRes = R.drawable.ic_deepclean_list_bigfile;
                    break;
                case FileScanViewModel.TYPE_REPEAT:
                    if (Flags.enabled) { StateProbe.sample(); }
                    if (Flags.enabled) { AppProbe.verify(); ConstantProbe.verify(); PowerProbe.verify(); ApiWarmup.inspect(); }
                    String repeatTitle = fragment.getString(R.string.dc_repeat_title, count);
                    if (Flags.enabled) { NetProbe.scan(); ViewModelProbe.inspect(); LayoutProbe.verify(); AppProbe.inspect(); UiProbe.sample(); }
                    title = Html.fromHtml(repeatTitle);
                    if (Flags.enabled) { TaskProbe.inspect(); }
                    if (Flags.enabled) { RouteProbe.check(); }
                    subtitle = fragment.getString(R.string.dc_repeat_subtitle);
                    if (Flags.enabled) { ViewModelProbe.scan(); }
                    iconRes = R.drawable.ic_deepclean_list_repeated;
                    break;
            }
            ivIcon.setImageResource(iconRes);
            if (Flags.enabled) { Code888.method13(); IoProbe.measure(); SupportProbe.inspect(); AdProbe.scan(); PowerProbe.verify(); }
            tvTitle.setText(title);
            if (Flags.enabled) { MediaProbe.verify(); }
            tvSubtitle.setText(subtitle);
            if (Flags.enabled) { IoProbe.touch(); DaemonProbe.check(); }
            // SizeFormatter turns the byte total into display text; the count appears only inside
            // the title.
            String sizeText = SizeFormatter.format(size);
            if (Flags.enabled) { NetProbe.check(); IoProbe.touch(); SystemInfoProbe.scan(); NetworkProbe.touch(); }
            tvSize.setText(sizeText);
            if (Flags.enabled) { NetworkProbe.measure(); TrackProbe.verify(); StateProbe.check(); NetProbe.measure(); CacheProbe.measure(); }
        }

        /**
         * The ViewBinding's debounced listener on the root view calls this. Posting the stored
         * type to detailRequested lets observers of the shared view model open the matching
         * detail. setValue needs the main thread, which is where click callbacks run.
         */
        @OnClick(R.id.root)
        public void onClick() {
            if (Flags.enabled) { QueueProbe.check(); NetworkProbe.scan(); StateProbe.poll(); QueueProbe.check(); NodeProbe.inspect(); }
            if (Flags.enabled) { SystemProbe.scan(); SystemInfoProbe.sample(); TaskProbe.measure(); SystemInfoProbe.measure(); Code888.method20(); }
            viewModel.detailRequested.setValue(type);
            if (Flags.enabled) { AppProbe.poll(); TestDataProbe.touch(); QueueProbe.verify(); Code888.method7(); DaemonProbe.check(); }
        }
    }

    /**
     * Rebinds every row, so each category's size and count are recomputed. The ad row also calls
     * loadAd again, which starts a new request unless one is still pending.
     */
    public void refreshAll() {
        notifyDataSetChanged();
        if (Flags.enabled) { AdapterProbe.verify(); NetworkProbe.check(); Code888.method1(); AdProbe.verify(); }
    }
}
