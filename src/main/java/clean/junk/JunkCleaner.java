package clean.junk;

import com.aldenex.wifimaster.db.AppRubbishDataBase;

/**
 * Prepares junk cleaning at application start: the junk-rule database is built here, once the
 * application exists, rather than by the first scan.
 */
public final class JunkCleaner {

    private JunkCleaner() {
    }

    public static void init() {
        AppRubbishDataBase.getInstance();
    }
}
