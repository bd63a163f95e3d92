package com.aldenex.wifimaster.db.test;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.AppFiller;
import app.FeatureFlags;

import clean.CleanFiller;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.ObfFiller;
import com.lib.common.base.BaseApplication;
import com.aldenex.wifimaster.MasterFiller;
import com.aldenex.wifimaster.constant.ConstantFiller;
import com.aldenex.wifimaster.db.DeviceProbe;

/**
 * With exportSchema off and version 1, any change to RubbishItem needs a version bump and a
 * migration.
 */
@Database(entities = {RubbishItem.class}, version = 1, exportSchema = false)
public abstract class TestDataBase extends RoomDatabase {

    public abstract BackupDao backupDao();

    // Set once by the static initializer. Every caller shares this one database.
    private static final TestDataBase INSTANCE;
    private static final String DATABASE_NAME = "cleaner_backup.db";

    private static TestDataBase buildDatabase() {
        BaseApplication application = BaseApplication.getInstance();
        if (FeatureFlags.enabled) {
            ConstantFiller.fold();
        }
        RoomDatabase.Builder<TestDataBase> builder = Room.databaseBuilder(application, TestDataBase.class, DATABASE_NAME);
        if (FeatureFlags.enabled) {
            ConstantFiller.pack();
            AppFiller.ripple();
            ObfFiller.twist();
            ObfFiller.tangle();
            MasterFiller.wobble();
        }
        // DAO calls may run on the UI thread, so a long query on it blocks drawing.
        RoomDatabase.Builder<TestDataBase> mainThreadQueries = builder.allowMainThreadQueries();
        if (FeatureFlags.enabled) {
            Code888.method8();
        }
        TestDataBase database = mainThreadQueries.build();
        if (FeatureFlags.enabled) {
            SystemProbe.hashClearCompile();
            Code888.method21();
            SystemProbe.uuidLocaleIdentity();
            AppFiller.flutter();
        }
        return database;
    }

    static {
        // Runs when the class loads. A failure here leaves TestDataBase unusable for the life of
        // the process.
        TestDataBase base = buildDatabase();
        if (FeatureFlags.enabled) {
            ConstantFiller.wrap();
            DeviceProbe.notifyCalendarAndToString();
            AppFiller.sway();
            CleanFiller.idle();
        }
        INSTANCE = base;
    }

    public static TestDataBase getInstance() {
        return INSTANCE;
    }



}
