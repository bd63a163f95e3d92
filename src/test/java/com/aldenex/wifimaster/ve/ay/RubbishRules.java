package com.aldenex.wifimaster.ve.ay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.aldenex.wifimaster.cleanup.RubbishEntity;
import com.aldenex.wifimaster.db.AppRubbishDataBase;
import com.lib.common.utils.EncodeUtils;
import com.lib.common.utils.SecureCipher;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test data: files on shared storage and rows of the app's rule database, stored the way the app
 * reads them back (names encoded, paths enciphered, relative to the storage root).
 */
final class RubbishRules {

    private RubbishRules() {
    }

    /**
     * Replaces every rule row with the given {type, package, app name, path} rows.
     */
    static void setRows(String[]... rows) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dbFile = app.getDatabasePath("cleaner.db");
        if (!dbFile.exists()) {
            dbFile.getParentFile().mkdirs();
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS `rubbish_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `an` TEXT, `pn` TEXT, `gt` TEXT, `fp` TEXT, `rp` TEXT)");
            db.setVersion(1);
            db.close();
        }
        AppRubbishDataBase base = AppRubbishDataBase.getInstance();
        base.clearAllTables();
        String key = EncodeUtils.encode("YOUR_CIPHER_KEY".getBytes());
        List<RubbishEntity> entities = new ArrayList<>();
        for (String[] row : rows) {
            RubbishEntity entity = new RubbishEntity();
            entity.type = row[0];
            entity.packageName = EncodeUtils.encode(row[1].getBytes());
            entity.appName = EncodeUtils.encode(row[2].getBytes());
            entity.filePath = SecureCipher.encrypt(key, row[3]);
            entities.add(entity);
        }
        base.rubbishDao().insertAll(entities);
    }

    static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    static void clear(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                clear(child);
                child.delete();
            }
        }
    }

    /**
     * Runs the main looper until the condition holds, letting background work finish.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached");
    }
}
