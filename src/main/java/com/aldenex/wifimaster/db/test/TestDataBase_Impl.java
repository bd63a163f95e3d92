/*
 * Room implementation of a database with one table, rubbish_table, which Room opens through a
 * SupportSQLiteOpenHelper built in createOpenHelper. The anonymous delegate creates the schema and
 * stamps room_master_table with an identity hash that RoomOpenHelper compares on later opens. It
 * drops the table for destructive migrations, checks the on-disk schema against the expected
 * column set, and passes create, open and destructive-migration events to every callback in
 * mCallbacks. createInvalidationTracker watches only rubbish_table, and clearAllTables empties it
 * inside a transaction before checkpointing and vacuuming. backupDao builds one RubbishDao_Impl
 * the first time it is called and caches it. Calls guarded by app.Flags.enabled are mixed between
 * these steps; none of their results are read by the surrounding code.
 */
package com.aldenex.wifimaster.db.test;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import clean.ChannelCleaner;

import com.hopemobi.ak.Code888;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Final subclass supplying the abstract hooks of TestDataBase; Room calls createOpenHelper and
 * createInvalidationTracker while it initialises the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TestDataBase_Impl extends TestDataBase {
  // Cached DAO shared by all callers; volatile so that a reference written inside the synchronized
  // block in backupDao is fully visible to threads that read it on the unlocked fast path.
  private volatile BackupDao backupDao;

  // Wires the schema delegate into a RoomOpenHelper, then asks the configured factory for the
  // helper that actually opens the SQLite file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version RoomOpenHelper compares with the version stored in the file
    // to choose between create, migrate and plain open.
    final RoomOpenHelper.Delegate _delegate = new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column list here must stay in step with the TableInfo built in onValidateSchema: id
        // is the not-null autoincrement key, and the five text columns accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rubbish_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `an` TEXT, `pn` TEXT, `gt` TEXT, `fp` TEXT, `rp` TEXT)");
        if(app.Flags.enabled){com.hopenebula.status.PlatformProbes.probeCalendarAndCompiler();com.aldenex.wifimaster.DeviceProbe.probeCompiler();}
        // Room's bookkeeping table, holding one row that records which schema the file was created
        // with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        if(app.Flags.enabled){SystemProbe.localeOnly();Code888.probeLocaleCalendarLock();com.aldenex.wifimaster.DeviceProbe.collectEnvironmentInfo();featureflags.SystemProbe.probeResource();SystemProbe.purgeBuffers();}
        // The fixed id 42 plus INSERT OR REPLACE keeps at most one row; the hash must equal the
        // identity hash given to RoomOpenHelper below, or a later open reports a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6cc5e8190e4e816d3084744e33fe0c5')");
        if(app.Flags.enabled){com.aldenex.wifimaster.constant.EnvironmentChecks.probeResourceLocksStub();}
      }

      // Used for destructive migration: only rubbish_table is dropped, and room_master_table is
      // left for createAllTables to overwrite.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `rubbish_table`");
        if(app.Flags.enabled){Code888.probeSocketUuidYield();SystemProbe.flushSession();ChannelCleaner.purgeChannel();com.aldenex.wifimaster.DeviceProbe.disableCompiler();SystemProbe.cloneCalendar();}
        // A null list means no callbacks were registered, so nothing is notified.
        final List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if(app.Flags.enabled){ChannelCleaner.resetChannel();Code888.probeStackSocketHash();}
        if (_callbacks != null) {
          final List<RoomDatabase.Callback> _sizeList = mCallbacks;
          if(app.Flags.enabled){featureflags.SystemProbe.scanLoadedClasses();com.aldenex.wifimaster.constant.EnvironmentChecks.checkClassLoader();com.aldenex.wifimaster.DeviceProbe.clearCalendarAndNameUuidStub();com.aldenex.wifimaster.constant.EnvironmentChecks.checkIdentity();com.aldenex.wifimaster.constant.EnvironmentChecks.hashCurrentThread();}
          // The size is read once before the loop, so a callback added while the loop runs is not
          // notified in this pass.
          final int _size = _sizeList.size();
          if(app.Flags.enabled){ChannelCleaner.flushChannel();}
          for (int _i = 0; _i < _size; _i++) {
            final List<RoomDatabase.Callback> _current = mCallbacks;
            if(app.Flags.enabled){com.aldenex.wifimaster.db.DeviceProbe.propsDisableHash();com.aldenex.wifimaster.constant.EnvironmentChecks.compileClassesProbe();com.hopenebula.status.PlatformProbes.probeCompileProperties();}
            final RoomDatabase.Callback _callback = _current.get(_i);
            if(app.Flags.enabled){com.hopenebula.status.PlatformProbes.readSystemDefaults();}
            // Each callback hears about the destructive migration after the table has already been
            // dropped, in the order the callbacks were registered.
            _callback.onDestructiveMigration(_db);
            if(app.Flags.enabled){com.hopenebula.status.PlatformProbes.probeCompileProperties();}
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a brand-new file, so callbacks see the
      // empty tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        final List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if(app.Flags.enabled){ChannelCleaner.closeChannel();com.hopenebula.status.PlatformProbes.clearPropertyAndCloneCalendar();}
        if (_callbacks != null) {
          final List<RoomDatabase.Callback> _sizeList = mCallbacks;
          if(app.Flags.enabled){com.hopenebula.status.PlatformProbes.probeClassLoaderResources();com.aldenex.wifimaster.db.DeviceProbe.disableAndPackage();ChannelCleaner.scanChannel();}
          final int _size = _sizeList.size();
          if(app.Flags.enabled){ChannelCleaner.trimChannel();ChannelCleaner.scanChannel();}
          for (int _i = 0; _i < _size; _i++) {
            final List<RoomDatabase.Callback> _current = mCallbacks;
            if(app.Flags.enabled){SystemProbe.readSystemProperty();com.aldenex.wifimaster.constant.EnvironmentChecks.checkLocale();com.hopenebula.status.PlatformProbes.flushSession();com.aldenex.wifimaster.constant.EnvironmentChecks.sweepCache();featureflags.SystemProbe.probeResourceAndEnv();}
            final RoomDatabase.Callback _callback = _current.get(_i);
            if(app.Flags.enabled){featureflags.SystemProbe.checkHashAndYield();ChannelCleaner.lockChannel();com.aldenex.wifimaster.constant.EnvironmentChecks.checkIdentity();}
            // Callbacks run in list order; an exception from one stops the rest from being called.
            _callback.onCreate(_db);
            if(app.Flags.enabled){SystemProbe.localeOnly();com.aldenex.wifimaster.db.DeviceProbe.identityAndClone();}
          }
        }
      }

      // Runs on every open, after any create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase has to be set before the tracker is initialised and before the callbacks run,
        // because both work through this connection.
        mDatabase = _db;
        if(app.Flags.enabled){com.aldenex.wifimaster.DeviceProbe.clearCalendarAndNameUuidStub();com.aldenex.wifimaster.DeviceProbe.stringifyObjects();com.aldenex.wifimaster.DeviceProbe.disableCompiler();}
        // Prepares invalidation tracking on this connection so observers of rubbish_table are told
        // about later writes.
        internalInitInvalidationTracker(_db);
        if(app.Flags.enabled){com.aldenex.wifimaster.db.DeviceProbe.hashObjects();com.aldenex.wifimaster.DeviceProbe.wakeCalendar();com.aldenex.wifimaster.DeviceProbe.printMarker();featureflags.SystemProbe.listPackagesAndCompile();com.aldenex.wifimaster.constant.EnvironmentChecks.probeResourceStreamAndNotify();}
        if(app.Flags.enabled){featureflags.SystemProbe.readDefaults();featureflags.SystemProbe.readDefaults();}
        final List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if(app.Flags.enabled){com.aldenex.wifimaster.db.DeviceProbe.uuidAndThreadNames();}
        if (_callbacks != null) {
          final List<RoomDatabase.Callback> _sizeList = mCallbacks;
          if(app.Flags.enabled){SystemProbe.formatNumber();Code888.probeEnvConsole();ChannelCleaner.rewindChannel();}
          final int _size = _sizeList.size();
          if(app.Flags.enabled){featureflags.SystemProbe.countThreads();}
          for (int _i = 0; _i < _size; _i++) {
            final List<RoomDatabase.Callback> _current = mCallbacks;
            if(app.Flags.enabled){com.aldenex.wifimaster.db.DeviceProbe.clearCalendar();com.aldenex.wifimaster.DeviceProbe.printMarker();}
            final RoomDatabase.Callback _callback = _current.get(_i);
            if(app.Flags.enabled){ChannelCleaner.drainChannel();}
            // Open callbacks receive the same connection that was just stored in mDatabase.
            _callback.onOpen(_db);
            if(app.Flags.enabled){Code888.probeUuidYield();ChannelCleaner.trimChannel();}
          }
        }
      }

      // Called before migrations run; FTS sync triggers are removed so a migration cannot trip
      // over them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
        if(app.Flags.enabled){com.hopenebula.status.PlatformProbes.probeLocale();com.aldenex.wifimaster.db.DeviceProbe.checkPackage();}
      }

      // Left empty because the schema declares no views or FTS tables that would need rebuilding
      // after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // RoomOpenHelper calls this to confirm the file's real schema equals what the entity
      // declares, returning a failure result instead of throwing.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 6 matches the six columns added below.
        final HashMap<String, TableInfo.Column> _columnsRubbishTable = new HashMap<String, TableInfo.Column>(6);
        if(app.Flags.enabled){com.aldenex.wifimaster.DeviceProbe.stringifyObjects();featureflags.SystemProbe.probeResource();SystemProbe.purgeBuffers();com.hopenebula.status.PlatformProbes.clearPropertyAndCloneCalendar();Code888.probeLocaleCalendarLock();}
        // Arguments are name, SQL type, notNull, primary-key position, default value and origin;
        // id is not-null at key position 1, whereas each text column below passes false and 0
        // because it is nullable and outside the key.
        final TableInfo.Column columnId = new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY);
        if(app.Flags.enabled){com.aldenex.wifimaster.DeviceProbe.countActiveThreads();com.aldenex.wifimaster.db.DeviceProbe.disableWarningAndRandomUuid();featureflags.SystemProbe.clearCalendarAndCompile();Code888.printBanner();com.aldenex.wifimaster.db.DeviceProbe.uuidFormatClone();}
        _columnsRubbishTable.put("id", columnId);
        if(app.Flags.enabled){ChannelCleaner.closeChannel();SystemProbe.parseAndToString();com.aldenex.wifimaster.db.DeviceProbe.notifyCalendarAndToString();com.hopenebula.status.PlatformProbes.compareCalendarBefore();}
        final TableInfo.Column columnAn = new TableInfo.Column("an", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        if(app.Flags.enabled){com.aldenex.wifimaster.constant.EnvironmentChecks.checkPermissions();featureflags.SystemProbe.probeEnvAndCalendar();featureflags.SystemProbe.formatDateListPackages();}
        _columnsRubbishTable.put("an", columnAn);
        if(app.Flags.enabled){ChannelCleaner.purgeChannel();com.aldenex.wifimaster.DeviceProbe.readPropertiesAndConsole();}
        final TableInfo.Column columnPn = new TableInfo.Column("pn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        if(app.Flags.enabled){ChannelCleaner.drainChannel();featureflags.SystemProbe.parseUuid();}
        _columnsRubbishTable.put("pn", columnPn);
        if(app.Flags.enabled){com.aldenex.wifimaster.constant.EnvironmentChecks.cloneCalendar();com.aldenex.wifimaster.constant.EnvironmentChecks.hashCurrentThread();SystemProbe.sweepCache();featureflags.SystemProbe.flushSession();ChannelCleaner.sweepChannel();}
        final TableInfo.Column columnGt = new TableInfo.Column("gt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        if(app.Flags.enabled){com.aldenex.wifimaster.DeviceProbe.printMarker();featureflags.SystemProbe.checkSocketsAndLock();SystemProbe.consoleAndParse();SystemProbe.printAndFormatDate();}
        _columnsRubbishTable.put("gt", columnGt);
        if(app.Flags.enabled){ChannelCleaner.trimChannel();com.hopenebula.status.PlatformProbes.clearPropertyAndCloneCalendar();featureflags.SystemProbe.probeResource();}
        final TableInfo.Column columnFp = new TableInfo.Column("fp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        if(app.Flags.enabled){SystemProbe.disableOnly();featureflags.SystemProbe.notifyStub();ChannelCleaner.releaseChannel();Code888.probeSocketOptions();}
        _columnsRubbishTable.put("fp", columnFp);
        if(app.Flags.enabled){SystemProbe.drainStub();com.aldenex.wifimaster.constant.EnvironmentChecks.hashCurrentThread();}
        final TableInfo.Column columnRp = new TableInfo.Column("rp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        if(app.Flags.enabled){Code888.probeLocaleIdentity();com.aldenex.wifimaster.db.DeviceProbe.sweepCache();com.aldenex.wifimaster.constant.EnvironmentChecks.checkLocale();SystemProbe.compareDates();}
        _columnsRubbishTable.put("rp", columnRp);
        if(app.Flags.enabled){featureflags.SystemProbe.resetCalendar();}
        // Both sets are empty because no foreign keys or indices are declared, so an index or
        // foreign key found on disk makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRubbishTable = new HashSet<TableInfo.ForeignKey>(0);
        if(app.Flags.enabled){SystemProbe.lockMonitor();com.hopenebula.status.PlatformProbes.readProperties();}
        final HashSet<TableInfo.Index> _indicesRubbishTable = new HashSet<TableInfo.Index>(0);
        if(app.Flags.enabled){ChannelCleaner.closeChannel();com.aldenex.wifimaster.db.DeviceProbe.listPackages();Code888.probeEnvConsole();}
        final TableInfo _infoRubbishTable = new TableInfo("rubbish_table", _columnsRubbishTable, _foreignKeysRubbishTable, _indicesRubbishTable);
        if(app.Flags.enabled){Code888.probeHashCalendar();ChannelCleaner.reapChannel();com.hopenebula.status.PlatformProbes.clearPropertyAndCloneCalendar();com.aldenex.wifimaster.DeviceProbe.nameUuid();}
        // Reads the table's actual columns, foreign keys and indices from the open file.
        final TableInfo _existingRubbishTable = TableInfo.read(_db, "rubbish_table");
        if(app.Flags.enabled){Code888.probeStackSocketHash();Code888.printBanner();com.aldenex.wifimaster.DeviceProbe.readCalendar();featureflags.SystemProbe.printAndFormatDate();SystemProbe.scanStub();}
        // Equality covers the table name, every column's type, nullability and key position, plus
        // the foreign keys and indices, so any one difference counts as a mismatch.
        final boolean _matches = _infoRubbishTable.equals(_existingRubbishTable);
        if(app.Flags.enabled){ChannelCleaner.resetChannel();com.hopenebula.status.PlatformProbes.purgeBuffers();SystemProbe.hashClearCompile();SystemProbe.consoleAndParse();}
        // On mismatch, the message pairs the expected and the found table descriptions so the
        // differing column or index can be located.
        if (!_matches) {
          final StringBuilder _message = new StringBuilder();
          if(app.Flags.enabled){com.aldenex.wifimaster.constant.EnvironmentChecks.checkProperties();}
          _message.append("rubbish_table(com.aldenex.wifimaster.db.test.TestRubbishInfo).\n Expected:\n");
          if(app.Flags.enabled){ChannelCleaner.trimChannel();featureflags.SystemProbe.formatTimestamp();}
          _message.append(_infoRubbishTable);
          if(app.Flags.enabled){com.aldenex.wifimaster.DeviceProbe.hashIdentity();SystemProbe.scanStub();com.aldenex.wifimaster.constant.EnvironmentChecks.sweepCache();}
          _message.append("\n Found:\n");
          if(app.Flags.enabled){com.aldenex.wifimaster.constant.EnvironmentChecks.cloneCalendar();com.aldenex.wifimaster.DeviceProbe.flushSession();ChannelCleaner.hashChannel();com.aldenex.wifimaster.db.DeviceProbe.uuidFromString();ChannelCleaner.drainChannel();}
          _message.append(_existingRubbishTable);
          if(app.Flags.enabled){com.aldenex.wifimaster.constant.EnvironmentChecks.checkConsole();}
          final String _text = _message.toString();
          if(app.Flags.enabled){com.aldenex.wifimaster.db.DeviceProbe.parseDates();com.aldenex.wifimaster.constant.EnvironmentChecks.checkTimeZone();Code888.probeLocaleIdentity();com.aldenex.wifimaster.db.DeviceProbe.calendarFromMillis();com.aldenex.wifimaster.constant.EnvironmentChecks.sweepCache();}
          // A false result carries the text, and RoomOpenHelper reports the failure using it.
          final RoomOpenHelper.ValidationResult _failure = new RoomOpenHelper.ValidationResult(false, _text);
          if(app.Flags.enabled){com.hopenebula.status.PlatformProbes.flushSession();}
          return _failure;
        }
        // A passing result needs no message, so null is used.
        final RoomOpenHelper.ValidationResult _success = new RoomOpenHelper.ValidationResult(true, null);
        if(app.Flags.enabled){ChannelCleaner.releaseChannel();}
        return _success;
      }
    };
    if(app.Flags.enabled){featureflags.SystemProbe.probeEnvironment();featureflags.SystemProbe.hideWarningsAndThreads();com.aldenex.wifimaster.constant.EnvironmentChecks.checkEnvironment();}
    // The first hash must equal the value written into room_master_table by createAllTables; the
    // second is the legacy hash RoomOpenHelper also accepts when checking older files.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, _delegate, "e6cc5e8190e4e816d3084744e33fe0c5", "37a6ab4e3cfd1a48872c03e6564f4929");
    if(app.Flags.enabled){com.aldenex.wifimaster.constant.EnvironmentChecks.purgeBuffers();Code888.probeUuidStackTraces();featureflags.SystemProbe.purgeBuffers();com.aldenex.wifimaster.constant.EnvironmentChecks.checkCompiler();}
    // The builder needs the application context; the name and the callback are added next.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    if(app.Flags.enabled){com.hopenebula.status.PlatformProbes.readSystemDefaults();com.aldenex.wifimaster.db.DeviceProbe.readResource();featureflags.SystemProbe.probeResourceAndEnv();featureflags.SystemProbe.probeResourceAndEnv();com.hopenebula.status.PlatformProbes.probeTimeZone();}
    // configuration.name selects the database file; a null name gives an in-memory database under
    // SupportSQLiteOpenHelper's rules.
    final SupportSQLiteOpenHelper.Configuration.Builder _namedBuilder = _builder.name(configuration.name);
    if(app.Flags.enabled){com.aldenex.wifimaster.constant.EnvironmentChecks.flushSession();ChannelCleaner.purgeChannel();com.aldenex.wifimaster.DeviceProbe.lockResources();featureflags.SystemProbe.formatCurrentDate();}
    // Attaching the RoomOpenHelper as callback is what routes the helper's create, upgrade and
    // open events into the delegate above.
    final SupportSQLiteOpenHelper.Configuration.Builder _callbackBuilder = _namedBuilder.callback(_openCallback);
    if(app.Flags.enabled){ChannelCleaner.sweepChannel();ChannelCleaner.sweepChannel();ChannelCleaner.flushChannel();com.aldenex.wifimaster.DeviceProbe.disableCompiler();}
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _callbackBuilder.build();
    if(app.Flags.enabled){SystemProbe.sweepCache();com.aldenex.wifimaster.DeviceProbe.compareObjects();com.hopenebula.status.PlatformProbes.probeIdentity();Code888.probeUuidStackTraces();}
    // The factory taken from the Room configuration builds the concrete helper; no file is opened
    // until a database is first requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    if(app.Flags.enabled){Code888.probeUuidYield();com.aldenex.wifimaster.constant.EnvironmentChecks.checkClassLoader();com.hopenebula.status.PlatformProbes.probeConsole();com.hopenebula.status.PlatformProbes.probeThreads();}
    return _helper;
  }

  // Builds the tracker that maps table writes to observer notifications for this database.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables exist, so this map stays empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    if(app.Flags.enabled){com.aldenex.wifimaster.db.DeviceProbe.uuidFormatClone();featureflags.SystemProbe.readDefaults();ChannelCleaner.unlockChannel();com.aldenex.wifimaster.DeviceProbe.compareObjects();}
    // No database views are declared, so there are no view-to-table dependencies.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    if(app.Flags.enabled){com.aldenex.wifimaster.constant.EnvironmentChecks.checkSockets();SystemProbe.formatNumber();Code888.probeSocketOptions();com.aldenex.wifimaster.DeviceProbe.wakeCalendar();}
    // rubbish_table is the only table name passed in, so observers can register for that table
    // alone.
    InvalidationTracker _invTrackerResult = new InvalidationTracker(this, _shadowTablesMap, _viewTables, "rubbish_table");
    if(app.Flags.enabled){com.aldenex.wifimaster.db.DeviceProbe.formatDate();}
    return _invTrackerResult;
  }

  // Deletes every row while keeping the schema, then reclaims the freed file space.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    if(app.Flags.enabled){Code888.probeConsoleThreads();com.aldenex.wifimaster.db.DeviceProbe.packageDisableUuid();}
    final SupportSQLiteOpenHelper _openHelper = super.getOpenHelper();
    if(app.Flags.enabled){com.hopenebula.status.PlatformProbes.hashAndCompareCalendar();com.aldenex.wifimaster.db.DeviceProbe.identityHashAndHashNulls();com.aldenex.wifimaster.db.DeviceProbe.formatDateAndReadResource();com.hopenebula.status.PlatformProbes.purgeBuffers();featureflags.SystemProbe.checkSocketsAndLock();}
    // Uses the writable connection because DELETE and VACUUM both modify the file.
    final SupportSQLiteDatabase _db = _openHelper.getWritableDatabase();
    if(app.Flags.enabled){SystemProbe.yieldDisableThread();ChannelCleaner.clearChannel();featureflags.SystemProbe.probeEnvAndCalendar();com.hopenebula.status.PlatformProbes.probeCloneAndSockets();}
    try {
      // The DELETE runs through Room's own transaction methods so the invalidation tracker sees
      // the change.
      super.beginTransaction();
      if(app.Flags.enabled){com.aldenex.wifimaster.db.DeviceProbe.clearCalendar();com.aldenex.wifimaster.db.DeviceProbe.disableAndPackage();}
      // A DELETE without a WHERE clause removes all rows; because id is AUTOINCREMENT, SQLite
      // keeps its last-used value in sqlite_sequence, so the next row inserted does not reuse an
      // old id.
      _db.execSQL("DELETE FROM `rubbish_table`");
      if(app.Flags.enabled){com.aldenex.wifimaster.db.DeviceProbe.flushSession();com.aldenex.wifimaster.DeviceProbe.wakeCalendar();Code888.probeToString();Code888.probeSocketCalendar();}
      // Marks the transaction for commit; if anything throws before this point, endTransaction
      // rolls the delete back.
      super.setTransactionSuccessful();
      if(app.Flags.enabled){SystemProbe.holdsLockAndProps();}
    } catch (Throwable e) {
      // On failure the transaction ends without being marked successful, which rolls back the
      // delete; the cleanup below then runs before the original exception is rethrown.
      super.endTransaction();
      if(app.Flags.enabled){com.aldenex.wifimaster.constant.EnvironmentChecks.collectStackTraces();featureflags.SystemProbe.formatCurrentDate();featureflags.SystemProbe.flushSession();featureflags.SystemProbe.dumpStackTraces();}
      // A FULL checkpoint copies write-ahead-log pages back into the main database file.
      Cursor _p1 = _db.query("PRAGMA wal_checkpoint(FULL)");
      if(app.Flags.enabled){SystemProbe.disableOnly();com.aldenex.wifimaster.constant.EnvironmentChecks.checkThreads();}
      _p1.close();
      if(app.Flags.enabled){com.aldenex.wifimaster.constant.EnvironmentChecks.hashSocketUuid();SystemProbe.hashThreadName();com.aldenex.wifimaster.DeviceProbe.openSystemResourceStream();}
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      boolean _p2 = _db.inTransaction();
      if(app.Flags.enabled){Code888.probeHashCalendar();ChannelCleaner.releaseChannel();com.aldenex.wifimaster.db.DeviceProbe.parseDates();}
      if (!_p2) {
        _db.execSQL("VACUUM");
        if(app.Flags.enabled){SystemProbe.sweepCache();com.aldenex.wifimaster.DeviceProbe.scanPackages();com.hopenebula.status.PlatformProbes.probeSockets();featureflags.SystemProbe.notifyStub();Code888.probeCalendarProperties();}
      }
      // The original throwable is rethrown, so the caller still sees why the clear failed.
      throw e;
    }
    // Commits the delete on the success path, since setTransactionSuccessful was reached.
    super.endTransaction();
    if(app.Flags.enabled){Code888.probeSocketCalendar();ChannelCleaner.flushChannel();ChannelCleaner.closeChannel();featureflags.SystemProbe.parseUuid();com.hopenebula.status.PlatformProbes.disableCompilerAndIdentity();}
    Cursor _p1 = _db.query("PRAGMA wal_checkpoint(FULL)");
    if(app.Flags.enabled){SystemProbe.disableOnly();featureflags.SystemProbe.dumpStackTraces();ChannelCleaner.releaseChannel();SystemProbe.isNullCheck();}
    _p1.close();
    if(app.Flags.enabled){featureflags.SystemProbe.checkHashAndYield();ChannelCleaner.drainChannel();com.aldenex.wifimaster.db.DeviceProbe.identityCloneParse();SystemProbe.disableOnly();com.aldenex.wifimaster.constant.EnvironmentChecks.sweepCache();}
    boolean _p2 = _db.inTransaction();
    if(app.Flags.enabled){SystemProbe.consoleAndParse();}
    // With no enclosing transaction, VACUUM rebuilds the file to release the pages the deleted
    // rows had used.
    if (!_p2) {
      _db.execSQL("VACUUM");
      if(app.Flags.enabled){com.hopenebula.status.PlatformProbes.purgeBuffers();ChannelCleaner.flushChannel();Code888.probeHashCalendar();com.aldenex.wifimaster.db.DeviceProbe.propsDisableHash();SystemProbe.hashClearCompile();}
    }
  }

  // Lazily creates one RubbishDao_Impl, returned as BackupDao, and shares it across threads.
  @Override
  public BackupDao backupDao() {
    // Fast path without locking once the volatile field has been set.
    if (backupDao != null) {
      return backupDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check still
        // create only one instance.
        if(backupDao == null) {
          // The DAO keeps this database instance, so its queries run on this database's connection
          // and invalidation tracker.
          final RubbishDao_Impl _dao = new RubbishDao_Impl(this);
          if(app.Flags.enabled){Code888.probeSocketUuidYield();}
          backupDao = _dao;
        }
        return backupDao;
      }
    }
  }
}
