package com.aldenex.wifimaster.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.aldenex.wifimaster.cleanup.RubbishEntity;

import java.util.List;

@Dao
public interface RubbishDao2 {

    /**
     * A row whose primary key already exists is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<RubbishEntity> rubbishEntityList);

    @Query("select * from rubbish_table")
    List<RubbishEntity> queryAll();

    @Query("select * from rubbish_table where gt = :type")
    List<RubbishEntity> queryByType(String type);

    @Query("select * from rubbish_table where pn = :pkg")
    List<RubbishEntity> queryByPackage(String pkg);

    /**
     * Matches the exact stored gt strings, so a stored value that differs in any character is not
     * returned.
     */
    @Query("select * from rubbish_table where gt = '垃圾图片' or gt = '缓存图片' or gt = 'TYPE_CACHE' or gt = '软件数据'")
    List<RubbishEntity> queryCleanableTypes();


    /**
     * Removes only rows whose gt is exactly 'TYPE_APK'.
     */
    @Query("delete from rubbish_table where gt = 'TYPE_APK'")
    void deleteApkEntries();

}
