package com.lib.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.lib.common.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * 文件大小格式化与存储上的文件操作
 */
public class SizeFormatter {
    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;

    /**
     * 字节数转为可读文本，如 512B、15KB、23.4MB、1.02GB
     */
    public static String format(long size) {
        DecimalFormat df = new DecimalFormat("#.##");
        if (size >= GB) {
            return df.format((double) size / GB) + "GB";
        } else if (size >= MB) {
            return new DecimalFormat("#.#").format((double) size / MB) + "MB";
        } else if (size >= KB) {
            return new DecimalFormat("#").format((double) size / KB) + "KB";
        }
        return Math.max(size, 0) + "B";
    }

    public static File getStorageRoot() {
        return Environment.getExternalStorageDirectory();
    }

    public static String getStoragePath() {
        return getStorageRoot().getAbsolutePath();
    }

    /**
     * 应用在外部存储上的缓存目录
     */
    public static String getPackagePath(String packageName) {
        return getStoragePath() + "/Android/data/" + packageName + "/cache";
    }

    /**
     * 已安装应用的安装包路径，未安装返回空串
     */
    public static String getApkPath(String packageName) {
        try {
            return BaseApplication.getInstance().getPackageManager()
                    .getApplicationInfo(packageName, 0).sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 文件的大小，目录则递归求和
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * 隐藏文件与空文件不参与扫描
     */
    public static boolean isFiltered(File file) {
        return file.getName().startsWith(".") || file.length() == 0;
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    /**
     * 删除文件，目录连同其内容一起删除
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * content:// 或 file:// 的 Uri 转为文件路径，取不到返回 null
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, int quality, Bitmap.CompressFormat format) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
