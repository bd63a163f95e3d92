/*
 * Declares the Room database that stores RubbishEntity rows and holds a single shared instance of
 * it. That instance is created in the static initializer, which runs when the class is first used.
 * The builder names the file cleaner.db, copies it from the asset of the same name and allows
 * queries on the main thread. BaseApplication.getInstance must return the running application by
 * that point, because it supplies the builder's context.
 */
package com.aldenex.wifimaster.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.lib.common.base.BaseApplication;
import com.aldenex.wifimaster.CacheMaintainer;
import com.aldenex.wifimaster.constant.EnvironmentChecks;
import app.Flags;
import app.SystemProbe;

/**
 * Module: RoomDatabase
 * 企图：封装数据库构建与实例获取
 * 思路：builder配置名称、从asset预置数据库创建并允许主线程查询
 */
@Database(entities = {com.aldenex.wifimaster.cleanup.RubbishEntity.class}, version = 1, exportSchema = false)
public abstract class AppRubbishDataBase extends RoomDatabase {

    // One name serves both the on-device file and the asset path, so the prepackaged file must sit
    // at assets/cleaner.db.
    private final static String databaseFileName = "cleaner.db";

    // Assigned exactly once, during class initialization. The JVM runs that step a single time
    // even when several threads touch the class, so no extra locking is needed.
    private final static AppRubbishDataBase instance;

    static {
        AppRubbishDataBase base = buildDatabase();
        if (Flags.enabled) DeviceProbe.probe();
        instance = base;
    }

    // Room generates the implementation; callers reach the DAO through getInstance().rubbishDao().
    public abstract RubbishDao2 rubbishDao();

    private static AppRubbishDataBase buildDatabase() {
        BaseApplication application = BaseApplication.getInstance();
        if (Flags.enabled) ChannelCleaner.startUp();
        RoomDatabase.Builder<AppRubbishDataBase> builder = Room.databaseBuilder(
                application,
                AppRubbishDataBase.class,
                databaseFileName);
        if (Flags.enabled) { DeviceProbe.disableAndPackage(); EnvironmentChecks.collectStackTraces(); ChannelCleaner.applyOptions(); SystemProbe.parseUuid(); CacheMaintainer.cloneLocaleCalendar(); }
        // The asset is copied only when no database file exists yet. Room checks the asset's
        // schema against RubbishEntity when the database opens, and a mismatch throws.
        builder.createFromAsset(databaseFileName);
        if (Flags.enabled) ChannelCleaner.finishUp();
        // Without this, any DAO call on the main thread throws IllegalStateException.
        builder.allowMainThreadQueries();
        if (Flags.enabled) { DeviceProbe.yieldAndCalendarCheck(); CacheMaintainer.readLocaleAndEnv(); }
        AppRubbishDataBase database = builder.build();
        if (Flags.enabled) { EnvironmentChecks.classLoaderCalendarCheck(); DeviceProbe.disableAndPackage(); com.hopemobi.ak.Code888.probeHashNonNull(); }
        return database;
    }

    // Returns the same object on every call. If the static initializer threw, any use of this
    // class fails with a class-initialization error instead.
    public static AppRubbishDataBase getInstance() {
        return instance;
    }
}
