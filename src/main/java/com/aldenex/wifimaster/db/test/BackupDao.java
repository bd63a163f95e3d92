package com.aldenex.wifimaster.db.test;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BackupDao {
    /**
     * Existing rows with the same primary key are overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<RubbishItem> list);

    @Query("select * from rubbish_table")
    List<RubbishItem> queryAll();

    @Query("select * from rubbish_table where gt = :type")
    List<RubbishItem> queryByType(String type);

    /**
     * Rows with a NULL gt are never returned, because NULL != x is not true in SQL.
     */
    @Query("select * from rubbish_table where gt != :type")
    List<RubbishItem> queryNotOfType(String type);

}
