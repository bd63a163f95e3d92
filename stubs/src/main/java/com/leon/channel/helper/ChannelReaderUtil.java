// Stand-in for VasDolly's ChannelReaderUtil (com.leon.channel.helper): reads the channel from the
// installed APK's ZIP comment, where a V1-signed channel package carries it; null when there is
// none.
package com.leon.channel.helper;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.zip.ZipFile;

public class ChannelReaderUtil {

    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (TextUtils.isEmpty(apk)) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            return TextUtils.isEmpty(comment) ? null : comment.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
