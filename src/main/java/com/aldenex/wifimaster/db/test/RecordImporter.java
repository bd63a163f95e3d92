/*
 * Copies rubbish-cleanup records into TestDataBase with their text fields transformed. Two
 * importers read a JSON asset with Gson, tag each record as video or residue, pass filePath to
 * PathEncoder and appName, packageName and rootPath to EncodeUtils, then bulk insert through
 * BackupDao and close the database. A third copies every AppRubbishDataBase entity the same way
 * but leaves the database open. reencryptStoredRecords reads TestDataBase back, applies
 * SecureCipher and StringCrypter, and only logs the results.
 */
package com.aldenex.wifimaster.db.test;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.common.base.BaseApplication;
import com.to.base.common.LogUtil;
import com.lib.common.utils.EncodeUtils;
import com.lib.common.utils.SecureCipher;
import com.aldenex.wifimaster.db.test.StringCrypter;
import com.aldenex.wifimaster.db.AppRubbishDataBase;
import com.aldenex.wifimaster.db.RubbishDao2;
import com.aldenex.wifimaster.cleanup.RubbishEntity;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public class RecordImporter {
    /** 遍历 TestDataBase 中的所有数据，用包名派生的密钥处理路径并转换其余字段，结果打印到日志 */
    public static void reencryptStoredRecords() {
        // Changes in this loop stay on the in-memory items; no DAO write follows, so the table
        // keeps its stored values.
        TestDataBase db = TestDataBase.getInstance();
        BackupDao dao = db.backupDao();
        List<RubbishItem> all = dao.queryAll();
        for (RubbishItem item : all) {
            try {
                // The key is rebuilt from the same package name on every pass, so every record
                // gets the same key.
                String packageName = BaseApplication.getInstance().getPackageName();
                byte[] bytes = packageName.getBytes();
                //由包名得到密钥
                String key = EncodeUtils.encode(bytes);

                // filePath goes first, so if SecureCipher throws, the catch skips every other
                // field. A throw from StringCrypter later leaves the earlier fields already
                // replaced, and the log call after the catch runs either way.
                String encryptedPath = SecureCipher.encrypt(key, item.filePath);
                item.filePath = encryptedPath;

                // Only rootPath is checked for null or empty; appName and packageName go to
                // StringCrypter as they are.
                if (!TextUtils.isEmpty(item.rootPath)) {
                    String encryptedRootPath = StringCrypter.encrypt(item.rootPath);
                    item.rootPath = encryptedRootPath;
                }

                String encrypt = StringCrypter.encrypt(item.appName);
                item.appName = encrypt;

                String pn = StringCrypter.encrypt(item.packageName);
                item.packageName = pn;
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            LogUtil.log("lml",item.appName, item.packageName, item.type,
                    item.filePath, item.rootPath);
        }
    }

    public static void importNew1Json() {
        // try-with-resources closes the reader and stream even when parsing fails. Only
        // IOException is caught, so a null appName or packageName ends in an uncaught
        // NullPointerException at getBytes.
        try (InputStream inputStream = BaseApplication.getInstance()
                    .getAssets().open("new1.json");
             InputStreamReader reader = new InputStreamReader(inputStream)) {
            Gson gson = new Gson();
            List<RubbishEntity> list = gson.fromJson(
                    reader,
                    new TypeToken<List<RubbishEntity>>() {}.getType());
            List<RubbishItem> tryList = new ArrayList<>();
            for (RubbishEntity entity : list) {
                RubbishItem item = entity.toDbModel();
                // Overwrites whatever type toDbModel set, so every record from this asset is
                // stored as VIDEO_TYPE.
                item.type = RubbishItem.VIDEO_TYPE;

                String encode = PathEncoder.encode(item.filePath);
                item.filePath = encode;
                // getBytes uses the platform default charset, so the encoded bytes depend on it.
                byte[] bytes = item.appName.getBytes();
                String s = EncodeUtils.encode(bytes);
                item.appName = s;
                String pn = EncodeUtils.encode(item.packageName.getBytes());
                item.packageName = pn;
                if (!TextUtils.isEmpty(item.rootPath)) {
                    byte[] rpByte = item.rootPath.getBytes();
                    String rp = EncodeUtils.encode(rpByte);
                    item.rootPath = rp;
                }

                tryList.add(item);
            }

            TestDataBase db = TestDataBase.getInstance();
            BackupDao dao = db.backupDao();
            dao.insertAll(tryList);
            // The database is closed only after insertAll, so the insert must stay ahead of this
            // call.
            TestDataBase.getInstance().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void importNewResidueJson() {
        try (InputStream inputStream = BaseApplication.getInstance()
                    .getAssets().open("new_residue.json");
             InputStreamReader reader = new InputStreamReader(inputStream)) {
            Gson gson = new Gson();
            // JSON maps straight onto RubbishItem here, with no RubbishEntity step, and the same
            // list is changed in place and then inserted.
            List<RubbishItem> list = gson.fromJson(
                    reader,
                    new TypeToken<List<RubbishItem>>() {}.getType());

            for (RubbishItem item : list) {
                // Sets RESIDUE_TYPE on every record, replacing any type value in the asset.
                item.type = RubbishItem.RESIDUE_TYPE;

                String encode = PathEncoder.encode(item.filePath);
                item.filePath = encode;

                byte[] byteAn = item.appName.getBytes();
                String an = EncodeUtils.encode(byteAn);
                item.appName = an;
                byte[] bytePn = item.packageName.getBytes();
                String pn = EncodeUtils.encode(bytePn);
                item.packageName = pn;

                if (!TextUtils.isEmpty(item.rootPath)) {
                    byte[] bytes = item.rootPath.getBytes();
                    String s = EncodeUtils.encode(bytes);
                    item.rootPath = s;
                }
            }

            TestDataBase db = TestDataBase.getInstance();
            BackupDao dao = db.backupDao();
            dao.insertAll(list);
            TestDataBase.getInstance().close();

            // Logged only when parsing and insertion finish without an IOException.
            LogUtil.log("lml", "finish insert data");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 读取 AppRubbishDataBase 中的所有数据，转换字段后写入 TestDataBase */
    public static void encryptAllRecords() {
        AppRubbishDataBase db = AppRubbishDataBase.getInstance();
        RubbishDao2 dao = db.rubbishDao();
        // The source entities change in memory only; nothing is written back to
        // AppRubbishDataBase.
        List<RubbishEntity> all = dao.queryAll();
        List<RubbishItem> tryList = new ArrayList<>();
        for (RubbishEntity entity : all) {

            // Fields are converted on the entity before toDbModel is called, so the conversion is
            // done before the item is built.
            String encode = PathEncoder.encode(entity.filePath);
            entity.filePath = encode;

            byte[] bytes = entity.appName.getBytes();
            String s = EncodeUtils.encode(bytes);
            entity.appName = s;
            byte[] pnByte = entity.packageName.getBytes();
            String pn = EncodeUtils.encode(pnByte);
            entity.packageName = pn;

            if (!TextUtils.isEmpty(entity.rootPath)) {
                byte[] rpByte = entity.rootPath.getBytes();
                String rp = EncodeUtils.encode(rpByte);
                entity.rootPath = rp;
            }

            RubbishItem item = entity.toDbModel();
            tryList.add(item);
        }

        TestDataBase testDb = TestDataBase.getInstance();
        BackupDao backupDao = testDb.backupDao();
        // Unlike the JSON importers, this leaves TestDataBase open and sets no type, keeping
        // whatever toDbModel assigns.
        backupDao.insertAll(tryList);
    }
}
