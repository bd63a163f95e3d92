package com.lib.common.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 按扩展名判断文件的 MIME 类型
 */
public class MimeTypeUtils {
    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        String[][] table = {
                {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}, {"gif", "image/gif"},
                {"bmp", "image/bmp"}, {"webp", "image/webp"}, {"heic", "image/heic"},
                {"mp4", "video/mp4"}, {"3gp", "video/3gpp"}, {"mkv", "video/x-matroska"}, {"avi", "video/x-msvideo"},
                {"mov", "video/quicktime"}, {"flv", "video/x-flv"}, {"wmv", "video/x-ms-wmv"}, {"rmvb", "video/vnd.rn-realvideo"},
                {"mp3", "audio/mpeg"}, {"wav", "audio/x-wav"}, {"amr", "audio/amr"}, {"aac", "audio/aac"},
                {"ogg", "audio/ogg"}, {"flac", "audio/flac"}, {"m4a", "audio/mp4"}, {"wma", "audio/x-ms-wma"},
                {"apk", "application/vnd.android.package-archive"}, {"pdf", "application/pdf"},
                {"doc", "application/msword"}, {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
                {"xls", "application/vnd.ms-excel"}, {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
                {"ppt", "application/vnd.ms-powerpoint"}, {"pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
                {"txt", "text/plain"}, {"htm", "text/html"}, {"html", "text/html"},
                {"zip", "application/zip"}, {"rar", "application/x-rar-compressed"}, {"7z", "application/x-7z-compressed"},
        };
        for (String[] row : table) {
            TYPES.put(row[0], row[1]);
        }
    }

    /**
     * @return MIME 类型，未知扩展名返回 null
     */
    public static String getMimeType(String path) {
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot == path.length() - 1) {
            return null;
        }
        return TYPES.get(path.substring(dot + 1).toLowerCase(Locale.US));
    }

    public static boolean isImage(String path) {
        return hasPrefix(path, "image/");
    }

    public static boolean isVideo(String path) {
        return hasPrefix(path, "video/");
    }

    public static boolean isAudio(String path) {
        return hasPrefix(path, "audio/");
    }

    private static boolean hasPrefix(String path, String prefix) {
        String type = getMimeType(path);
        return type != null && type.startsWith(prefix);
    }
}
