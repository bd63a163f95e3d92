/*
 * Reads the packaged channel string through ChannelReaderUtil, splits it into a main channel and a
 * channel, and caches both in static fields. It also offers case-insensitive keyword checks on
 * channel names.
 */
package com.to.tosdk;

import android.content.Context;
import android.text.TextUtils;

import com.leon.channel.helper.ChannelReaderUtil;

public class ChannelHelper {
    private static final String JRTT_KEYWORD = "jrtt";
    private static final String GDT_KEYWORD = "gdt";
    private static final String PDD_KEYWORD = "pdd";
    private static final String KSHOU_KEYWORD = "kshou";

    private static String channel;
    public static String mainChannel;

    public static boolean isPdd(String channel) {
        if (!TextUtils.isEmpty(channel)) {
            // Matching lowercases the name and looks for the keyword anywhere in it, so "Ab_PDD_1"
            // counts as pdd. A null or empty name gives false.
            return channel.toLowerCase().contains(PDD_KEYWORD);
        }
        return false;
    }

    public static boolean isKshou(String channel) {
        if (!TextUtils.isEmpty(channel)) {
            return channel.toLowerCase().contains(KSHOU_KEYWORD);
        }
        return false;
    }

    public static boolean isJrtt(String channel) {
        if (!TextUtils.isEmpty(channel)) {
            return channel.toLowerCase().contains(JRTT_KEYWORD);
        }
        return false;
    }

    /**
     * A non-empty value set here stops getChannel from reading the package.
     */
    public static void setChannel(String channel) {
        ChannelHelper.channel = channel;
    }

    public static boolean isGdt(String channel) {
        if (!TextUtils.isEmpty(channel)) {
            return channel.toLowerCase().contains(GDT_KEYWORD);
        }
        return false;
    }

    public static String getMainChannel(Context context) {
        // The read happens lazily. If the package has no main channel, the read is retried on
        // every call.
        if (TextUtils.isEmpty(mainChannel)) {
            readChannel(context);
        }

        return mainChannel;
    }

    public static String getChannel(Context context) {
        if (TextUtils.isEmpty(channel)) {
            readChannel(context);
        }
        if (TextUtils.isEmpty(channel)) {
            // The default used when neither a set nor a packaged channel is found.
            return "to_unknown";
        }

        return channel;
    }

    private static void readChannel(Context context) {
        String raw = ChannelReaderUtil.getChannel(context);
        if (!TextUtils.isEmpty(raw)) {
            // The pipe is escaped because split takes a regex. "main|sub" gives main channel
            // "main" and channel "sub", and any extra segments are ignored.
            String[] split = raw.split("\\|");
            if (split.length >= 2) {
                mainChannel = split[0];
                channel = split[1];
            } else if (split.length == 1) {
                // A value with a single segment sets only the channel and leaves the main channel
                // unchanged. Because getMainChannel also calls this method, a channel set through
                // setChannel is replaced whenever the main channel is still empty and the package
                // holds a value.
                channel = split[0];
            }
        }
    }
}
