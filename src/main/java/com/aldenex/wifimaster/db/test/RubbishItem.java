package com.aldenex.wifimaster.db.test;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * The table name is shared with BackupDao queries, so renaming it here means editing those query
 * strings too.
 */
@Entity(tableName = "rubbish_table")
public class RubbishItem {
    /**
     * Leave id at 0 on insert so SQLite assigns the next id. A nonzero id replaces the row with
     * that id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;

    public static final String AD_TYPE = "TYPE_AD";

    public static final String VIDEO_TYPE = "TYPE_VIDEO";

    public static final String CACHE_TYPE = "TYPE_CACHE";
    public static final String CACHE_PIC_TYPE = "TYPE_CACHE_PIC";

    public static final String RESIDUE_TYPE = "TYPE_RESIDUE";

    public static final String RUBBISH_PIC_TYPE = "TYPE_RUBBISH_PIC";

    @SerializedName("fp")
    @ColumnInfo(name = "fp")
    public String filePath;

    @SerializedName("rp")
    @ColumnInfo(name = "rp")
    public String rootPath;

	/**
	 * Expected values include the *_TYPE constants above. Queries compare them exactly.
	 */
	@ColumnInfo(name = "gt")
	@SerializedName("gt")
	public String type;

	@ColumnInfo(name = "pn")
	@SerializedName("pn")
	public String packageName;

    @SerializedName("an")
    @ColumnInfo(name = "an")
    public String appName;
}
