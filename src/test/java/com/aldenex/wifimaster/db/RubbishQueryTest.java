package com.aldenex.wifimaster.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aldenex.wifimaster.cleanup.RubbishEntity;
import com.aldenex.wifimaster.db.test.RecordImporter;
import com.aldenex.wifimaster.db.test.RubbishItem;
import com.aldenex.wifimaster.db.test.TestDataBase;
import com.lib.common.utils.EncodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Rule lookups in the bundled cleaner.db, which stores names encoded and paths encrypted. */
@RunWith(RobolectricTestRunner.class)
public class RubbishQueryTest {

    @Test
    public void rulesComeBackByTypeAndPackageWithTheirPathsDecrypted() {
        List<RubbishEntity> ads = RubbishQuery.queryAdsMatching(Collections.singletonList("com.tencent.mm"));
        assertEquals(1, ads.size());
        assertEquals("com.tencent.mm", ads.get(0).packageName);
        assertEquals("微信", ads.get(0).appName);
        assertEquals(RubbishEntity.TYPE_AD, ads.get(0).type);
        assertEquals("/tencent/MicroMsg/sns_ad_landingpages", ads.get(0).filePath);
        assertEquals("/tencent/MicroMsg", ads.get(0).rootPath);

        Set<String> types = new HashSet<>();
        for (RubbishEntity entity : RubbishQuery.queryAllMatching(Collections.singletonList("com.tencent.mm"))) {
            types.add(entity.type);
        }
        // ad rows are left to the ad query: each rule is counted in one category
        assertEquals(Collections.singleton(RubbishEntity.TYPE_CACHE), types);

        Set<String> residue = new HashSet<>();
        for (RubbishEntity entity : RubbishQuery.queryResidueExcluding(Collections.singletonList("com.qiyi.video"))) {
            residue.add(entity.packageName + entity.filePath);
        }
        assertEquals(new HashSet<>(Arrays.asList("com.youku.phone/youku", "com.baidu.BaiduMap/BaiduMap")), residue);

        List<RubbishEntity> caches = RubbishQuery.queryByType(RubbishEntity.TYPE_CACHE);
        assertEquals(3, caches.size());
        for (RubbishEntity entity : caches) {
            assertEquals(RubbishEntity.TYPE_CACHE, entity.type);
            assertTrue(entity.filePath, entity.filePath.startsWith("/"));
        }
        assertEquals(3, RubbishQuery.queryVideos().size());
    }

    @Test
    public void importedResidueRulesAreStoredInTheRuleDatabasesForm() {
        RecordImporter.importNewResidueJson();

        String packageName = EncodeUtils.encode("com.qiyi.video".getBytes());
        RubbishEntity rule = AppRubbishDataBase.getInstance().rubbishDao().queryByPackage(packageName).get(0);
        RubbishItem imported = null;
        for (RubbishItem item : TestDataBase.getInstance().backupDao().queryByType(RubbishEntity.TYPE_RESIDUE)) {
            if (packageName.equals(item.packageName)) {
                imported = item;
            }
        }
        assertEquals(rule.appName, imported.appName);
        assertEquals(rule.filePath, imported.filePath);
    }

    @Test
    public void savedVideoRulesReadBackWithTheirPaths() {
        RubbishEntity entity = new RubbishEntity();
        entity.appName = "Example Player";
        entity.packageName = "com.example.player";
        entity.filePath = "/Android/data/com.example.player/cache/videos";
        RubbishQuery.encodeAndSave(Collections.singletonList(entity));
        RubbishEntity saved = null;
        for (RubbishEntity video : RubbishQuery.queryVideos()) {
            if ("com.example.player".equals(video.packageName)) {
                saved = video;
            }
        }
        assertEquals("Example Player", saved.appName);
        assertEquals("/Android/data/com.example.player/cache/videos", saved.filePath);
    }
}
