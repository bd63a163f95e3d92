/*
 * Keeps advertising attribution values (channel, ad channel, ad medium, union site) and a matched
 * flag in static fields, and mirrors them into the "sp_name_sdk" preferences. loadCache restores
 * these values from the preferences. updateChannelInfo takes new values until a matched result is
 * stored, saves them and notifies listeners, and addListener at once replays any known values to
 * the new listener. Separately, getChannel finds the install channel through ChannelHelper and
 * prefers HumeSDK's channel for jrtt packages.
 */
package com.to.tosdk;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hume.readapk.HumeSDK;
import com.to.base.common.SharedPrefs;
import com.to.base.common.StringUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 用于广告渠道管理的工具
 */
public class AdChannelManager {
    private static String channel;
    private static String adChannel;
    private static String adMedium;
    private static String unionSite;
    /**
     * Set once a non-empty channel is stored and never reset.
     */
    private static boolean hasChannel;
    private static boolean matched;
    /**
     * Being a HashSet, a listener added twice is kept once, and there is no way to remove a
     * listener.
     */
    private static Set<AdChannelInfoListener> listeners = new HashSet<>();

    /**
     * Each setter ignores empty values, so an empty update never clears a value already in memory.
     */
    private static void setChannel(String channel) {
        if (!TextUtils.isEmpty(channel)) {
            hasChannel = true;
            AdChannelManager.channel = channel;
        }
    }

    private static void setAdChannel(String adChannel) {
        if (!TextUtils.isEmpty(adChannel)) {
            AdChannelManager.adChannel = adChannel;
        }
    }

    private static void setUnionSite(String unionSite) {
        if (!TextUtils.isEmpty(unionSite)) {
            AdChannelManager.unionSite = unionSite;
        }
    }

    private static void setAdMedium(String adMedium) {
        if (!TextUtils.isEmpty(adMedium)) {
            AdChannelManager.adMedium = adMedium;
        }
    }

    public static void loadCache() {
        // Calling loadCache before updateChannelInfo restores the matched flag, so a match saved
        // in an earlier run blocks later updates.
        matched = SharedPrefs.getInstance("sp_name_sdk").getBoolean("sp_key_to_is_matched");
        String channel = SharedPrefs.getInstance("sp_name_sdk").getString("sp_key_to_channel");
        String adChannel = SharedPrefs.getInstance("sp_name_sdk").getString("sp_key_to_ad_channel");
        String adMedium = SharedPrefs.getInstance("sp_name_sdk").getString("sp_key_to_ad_medial");
        String unionSite = SharedPrefs.getInstance("sp_name_sdk").getString("sp_key_to_union_site");
        setChannel(channel);
        setAdChannel(adChannel);
        setAdMedium(adMedium);
        setUnionSite(unionSite);
    }

    public static String getChannel(Context context) {
        // 1. 获取渠道
        String sdkChannel = ChannelHelper.getChannel(context);
        String humeChanel = null;
        // 2. 渠道包含jrtt时，从HumeSDK读取channel
        if (ChannelHelper.isJrtt(sdkChannel)) {
            humeChanel = HumeSDK.getChannel(context);
        }
        // 3. HumeSDK的channel不为空则优先返回
        if (!TextUtils.isEmpty(humeChanel)) {
            return humeChanel;
        }
        return sdkChannel;
    }

    public static String getChannelPrefix(Context context) {
        String channel = getChannel(context);
        if (!TextUtils.isEmpty(channel)) {
            // ChannelHelper falls back to "to_unknown", so the channel here is never empty, and
            // splitting keeps the first segment; for example, "to_unknown" gives "to".
            String[] split = channel.split("_");
            if (split.length >= 1) {
                return split[0];
            }
        }
        return null;
    }

    public static void addListener(AdChannelInfoListener listener) {
        listeners.add(listener);
        // 如果在此之前已经存在了被传递的信息，那么直接执行listener的回调
        if (StringUtils.isNotEmpty(channel) || StringUtils.isNotEmpty(adMedium) || StringUtils.isNotEmpty(adChannel) || StringUtils.isNotEmpty(unionSite)) {
            // The replay passes the in-memory fields, some of which may still be null.
            listener.onGetAdChannelInfo(channel, adChannel, adMedium, unionSite);
        }
    }

    public static void updateChannelInfo(boolean mIsMatch, String channel, String adChannel, String adMedium, String unionSite) {
        // Once a matched result is stored, all later updates are dropped. Unmatched updates are
        // still applied, saved and sent to listeners.
        if (matched) {
            return;
        }
        matched = mIsMatch;
        setChannel(channel);
        setAdChannel(adChannel);
        setAdMedium(adMedium);
        setUnionSite(unionSite);
        // The preferences get the raw arguments, empty ones included, while the fields keep their
        // earlier non-empty values. An empty update therefore blanks the saved value but not the
        // one in memory.
        SharedPrefs.getInstance("sp_name_sdk").setBoolean("sp_key_to_is_matched", mIsMatch);
        SharedPrefs.getInstance("sp_name_sdk").setString("sp_key_to_channel", channel);
        SharedPrefs.getInstance("sp_name_sdk").setString("sp_key_to_ad_channel", adChannel);
        SharedPrefs.getInstance("sp_name_sdk").setString("sp_key_to_ad_medial", adMedium);
        SharedPrefs.getInstance("sp_name_sdk").setString("sp_key_to_union_site", unionSite);
        if (listeners.size() > 0) {
            for (AdChannelInfoListener listener : listeners) {
                // Listeners get the raw arguments, not the merged field values.
                listener.onGetAdChannelInfo(channel, adChannel, adMedium, unionSite);
            }
        }
    }

    public interface AdChannelInfoListener {
        void onGetAdChannelInfo(String channel, String adChannel, String adMedium, String unionSite);
    }

    public static void requestChannel(Context context, ChannelCallback channelCallback) {
        if (channelCallback != null) {
            // The callback runs synchronously on the caller's thread.
            channelCallback.onChannelReady(getChannel(context));
        }
    }

    public static String getMainChannel(Context context) {
        return ChannelHelper.getMainChannel(context);
    }

    public interface ChannelCallback {
        void onChannelReady(String channel);
    }
}
