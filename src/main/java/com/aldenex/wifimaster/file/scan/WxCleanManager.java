package com.aldenex.wifimaster.file.scan;

import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.cleaner.FileInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * Collects the WeChat storage folders per content type and scans them for cleanable files: 1 junk,
 * 2 cache, 3 received files, 4 images, 5 videos, 6 voice and 7 emoji. Files of the chat folders are
 * reported with FileInfo type 0, files the user saved from WeChat with type 1.
 */
public class WxCleanManager {
    // Stands for each account folder found beside it, as in QQCleanManager's voice template.
    private static final String ACCOUNT = "********";
    // WeChat names an account folder by 32 lowercase hex digits.
    private static final Pattern ACCOUNT_PATTERN = Pattern.compile("^[0-9a-f]{32}$");
    private static final String MICRO_MSG = "/tencent/MicroMsg";
    private static final String DATA_MICRO_MSG = "/Android/data/com.tencent.mm/MicroMsg";

    private final Map<Integer, List<String>> chatPaths = new HashMap<>();
    private final Map<Integer, List<String>> savePaths = new HashMap<>();
    private final AtomicInteger finishedCount = new AtomicInteger();

    public static WxCleanManager getInstance() {
        return SingletonHolder.instance;
    }

    public WxCleanManager() {
        chatPaths.put(1, Arrays.asList(MICRO_MSG + "/xlog", MICRO_MSG + "/crash", MICRO_MSG + "/locallog",
                DATA_MICRO_MSG + "/xlog", DATA_MICRO_MSG + "/crash"));
        chatPaths.put(2, Arrays.asList(MICRO_MSG + "/" + ACCOUNT + "/sns", MICRO_MSG + "/" + ACCOUNT + "/avatar",
                MICRO_MSG + "/wxacache", MICRO_MSG + "/wxanewfiles", DATA_MICRO_MSG + "/" + ACCOUNT + "/sns",
                "/Android/data/com.tencent.mm/cache"));
        chatPaths.put(3, Arrays.asList(MICRO_MSG + "/Download", DATA_MICRO_MSG + "/Download", "/Download/WeiXin"));
        chatPaths.put(4, Arrays.asList(MICRO_MSG + "/" + ACCOUNT + "/image2", DATA_MICRO_MSG + "/" + ACCOUNT + "/image2"));
        chatPaths.put(5, Arrays.asList(MICRO_MSG + "/" + ACCOUNT + "/video", DATA_MICRO_MSG + "/" + ACCOUNT + "/video"));
        chatPaths.put(6, Arrays.asList(MICRO_MSG + "/" + ACCOUNT + "/voice2", DATA_MICRO_MSG + "/" + ACCOUNT + "/voice2"));
        chatPaths.put(7, Arrays.asList(MICRO_MSG + "/" + ACCOUNT + "/emoji", DATA_MICRO_MSG + "/" + ACCOUNT + "/emoji"));
        // Images and videos the user saved share these folders; the ".mp4" suffix tells them apart.
        savePaths.put(4, Arrays.asList("/Pictures/WeiXin", MICRO_MSG + "/WeiXin"));
        savePaths.put(5, Arrays.asList("/Pictures/WeiXin", MICRO_MSG + "/WeiXin"));
    }

    /**
     * Starts one background subscription per type and returns without waiting. Each type reports
     * onProgress when its folders are done; the last one to finish also reports onFinish, the same
     * order QQCleanManager.scanAll keeps.
     */
    public void scanAll(final ScanCallback callback) {
        finishedCount.set(0);
        final String root = SizeFormatter.getStoragePath();
        for (final int type : chatPaths.keySet()) {
            Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                for (String path : chatPaths.get(type)) {
                    for (String dir : resolveAccounts(root + path)) {
                        scanDirectory(type, 0, dir, callback);
                    }
                }
                List<String> saved = savePaths.get(type);
                if (saved != null) {
                    for (String path : saved) {
                        scanDirectory(type, 1, root + path, callback);
                    }
                }
                if (callback != null) {
                    callback.onProgress(type);
                }
                if (finishedCount.incrementAndGet() == chatPaths.size() && callback != null) {
                    callback.onFinish();
                }
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    /**
     * A path without the account placeholder is returned as it is; otherwise one path per account
     * folder found where the placeholder stands, none when there is no account.
     */
    private List<String> resolveAccounts(String path) {
        List<String> paths = new ArrayList<>();
        int index = path.indexOf(ACCOUNT);
        if (index < 0) {
            paths.add(path);
            return paths;
        }
        File[] files = new File(path.substring(0, index)).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() && ACCOUNT_PATTERN.matcher(file.getName()).matches()) {
                    paths.add(path.replace(ACCOUNT, file.getName()));
                }
            }
        }
        return paths;
    }

    private void scanDirectory(final int type, final int fileType, String path, final ScanCallback callback) {
        FileScanner.walkDirectory(new File(path), 1, -1, (file, size) -> {
            if (fileType == 1 && (type == 5) != file.getName().endsWith(".mp4")) {
                return;
            }
            if (callback != null) {
                callback.onResult(type, new FileInfo(fileType, file));
            }
        });
    }

    private static class SingletonHolder {
        static WxCleanManager instance = new WxCleanManager();
    }
}
