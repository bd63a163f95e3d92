package com.aldenex.wifimaster.cleanup;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.FeatureFlags;
import clean.CleanProbe;
import com.google.gson.annotations.SerializedName;
import com.aldenex.wifimaster.RootProbe;
import com.aldenex.wifimaster.db.test.RubbishItem;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.function.daemon.DaemonProbe;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.scan.device.DeviceProbe;
import com.aldenex.wifimaster.scan.result.model.ResultProbe;

/**
 * Room table whose column names match the Gson keys, so the same short names are used in the
 * database and in JSON.
 */
@Entity(tableName = "rubbish_table")
public class RubbishEntity {

    /**
     * With autoGenerate, a rowId of 0 lets Room assign the key on insert.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public long rowId;

    @SerializedName("gt")
    @ColumnInfo(name = "gt")
    public String type;

    /**
     * Ignored by Room, so it is never stored in the table; Gson still writes it under its field
     * name because it is not transient.
     */
    @Ignore
    public long size;            // 大小

    @SerializedName("pn")
    @ColumnInfo(name = "pn")
    public String packageName;   // 包名

    @SerializedName("an")
    @ColumnInfo(name = "an")
    public String appName;       // 应用名

    @SerializedName("fp")
    @ColumnInfo(name = "fp")
    public String filePath;      // 文件层路径

    @SerializedName("rp")
    @ColumnInfo(name = "rp")
    public String rootPath;      // 文件夹层路径

    /**
     * Values held in the type field, column gt.
     */
    public static final String TYPE_AD = "TYPE_AD";    // 广告
    public static final String TYPE_APK = "TYPE_APK";      // 安装包
    public static final String TYPE_CACHE = "TYPE_CACHE";    // 缓存
    public static final String TYPE_CACHE_PIC = "TYPE_CACHE_PIC";
    public static final String TYPE_RESIDUE = "TYPE_RESIDUE";    // 遗留
    public static final String TYPE_RUBBISH_PIC = "TYPE_RUBBISH_PIC";
    public static final String TYPE_VIDEO = "TYPE_VIDEO";


    /**
     * Carries the five persisted text fields across; rowId and size are not passed on.
     */
    public RubbishItem toDbModel() {
        RubbishItem item = new RubbishItem();
        if (FeatureFlags.probesEnabled) {
            RootProbe.touch();
            TestProbe.poll();
            ResultProbe.poll();
            CleanProbe.ping();
            DecoyProbes.probeThreadResource();
        }
        item.appName = appName;
        item.packageName = packageName;
        item.type = type;
        item.filePath = filePath;
        item.rootPath = rootPath;
        return item;
    }

    /**
     * Copies the same five fields only. rowId stays 0, so inserting the copy makes Room create a
     * new row rather than replace this one, and size starts at 0.
     */
    public RubbishEntity copy() {
        RubbishEntity entity = new RubbishEntity();
        if (FeatureFlags.probesEnabled) {
            NodeProbe.poll();
            DeviceProbe.ping();
            DaemonProbe.ping();
        }
        entity.appName = appName;
        entity.packageName = packageName;
        entity.type = type;
        entity.filePath = filePath;
        entity.rootPath = rootPath;
        return entity;
    }
}
