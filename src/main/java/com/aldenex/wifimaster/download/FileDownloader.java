package com.aldenex.wifimaster.download;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder over OkHttp; the callback hears the progress and the outcome on
 * OkHttp's thread.
 */
public class FileDownloader {
    private static volatile FileDownloader instance;

    private final OkHttpClient client = new OkHttpClient();

    public interface Callback {
        void onSuccess(File file);

        void onProgress(int progress);

        void onFailure(String msg);
    }

    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Saves the address's body in dirPath under the last segment of its path; cancelling the
     * returned call ends the download with onFailure.
     */
    public Call download(String url, String dirPath, Callback callback) {
        Call call = client.newCall(new Request.Builder().url(url).build());
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        callback.onFailure("HTTP " + response.code());
                        return;
                    }
                    List<String> segments = call.request().url().pathSegments();
                    String name = segments.get(segments.size() - 1);
                    File file = new File(dirPath, name.isEmpty() ? "download" : name);
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                            done += count;
                            if (total > 0) {
                                callback.onProgress((int) (done * 100 / total));
                            }
                        }
                    }
                    callback.onSuccess(file);
                } catch (IOException e) {
                    callback.onFailure(e.getMessage());
                }
            }
        });
        return call;
    }
}
