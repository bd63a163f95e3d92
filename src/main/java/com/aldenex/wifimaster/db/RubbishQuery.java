/*
 * Stores and reads back per-app cleanup rows held in AppRubbishDataBase, with package name, app
 * name and root path kept encoded by EncodeUtils and the file path kept encrypted. encodeAndSave
 * is the write path: it rewrites each entity's fields into stored form and inserts the batch
 * through the DAO. Every read method fetches rows from the DAO and runs decodeEntry on each to
 * restore plain values in place. Some read methods then filter on the decoded package name. The
 * calls guarded by Flags.enabled run only when that flag is set, and no value they return feeds
 * into any query result or stored row.
 */
package com.aldenex.wifimaster.db;

import android.text.TextUtils;

import clean.ChannelCleaner;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.utils.EncodeUtils;
import com.lib.common.utils.SecureCipher;
import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.constant.EnvironmentChecks;
import com.aldenex.wifimaster.db.test.PathEncoder;
import com.aldenex.wifimaster.cleanup.RubbishEntity;

import app.Flags;
import app.SystemProbe;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers only, with no fields. Each call opens the database through
 * AppRubbishDataBase.getInstance and builds its own list.
 */
public class RubbishQuery {
   /**
    * Returns residue rows whose decoded package name is not in pkgList, in the order the DAO
    * returns them. An empty pkgList returns every residue row. A null pkgList throws
    * NullPointerException once a row is checked, but passes when there are no rows.
    */
   public static List<RubbishEntity> queryResidueExcluding(List<String> pkgList) {
      List result = new ArrayList();
      if (Flags.enabled) Code888.method4();
      if (Flags.enabled) DeviceProbe.tick();
      if (Flags.enabled) Code888.method10();
      if (Flags.enabled) ChannelCleaner.tick();
      if (Flags.enabled) SystemProbe.tick();
      AppRubbishDataBase dataBase = AppRubbishDataBase.getInstance();
      if (Flags.enabled) SystemProbe.poll();
      if (Flags.enabled) Code888.method4();
      RubbishDao2 dao = dataBase.rubbishDao();
      if (Flags.enabled) ChannelCleaner.tick();
      if (Flags.enabled) Code888.method1();
      // Rows come back in stored form, so packageName here is still encoded and cannot yet be
      // compared with pkgList.
      List entities = dao.queryByType(RubbishEntity.TYPE_RESIDUE);
      if (Flags.enabled) Code888.method5();
      if (Flags.enabled) ChannelCleaner.poll();
      if (Flags.enabled) DeviceProbe.poll();
      if (Flags.enabled) DeviceProbe.pulse();
      if (Flags.enabled) DataUtil.tick();
      Iterator iterator = entities.iterator();
      if (Flags.enabled) PlatformProbes.tick();
      if (Flags.enabled) PlatformProbes.poll();
      if (Flags.enabled) Code888.method7();

      while(iterator.hasNext()) {
         if (Flags.enabled) ChannelCleaner.pulse();
         if (Flags.enabled) PlatformProbes.pulse();
         if (Flags.enabled) SystemProbe.pulse();
         if (Flags.enabled) Code888.method12();
         if (Flags.enabled) DeviceProbe.ping();
         RubbishEntity entity = (RubbishEntity)iterator.next();
         if (Flags.enabled) SystemProbe.ping();
         if (Flags.enabled) DeviceProbe.ping();
         if (Flags.enabled) ChannelCleaner.poll();
         if (Flags.enabled) DataUtil.poll();
         if (Flags.enabled) DeviceProbe.tick();

         // Must run before the contains check below. With pkgList ["com.example.app"] and a stored
         // row holding the encoded form of that name, comparing before decoding would never match,
         // so every row would be kept.
         decodeEntry(entity);
         if (Flags.enabled) DataUtil.pulse();
         if (Flags.enabled) ChannelCleaner.ping();
         if (Flags.enabled) DataUtil.tick();
         if (Flags.enabled) DeviceProbe.touch();
         if (Flags.enabled) Code888.method16();
         if (Flags.enabled) ChannelCleaner.touch();
         // List.contains matches with String.equals, so a pkgList entry that differs in case or
         // whitespace does not exclude the package.
         if (pkgList.contains(entity.packageName)) {
            continue;
         }
         result.add(entity);
         if (Flags.enabled) Code888.method18();
         if (Flags.enabled) EnvironmentChecks.tick();
         if (Flags.enabled) SystemProbe.pulse();
      }
      if (Flags.enabled) ChannelCleaner.pulse();
      if (Flags.enabled) PlatformProbes.pulse();
      if (Flags.enabled) SystemProbe.pulse();
      if (Flags.enabled) Code888.method12();
      if (Flags.enabled) DeviceProbe.ping();

      // Rows are decoded only in memory and nothing is written back, so the stored rows stay
      // encoded.
      return result;
   }

   /**
    * Reads the cleanable cache rows (not ad, residue or video rows, which have categories of their
    * own) and keeps only those whose decoded package name is in pkgList. An empty pkgList gives an
    * empty result.
    */
   public static List<RubbishEntity> queryAllMatching(List<String> pkgList) {
      ArrayList result = new ArrayList();
      if (Flags.enabled) EnvironmentChecks.poll();
      if (Flags.enabled) SystemProbe.touch();
      if (Flags.enabled) SystemProbe.sample();
      if (Flags.enabled) DeviceProbe.sample();
      if (Flags.enabled) DataUtil.ping();
      AppRubbishDataBase dataBase = AppRubbishDataBase.getInstance();
      if (Flags.enabled) DeviceProbe.tick();
      if (Flags.enabled) EnvironmentChecks.pulse();
      if (Flags.enabled) ChannelCleaner.sample();
      if (Flags.enabled) ChannelCleaner.pulse();
      if (Flags.enabled) DeviceProbe.refresh();
      RubbishDao2 dao = dataBase.rubbishDao();
      if (Flags.enabled) ChannelCleaner.refresh();
      if (Flags.enabled) DeviceProbe.rotate();
      if (Flags.enabled) PlatformProbes.ping();
      if (Flags.enabled) ChannelCleaner.rotate();
      if (Flags.enabled) PlatformProbes.touch();
      // queryCleanableTypes chooses the row types inside the DAO query itself. This method adds
      // only decoding and the package filter.
      List entities = dao.queryCleanableTypes();
      if (Flags.enabled) EnvironmentChecks.pulse();
      if (Flags.enabled) EnvironmentChecks.tick();
      if (Flags.enabled) ChannelCleaner.rotate();
      if (Flags.enabled) DataUtil.touch();
      Iterator iterator = entities.iterator();
      if (Flags.enabled) ChannelCleaner.shuffle();
      if (Flags.enabled) Code888.method17();
      if (Flags.enabled) DeviceProbe.shuffle();
      if (Flags.enabled) SystemProbe.poll();

      while(iterator.hasNext()) {
         if (Flags.enabled) Code888.method20();
         RubbishEntity entity = (RubbishEntity)iterator.next();
         if (Flags.enabled) DataUtil.sample();
         if (Flags.enabled) ChannelCleaner.spin();
         if (Flags.enabled) SystemProbe.poll();
         if (Flags.enabled) SystemProbe.refresh();
         if (Flags.enabled) ChannelCleaner.churn();
         // Decoding first is required because the pkgList test below compares plain package names.
         decodeEntry(entity);
         if (Flags.enabled) EnvironmentChecks.ping();
         if (Flags.enabled) EnvironmentChecks.touch();
         if (Flags.enabled) EnvironmentChecks.sample();
         if (Flags.enabled) Code888.method21();
         // The reverse of the residue query: a row is kept only when its package is listed.
         // Duplicate names in pkgList do not duplicate rows, since each row is tested once.
         if (!pkgList.contains(entity.packageName)) {
            continue;
         }
         result.add(entity);
         if (Flags.enabled) Code888.method22();
         if (Flags.enabled) DeviceProbe.spin();
      }
      if (Flags.enabled) Code888.method20();

      return result;
   }

   /**
    * Returns ad rows whose decoded package name is in pkgList, in DAO order. An empty pkgList
    * yields an empty list. Rows of other types are never considered because the DAO query asks
    * only for TYPE_AD.
    */
   public static List<RubbishEntity> queryAdsMatching(List<String> pkgList) {
      ArrayList result = new ArrayList();
      if (Flags.enabled) SystemProbe.rotate();
      if (Flags.enabled) DataUtil.refresh();
      if (Flags.enabled) ChannelCleaner.sample();
      if (Flags.enabled) DeviceProbe.shuffle();
      AppRubbishDataBase dataBase = AppRubbishDataBase.getInstance();
      if (Flags.enabled) PlatformProbes.sample();
      if (Flags.enabled) EnvironmentChecks.refresh();
      if (Flags.enabled) DeviceProbe.churn();
      if (Flags.enabled) Code888.method9();
      if (Flags.enabled) Code888.method21();
      RubbishDao2 dao = dataBase.rubbishDao();
      if (Flags.enabled) Code888.method20();
      if (Flags.enabled) Code888.method25();
      List entities = dao.queryByType(RubbishEntity.TYPE_AD);
      if (Flags.enabled) EnvironmentChecks.rotate();
      if (Flags.enabled) PlatformProbes.refresh();
      if (Flags.enabled) PlatformProbes.pulse();
      Iterator iterator = entities.iterator();
      if (Flags.enabled) Code888.method4();
      if (Flags.enabled) EnvironmentChecks.shuffle();
      if (Flags.enabled) Code888.method18();
      if (Flags.enabled) EnvironmentChecks.sample();
      if (Flags.enabled) EnvironmentChecks.spin();

      while(iterator.hasNext()) {
         if (Flags.enabled) Code888.method4();
         if (Flags.enabled) SystemProbe.shuffle();
         if (Flags.enabled) DataUtil.rotate();
         if (Flags.enabled) Code888.method15();
         RubbishEntity entity = (RubbishEntity)iterator.next();
         if (Flags.enabled) Code888.method5();

         decodeEntry(entity);
         if (Flags.enabled) DataUtil.shuffle();
         if (Flags.enabled) EnvironmentChecks.churn();
         if (Flags.enabled) PlatformProbes.rotate();
         if (Flags.enabled) EnvironmentChecks.stir();
         if (Flags.enabled) Code888.method6();
         if (Flags.enabled) SystemProbe.spin();
         if (Flags.enabled) DataUtil.spin();
         // Same inclusion rule as queryAllMatching. The entity has already been decoded in place,
         // so the fields returned to the caller are plain text.
         if (!pkgList.contains(entity.packageName)) {
            continue;
         }
         result.add(entity);
         if (Flags.enabled) Code888.method14();
      }
      if (Flags.enabled) Code888.method4();
      if (Flags.enabled) SystemProbe.shuffle();
      if (Flags.enabled) DataUtil.rotate();
      if (Flags.enabled) Code888.method15();

      return result;
   }

   /**
    * Empties every table of AppRubbishDataBase, not only one row type. Any query run afterwards
    * returns an empty list until encodeAndSave or another writer inserts rows again.
    */
   public static void refreshDatabase() {
      AppRubbishDataBase dataBase = AppRubbishDataBase.getInstance();
      if (Flags.enabled) EnvironmentChecks.rotate();
      if (Flags.enabled) DeviceProbe.stir();
      if (Flags.enabled) DeviceProbe.settle();
      RubbishDao2 dao = dataBase.rubbishDao();
      if (Flags.enabled) Code888.method2();
      if (Flags.enabled) Code888.method24();
      if (Flags.enabled) EnvironmentChecks.settle();
      if (Flags.enabled) PlatformProbes.shuffle();
      if (Flags.enabled) Code888.method13();
      dataBase.clearAllTables();
      if (Flags.enabled) DataUtil.rotate();
      if (Flags.enabled) EnvironmentChecks.ping();
      if (Flags.enabled) DataUtil.stir();
   }

   /**
    * Converts entities to stored form and inserts them in a single insertAll call. The passed
    * objects are changed in place and are the same ones inserted. After return, the caller's list
    * holds encoded names and an encrypted file path instead of plain values. A null appName or
    * packageName throws NullPointerException at getBytes, and because insertion happens only after
    * the loop, nothing from the batch is stored.
    */
   public static void encodeAndSave(List<RubbishEntity> entities) {
      // Collects the same entity references in input order. An empty input still reaches insertAll
      // with an empty list.
      ArrayList result = new ArrayList();
      if (Flags.enabled) ChannelCleaner.refresh();
      Iterator iterator = entities.iterator();
      if (Flags.enabled) ChannelCleaner.stir();
      if (Flags.enabled) PlatformProbes.spin();
      while(iterator.hasNext()) {
         if (Flags.enabled) EnvironmentChecks.drift();
         if (Flags.enabled) SystemProbe.spin();
         if (Flags.enabled) DeviceProbe.rotate();
         if (Flags.enabled) ChannelCleaner.shuffle();
         RubbishEntity entity = (RubbishEntity)iterator.next();
         if (Flags.enabled) PlatformProbes.churn();
         if (Flags.enabled) EnvironmentChecks.warmUp();
         if (Flags.enabled) DataUtil.churn();
         if (Flags.enabled) Code888.method25();
         if (Flags.enabled) SystemProbe.churn();
         // Every saved entity is stored as TYPE_VIDEO whatever type it arrived with, so only
         // queryVideos returns these rows.
         entity.type = RubbishEntity.TYPE_VIDEO;
         // filePath is encrypted as RecordImporter stores it, with the key that decodeEntry later
         // uses with SecureCipher.decrypt on the stored value.
         String filePath = PathEncoder.encode(entity.filePath);
         if (Flags.enabled) DeviceProbe.drift();
         if (Flags.enabled) ChannelCleaner.settle();
         if (Flags.enabled) EnvironmentChecks.coolDown();
         entity.filePath = filePath;
         // appName and packageName are always encoded, which is why decodeEntry decodes them
         // without any emptiness check. rootPath below is the only optional field.
         entity.appName = EncodeUtils.encode(entity.appName.getBytes());
         if (Flags.enabled) PlatformProbes.stir();
         if (Flags.enabled) PlatformProbes.settle();
         if (Flags.enabled) PlatformProbes.drift();
         if (Flags.enabled) EnvironmentChecks.spin();

         entity.packageName = EncodeUtils.encode(entity.packageName.getBytes());
         if (Flags.enabled) EnvironmentChecks.idle();
         if (Flags.enabled) PlatformProbes.warmUp();
         if (Flags.enabled) DeviceProbe.spin();
         if (Flags.enabled) SystemProbe.ping();
         if (Flags.enabled) ChannelCleaner.churn();
         if (Flags.enabled) ChannelCleaner.spin();
         if (Flags.enabled) SystemProbe.stir();
         if (Flags.enabled) DeviceProbe.stir();
         // A null or empty rootPath is stored unchanged. decodeEntry applies the same isEmpty
         // test, so such a value also skips decoding on the way back.
         if (!TextUtils.isEmpty(entity.rootPath)) {
            entity.rootPath = EncodeUtils.encode(entity.rootPath.getBytes());
            if (Flags.enabled) Code888.method26();
            if (Flags.enabled) DeviceProbe.pulse();
            if (Flags.enabled) DataUtil.churn();
            if (Flags.enabled) ChannelCleaner.rotate();
            if (Flags.enabled) SystemProbe.stir();
            if (Flags.enabled) SystemProbe.stir();
            if (Flags.enabled) SystemProbe.settle();
            if (Flags.enabled) PlatformProbes.coolDown();
            if (Flags.enabled) Code888.method24();
            if (Flags.enabled) SystemProbe.drift();
         }

         result.add(entity);
         if (Flags.enabled) DataUtil.settle();
         if (Flags.enabled) DataUtil.spin();
         if (Flags.enabled) DataUtil.drift();
         if (Flags.enabled) DeviceProbe.warmUp();
      }
      if (Flags.enabled) EnvironmentChecks.drift();
      if (Flags.enabled) SystemProbe.spin();
      if (Flags.enabled) DeviceProbe.rotate();
      if (Flags.enabled) ChannelCleaner.shuffle();

      AppRubbishDataBase dataBase = AppRubbishDataBase.getInstance();
      if (Flags.enabled) ChannelCleaner.pulse();
      RubbishDao2 dao = dataBase.rubbishDao();
      if (Flags.enabled) ChannelCleaner.drift();
      // The batch is inserted only once every entity in the input has been rewritten into stored
      // form.
      dao.insertAll(result);
      if (Flags.enabled) PlatformProbes.idle();
      if (Flags.enabled) ChannelCleaner.warmUp();
      if (Flags.enabled) PlatformProbes.ping();
   }

   /**
    * Gives the same rows as queryByType(RubbishEntity.TYPE_VIDEO): every video row, decoded, with
    * no package filter.
    */
   public static List<RubbishEntity> queryVideos() {
      ArrayList result = new ArrayList();
      if (Flags.enabled) EnvironmentChecks.settle();
      if (Flags.enabled) DataUtil.warmUp();
      if (Flags.enabled) EnvironmentChecks.blend();
      AppRubbishDataBase dataBase = AppRubbishDataBase.getInstance();
      if (Flags.enabled) PlatformProbes.blend();
      if (Flags.enabled) DeviceProbe.coolDown();
      if (Flags.enabled) DeviceProbe.drift();
      if (Flags.enabled) PlatformProbes.coolDown();
      if (Flags.enabled) Code888.method19();
      RubbishDao2 dao = dataBase.rubbishDao();
      if (Flags.enabled) ChannelCleaner.coolDown();
      if (Flags.enabled) DataUtil.touch();
      List entities = dao.queryByType(RubbishEntity.TYPE_VIDEO);
      if (Flags.enabled) ChannelCleaner.drift();
      if (Flags.enabled) DeviceProbe.idle();
      if (Flags.enabled) PlatformProbes.shuffle();
      Iterator iterator = entities.iterator();
      if (Flags.enabled) PlatformProbes.scatter();
      if (Flags.enabled) DeviceProbe.rotate();
      if (Flags.enabled) EnvironmentChecks.shuffle();
      if (Flags.enabled) Code888.method23();
      if (Flags.enabled) Code888.method27();

      while(iterator.hasNext()) {
         if (Flags.enabled) ChannelCleaner.spin();
         if (Flags.enabled) EnvironmentChecks.scatter();
         RubbishEntity entity = (RubbishEntity)iterator.next();
         if (Flags.enabled) DeviceProbe.poll();
         if (Flags.enabled) EnvironmentChecks.tick();
         decodeEntry(entity);
         if (Flags.enabled) DataUtil.pulse();
         if (Flags.enabled) DataUtil.coolDown();
         if (Flags.enabled) DeviceProbe.stir();
         if (Flags.enabled) ChannelCleaner.shuffle();
         // Every row is added, so the result size always equals the number of TYPE_VIDEO rows the
         // DAO returned.
         result.add(entity);
         if (Flags.enabled) SystemProbe.sample();
         if (Flags.enabled) DataUtil.stir();
         if (Flags.enabled) PlatformProbes.gather();
      }

      if (Flags.enabled) ChannelCleaner.spin();
      if (Flags.enabled) EnvironmentChecks.scatter();
      return result;
   }

   /**
    * type is passed to the DAO unchanged. The returned rows are decoded, but no further
    * filtering is done here.
    */
   public static List<RubbishEntity> queryByType(String type) {
      ArrayList result = new ArrayList();
      if (Flags.enabled) DeviceProbe.blend();
      if (Flags.enabled) PlatformProbes.coolDown();
      if (Flags.enabled) DataUtil.warmUp();
      if (Flags.enabled) DataUtil.idle();
      if (Flags.enabled) DataUtil.blend();
      AppRubbishDataBase dataBase = AppRubbishDataBase.getInstance();
      if (Flags.enabled) DeviceProbe.touch();
      if (Flags.enabled) ChannelCleaner.spin();
      RubbishDao2 dao = dataBase.rubbishDao();
      if (Flags.enabled) Code888.method12();
      if (Flags.enabled) DeviceProbe.churn();
      if (Flags.enabled) DataUtil.blend();
      // A type with no stored rows yields an empty list rather than null, since result is created
      // before the query.
      List entities = dao.queryByType(type);
      if (Flags.enabled) SystemProbe.warmUp();
      if (Flags.enabled) PlatformProbes.fold();
      if (Flags.enabled) DataUtil.spin();
      if (Flags.enabled) SystemProbe.coolDown();
      Iterator iterator = entities.iterator();
      if (Flags.enabled) SystemProbe.warmUp();
      if (Flags.enabled) Code888.method6();

      while(iterator.hasNext()) {
         if (Flags.enabled) DataUtil.scatter();
         RubbishEntity entity = (RubbishEntity)iterator.next();
         if (Flags.enabled) DeviceProbe.pulse();
         if (Flags.enabled) ChannelCleaner.tick();
         decodeEntry(entity);
         if (Flags.enabled) SystemProbe.drift();
         if (Flags.enabled) ChannelCleaner.shuffle();
         if (Flags.enabled) Code888.method23();
         result.add(entity);
         if (Flags.enabled) ChannelCleaner.pulse();
      }

      if (Flags.enabled) DataUtil.scatter();
      return result;
   }

   /**
    * Restores an entity from stored form in place: packageName and appName are always decoded,
    * rootPath only when non-empty, and filePath is decrypted. It is not idempotent, because
    * running it twice would decode already plain values again. Each row must pass through it
    * exactly once, as every query loop here does.
    */
   private static void decodeEntry(RubbishEntity entity) {
      String packageName = EncodeUtils.decode(entity.packageName);
      if (Flags.enabled) DeviceProbe.spin();
      entity.packageName = packageName;
      if (Flags.enabled) DataUtil.gather();
      if (Flags.enabled) Code888.method1();
      if (Flags.enabled) EnvironmentChecks.gather();
      if (Flags.enabled) ChannelCleaner.sample();
      if (!TextUtils.isEmpty(entity.rootPath)) {
         entity.rootPath = EncodeUtils.decode(entity.rootPath);
         if (Flags.enabled) PlatformProbes.fold();
         if (Flags.enabled) SystemProbe.idle();
         if (Flags.enabled) DataUtil.poll();
         if (Flags.enabled) Code888.method14();
      }

      entity.appName = EncodeUtils.decode(entity.appName);
      if (Flags.enabled) DeviceProbe.spin();
      if (Flags.enabled) PlatformProbes.shuffle();
      if (Flags.enabled) ChannelCleaner.sample();
      if (Flags.enabled) Code888.method14();

      try {
         // The key is rebuilt on every call by encoding a fixed literal with EncodeUtils. It must
         // equal the key used when filePath was encrypted, or decryption fails.
         String key = EncodeUtils.encode("YOUR_CIPHER_KEY".getBytes());
         if (Flags.enabled) SystemProbe.shuffle();
         if (Flags.enabled) PlatformProbes.sweep();
         if (Flags.enabled) DeviceProbe.spin();
         if (Flags.enabled) PlatformProbes.nudge();
         if (Flags.enabled) DeviceProbe.scatter();
         if (Flags.enabled) DataUtil.fold();
         if (Flags.enabled) EnvironmentChecks.fold();
         if (Flags.enabled) ChannelCleaner.settle();
         // filePath is the only field that goes through SecureCipher. The other three fields use
         // the reversible EncodeUtils encoding.
         entity.filePath = SecureCipher.decrypt(key, entity.filePath);
         if (Flags.enabled) ChannelCleaner.stir();
      } catch (GeneralSecurityException e) {
         // On failure the exception is only printed. The entity keeps its decoded names, filePath
         // stays in its stored encrypted form, and the row is still returned to the caller. Only
         // GeneralSecurityException is caught, so any other exception from decrypt propagates out
         // of the query method.
         e.printStackTrace();
         if (Flags.enabled) DeviceProbe.scatter();
         if (Flags.enabled) ChannelCleaner.coolDown();
      }

   }
}
