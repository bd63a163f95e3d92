/*
 * Renders a native ad into a fixed layout. renderAd finds the description text, logo image and
 * image container in the inflated root, fills them from NativeAdInfo and puts an icon view in the
 * container. The icon is either the view that the ad info supplies or a new ImageView that
 * ImageLoader fills from the ad-choice URL, falling back to the icon URL. renderAd also records
 * the root view, which getClickViews later returns as the single click target, so getClickViews
 * needs renderAd to run first. Calls inside FeatureFlags.enabled blocks run between the steps
 * without changing what is shown.
 */
package com.aldenex.wifimaster.ad.interstitial;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.FeatureFlags;
import app.SystemProbe;
import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.to.adsdk.core.nativead.info.NativeAdInfo;
import com.to.adsdk.nativead.render.AdConfig;
import com.to.base.common.ImageLoader;
import com.to.base.common.LogUtil;
import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.constant.EnvironmentChecks;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of AdConfig that supplies the layout id, the view bindings and the click targets; it
 * provides no dislike view and no install button.
 */
public class NonStandardNativeAdView extends AdConfig {

    /**
     * Root view from the most recent renderAd call; it stays null until then, and each new render
     * replaces it.
     */
    private View adView;

    /**
     * Passes the container style straight to AdConfig without reading it here.
     */
    public NonStandardNativeAdView(int adContainerStyle) {
        super(adContainerStyle);
    }

    /**
     * The layout must contain native_ad_desc as a TextView, native_ad_logo as an ImageView and
     * native_ad_image as a ViewGroup, because renderAd assigns and uses all three without null
     * checks.
     */
    @Override
    public int getLayoutId() {
        return R.layout.to_layout_native_ad_non_standard;
    }

    /**
     * Returns null, so the ad gets no dislike control from this config.
     */
    @Override
    public View getDislikeView() {
        return null;
    }

    /**
     * Fills the views in order: description text, then logo bitmap, then the icon in the image
     * container. Two branches choose the icon: the first depends on whether getAdIconView is null,
     * the second on whether the ad-choice URL is empty.
     */
    @Override
    public void renderAd(Context context, View adRootView, NativeAdInfo nativeAdInfo) {
        adView = adRootView;
        TextView desc = adRootView.findViewById(R.id.native_ad_desc);
        if (FeatureFlags.enabled) {
            PlatformProbes.probeClassLoaderResources();
            EnvUtils.collectEnvInfo();
            ChannelCleaner.releaseChannel();
        }
        ImageView adLogo = adRootView.findViewById(R.id.native_ad_logo);
        if (FeatureFlags.enabled) {
            DeviceInfo.checkClassLoader();
            EnvUtils.collectEnvInfo();
            EnvironmentChecks.calendarResourceFuse();
            Code888.probeSocketOptions();
        }
        ViewGroup adImage = adRootView.findViewById(R.id.native_ad_image);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.db.DeviceProbe.stackTracesAndUuid();
            EnvironmentChecks.checkEnvironment();
            SystemProbe.probeEnvAndCalendar();
        }

        // 广告文案设置
        String description = nativeAdInfo.getDescription();
        if (FeatureFlags.enabled) {
            DeviceProbe.scanPackages();
            EnvUtils.logTimestamp();
            com.aldenex.wifimaster.db.test.SystemProbe.readStreamResource();
        }
        // setText receives whatever getDescription returns, with no placeholder for empty text.
        desc.setText(description);
        if (FeatureFlags.enabled) {
            Code888.probeLocaleCalendarLock();
            PlatformProbes.compareCalendarBefore();
            EnvUtils.logStartupInfo();
            PlatformProbes.loadSystemClassLoader();
        }
        // 广告Logo
        Bitmap adLogoBitmap = nativeAdInfo.getAdLogo();
        if (FeatureFlags.enabled) {
            EnvironmentChecks.classLoaderCalendarCheck();
            EnvironmentChecks.countPackages();
            PlatformProbes.queryOptionsAndUuid();
        }
        // The bitmap from the ad info is passed straight through with no check.
        adLogo.setImageBitmap(adLogoBitmap);

        if (FeatureFlags.enabled) {
            EnvironmentChecks.parseDateString();
            DeviceProbe.probeConsole();
            ChannelCleaner.trimChannel();
            DeviceInfo.checkSockets();
        }
        View adIconView = nativeAdInfo.getAdIconView();
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.db.test.SystemProbe.packagesAndHash();
            DeviceInfo.probeDeviceState();
            EnvironmentChecks.fuseAndSockets();
            PlatformProbes.clearPropertyProbe();
            PlatformProbes.probeResourceAndCalendar();
        }
        // A ready-made icon view from the ad info takes priority and fills the container at
        // MATCH_PARENT in both directions.
        if (adIconView != null) {
            LogUtil.logDebug("ToNativeRenderStyleNonStandard", "adIconView != null");
            if (FeatureFlags.enabled) {
                ChannelCleaner.flushChannel();
                DeviceInfo.checkClassLoader();
            }
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (FeatureFlags.enabled) {
                Code888.probeCharset();
            }
            adImage.addView(adIconView, params);
            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.db.test.SystemProbe.readCacheState();
                EnvUtils.logStartupInfo();
            }
        } else {
            // The fallback ImageView is added to the container before any image is loaded, so the
            // loader fills a view that is already attached.
            ImageView adIcon = new ImageView(context);
            if (FeatureFlags.enabled) {
                DeviceInfo.collectThreadStats();
                com.aldenex.wifimaster.db.DeviceProbe.disableOnly();
                DeviceInfo.checkClassLoader();
            }
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (FeatureFlags.enabled) {
                ChannelCleaner.flushChannel();
                DeviceProbe.probeDisplay();
                DeviceProbe.probeDisplay();
                ChannelCleaner.resetChannel();
            }
            adImage.addView(adIcon, params);
            if (FeatureFlags.enabled) {
                DeviceInfo.inspectDevice();
                SystemProbe.probeThreads();
                com.aldenex.wifimaster.db.DeviceProbe.drainQueue();
                SystemProbe.hashUuidAndLoader();
            }

            // adIconView 如果为空，则使用自带的图标加载方式
            String adChoiceUrl = nativeAdInfo.getAdChoiceIconUrl();
            if (FeatureFlags.enabled) {
                EnvironmentChecks.nameUuidFromNull();
                EnvironmentChecks.getSystemClassLoaderRef();
                PlatformProbes.probeEnvironmentHash();
                EnvironmentChecks.disableCompilerOutput();
                DeviceInfo.probeDeviceState();
            }
            // TextUtils.isEmpty is true for both null and an empty string, so either case falls
            // back to the plain icon URL.
            boolean empty = TextUtils.isEmpty(adChoiceUrl);
            if (FeatureFlags.enabled) {
                DeviceProbe.disableCompiler();
                PlatformProbes.warmUpCache();
            }
            // Example: a null ad-choice URL with icon URL u loads u into adIcon. A non-empty
            // ad-choice URL c loads c instead, and the icon URL is not read.
            if (empty) {
                String iconUrl = nativeAdInfo.getIconUrl();
                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.db.test.SystemProbe.readStreamResource();
                    DeviceInfo.checkCalendar();
                }
                LogUtil.logDebug("ToNativeRenderStyleNonStandard", "getIconImageUrl", iconUrl);
                if (FeatureFlags.enabled) {
                    EnvironmentChecks.checkNullAndLock();
                }
                // A new ImageLoader is created on each render rather than shared.
                ImageLoader imageLoader = new ImageLoader();
                if (FeatureFlags.enabled) {
                    PlatformProbes.probeThreadCount();
                }
                // getIconUrl is read a second time for the load instead of reusing iconUrl from
                // the log call; both reads come from the same nativeAdInfo.
                String iconImageUrl = nativeAdInfo.getIconUrl();
                if (FeatureFlags.enabled) {
                    Code888.probeCharset();
                }
                imageLoader.loadIntoView(adIcon, iconImageUrl);
                if (FeatureFlags.enabled) {
                    EnvironmentChecks.compileClassesProbe();
                    ChannelCleaner.releaseChannel();
                    EnvironmentChecks.parseDateString();
                    com.aldenex.wifimaster.db.test.SystemProbe.releaseLocks();
                }
            } else {
                // The ad-choice URL is read again here and once more for the load; all three reads
                // come from the same nativeAdInfo.
                String choiceUrl = nativeAdInfo.getAdChoiceIconUrl();
                if (FeatureFlags.enabled) {
                    EnvironmentChecks.getDefaultLocale();
                    com.aldenex.wifimaster.db.test.SystemProbe.yieldDisableThread();
                    Code888.probeCalendarProperties();
                    DeviceInfo.getDateStamp();
                    DeviceInfo.checkThreadLock();
                }
                LogUtil.logDebug("ToNativeRenderStyleNonStandard", "getAdChoiceIconUrl", choiceUrl);
                if (FeatureFlags.enabled) {
                    com.aldenex.wifimaster.db.DeviceProbe.uuidFromString();
                    ChannelCleaner.dropChannel();
                }
                ImageLoader imageLoader = new ImageLoader();
                if (FeatureFlags.enabled) {
                    Code888.probeUuidFuse();
                    com.aldenex.wifimaster.db.test.SystemProbe.packagesAndHash();
                }
                String choiceIconUrl = nativeAdInfo.getAdChoiceIconUrl();
                if (FeatureFlags.enabled) {
                    DeviceInfo.getDateStamp();
                    Code888.probeCompilerCalendar();
                    SystemProbe.yieldAndParseDate();
                }
                imageLoader.loadIntoView(adIcon, choiceIconUrl);
                if (FeatureFlags.enabled) {
                    DeviceProbe.collectEnvironmentInfo();
                }
            }
        }
    }

    /**
     * Returns null, so this layout exposes no install button.
     */
    @Override
    public TextView getInstallButton() {
        return null;
    }

    /**
     * Returns a one-element list holding the root view stored by renderAd, so the whole ad area is
     * clickable; before any render, that element is null.
     */
    @Override
    public List<View> getClickViews() {
        List<View> clickViewList = new ArrayList<>();
        if (FeatureFlags.enabled) {
            Code888.probeHashing();
            SystemProbe.probeResourceAndEnv();
            Code888.probeLocaleState();
            ChannelCleaner.scanChannels();
        }
        clickViewList.add(adView);
        if (FeatureFlags.enabled) {
            DeviceProbe.collectEnvironmentInfo();
            ChannelCleaner.releaseChannel();
            DeviceInfo.getDateStamp();
            com.aldenex.wifimaster.db.test.SystemProbe.calendarAndUuid();
        }
        return clickViewList;
    }


}
