/*
 * Persists and reads rows of rubbish_table through Room, with the columns id, an, pn, gt, fp and
 * rp mapped to the rowId, appName, packageName, type, filePath and rootPath fields of
 * RubbishEntity. Writes go through an insertion adapter or a shared delete statement, each run
 * inside a transaction that commits only if setTransactionSuccessful is reached. Each read
 * acquires a RoomSQLiteQuery, opens a cursor, resolves the six column indexes once, copies every
 * row into a new entity, and then closes the cursor and releases the query on both the success and
 * the failure path. All public methods first assert that the caller is not inside a suspending
 * transaction. Interleaved blocks guarded by Flags.enabled call no-argument static methods and
 * discard their results; none of those calls receives the statement, entity, cursor or result
 * list.
 */
package com.aldenex.wifimaster.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.Flags;
import app.SystemProbe;
import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.aldenex.wifimaster.RuntimeProbe;
import com.aldenex.wifimaster.constant.EnvironmentChecks;
import com.aldenex.wifimaster.cleanup.RubbishEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one RoomDatabase plus two statement helpers built once in the constructor, so every call
 * reuses the same SQL text and prepared objects instead of building them per call.
 */
public final class RubbishDao implements RubbishDao2 {
   /**
    * The database every method runs against; it opens and ends the transactions and executes the
    * cursors for all methods, so it must be open for the DAO's whole lifetime.
    */
   private final RoomDatabase __db;
   /**
    * Compiles the INSERT OR REPLACE SQL once and binds each entity's six fields in column order
    * before executing the insert.
    */
   private final EntityInsertionAdapter<RubbishEntity> __insertionAdapterOfRubbishEntity;
   /**
    * Reusable compiled DELETE for rows typed TYPE_APK; acquire and release calls must be paired so
    * the shared statement is handed back after each use.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteApkEntries;

   /**
    * Builds both helpers eagerly; neither runs any SQL until insertAll or deleteApkEntries is
    * called.
    */
   public RubbishDao(RoomDatabase __db) {
      this.__db = __db;
      // The anonymous subclass supplies the SQL text and the per-entity binding, while the base
      // adapter handles statement preparation, execution and reuse across the list.
      this.__insertionAdapterOfRubbishEntity = new EntityInsertionAdapter<RubbishEntity>(__db) {
         @Override
         public String createQuery() {
            // The placeholders follow the column list, so index 1 is id and 6 is rp. nullif(?, 0)
            // turns a rowId of 0 into NULL so SQLite picks a new id: an entity with rowId 0 is
            // appended as a new row, while rowId 5 is written as id 5 and, under OR REPLACE,
            // deletes and rewrites any existing row with id 5 or any row it conflicts with.
            return "INSERT OR REPLACE INTO `rubbish_table` (`id`,`an`,`pn`,`gt`,`fp`,`rp`) VALUES (nullif(?, 0),?,?,?,?,?)";
         }

         // Called by the adapter once per entity; all real binding is delegated to bindFields, and
         // the guarded calls that follow never touch the statement.
         @Override
         public void bind(SupportSQLiteStatement statement, RubbishEntity entity) {
            this.bindFields(statement, entity);
            if (Flags.enabled) {
               EnvironmentChecks.clearPropertyAndHash();
               SystemProbe.yieldAndParseDate();
            }

         }

         // Binds every placeholder on each call, so no value left over from the previous entity
         // survives on the reused statement; a null String field becomes SQL NULL rather than an
         // empty string.
         public void bindFields(SupportSQLiteStatement statement, RubbishEntity value) {
            // rowId is a primitive long, so it never needs a null check; 0 here is turned into
            // NULL by the nullif in the SQL.
            statement.bindLong(1, value.rowId);
            if (Flags.enabled) {
               EnvironmentChecks.probeSockets();
               EnvironmentChecks.readSystemPropsAndResource();
            }

            // bindString does not accept null, which is why each String column is split into a
            // bindNull branch and a bindString branch.
            if (value.appName == null) {
               statement.bindNull(2);
               if (Flags.enabled) {
                  EnvironmentChecks.clearPropertyAndHash();
                  RuntimeProbe.disableCompilerAndYield();
                  DeviceProbe.yieldAndCalendarCheck();
               }
            } else {
               statement.bindString(2, value.appName);
               if (Flags.enabled) {
                  EnvironmentChecks.probeCacheDirs();
                  EnvironmentChecks.cloneCalendarNonNull();
                  DeviceProbe.yieldAndCalendarCheck();
                  SystemProbe.parseUuidAndClone();
               }
            }

            // Same null split for pn, the column that queryByPackage later filters on.
            if (value.packageName == null) {
               statement.bindNull(3);
               if (Flags.enabled) {
                  PlatformProbes.systemPropertiesProbeOnce();
                  Code888.method16();
                  SystemProbe.readPropertiesAndIdentity();
               }
            } else {
               statement.bindString(3, value.packageName);
               if (Flags.enabled) {
                  PlatformProbes.probeEnvAndLoader();
                  SystemProbe.fuseAndParseDate();
                  SystemProbe.parseUuidAndFormat();
                  SystemProbe.dumpSystemInfo();
               }
            }

            // Same null split for gt, the column that deleteApkEntries, queryCleanableTypes and
            // queryByType compare against literals; a row stored with a null type can never match
            // any of those comparisons.
            if (value.type == null) {
               statement.bindNull(4);
               if (Flags.enabled) {
                  EnvironmentChecks.readEnvVariable();
                  SystemProbe.printCacheStatus();
                  EnvironmentChecks.readSystemPropsAndResource();
                  EnvironmentChecks.dumpAllStackTraces();
               }
            } else {
               statement.bindString(4, value.type);
               if (Flags.enabled) {
                  DeviceProbe.hashOnly();
                  DeviceProbe.printTypeStatus();
               }
            }

            // Same null split for the file path column fp at index 5.
            if (value.filePath == null) {
               statement.bindNull(5);
               if (Flags.enabled) {
                  RuntimeProbe.listPackages();
                  Code888.method19();
                  PlatformProbes.probeCompiler();
               }
            } else {
               statement.bindString(5, value.filePath);
               if (Flags.enabled) {
                  RuntimeProbe.listPackages();
                  PlatformProbes.probeUuidNameAndLocale();
               }
            }

            // Same null split for the root path column rp at index 6, the last placeholder in the
            // INSERT.
            if (value.rootPath == null) {
               statement.bindNull(6);
               if (Flags.enabled) {
                  EnvironmentChecks.nameUuidFromNull();
                  DeviceProbe.hashOnly();
                  SystemProbe.formatCurrentDate();
               }
            } else {
               statement.bindString(6, value.rootPath);
               if (Flags.enabled) {
                  Code888.method2();
                  ChannelCleaner.clearCache();
                  DeviceProbe.fuseAndUuid();
                  RuntimeProbe.disableCompilerAndYield();
               }
            }

         }
      };
      // Built once and shared; acquire hands back the compiled statement, and release returns it
      // so a later call can reuse it.
      this.__preparedStmtOfDeleteApkEntries = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // The comparison is exact string equality, so only rows whose gt is precisely TYPE_APK
            // are removed; a row with a null gt or a differently cased value stays.
            return "delete from rubbish_table where gt = 'TYPE_APK'";
         }
      };
   }

   /**
    * Writes the whole list in one transaction, so either every entity lands or, if any insert
    * throws, none do.
    */
   @Override
   public void insertAll(List<RubbishEntity> entities) {
      // Room rejects this blocking call when the thread is inside a suspending transaction;
      // checking first fails fast before a transaction is opened.
      this.__db.assertNotSuspendingTransaction();
      if (Flags.enabled) {
         RuntimeProbe.readSystemProperties();
         RuntimeProbe.logDeviceState();
         RuntimeProbe.disableDeviceLog();
      }

      // Opening the transaction before the try lets the catch and the normal path each end it
      // exactly once.
      this.__db.beginTransaction();
      if (Flags.enabled) {
         SystemProbe.probeResourceAndEnv();
         DeviceProbe.stringifyAndRandomUuid();
      }

      try {
         // The adapter binds and executes once per element in list order; within one call, a later
         // entity with the same non-zero rowId replaces an earlier one. An empty list runs no
         // statement but still opens and commits an empty transaction.
         this.__insertionAdapterOfRubbishEntity.insert(entities);
         if (Flags.enabled) {
            PlatformProbes.probeSystemLoader();
            DeviceProbe.supportedOptionsAndDisable();
            PlatformProbes.clearPropertyAndCloneCalendar();
            ChannelCleaner.clearDownloads();
            ChannelCleaner.clearBrowser();
         }

         // Marks the transaction for commit; without this line, the endTransaction below would
         // roll back every insert.
         this.__db.setTransactionSuccessful();
         if (Flags.enabled) {
            DeviceProbe.readResourceAndCompile();
            PlatformProbes.probeUuidNameAndLocale();
         }
      } catch (Throwable e) {
         // On any failure the transaction is ended without the success mark, so the partial batch
         // is rolled back before the original Throwable is rethrown unchanged.
         this.__db.endTransaction();
         if (Flags.enabled) {
            ChannelCleaner.clearVideos();
            DeviceProbe.uuidFormatClone();
         }

         throw e;
      }

      // Commits because setTransactionSuccessful ran; this line is reached only when the try block
      // finished without throwing.
      this.__db.endTransaction();
      if (Flags.enabled) {
         DeviceProbe.stringifyAndRandomUuid();
         EnvironmentChecks.formatDateWithLocale();
         RuntimeProbe.countActiveThreads();
      }

   }

   /**
    * Removes all TYPE_APK rows in a single transaction and gives back nothing, so callers cannot
    * tell whether zero or many rows were deleted.
    */
   @Override
   public void deleteApkEntries() {
      this.__db.assertNotSuspendingTransaction();
      if (Flags.enabled) {
         SystemProbe.hashUuidAndLoader();
         PlatformProbes.hashAndCompareCalendar();
         DeviceProbe.hashAndFormatDate();
         PlatformProbes.parseDates();
      }

      // The statement is acquired before the transaction opens, which is why both exit paths must
      // release it after ending the transaction.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteApkEntries.acquire();
      if (Flags.enabled) {
         EnvironmentChecks.probeCacheDirs();
         Code888.method22();
         Code888.method18();
      }

      // Wrapping even a single DELETE in a transaction keeps the commit or rollback behavior the
      // same as in insertAll.
      this.__db.beginTransaction();
      if (Flags.enabled) {
         EnvironmentChecks.equalsCalendarAndToString();
      }

      try {
         // The affected-row count returned by executeUpdateDelete is discarded.
         _stmt.executeUpdateDelete();
         if (Flags.enabled) {
            ChannelCleaner.clearEmpty();
         }

         // Without this mark, the endTransaction further down would roll the delete back.
         this.__db.setTransactionSuccessful();
         if (Flags.enabled) {
            PlatformProbes.probeFuseAndResource();
            RuntimeProbe.lookupPackage();
         }
      } catch (Throwable e) {
         // Failure path: end the transaction first, which rolls back because no success mark was
         // set, then release the statement, then rethrow the original Throwable.
         this.__db.endTransaction();
         if (Flags.enabled) {
            SystemProbe.dumpStackTraces();
            RuntimeProbe.logDeviceState();
         }

         // Releasing here as well as on the normal path keeps the shared statement from staying
         // checked out after an exception.
         this.__preparedStmtOfDeleteApkEntries.release(_stmt);
         if (Flags.enabled) {
            RuntimeProbe.inspectPackages();
            DeviceProbe.hashAndIdentityHash();
            EnvironmentChecks.cloneCalendar();
            SystemProbe.hashUuidAndLoader();
         }

         throw e;
      }

      // Normal path: this commits the delete, and only afterwards is the statement released.
      this.__db.endTransaction();
      if (Flags.enabled) {
         ChannelCleaner.clearStale();
         Code888.method7();
         PlatformProbes.probeUuidNameAndLocale();
         RuntimeProbe.stringifyObjects();
         PlatformProbes.checkCalendarAndThread();
      }

      // Hands the compiled DELETE back so the next deleteApkEntries call can reuse it.
      this.__preparedStmtOfDeleteApkEntries.release(_stmt);
      if (Flags.enabled) {
         SystemProbe.yieldAndParseDate();
         DeviceProbe.hashAndFormatDate();
         PlatformProbes.probeFileHashes();
      }

   }

   /**
    * Returns every row whose gt equals one of four fixed literals, in the order SQLite yields
    * them; no ORDER BY is given.
    */
   @Override
   public List<RubbishEntity> queryCleanableTypes() {
      // The query takes zero arguments because all four type values are literals in the SQL;
      // matching is exact, so a gt value differing from a literal in case or whitespace is not
      // returned.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from rubbish_table where gt = '垃圾图片' or gt = '缓存图片' or gt = 'TYPE_CACHE' or gt = '软件数据'", 0);
      if (Flags.enabled) {
         ChannelCleaner.clearTemp();
         ChannelCleaner.clearLogs();
         RuntimeProbe.compareCalendarAndResource();
         Code888.method6();
      }

      // Checked after acquiring the query object but before any database work, so a misuse throws
      // before a cursor is opened.
      this.__db.assertNotSuspendingTransaction();
      if (Flags.enabled) {
         ChannelCleaner.clearTemp();
      }

      // The false argument asks DBUtil not to copy the cursor, and the null means no cancellation
      // signal, so the query runs to completion on the calling thread.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
      if (Flags.enabled) {
         Code888.method14();
         EnvironmentChecks.probeCacheDirs();
         Code888.method26();
         DeviceProbe.disableHashIdentity();
      }

      List<RubbishEntity> _result;
      try {
         // Column indexes are resolved once, outside the row loop; getColumnIndexOrThrow throws if
         // a column is missing, and the catch below then closes the cursor and releases the query.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         if (Flags.enabled) {
            Code888.method10();
            PlatformProbes.probeEnvironmentHash();
            PlatformProbes.checkCalendarAndThread();
            RuntimeProbe.printMarker();
         }

         int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "an");
         if (Flags.enabled) {
            EnvironmentChecks.probeResourceStreamAndNotify();
            EnvironmentChecks.hashEmptyValues();
            Code888.method10();
         }

         int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pn");
         if (Flags.enabled) {
            PlatformProbes.printAndProbeSockets();
            EnvironmentChecks.disableHiddenWarnings();
            EnvironmentChecks.randomUuidAndCalendar();
         }

         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "gt");
         if (Flags.enabled) {
            PlatformProbes.queryOptionsAndUuid();
            DeviceProbe.fuseAndLocale();
            EnvironmentChecks.hashThreadCheck();
            ChannelCleaner.clearAds();
            ChannelCleaner.clearResidue();
         }

         int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "fp");
         if (Flags.enabled) {
            PlatformProbes.probeFileHashes();
            PlatformProbes.checkCalendarAndThread();
         }

         int _cursorIndexOfRootPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rp");
         if (Flags.enabled) {
            ChannelCleaner.clearThumbs();
            SystemProbe.nameUuidAndYield();
         }

         // The row count only sizes the ArrayList up front; the loop below still relies on
         // moveToNext to decide when to stop.
         int _count = _cursor.getCount();
         if (Flags.enabled) {
            DeviceProbe.compileAndHoldsLock();
         }

         _result = new ArrayList<>(_count);
         if (Flags.enabled) {
            ChannelCleaner.clearStale();
            RuntimeProbe.cloneLocaleCalendar();
            SystemProbe.formatDateListPackages();
         }

         // moveToNext returns false both on an empty result and after the last row, so a query
         // with no matches yields an empty list rather than null.
         while (true) {
            boolean _hasNext = _cursor.moveToNext();
            if (Flags.enabled) {
               PlatformProbes.loadSystemClassLoader();
               Code888.method19();
            }

            if (!_hasNext) {
               break;
            }

            RubbishEntity _item = new RubbishEntity();
            if (Flags.enabled) {
               DeviceProbe.identityHashAndHashNulls();
               EnvironmentChecks.getDefaultLocale();
               PlatformProbes.queryOptionsAndUuid();
               Code888.method4();
               Code888.method20();
            }

            // Cursor.getLong reads a NULL id as 0, though id is the column the insert fills with a
            // generated value whenever rowId is 0.
            long _tmpRowId = _cursor.getLong(_cursorIndexOfId);
            if (Flags.enabled) {
               SystemProbe.probeEnvAndCalendar();
               RuntimeProbe.notifyCalendar();
               EnvironmentChecks.printAndCloneCalendar();
               EnvironmentChecks.classLoaderCalendarCheck();
            }

            _item.rowId = _tmpRowId;
            // getString yields null for a SQL NULL, so any null String field written by insertAll
            // reads back as null here.
            String _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            if (Flags.enabled) {
               SystemProbe.dumpStackTracesAndUuid();
               EnvironmentChecks.hashCurrentThread();
               DeviceProbe.yieldThread();
            }

            _item.appName = _tmpAppName;
            String _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            if (Flags.enabled) {
               DeviceProbe.identityCloneParse();
               EnvironmentChecks.probePackageCache();
               RuntimeProbe.scanPackages();
               EnvironmentChecks.disableCompilerOutput();
            }

            _item.packageName = _tmpPackageName;
            String _tmpType = _cursor.getString(_cursorIndexOfType);
            if (Flags.enabled) {
               Code888.method1();
               PlatformProbes.probeCurrentThread();
               Code888.method25();
               DeviceProbe.activeCountAndHash();
               Code888.method5();
            }

            _item.type = _tmpType;
            String _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            if (Flags.enabled) {
               EnvironmentChecks.disableHiddenWarnings();
               DeviceProbe.countActiveThreads();
               ChannelCleaner.clearVideos();
               SystemProbe.parseUuidAndFormat();
            }

            _item.filePath = _tmpFilePath;
            String _tmpRootPath = _cursor.getString(_cursorIndexOfRootPath);
            if (Flags.enabled) {
               PlatformProbes.yieldAndProbeFuse();
               RuntimeProbe.checkHashes();
            }

            _item.rootPath = _tmpRootPath;
            // Each row gets its own fresh RubbishEntity, so entries in the returned list never
            // share an instance.
            _result.add(_item);
            if (Flags.enabled) {
               RuntimeProbe.collectEnvironmentInfo();
               Code888.method1();
               ChannelCleaner.clearBrowser();
               RuntimeProbe.stringifyObjects();
            }
         }
      } catch (Throwable e) {
         // Error path: close the cursor, release the query, then rethrow the original Throwable;
         // _result is never returned in this case.
         _cursor.close();
         if (Flags.enabled) {
            EnvironmentChecks.dumpStackTracesQuiet();
            EnvironmentChecks.parseDateAndLock();
            DeviceProbe.hashAndIdentityHash();
         }

         _statement.release();
         if (Flags.enabled) {
            ChannelCleaner.clearThumbs();
            RuntimeProbe.printDeviceStatus();
            EnvironmentChecks.checkIsNullString();
            PlatformProbes.probeCloneAndSockets();
         }

         throw e;
      }

      // Success path: the cursor is closed before the query is released, the same order used in
      // the catch.
      _cursor.close();
      if (Flags.enabled) {
         Code888.method3();
         DeviceProbe.logDeviceState();
         EnvironmentChecks.disableCompilerOutput();
         Code888.method16();
         ChannelCleaner.clearCookies();
      }

      _statement.release();
      if (Flags.enabled) {
         Code888.method12();
         Code888.method22();
      }

      // The list is fully built in memory and holds no link to the closed cursor.
      return _result;
   }

   /**
    * Same read pipeline as queryCleanableTypes but with no WHERE clause, so it returns every row
    * in the table, in unspecified order.
    */
   @Override
   public List<RubbishEntity> queryAll() {
      // No placeholders, hence an argument count of 0.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from rubbish_table", 0);
      if (Flags.enabled) {
         DeviceProbe.readPropsAndPackage();
         ChannelCleaner.clearEmpty();
      }

      // Checked before the cursor opens, so a misuse fails without touching the database.
      this.__db.assertNotSuspendingTransaction();
      if (Flags.enabled) {
         EnvironmentChecks.hashCurrentThread();
      }

      // Uncopied cursor and no cancellation signal, as in the other readers.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
      if (Flags.enabled) {
         PlatformProbes.probeCurrentThread();
         Code888.method6();
         EnvironmentChecks.hashCurrentThread();
         EnvironmentChecks.checkNonNullAndEnv();
         Code888.method8();
      }

      List<RubbishEntity> _result;
      try {
         // A missing column throws here, inside the try, so the catch still closes the cursor and
         // releases the query.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         if (Flags.enabled) {
            SystemProbe.probeCacheFiles();
            SystemProbe.clearCalendarAndCompile();
            ChannelCleaner.clearCache();
            PlatformProbes.checkCalendarAndThread();
         }

         int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "an");
         if (Flags.enabled) {
            PlatformProbes.printAndProbeSockets();
            SystemProbe.listPackagesAndCompile();
            SystemProbe.parseUuidAndFormat();
            PlatformProbes.clearPropertyAndCloneCalendar();
            RuntimeProbe.printMarker();
         }

         int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pn");
         if (Flags.enabled) {
            RuntimeProbe.readSystemProperties();
         }

         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "gt");
         if (Flags.enabled) {
            Code888.method1();
            DeviceProbe.identityHashAndHashNulls();
         }

         int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "fp");
         if (Flags.enabled) {
            EnvironmentChecks.getSystemClassLoaderRef();
            SystemProbe.parseUuidAndClone();
         }

         int _cursorIndexOfRootPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rp");
         if (Flags.enabled) {
            SystemProbe.formatCurrentDate();
            ChannelCleaner.clearDownloads();
            ChannelCleaner.clearTemp();
            RuntimeProbe.scanPackages();
            Code888.method26();
         }

         // Used only as the initial list capacity; an empty table gives capacity 0 and an empty
         // returned list.
         int _count = _cursor.getCount();
         if (Flags.enabled) {
            RuntimeProbe.readPropertiesAndConsole();
            ChannelCleaner.clearDownloads();
            EnvironmentChecks.fuseAndSockets();
            RuntimeProbe.readSystemProperties();
            ChannelCleaner.clearWebCache();
         }

         _result = new ArrayList<>(_count);
         if (Flags.enabled) {
            ChannelCleaner.clearLogs();
            SystemProbe.dumpSystemInfo();
            ChannelCleaner.clearThumbs();
            SystemProbe.localeAndCalendarCheck();
         }

         // Stops on the first false from moveToNext, so every row is read exactly once.
         while (true) {
            boolean _hasNext = _cursor.moveToNext();
            if (Flags.enabled) {
               PlatformProbes.probeResourceAndCalendar();
            }

            if (!_hasNext) {
               break;
            }

            RubbishEntity _item = new RubbishEntity();
            if (Flags.enabled) {
               EnvironmentChecks.nameUuidFromNull();
               ChannelCleaner.clearResidue();
            }

            // A NULL id would read back as 0 here.
            long _tmpRowId = _cursor.getLong(_cursorIndexOfId);
            if (Flags.enabled) {
               EnvironmentChecks.probeResourceStreamAndNotify();
               PlatformProbes.checkNonNullAndYield();
            }

            _item.rowId = _tmpRowId;
            // SQL NULL in an, pn, gt, fp or rp reads back as a null field.
            String _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            if (Flags.enabled) {
               SystemProbe.listPackagesAndCompile();
               SystemProbe.parseUuidAndFormat();
               ChannelCleaner.clearTemp();
               PlatformProbes.parseDates();
            }

            _item.appName = _tmpAppName;
            String _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            if (Flags.enabled) {
               DeviceProbe.disableWarningAndRandomUuid();
               DeviceProbe.printTypeStatus();
            }

            _item.packageName = _tmpPackageName;
            String _tmpType = _cursor.getString(_cursorIndexOfType);
            if (Flags.enabled) {
               RuntimeProbe.probeConsole();
               ChannelCleaner.clearHistory();
            }

            _item.type = _tmpType;
            String _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            if (Flags.enabled) {
               EnvironmentChecks.disableCompilerOutput();
               ChannelCleaner.clearHistory();
               Code888.method4();
               ChannelCleaner.clearCookies();
            }

            _item.filePath = _tmpFilePath;
            String _tmpRootPath = _cursor.getString(_cursorIndexOfRootPath);
            if (Flags.enabled) {
               DeviceProbe.yieldAndCalendarCheck();
               DeviceProbe.uuidFormatClone();
               RuntimeProbe.printDeviceStatus();
            }

            _item.rootPath = _tmpRootPath;
            // Rows are appended in cursor order.
            _result.add(_item);
            if (Flags.enabled) {
               PlatformProbes.checkLockHeld();
               EnvironmentChecks.formatDateWithLocale();
               RuntimeProbe.listPackages();
               ChannelCleaner.clearStale();
               EnvironmentChecks.parseDateString();
            }
         }
      } catch (Throwable e) {
         // Failure path mirrors the other readers: close the cursor, release the query, then
         // rethrow.
         _cursor.close();
         if (Flags.enabled) {
            PlatformProbes.clearPropertyProbe();
            SystemProbe.probeEnvAndCalendar();
         }

         _statement.release();
         if (Flags.enabled) {
            DeviceProbe.propsAndResource();
            PlatformProbes.clearPropertyProbe();
         }

         throw e;
      }

      // Closing the cursor before releasing the query matches the error path's order.
      _cursor.close();
      if (Flags.enabled) {
         RuntimeProbe.lookupPackage();
         Code888.method23();
         SystemProbe.dumpStackTraces();
         DeviceProbe.countActiveThreads();
         PlatformProbes.probeSystemLoader();
      }

      _statement.release();
      if (Flags.enabled) {
         ChannelCleaner.clearLeftovers();
         ChannelCleaner.clearLogs();
      }

      // The returned list is independent of the cursor, which is already closed.
      return _result;
   }

   /**
    * Returns the rows whose pn equals the given name exactly, through the same row-copying
    * pipeline as queryAll.
    */
   @Override
   public List<RubbishEntity> queryByPackage(String packageName) {
      // One placeholder, so the query is acquired with an argument count of 1 and must be bound
      // before it runs.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from rubbish_table where pn = ?", 1);
      if (Flags.enabled) {
         Code888.method27();
         SystemProbe.readDefaults();
         SystemProbe.checkMemory();
         ChannelCleaner.clearHistory();
      }

      // A null argument is bound as SQL NULL, and pn = NULL is never true in SQLite, so
      // queryByPackage(null) returns an empty list even when rows with a null pn exist.
      if (packageName == null) {
         _statement.bindNull(1);
         if (Flags.enabled) {
            Code888.method1();
            ChannelCleaner.clearLogs();
            ChannelCleaner.clearLogs();
            DeviceProbe.disableDbLog();
         }
      } else {
         // Bound as text, so the comparison is exact and case-sensitive under SQLite's default
         // collation; a name differing only in letter case does not match.
         _statement.bindString(1, packageName);
         if (Flags.enabled) {
            Code888.method4();
         }
      }

      // Asserted after binding but before the query runs, so binding itself never touches the
      // database.
      this.__db.assertNotSuspendingTransaction();
      if (Flags.enabled) {
         DeviceProbe.identityHashAndHashNulls();
         RuntimeProbe.wakeCalendar();
         RuntimeProbe.readSystemProperties();
      }

      // The bound argument goes with the query object into the cursor; no cancellation signal is
      // passed.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
      if (Flags.enabled) {
         PlatformProbes.probeCalendarFields();
         ChannelCleaner.clearTemp();
         EnvironmentChecks.disableCompilerOutput();
         PlatformProbes.probeStatusFlags();
         EnvironmentChecks.dumpAllStackTraces();
      }

      List<RubbishEntity> _result;
      try {
         // Resolves each column index once; the six lookups follow the same column order as the
         // insert.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         if (Flags.enabled) {
            RuntimeProbe.lookupPackage();
            ChannelCleaner.clearThumbs();
            Code888.method22();
            RuntimeProbe.lookupPackage();
            EnvironmentChecks.checkIsNullString();
         }

         int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "an");
         if (Flags.enabled) {
            Code888.method1();
         }

         int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pn");
         if (Flags.enabled) {
            PlatformProbes.disableCompilerAndIdentity();
            EnvironmentChecks.dumpAllStackTraces();
            DeviceProbe.hashAppId();
            RuntimeProbe.stringifyObjects();
            PlatformProbes.probeLocaleOnce();
         }

         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "gt");
         if (Flags.enabled) {
            PlatformProbes.probeIdentityAndUuid();
            EnvironmentChecks.probePackageCache();
            DeviceProbe.identityHashAndHashNulls();
            Code888.method1();
            SystemProbe.readLocaleAndFuse();
         }

         int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "fp");
         if (Flags.enabled) {
            ChannelCleaner.clearLogs();
            RuntimeProbe.checkCurrentThread();
         }

         int _cursorIndexOfRootPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rp");
         if (Flags.enabled) {
            RuntimeProbe.checkCalendarAndUuid();
            SystemProbe.printCacheStatus();
            Code888.method9();
            EnvironmentChecks.probeResourceLocks();
            DeviceProbe.yieldOnly();
         }

         // Sizes the list to the number of matching rows; no match yields capacity 0 and an empty
         // list.
         int _count = _cursor.getCount();
         if (Flags.enabled) {
            PlatformProbes.probeSocketCalendar();
            PlatformProbes.disableCompilerAndIdentity();
         }

         _result = new ArrayList<>(_count);
         if (Flags.enabled) {
            SystemProbe.printCacheStatus();
            Code888.method11();
            Code888.method15();
         }

         // Same loop shape as the other readers: advance first, break on false, then copy the
         // current row.
         while (true) {
            boolean _hasNext = _cursor.moveToNext();
            if (Flags.enabled) {
               RuntimeProbe.compareLocales();
               EnvironmentChecks.probeFuseAndUuid();
               ChannelCleaner.clearThumbs();
               RuntimeProbe.listPackages();
               SystemProbe.listPackagesAndCompile();
            }

            if (!_hasNext) {
               break;
            }

            RubbishEntity _item = new RubbishEntity();
            if (Flags.enabled) {
               RuntimeProbe.checkCalendarAndUuid();
            }

            // A NULL id would read back as 0, which insertAll would treat as a request for a new
            // id if the entity were written back.
            long _tmpRowId = _cursor.getLong(_cursorIndexOfId);
            if (Flags.enabled) {
               SystemProbe.yieldAndParseDate();
               PlatformProbes.probeRowState();
               DeviceProbe.supportedOptionsAndDisable();
               EnvironmentChecks.formatCurrentDate();
            }

            _item.rowId = _tmpRowId;
            // A null appName, packageName, type, filePath or rootPath in the row stays null on the
            // entity.
            String _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            if (Flags.enabled) {
               DeviceProbe.compareVersions();
               SystemProbe.measureClock();
               SystemProbe.probeResourceAndEnv();
               ChannelCleaner.clearResidue();
            }

            _item.appName = _tmpAppName;
            String _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            if (Flags.enabled) {
               SystemProbe.nameUuidAndYield();
               RuntimeProbe.printMarker();
            }

            _item.packageName = _tmpPackageName;
            String _tmpType = _cursor.getString(_cursorIndexOfType);
            if (Flags.enabled) {
               DeviceProbe.hashOnly();
               DeviceProbe.notifyWaiters();
               SystemProbe.probeResourceAndEnv();
               EnvironmentChecks.checkIsNullString();
            }

            _item.type = _tmpType;
            String _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            if (Flags.enabled) {
               RuntimeProbe.listPackages();
               Code888.method16();
            }

            _item.filePath = _tmpFilePath;
            String _tmpRootPath = _cursor.getString(_cursorIndexOfRootPath);
            if (Flags.enabled) {
               RuntimeProbe.compareLocales();
               SystemProbe.hashIdentityOnce();
            }

            _item.rootPath = _tmpRootPath;
            // Every matching row produces its own entity in cursor order.
            _result.add(_item);
            if (Flags.enabled) {
               RuntimeProbe.disableCompilerAndYield();
            }
         }
      } catch (Throwable e) {
         // Failure path: close the cursor, release the query, rethrow the original Throwable.
         _cursor.close();
         if (Flags.enabled) {
            SystemProbe.measureClock();
            ChannelCleaner.clearEmpty();
         }

         _statement.release();
         if (Flags.enabled) {
            ChannelCleaner.clearHistory();
            DeviceProbe.fuseAndUuid();
            DeviceProbe.fuseAndUuid();
            EnvironmentChecks.probeCacheDirs();
         }

         throw e;
      }

      // Success path closes the cursor before the query is released.
      _cursor.close();
      if (Flags.enabled) {
         PlatformProbes.probeResourceAndCalendar();
      }

      _statement.release();
      if (Flags.enabled) {
         EnvironmentChecks.hashCurrentThread();
         RuntimeProbe.checkCurrentThread();
         SystemProbe.fuseAndParseDate();
         EnvironmentChecks.getSystemClassLoaderRef();
         ChannelCleaner.clearApks();
      }

      // Returns the filled list, possibly empty, never null.
      return _result;
   }

   /**
    * Returns the rows whose gt equals the given type, using the same parameterized lookup shape as
    * queryByPackage but on the gt column.
    */
   @Override
   public List<RubbishEntity> queryByType(String type) {
      // One placeholder for gt, hence the argument count of 1.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from rubbish_table where gt = ?", 1);
      if (Flags.enabled) {
         SystemProbe.formatCurrentDate();
         EnvironmentChecks.probePackageCache();
      }

      // As in queryByPackage, null is bound as SQL NULL and gt = NULL never matches, so
      // queryByType(null) returns an empty list; queryByType("TYPE_APK") returns the same rows
      // deleteApkEntries would remove.
      if (type == null) {
         _statement.bindNull(1);
         if (Flags.enabled) {
            ChannelCleaner.clearCache();
         }
      } else {
         // Exact text comparison, so the caller must pass the type string exactly as it was stored
         // by insertAll.
         _statement.bindString(1, type);
         if (Flags.enabled) {
            RuntimeProbe.compareCalendarAndResource();
            EnvironmentChecks.cloneCalendar();
            RuntimeProbe.compareLocales();
            PlatformProbes.probeLocaleFlags();
         }
      }

      // Runs after binding and before the database is touched.
      this.__db.assertNotSuspendingTransaction();
      if (Flags.enabled) {
         DeviceProbe.hashObjects();
         SystemProbe.clearCalendarAndCompile();
      }

      // Executes the bound query with no cursor copy and no cancellation signal.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
      if (Flags.enabled) {
         DeviceProbe.identityCloneParse();
         EnvironmentChecks.disableCompilerOutput();
         EnvironmentChecks.formatDateWithLocale();
         RuntimeProbe.readSystemProperties();
      }

      List<RubbishEntity> _result;
      try {
         // Any missing column throws inside the try, so cleanup still happens in the catch below.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         if (Flags.enabled) {
            SystemProbe.checkSocketsAndLock();
            PlatformProbes.probeStatusFlags();
         }

         int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "an");
         if (Flags.enabled) {
            DeviceProbe.hashAppId();
            Code888.method15();
            PlatformProbes.probeCompiler();
            SystemProbe.listPackagesTwice();
            SystemProbe.checkCharset();
         }

         int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pn");
         if (Flags.enabled) {
            DeviceProbe.notifyWaiters();
            RuntimeProbe.printMarker();
            PlatformProbes.probeCalendarFields();
         }

         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "gt");
         if (Flags.enabled) {
            PlatformProbes.hashAndCompareCalendar();
         }

         int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "fp");
         if (Flags.enabled) {
            RuntimeProbe.printDeviceStatus();
            PlatformProbes.parseFixedUuid();
         }

         int _cursorIndexOfRootPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rp");
         if (Flags.enabled) {
            SystemProbe.clearCalendarAndCompile();
            PlatformProbes.probeIdentityAndUuid();
         }

         // Initial capacity only; the loop still ends on moveToNext.
         int _count = _cursor.getCount();
         if (Flags.enabled) {
            ChannelCleaner.clearAds();
            ChannelCleaner.clearResidue();
            EnvironmentChecks.hashThreadCheck();
         }

         _result = new ArrayList<>(_count);
         if (Flags.enabled) {
            DeviceProbe.hashOnly();
            SystemProbe.fuseAndParseDate();
            PlatformProbes.yieldAndProbeFuse();
            PlatformProbes.checkLockHeld();
         }

         // Breaks on the first false from moveToNext, so an empty result leaves the list empty.
         while (true) {
            boolean _hasNext = _cursor.moveToNext();
            if (Flags.enabled) {
               DeviceProbe.checkLooper();
            }

            if (!_hasNext) {
               break;
            }

            RubbishEntity _item = new RubbishEntity();
            if (Flags.enabled) {
               RuntimeProbe.stringifyObjects();
               PlatformProbes.probeIdle();
               Code888.method1();
            }

            // A NULL id would read back as 0.
            long _tmpRowId = _cursor.getLong(_cursorIndexOfId);
            if (Flags.enabled) {
               SystemProbe.readTimestamp();
               SystemProbe.listPackagesTwice();
               ChannelCleaner.clearHistory();
               SystemProbe.localeAndCalendarCheck();
               PlatformProbes.probeCurrentThread();
            }

            _item.rowId = _tmpRowId;
            // SQL NULL in any String column reads back as a null field.
            String _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            if (Flags.enabled) {
               ChannelCleaner.clearBrowser();
               Code888.method25();
               RuntimeProbe.compareStrings();
            }

            _item.appName = _tmpAppName;
            String _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            if (Flags.enabled) {
               Code888.method22();
            }

            _item.packageName = _tmpPackageName;
            String _tmpType = _cursor.getString(_cursorIndexOfType);
            if (Flags.enabled) {
               DeviceProbe.parseLocale();
               SystemProbe.listPackagesTwice();
               SystemProbe.probeEnvAndCalendar();
               SystemProbe.hashUuidAndLoader();
               SystemProbe.checkMemory();
            }

            _item.type = _tmpType;
            String _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            if (Flags.enabled) {
               EnvironmentChecks.hashEmptyValues();
               ChannelCleaner.clearEmpty();
            }

            _item.filePath = _tmpFilePath;
            String _tmpRootPath = _cursor.getString(_cursorIndexOfRootPath);
            if (Flags.enabled) {
               PlatformProbes.probeCloneAndSockets();
               DeviceProbe.notifyWaiters();
            }

            _item.rootPath = _tmpRootPath;
            // Each matching row is appended in cursor order.
            _result.add(_item);
            if (Flags.enabled) {
               EnvironmentChecks.fuseAndSockets();
               PlatformProbes.probeTimeZone();
               SystemProbe.inspectStack();
               RuntimeProbe.scanPackages();
            }
         }
      } catch (Throwable e) {
         // Failure path: close the cursor, release the query, rethrow; no partial list escapes.
         _cursor.close();
         if (Flags.enabled) {
            Code888.method12();
            RuntimeProbe.probeConsole();
            EnvironmentChecks.randomUuidCheck();
         }

         _statement.release();
         if (Flags.enabled) {
            RuntimeProbe.listPackages();
         }

         throw e;
      }

      // Success path closes the cursor before the query is released, the same order the catch
      // uses.
      _cursor.close();
      if (Flags.enabled) {
         PlatformProbes.probeEnvAndLoader();
      }

      _statement.release();
      if (Flags.enabled) {
         SystemProbe.probeResourceAndEnv();
      }

      // Returns the filled list, which is empty when no row has that type.
      return _result;
   }
}
