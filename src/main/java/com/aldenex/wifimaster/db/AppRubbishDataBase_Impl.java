/*
 * Creates and opens the single-table SQLite store for rubbish records through Room, and checks it
 * against the expected layout. createOpenHelper wires a delegate into a RoomOpenHelper, which
 * calls back to create tables, drop them, run create/open callbacks and validate the schema at
 * open time. createInvalidationTracker tells Room which table to watch for changes, clearAllTables
 * empties that table and compacts the file, and rubbishDao lazily builds one shared data-access
 * object. Each call guarded by app.Flags.enabled runs only when that flag is true, and no database
 * step reads anything from those calls.
 */
package com.aldenex.wifimaster.db;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.hopemobi.ak.Code888;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 功能：同步垃圾数据到数据库里面
 */
public final class AppRubbishDataBase_Impl extends AppRubbishDataBase {
  /**
   * Cached data-access object, built on first use by rubbishDao; volatile so a thread that skips
   * the lock still sees a fully assigned reference.
   */
  private volatile RubbishDao2 rubbishDao;

  /**
   * Builds the SQLite open helper from Room's configuration, adding a delegate that knows this
   * schema; Room calls this while the database object is set up, before any query.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number 1 passed here is the schema version, compared with the version stored in the file
    // to decide between create, migrate or plain open.
    final RoomOpenHelper.Delegate _delegate = new RoomOpenHelper.Delegate(1) {
      // Called by RoomOpenHelper only when the file has no tables yet; the three statements must
      // keep this order so the master table exists before the identity row goes in.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id auto-increments and is the only NOT NULL column; the five text columns accept null,
        // which the validation below expects too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rubbish_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `an` TEXT, `pn` TEXT, `gt` TEXT, `fp` TEXT, `rp` TEXT)");
        if (app.Flags.enabled) app.SystemProbe.probeResource();
        // Room's bookkeeping table holds one row whose hash identifies the schema this code was
        // built for.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        if (app.Flags.enabled) {
          app.SystemProbe.probeDates();
          app.SystemProbe.probeCalendar();
        }
        // Row id 42 is the fixed key Room reads back; the hash must equal the first string passed
        // to RoomOpenHelper below, or opening fails with an identity mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6cc5e8190e4e816d3084744e33fe0c5')");
        if (app.Flags.enabled) {
          app.SystemProbe.hideWarningsAndThreads();
          com.aldenex.wifimaster.DeviceProbe.probeMemory();
        }
      }

      // Used before a destructive migration recreates the schema; it removes only rubbish_table
      // and leaves room_master_table for Room to rewrite.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps this from failing when the table was never created.
        _db.execSQL("DROP TABLE IF EXISTS `rubbish_table`");
        if (app.Flags.enabled) com.aldenex.wifimaster.constant.EnvironmentChecks.disableCompilerOutput();
        if (app.Flags.enabled) {
          StorageProbe.probeVersion();
          com.aldenex.wifimaster.constant.EnvironmentChecks.disableCompilerOutput();
        }
        // mCallbacks is null when no callbacks were registered on the builder, so the loop is
        // skipped entirely.
        if (mCallbacks != null) {
          if (app.Flags.enabled) {
            com.aldenex.wifimaster.constant.EnvironmentChecks.probeCollections();
            Code888.method17();
            clean.ChannelCleaner.probeMemory();
            com.aldenex.wifimaster.constant.EnvironmentChecks.classLoaderCalendarCheck();
            com.aldenex.wifimaster.DeviceProbe.probeEnvironment();
          }
          // The size is read once, so the loop visits the callbacks present at this moment, in
          // registration order.
          final int _size = mCallbacks.size();
          if (app.Flags.enabled) {
            com.aldenex.wifimaster.constant.EnvironmentChecks.probeHash();
            Code888.method19();
            StorageProbe.probeResource();
            com.hopenebula.status.PlatformProbes.probeQueues();
            com.aldenex.wifimaster.DeviceProbe.probeClock();
          }
          for (int _i = 0; _i < _size; _i++) {
            if (app.Flags.enabled) {
              com.hopenebula.status.PlatformProbes.probeVersion();
              Code888.method12();
              clean.ChannelCleaner.probeFormat();
            }
            final RoomDatabase.Callback _callback = mCallbacks.get(_i);
            if (app.Flags.enabled) com.aldenex.wifimaster.DeviceProbe.probeSignals();
            // Each registered callback learns that data was dropped, after the table is already
            // gone.
            _callback.onDestructiveMigration(_db);
            if (app.Flags.enabled) {
              com.aldenex.wifimaster.DeviceProbe.probeClock();
              StorageProbe.probeProperties();
              com.hopenebula.status.PlatformProbes.probeArrays();
              com.aldenex.wifimaster.DeviceProbe.probeSockets();
            }
          }
        }
      }

      // Runs after createAllTables on a fresh database and only forwards onCreate to each
      // registered callback, in list order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (app.Flags.enabled) Code888.method2();
        if (mCallbacks != null) {
          if (app.Flags.enabled) {
            StorageProbe.probeMemory();
            StorageProbe.probeNonNull();
            clean.ChannelCleaner.probeClock();
          }
          final int _size = mCallbacks.size();
          if (app.Flags.enabled) {
            com.aldenex.wifimaster.constant.EnvironmentChecks.probeScheduler();
            com.hopenebula.status.PlatformProbes.probeRuntime();
            com.aldenex.wifimaster.constant.EnvironmentChecks.probeQueues();
          }
          for (int _i = 0; _i < _size; _i++) {
            if (app.Flags.enabled) {
              app.SystemProbe.probeCalendar();
              com.aldenex.wifimaster.DeviceProbe.probeDates();
            }
            final RoomDatabase.Callback _callback = mCallbacks.get(_i);
            if (app.Flags.enabled) {
              com.hopenebula.status.PlatformProbes.probeLoader();
              StorageProbe.probeCollections();
              com.hopenebula.status.PlatformProbes.probeEnvironment();
              app.SystemProbe.probeLocks();
              com.hopenebula.status.PlatformProbes.probeThreads();
            }
            // Callbacks receive the same open database handle, so anything they insert lands in
            // the newly made tables.
            _callback.onCreate(_db);
            if (app.Flags.enabled) {
              StorageProbe.probeStrings();
              com.aldenex.wifimaster.constant.EnvironmentChecks.probeClock();
            }
          }
        }
      }

      // Runs on every successful open, after any create or migration, and must store the handle
      // before invalidation tracking starts.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Saves the open handle on the database object; later queries and the tracker use this
        // field.
        mDatabase = _db;
        if (app.Flags.enabled) com.aldenex.wifimaster.DeviceProbe.probeClassLoader();
        // Sets up the trigger-based change tracking on this handle; it has to follow the
        // assignment above and come before callbacks that may already write.
        internalInitInvalidationTracker(_db);
        if (app.Flags.enabled) {
          com.hopenebula.status.PlatformProbes.probeCharset();
          app.SystemProbe.probeMemory();
          app.SystemProbe.probeCharset();
          com.hopenebula.status.PlatformProbes.probeSystem();
        }
        if (app.Flags.enabled) {
          Code888.method21();
          Code888.method24();
        }
        if (app.Flags.enabled) {
          com.hopenebula.status.PlatformProbes.probeUuid();
          com.aldenex.wifimaster.constant.EnvironmentChecks.probeSignals();
        }
        // User callbacks see the database only after tracking is live, so their writes are
        // observed like any other change.
        if (mCallbacks != null) {
          if (app.Flags.enabled) StorageProbe.probeCollections();
          final int _size = mCallbacks.size();
          if (app.Flags.enabled) {
            com.aldenex.wifimaster.constant.EnvironmentChecks.probeThreads();
            com.hopenebula.status.PlatformProbes.probeResource();
          }
          for (int _i = 0; _i < _size; _i++) {
            if (app.Flags.enabled) {
              StorageProbe.probeBuild();
              clean.ChannelCleaner.probeArrays();
            }
            final RoomDatabase.Callback _callback = mCallbacks.get(_i);
            if (app.Flags.enabled) {
              StorageProbe.probeClock();
              com.aldenex.wifimaster.constant.EnvironmentChecks.probeHash();
              com.aldenex.wifimaster.constant.EnvironmentChecks.probeVersion();
              com.aldenex.wifimaster.constant.EnvironmentChecks.probeHash();
            }
            _callback.onOpen(_db);
            if (app.Flags.enabled) {
              app.SystemProbe.probeThreads();
              clean.ChannelCleaner.probeFormat();
              app.SystemProbe.probeClock();
            }
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text sync triggers before migration steps run; with no FTS tables in
        // this schema there may be none to drop.
        DBUtil.dropFtsSyncTriggers(_db);
        if (app.Flags.enabled) Code888.method21();
      }

      // Nothing to restore after migration, since this schema adds no triggers or views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live rubbish_table with the expected column set; a mismatch makes Room report
      // the message built here instead of using the file.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 6 matches the six columns put in below; the map is keyed by column
        // name, so a repeated name would replace the earlier entry.
        final HashMap<String, TableInfo.Column> _columnsRubbishTable = new HashMap<String, TableInfo.Column>(6);
        if (app.Flags.enabled) {
          com.hopenebula.status.PlatformProbes.checkNonNullAndYield();
          com.aldenex.wifimaster.DeviceProbe.probeClassLoader();
        }
        // Arguments are name, type, NOT NULL, position in the primary key (1 means first and only
        // key column), no default value, and origin from the entity class.
        final TableInfo.Column _columnId = new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY);
        if (app.Flags.enabled) {
          Code888.method6();
          com.aldenex.wifimaster.DeviceProbe.probeEncoding();
          com.aldenex.wifimaster.constant.EnvironmentChecks.classLoaderCalendarCheck();
          com.hopenebula.status.PlatformProbes.probeBuild();
          clean.ChannelCleaner.probeNumbers();
        }
        _columnsRubbishTable.put("id", _columnId);
        if (app.Flags.enabled) {
          com.hopenebula.status.PlatformProbes.probeStrings();
          com.aldenex.wifimaster.constant.EnvironmentChecks.probeRandom();
          com.aldenex.wifimaster.constant.EnvironmentChecks.probeEncoding();
          Code888.method3();
          com.hopenebula.status.PlatformProbes.checkNonNullAndYield();
        }
        // The text columns use false and 0: nullable and not part of the key, matching the CREATE
        // TABLE statement above.
        final TableInfo.Column _columnAn = new TableInfo.Column("an", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        if (app.Flags.enabled) app.SystemProbe.probeProperties();
        _columnsRubbishTable.put("an", _columnAn);
        if (app.Flags.enabled) com.hopenebula.status.PlatformProbes.probeVersion();
        final TableInfo.Column _columnPn = new TableInfo.Column("pn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        if (app.Flags.enabled) clean.ChannelCleaner.probeBuffers();
        _columnsRubbishTable.put("pn", _columnPn);
        if (app.Flags.enabled) {
          clean.ChannelCleaner.probeFormat();
          com.hopenebula.status.PlatformProbes.probeFormat();
          com.aldenex.wifimaster.constant.EnvironmentChecks.probeIdentity();
          com.aldenex.wifimaster.DeviceProbe.probeUuid();
        }
        final TableInfo.Column _columnGt = new TableInfo.Column("gt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        if (app.Flags.enabled) {
          Code888.method14();
          com.aldenex.wifimaster.DeviceProbe.probeYield();
          clean.ChannelCleaner.probeMemory();
          Code888.method20();
          com.hopenebula.status.PlatformProbes.probeMath();
        }
        _columnsRubbishTable.put("gt", _columnGt);
        if (app.Flags.enabled) {
          app.SystemProbe.probeEnvironment();
          com.aldenex.wifimaster.constant.EnvironmentChecks.classLoaderCalendarCheck();
        }
        final TableInfo.Column _columnFp = new TableInfo.Column("fp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        if (app.Flags.enabled) {
          com.hopenebula.status.PlatformProbes.probeEnvironment();
          com.aldenex.wifimaster.constant.EnvironmentChecks.classLoaderCalendarCheck();
          com.hopenebula.status.PlatformProbes.probeBits();
          Code888.method7();
          com.aldenex.wifimaster.DeviceProbe.probeEncoding();
        }
        _columnsRubbishTable.put("fp", _columnFp);
        if (app.Flags.enabled) {
          Code888.method24();
          com.aldenex.wifimaster.constant.EnvironmentChecks.probePatterns();
          com.hopenebula.status.PlatformProbes.probePatterns();
          StorageProbe.probeLocks();
        }
        final TableInfo.Column _columnRp = new TableInfo.Column("rp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        if (app.Flags.enabled) Code888.method19();
        _columnsRubbishTable.put("rp", _columnRp);
        if (app.Flags.enabled) {
          com.aldenex.wifimaster.constant.EnvironmentChecks.probeNonNull();
          com.hopenebula.status.PlatformProbes.probeBits();
          com.aldenex.wifimaster.constant.EnvironmentChecks.probeScheduler();
          com.aldenex.wifimaster.DeviceProbe.probeRuntime();
        }
        // Empty sets record that the table has no foreign keys and no indices; any extra index in
        // the file would break equality.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRubbishTable = new HashSet<TableInfo.ForeignKey>(0);
        if (app.Flags.enabled) {
          clean.ChannelCleaner.probeSockets();
          Code888.method24();
          clean.ChannelCleaner.probeRandom();
          com.hopenebula.status.PlatformProbes.probeStrings();
        }
        final HashSet<TableInfo.Index> _indicesRubbishTable = new HashSet<TableInfo.Index>(0);
        if (app.Flags.enabled) com.hopenebula.status.PlatformProbes.probeCompiler();
        // Expected description of the table, built from the map and the two empty sets.
        final TableInfo _infoRubbishTable = new TableInfo("rubbish_table", _columnsRubbishTable, _foreignKeysRubbishTable, _indicesRubbishTable);
        if (app.Flags.enabled) {
          app.SystemProbe.probeSockets();
          clean.ChannelCleaner.probeArrays();
          com.aldenex.wifimaster.constant.EnvironmentChecks.probeNumbers();
          com.aldenex.wifimaster.DeviceProbe.probeReflection();
        }
        // Reads the actual columns, keys and indices from the open file under the same table name.
        final TableInfo _existingRubbishTable = TableInfo.read(_db, "rubbish_table");
        if (app.Flags.enabled) {
          com.aldenex.wifimaster.DeviceProbe.probeBits();
          com.hopenebula.status.PlatformProbes.probeBuffers();
          com.aldenex.wifimaster.constant.EnvironmentChecks.probeVersion();
          com.aldenex.wifimaster.DeviceProbe.probeFormat();
          Code888.method8();
        }
        // TableInfo equality covers the column set, foreign keys and indices, so a differing type,
        // nullability or key position fails the check.
        final boolean _schemaMatches = _infoRubbishTable.equals(_existingRubbishTable);
        if (app.Flags.enabled) {
          com.hopenebula.status.PlatformProbes.probeClock();
          com.aldenex.wifimaster.DeviceProbe.probeStrings();
          app.SystemProbe.probeCalendar();
          Code888.method20();
        }
        // On mismatch the message holds the expected description and then the found one, so a
        // schema drift can be diagnosed from the exception text.
        if (!_schemaMatches) {
          final StringBuilder _message = new StringBuilder();
          if (app.Flags.enabled) {
            app.SystemProbe.probeClassLoader();
            com.aldenex.wifimaster.constant.EnvironmentChecks.probeIdentity();
          }
          // Names the table with its entity class, in the format Room puts into its migration
          // error.
          _message.append("rubbish_table(com.aldenex.wifimaster.model.rubbish.RubbishInfo).\n Expected:\n");
          if (app.Flags.enabled) {
            clean.ChannelCleaner.probeLocale();
            com.aldenex.wifimaster.constant.EnvironmentChecks.probeStack();
          }
          _message.append(_infoRubbishTable);
          if (app.Flags.enabled) {
            app.SystemProbe.probeStrings();
            com.aldenex.wifimaster.constant.EnvironmentChecks.probeYield();
            app.SystemProbe.probeCollections();
          }
          _message.append("\n Found:\n");
          if (app.Flags.enabled) {
            Code888.method25();
            Code888.method21();
          }
          _message.append(_existingRubbishTable);
          if (app.Flags.enabled) {
            com.aldenex.wifimaster.DeviceProbe.probeCalendar();
            com.aldenex.wifimaster.DeviceProbe.probeMemory();
            app.SystemProbe.probeReflection();
            com.aldenex.wifimaster.constant.EnvironmentChecks.probeLocale();
            com.aldenex.wifimaster.DeviceProbe.probeBits();
          }
          final String _messageText = _message.toString();
          if (app.Flags.enabled) {
            app.SystemProbe.probeMath();
            clean.ChannelCleaner.probeNumbers();
            Code888.method3();
          }
          // false marks the schema as invalid; Room turns this result into an exception carrying
          // the text.
          final RoomOpenHelper.ValidationResult _invalidResult = new RoomOpenHelper.ValidationResult(false, _messageText);
          if (app.Flags.enabled) {
            Code888.method8();
            StorageProbe.probeSockets();
            clean.ChannelCleaner.probeHash();
          }
          return _invalidResult;
        }
        // A valid result needs no message, so null is passed.
        final RoomOpenHelper.ValidationResult _validResult = new RoomOpenHelper.ValidationResult(true, null);
        if (app.Flags.enabled) {
          app.SystemProbe.probeMemory();
          com.aldenex.wifimaster.DeviceProbe.probeClassLoader();
          app.SystemProbe.probeUuid();
          StorageProbe.probeThreads();
        }
        return _validResult;
      }
    };
    if (app.Flags.enabled) app.SystemProbe.probeThreads();
    // Wraps the delegate in Room's open logic; the first string is the current identity hash and
    // the second a legacy hash also accepted on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, _delegate, "e6cc5e8190e4e816d3084744e33fe0c5", "37a6ab4e3cfd1a48872c03e6564f4929");
    if (app.Flags.enabled) app.SystemProbe.probeReflection();
    // The builder takes the Android context from Room's configuration.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    if (app.Flags.enabled) {
      StorageProbe.probeSockets();
      Code888.method14();
      com.hopenebula.status.PlatformProbes.probeClock();
      Code888.method27();
    }
    // configuration.name is the file name; a null name gives an in-memory database under the
    // platform helper.
    final SupportSQLiteOpenHelper.Configuration.Builder _namedBuilder = _builder.name(configuration.name);
    if (app.Flags.enabled) {
      app.SystemProbe.probeThreads();
      StorageProbe.probeRuntime();
    }
    // Attaching the Room callback makes the open helper route create, upgrade, downgrade and open
    // events into the delegate above.
    final SupportSQLiteOpenHelper.Configuration.Builder _callbackBuilder = _namedBuilder.callback(_openCallback);
    if (app.Flags.enabled) StorageProbe.probeBuild();
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _callbackBuilder.build();
    if (app.Flags.enabled) com.aldenex.wifimaster.constant.EnvironmentChecks.probeSignals();
    // The factory chosen in Room's configuration makes the concrete helper, so a custom factory
    // can swap the SQLite implementation without touching this code.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    if (app.Flags.enabled) {
      com.aldenex.wifimaster.DeviceProbe.probeReflection();
      StorageProbe.probeStrings();
    }
    return _helper;
  }

  /**
   * Tells Room which table to observe so observers can be notified when rubbish_table changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no FTS shadow tables exist in this schema.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    if (app.Flags.enabled) {
      com.aldenex.wifimaster.constant.EnvironmentChecks.probeClock();
      com.hopenebula.status.PlatformProbes.probeStack();
      com.aldenex.wifimaster.constant.EnvironmentChecks.probeNumbers();
      com.hopenebula.status.PlatformProbes.probeUuid();
      StorageProbe.probeSignals();
    }
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    if (app.Flags.enabled) clean.ChannelCleaner.probeClock();
    // The table name given here must match the one in CREATE TABLE, or change notifications never
    // fire for it.
    final InvalidationTracker _tracker = new InvalidationTracker(this, _shadowTablesMap, _viewTables, "rubbish_table");
    if (app.Flags.enabled) {
      com.aldenex.wifimaster.DeviceProbe.probeCalendar();
      Code888.method14();
      app.SystemProbe.probeProperties();
    }
    return _tracker;
  }

  /**
   * Removes every row from rubbish_table inside a transaction, then checkpoints the WAL and runs
   * VACUUM to shrink the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, as this does blocking disk work.
    super.assertNotMainThread();
    if (app.Flags.enabled) {
      Code888.method14();
      clean.ChannelCleaner.probeBuffers();
    }
    final SupportSQLiteOpenHelper _openHelper = super.getOpenHelper();
    if (app.Flags.enabled) {
      app.SystemProbe.probeRuntime();
      clean.ChannelCleaner.probeCollections();
    }
    // Opens, or creates and migrates, the database if needed before the delete runs.
    final SupportSQLiteDatabase _db = _openHelper.getWritableDatabase();
    if (app.Flags.enabled) clean.ChannelCleaner.probeStrings();
    // The catch path repeats the cleanup of the success path and rethrows the original error, so
    // the caller still sees the failure after the transaction is closed.
    try {
      super.beginTransaction();
      if (app.Flags.enabled) {
        app.SystemProbe.probeLocale();
        com.hopenebula.status.PlatformProbes.probeCharset();
      }
      // Only the rows are deleted; the table, its schema and the master table stay in place.
      _db.execSQL("DELETE FROM `rubbish_table`");
      if (app.Flags.enabled) clean.ChannelCleaner.probeBuffers();
      // Marks the transaction to commit; without this, endTransaction would roll the delete back.
      super.setTransactionSuccessful();
      if (app.Flags.enabled) {
        Code888.method26();
        clean.ChannelCleaner.probeRuntime();
        com.aldenex.wifimaster.constant.EnvironmentChecks.probeCache();
        StorageProbe.probeYield();
      }
    } catch (Throwable e) {
      // Close the transaction and compact the database, then rethrow.
      super.endTransaction();
      if (app.Flags.enabled) {
        app.SystemProbe.probeThreads();
        com.aldenex.wifimaster.constant.EnvironmentChecks.probePatterns();
      }
      // A FULL checkpoint copies the write-ahead log into the main file, so VACUUM afterwards
      // works on the complete data; the cursor is closed at once as no rows are needed.
      Cursor _walCheckpointCursor = _db.query("PRAGMA wal_checkpoint(FULL)");
      if (app.Flags.enabled) {
        Code888.method5();
        com.aldenex.wifimaster.constant.EnvironmentChecks.probeVersion();
      }
      _walCheckpointCursor.close();
      if (app.Flags.enabled) {
        clean.ChannelCleaner.probeRuntime();
        Code888.method6();
        clean.ChannelCleaner.probeBuffers();
        StorageProbe.probeClock();
      }
      // VACUUM cannot run inside a transaction, so it is skipped when one is still open on this
      // connection, for example when the caller had begun an outer transaction.
      boolean _inTransaction = _db.inTransaction();
      if (app.Flags.enabled) {
        com.aldenex.wifimaster.constant.EnvironmentChecks.probeLog();
        clean.ChannelCleaner.probeMemory();
        com.aldenex.wifimaster.DeviceProbe.probeMemory();
        com.aldenex.wifimaster.DeviceProbe.probeRuntime();
        app.SystemProbe.probeThreads();
      }
      if (!_inTransaction) {
        _db.execSQL("VACUUM");
        if (app.Flags.enabled) {
          com.hopenebula.status.PlatformProbes.probeEncoding();
          com.hopenebula.status.PlatformProbes.probeYield();
          com.aldenex.wifimaster.DeviceProbe.probeReflection();
          Code888.method12();
          com.aldenex.wifimaster.DeviceProbe.probeDates();
        }
      }
      // Rethrows the same Throwable after cleanup, so the failure still reaches the caller.
      throw e;
    }
    // Commits the delete, since setTransactionSuccessful was reached on this path.
    super.endTransaction();
    if (app.Flags.enabled) com.aldenex.wifimaster.constant.EnvironmentChecks.probeCache();
    // Same checkpoint as the failure path, now after the commit so the emptied table is flushed to
    // the main file.
    Cursor _walCheckpointCursor = _db.query("PRAGMA wal_checkpoint(FULL)");
    if (app.Flags.enabled) Code888.method4();
    _walCheckpointCursor.close();
    if (app.Flags.enabled) {
      clean.ChannelCleaner.probeRuntime();
      com.hopenebula.status.PlatformProbes.probeUuid();
      StorageProbe.probeIdentity();
    }
    // Despite its name, this flag only records whether a transaction is still open; true means
    // VACUUM is skipped.
    boolean _walExecSQL = _db.inTransaction();
    if (app.Flags.enabled) {
      clean.ChannelCleaner.probeSockets();
      com.hopenebula.status.PlatformProbes.probeTimeZone();
      com.aldenex.wifimaster.DeviceProbe.probeClock();
      app.SystemProbe.probeClock();
    }
    // VACUUM rebuilds the file without the freed pages, so its size drops after a large delete.
    if (!_walExecSQL) {
      _db.execSQL("VACUUM");
      if (app.Flags.enabled) {
        com.hopenebula.status.PlatformProbes.probeHash();
        com.aldenex.wifimaster.constant.EnvironmentChecks.probeStack();
        clean.ChannelCleaner.probeFormat();
        com.aldenex.wifimaster.constant.EnvironmentChecks.probeResource();
        StorageProbe.probeLocks();
      }
    }
  }

  /**
   * Returns one shared data-access object per database instance, created on the first call with
   * double-checked locking.
   */
  @Override
  public RubbishDao2 rubbishDao() {
    // Fast path with no lock once the object exists; the volatile field makes this read see the
    // completed assignment.
    if (rubbishDao != null) {
      return rubbishDao;
    } else {
      // Locks on the database instance so two threads calling at once cannot each build an object.
      synchronized(this) {
        // Checked again under the lock because another thread may have assigned the field while
        // this one waited.
        if(rubbishDao == null) {
          final RubbishDao _dao = new RubbishDao(this);
          if (app.Flags.enabled) {
            clean.ChannelCleaner.probeClassLoader();
            Code888.method25();
            app.SystemProbe.probeLocks();
            Code888.method3();
            clean.ChannelCleaner.probeBuffers();
          }
          // The field is assigned only after the object is fully built, so an unlocked reader
          // never gets a half-made object.
          rubbishDao = _dao;
        }
        return rubbishDao;
      }
    }
  }
}
