package com.aldenex.wifimaster.scan.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import com.aldenex.wifimaster.cleanup.FileGroup;
import com.aldenex.wifimaster.cleanup.RubbishCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The home card's full junk scan over files laid out where the rule database points. */
@RunWith(RobolectricTestRunner.class)
public class JunkScanViewModelTest {

    /**
     * Ad (1000 B) and cache (2000 B) of an installed app, residue (3000 B) of a removed one, an APK
     * (4000 B) and a video cache (5000 B).
     */
    public static Map<String, File> layOutJunk() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.tencent.mm");
        File root = Environment.getExternalStorageDirectory();
        Map<String, File> files = new HashMap<>();
        files.put("ad", write(new File(root, "tencent/MicroMsg/sns_ad_landingpages/ad.dat"), 1000));
        files.put("cache", write(new File(root, "tencent/MicroMsg/xlog/log.xlog"), 2000));
        files.put("residue", write(new File(root, "qiyivideo/cache.tmp"), 3000));
        files.put("video", write(new File(root, "Android/data/com.ss.android.ugc.aweme/cache/video/v.mp4"), 5000));
        File apk = write(new File(root, "Download/game.apk"), 4000);
        files.put("apk", apk);
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.example.game";
        archive.applicationInfo = new ApplicationInfo();
        archive.applicationInfo.packageName = "com.example.game";
        archive.applicationInfo.nonLocalizedLabel = "Game";
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        MediaFiles.apk = apk;
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
        return files;
    }

    public static List<RubbishCategory> scan(JunkScanViewModel viewModel) throws InterruptedException {
        viewModel.startFullScan();
        for (int i = 0; i < 500 && viewModel.categories.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.categories.getValue();
    }

    @Test
    public void fullScanFindsTheJunkTheRulesNameGroupedByAppWithTheirSizes() throws Exception {
        layOutJunk();
        Application app = RuntimeEnvironment.getApplication();
        JunkScanViewModel viewModel = new JunkScanViewModel(app);

        List<RubbishCategory> categories = scan(viewModel);

        Map<String, RubbishCategory> byName = new HashMap<>();
        for (RubbishCategory category : categories) {
            byName.put(category.getName(), category);
        }
        // the installed app's ad folder is counted once, as ad junk, not also as its cached data
        assertGroups(byName.get("应用缓存"), "com.tencent.mm", 2000);
        assertGroups(byName.get("广告垃圾"), "com.tencent.mm", 1000);
        // of three residue rules only the folder left on storage is found
        assertGroups(byName.get("卸载残留"), "com.qiyi.video", 3000);
        assertGroups(byName.get("视频缓存"), "com.ss.android.ugc.aweme", 5000);
        assertGroups(byName.get("安装包文件"), "com.example.game", 4000);
        FileGroup apk = byName.get("安装包文件").getGroups().get(0);
        assertEquals("Game", apk.getPath());
        // installers are found but not ticked for cleaning; the other groups are
        assertFalse(apk.isExpanded());
        assertTrue(byName.get("卸载残留").getGroups().get(0).isExpanded());
        assertEquals(15000, viewModel.getTotalSize());
        assertEquals("15KB", viewModel.sizeText.getValue());
    }

    private static void assertGroups(RubbishCategory category, String packageName, long size) {
        assertEquals(1, category.getGroups().size());
        FileGroup group = category.getGroups().get(0);
        assertEquals(packageName, group.getTitle());
        assertEquals(size, group.getSelectedSize());
        assertEquals(size, category.getTotalSize());
    }

    static void install(Application app, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** The media store: one indexed file, the APK. */
    public static class MediaFiles extends ContentProvider {
        static File apk;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1L, apk.getPath(), apk.length()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
