package com.aldenex.wifimaster.db.test;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.FeatureFlags;
import app.SystemProbe;
import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.constant.EnvironmentChecks;
import com.aldenex.wifimaster.db.DatabaseProbe;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO over rubbish_table. Each query method owns its cursor and pooled statement and
 * closes both on success and on failure. The Java fields map to the short column names id, an, pn,
 * gt, fp and rp.
 */
public final class RubbishDao_Impl implements BackupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RubbishItem> __insertionAdapterOfRubbishItem;

  public RubbishDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRubbishItem = new EntityInsertionAdapter<RubbishItem>(__db) {
      @Override
      public String createQuery() {
        // Nullif turns an id of 0 into NULL, so an item whose id is still 0 is never written with
        // key 0. With INSERT OR REPLACE, a row that hits an existing key or other uniqueness
        // constraint replaces the old row instead of failing.
        return "INSERT OR REPLACE INTO `rubbish_table` (`id`,`an`,`pn`,`gt`,`fp`,`rp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RubbishItem value) {
        // Binding is kept in bindItem, so the placeholder order lives in one place.
        bindItem(stmt, value);
        if (FeatureFlags.enabled) { PlatformProbes.probeClassPath(); DeviceProbe.hashDeviceId(); DeviceProbe.readDeviceModel(); SystemProbe.listPackages(); }
      }

      // Binds the item's columns in table order.
      public void bindItem(final SupportSQLiteStatement stmt, final RubbishItem value) {
        // Placeholders are 1-based and follow the column list in createQuery, so indexes 1 to 6
        // must change together with that list. The id is a primitive long, so it never needs a
        // null branch.
        stmt.bindLong(1, value.id);
        if (FeatureFlags.enabled) { Code888.probeCompilerCalendar(); DeviceProbe.hashDeviceId(); DeviceProbe.checkCalendarAndUuid(); }
        // Each nullable string goes through bindNull rather than bindString, because the platform
        // statement rejects a null passed to bindString. A null field is stored as SQL NULL.
        if (value.appName == null) {
          stmt.bindNull(2);
          if (FeatureFlags.enabled) { Code888.probeSocketOptions(); }
        } else {
          stmt.bindString(2, value.appName);
          if (FeatureFlags.enabled) { PlatformProbes.loadSystemClassLoader(); EmptyMarkerTwo.markStart(); DatabaseProbe.resetPackageCache(); EnvironmentChecks.checkEnvironment(); EnvironmentChecks.checkLocale(); }
        }
        if (value.packageName == null) {
          stmt.bindNull(3);
          if (FeatureFlags.enabled) { DatabaseProbe.listPackages(); SystemProbe.checkSocketsAndLock(); EmptyMarkerTwo.markEnd(); PlatformProbes.resetProbeState(); EnvironmentChecks.checkTimeZone(); }
        } else {
          stmt.bindString(3, value.packageName);
          if (FeatureFlags.enabled) { EnvironmentChecks.checkClassLoader(); }
        }
        if (value.type == null) {
          stmt.bindNull(4);
          if (FeatureFlags.enabled) { DatabaseProbe.checkHashes(); EmptyMarkerTwo.markPause(); Code888.probeCompilerCalendar(); ChannelCleaner.flushChannel(); DeviceProbe.refreshDeviceState(); }
        } else {
          stmt.bindString(4, value.type);
          if (FeatureFlags.enabled) { EmptyMarkerTwo.markEnd(); Code888.probeCompilerCalendar(); }
        }
        if (value.filePath == null) {
          stmt.bindNull(5);
          if (FeatureFlags.enabled) { PlatformProbes.probeIdentityAndUuid(); DeviceProbe.disableCompiler(); }
        } else {
          stmt.bindString(5, value.filePath);
          if (FeatureFlags.enabled) { EmptyMarkerTwo.markCheck(); PlatformProbes.hashUuidAndLoader(); }
        }
        if (value.rootPath == null) {
          stmt.bindNull(6);
          if (FeatureFlags.enabled) { SystemProbe.checkCalendarAndUuid(); SystemProbe.dumpStackTraces(); }
        } else {
          stmt.bindString(6, value.rootPath);
          if (FeatureFlags.enabled) { EnvironmentChecks.formatCurrentDate(); EnvironmentChecks.parseDateString(); DeviceProbe.clearCalendarAndUuid(); }
        }
      }
    };
  }

  @Override
  public void insertAll(final List<RubbishItem> infos) {
    // Room rejects this blocking call when a suspending transaction is active, so the check comes
    // before any work starts.
    __db.assertNotSuspendingTransaction();
    if (FeatureFlags.enabled) { ChannelCleaner.resetChannel(); DatabaseProbe.checkHashes(); EmptyMarkerTwo.markFlush(); DatabaseProbe.checkSchemaHash(); }
    // All rows go in one transaction, so either the whole list is stored or none of it is. An
    // empty list opens and commits a transaction that writes nothing.
    __db.beginTransaction();
    if (FeatureFlags.enabled) { SystemProbe.formatCurrentDate(); EnvironmentChecks.probeEnvLoader(); Code888.probeCompilerLocks(); }
    try {
      __insertionAdapterOfRubbishItem.insert(infos);
      if (FeatureFlags.enabled) { DeviceProbe.refreshDeviceState(); EmptyMarkerTwo.markReset(); SystemProbe.probeSocketState(); }
      // The success mark must come before endTransaction. Without it, endTransaction rolls back
      // every row inserted above.
      __db.setTransactionSuccessful();
      if (FeatureFlags.enabled) { DatabaseProbe.verifyTables(); PlatformProbes.probeThreads(); }
    } catch (Throwable e) {
      // No success mark was set on this path, so ending the transaction here rolls back every row.
      // The original error is then rethrown.
      __db.endTransaction();
      if (FeatureFlags.enabled) { EnvironmentChecks.checkLocks(); EmptyMarkerTwo.markClose(); }
      throw e;
    }
    // Normal path: this commits, because setTransactionSuccessful already ran.
    __db.endTransaction();
    if (FeatureFlags.enabled) { EmptyMarkerTwo.markClose(); EnvironmentChecks.checkCompiler(); PlatformProbes.probeTimeZone(); PlatformProbes.probeMemory(); ChannelCleaner.purgeChannel(); }
  }

  @Override
  public List<RubbishItem> queryAll() {
    final String _sql = "select * from rubbish_table";
    // The statement comes from Room's shared pool with no argument slots. It must be released on
    // every path, which the catch block and the code after the loop both do.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    if (FeatureFlags.enabled) { DatabaseProbe.formatDateAndReadResource(); DatabaseProbe.checkIndexes(); }
    __db.assertNotSuspendingTransaction();
    if (FeatureFlags.enabled) { ChannelCleaner.flushChannel(); }
    // The false flag keeps the result as a live cursor rather than an in-memory copy. The null
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    if (FeatureFlags.enabled) { EmptyMarkerTwo.markQuery(); }
    final List<RubbishItem> _result;
    try {
      // Column indexes are looked up by name, so the table's column order does not matter. A
      // missing column throws here, and the catch below still closes the cursor and releases the
      // statement.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      if (FeatureFlags.enabled) { PlatformProbes.probeDisplay(); ChannelCleaner.resetChannel(); SystemProbe.probeClassLoader(); }
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "an");
      if (FeatureFlags.enabled) { DeviceProbe.checkDeviceHash(); EnvironmentChecks.checkTimeZone(); Code888.probeCompilerCalendar(); Code888.probeLocaleIdentity(); EmptyMarkerTwo.markFlush(); }
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pn");
      if (FeatureFlags.enabled) { Code888.probeStackSocketHash(); EnvironmentChecks.checkProperties(); EnvironmentChecks.parseDateString(); SystemProbe.probeClassLoader(); DeviceProbe.readSystemProperties(); }
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "gt");
      if (FeatureFlags.enabled) { ChannelCleaner.closeChannel(); }
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "fp");
      if (FeatureFlags.enabled) { PlatformProbes.resetProbeState(); }
      final int _cursorIndexOfRootPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rp");
      if (FeatureFlags.enabled) { PlatformProbes.probeStorage(); }
      // The row count only sizes the list. An empty table gives an empty list, never null.
      final int _count = _cursor.getCount();
      if (FeatureFlags.enabled) { DatabaseProbe.listPackages(); EnvironmentChecks.checkThreads(); EnvironmentChecks.checkCalendar(); PlatformProbes.probeSystemProperties(); }
      _result = new ArrayList<RubbishItem>(_count);
      if (FeatureFlags.enabled) { EmptyMarkerTwo.markStep(); SystemProbe.probeThreadCount(); }
      // moveToNext starts before the first row and returns false after the last, so each row is
      // read exactly once.
      while(true) {
        final boolean _findNext = _cursor.moveToNext();
        if (FeatureFlags.enabled) { EnvironmentChecks.checkEnvironment(); EmptyMarkerTwo.markResume(); EnvironmentChecks.checkStackTrace(); ChannelCleaner.purgeChannel(); EmptyMarkerTwo.markRow(); }
        if (!(_findNext)) break;
        final RubbishItem _item;
        _item = new RubbishItem();
        if (FeatureFlags.enabled) { ChannelCleaner.openChannel(); EmptyMarkerTwo.markItem(); }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        if (FeatureFlags.enabled) { EmptyMarkerTwo.markNone(); Code888.probeCompilerCalendar(); }
        _item.id = _tmpId;
        final String _tmpAppName;
        // getString gives null for an SQL NULL, so a field stored as NULL comes back as null.
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        if (FeatureFlags.enabled) { PlatformProbes.hashUuidAndLoader(); ChannelCleaner.clearChannel(); DatabaseProbe.readDatabaseState(); PlatformProbes.probeRuntime(); }
        _item.appName = _tmpAppName;
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        if (FeatureFlags.enabled) { SystemProbe.probeSystemEnv(); Code888.probeUuidStackTraces(); PlatformProbes.probeBuildInfo(); }
        _item.packageName = _tmpPackageName;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        if (FeatureFlags.enabled) { EnvironmentChecks.checkCompiler(); Code888.probeUuidName(); EnvironmentChecks.probeEnvLoader(); EnvironmentChecks.checkUuid(); EnvironmentChecks.checkUuid(); }
        _item.type = _tmpType;
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        if (FeatureFlags.enabled) { Code888.probeUuidStackTraces(); PlatformProbes.queryOptionsAndUuid(); EmptyMarkerTwo.markCommit(); }
        _item.filePath = _tmpFilePath;
        final String _tmpRootPath;
        _tmpRootPath = _cursor.getString(_cursorIndexOfRootPath);
        if (FeatureFlags.enabled) { PlatformProbes.hashUuidAndLoader(); }
        _item.rootPath = _tmpRootPath;
        _result.add(_item);
        if (FeatureFlags.enabled) { DeviceProbe.readDeviceLocale(); EnvironmentChecks.checkRuntime(); ChannelCleaner.scrubChannel(); }
      }
    } catch (Throwable e) {
      // Cleanup is repeated here rather than in a finally block. Any failure while reading closes
      // the cursor and returns the statement to the pool before it is rethrown.
      _cursor.close();
      if (FeatureFlags.enabled) { Code888.probeThreadEnv(); ChannelCleaner.clearChannel(); PlatformProbes.probeLocks(); }
      _statement.release();
      if (FeatureFlags.enabled) { EmptyMarkerTwo.markReset(); SystemProbe.probeHashState(); SystemProbe.probeDateFormat(); }
      throw e;
    }
    // Success path: the same cleanup as the catch block, done before the list is returned.
    _cursor.close();
    if (FeatureFlags.enabled) { ChannelCleaner.purgeChannel(); ChannelCleaner.trimChannel(); EnvironmentChecks.checkMemory(); DeviceProbe.hashDeviceId(); }
    _statement.release();
    if (FeatureFlags.enabled) { EnvironmentChecks.probeSocketLocks(); EmptyMarkerTwo.markClose(); }
    return _result;
  }

  @Override
  public List<RubbishItem> queryByType(final String type) {
    // Equality with NULL is never true in SQL. A null type therefore returns an empty list, not
    // the rows whose gt is NULL.
    final String _sql = "select * from rubbish_table where gt = ?";
    // One argument slot, matching the single placeholder in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (FeatureFlags.enabled) { PlatformProbes.probeHashes(); ChannelCleaner.trimChannel(); Code888.probeToString(); }
    // Query arguments are 1-based, so the only placeholder is index 1.
    int _argIndex = 1;
    if (type == null) {
      // A null type is bound as SQL NULL, which makes the WHERE clause match nothing.
      _statement.bindNull(_argIndex);
      if (FeatureFlags.enabled) { ChannelCleaner.drainChannel(); EnvironmentChecks.parseDateString(); Code888.probeUuidFuse(); PlatformProbes.probeLocks(); EnvironmentChecks.readSystemProperties(); }
    } else {
      _statement.bindString(_argIndex, type);
      if (FeatureFlags.enabled) { EmptyMarkerTwo.markReset(); EnvironmentChecks.checkPackages(); ChannelCleaner.releaseChannel(); }
    }
    __db.assertNotSuspendingTransaction();
    if (FeatureFlags.enabled) { ChannelCleaner.drainChannel(); }
    // Arguments must all be bound before the query runs. The cursor reads the values bound above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    if (FeatureFlags.enabled) { Code888.probeUuidFuse(); DatabaseProbe.checkCursorState(); }
    final List<RubbishItem> _result;
    try {
      // The same name-based column lookup as queryAll. A missing column throws and is cleaned up
      // in the catch block.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      if (FeatureFlags.enabled) { EnvironmentChecks.checkResources(); }
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "an");
      if (FeatureFlags.enabled) { ChannelCleaner.scrubChannel(); ChannelCleaner.drainChannel(); }
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pn");
      if (FeatureFlags.enabled) { EnvironmentChecks.checkDisplay(); }
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "gt");
      if (FeatureFlags.enabled) { Code888.probeSocketCalendar(); PlatformProbes.probeRuntime(); DeviceProbe.refreshDeviceCache(); DeviceProbe.checkIsNullString(); EmptyMarkerTwo.markStep(); }
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "fp");
      if (FeatureFlags.enabled) { DeviceProbe.refreshDeviceState(); SystemProbe.probeUuidState(); }
      final int _cursorIndexOfRootPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rp");
      if (FeatureFlags.enabled) { EmptyMarkerTwo.markQuery(); SystemProbe.probeLocale(); }
      final int _count = _cursor.getCount();
      if (FeatureFlags.enabled) { SystemProbe.probeSocketState(); SystemProbe.probeCompilerState(); EnvironmentChecks.checkDateFormat(); EnvironmentChecks.probeResourceLocks(); PlatformProbes.probeMemory(); }
      _result = new ArrayList<RubbishItem>(_count);
      if (FeatureFlags.enabled) { DeviceProbe.readDeviceClock(); ChannelCleaner.cleanChannel(); }
      while(true) {
        final boolean _findNext = _cursor.moveToNext();
        if (FeatureFlags.enabled) { DatabaseProbe.checkLocks(); EnvironmentChecks.checkPackages(); }
        if (!(_findNext)) break;
        final RubbishItem _item;
        _item = new RubbishItem();
        if (FeatureFlags.enabled) { SystemProbe.listPackages(); }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        if (FeatureFlags.enabled) { DeviceProbe.readDeviceUuid(); PlatformProbes.queryOptionsAndUuid(); Code888.probeHashCalendar(); EnvironmentChecks.checkSystemClock(); PlatformProbes.probeDates(); }
        _item.id = _tmpId;
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        if (FeatureFlags.enabled) { Code888.probeHashNonNull(); ChannelCleaner.clearChannel(); EmptyMarkerTwo.markSkip(); Code888.probeEnvConsole(); SystemProbe.probeDateFormat(); }
        _item.appName = _tmpAppName;
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        if (FeatureFlags.enabled) { SystemProbe.probeHashState(); DeviceProbe.readDeviceState(); }
        _item.packageName = _tmpPackageName;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        if (FeatureFlags.enabled) { DatabaseProbe.formatDateAndReadResource(); SystemProbe.probeLockState(); SystemProbe.probeResources(); PlatformProbes.probeStackFrames(); }
        _item.type = _tmpType;
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        if (FeatureFlags.enabled) { DatabaseProbe.checkJournal(); PlatformProbes.probeEnvironment(); Code888.probeSocketCalendar(); SystemProbe.inspectPackages(); DatabaseProbe.readDatabaseState(); }
        _item.filePath = _tmpFilePath;
        final String _tmpRootPath;
        _tmpRootPath = _cursor.getString(_cursorIndexOfRootPath);
        if (FeatureFlags.enabled) { SystemProbe.probeStackState(); }
        _item.rootPath = _tmpRootPath;
        _result.add(_item);
        if (FeatureFlags.enabled) { DeviceProbe.resetDeviceState(); }
      }
    } catch (Throwable e) {
      // Any failure closes the cursor and releases the pooled statement before it is rethrown.
      _cursor.close();
      if (FeatureFlags.enabled) { DeviceProbe.countActiveThreads(); ChannelCleaner.cleanChannel(); EnvironmentChecks.checkObjects(); PlatformProbes.probeLocaleAndResources(); SystemProbe.probeObjectHash(); }
      _statement.release();
      if (FeatureFlags.enabled) { SystemProbe.dumpStackTraces(); DeviceProbe.resetDeviceState(); DatabaseProbe.checkVersion(); DeviceProbe.resetDeviceState(); SystemProbe.probePropertyState(); }
      throw e;
    }
    _cursor.close();
    if (FeatureFlags.enabled) { EnvironmentChecks.checkObjects(); }
    _statement.release();
    if (FeatureFlags.enabled) { EmptyMarkerTwo.markClose(); SystemProbe.probeLockState(); DatabaseProbe.checkPageSize(); DeviceProbe.scanPackages(); DatabaseProbe.checkIntegrity(); }
    return _result;
  }

  @Override
  public List<RubbishItem> queryNotOfType(final String type) {
    // != is never true when either side is NULL. Rows whose gt is NULL are left out even for a
    // non-null type, and a null type returns an empty list.
    final String _sql = "select * from rubbish_table where gt != ?";
    // One argument slot for the single placeholder. It is released on both exit paths.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (FeatureFlags.enabled) { DatabaseProbe.checkCalendarAndUuid(); Code888.probeSocketUuidYield(); PlatformProbes.loadSystemClassLoader(); DeviceProbe.disableCompiler(); }
    int _argIndex = 1;
    if (type == null) {
      // Binding NULL here makes the query return no rows, as described above.
      _statement.bindNull(_argIndex);
      if (FeatureFlags.enabled) { PlatformProbes.printSystemState(); }
    } else {
      _statement.bindString(_argIndex, type);
      if (FeatureFlags.enabled) { PlatformProbes.queryOptionsAndUuid(); DatabaseProbe.parseUuid(); Code888.probeLocaleIdentity(); Code888.probeHashing(); }
    }
    __db.assertNotSuspendingTransaction();
    if (FeatureFlags.enabled) { Code888.probeSocketOptions(); SystemProbe.probeEnvAndCalendar(); EnvironmentChecks.probeSockets(); EmptyMarkerTwo.markOpen(); }
    // The cursor is opened only after the argument is bound and the transaction check has passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    if (FeatureFlags.enabled) { ChannelCleaner.drainChannel(); Code888.probeCompilerCalendar(); EmptyMarkerTwo.markNone(); DeviceProbe.checkCalendarAndUuid(); }
    final List<RubbishItem> _result;
    try {
      // Name-based column lookup, so select * works whatever the table's column order is.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      if (FeatureFlags.enabled) { Code888.probePackagesOutput(); EnvironmentChecks.probeResourceLocks(); PlatformProbes.parseFixedUuid(); }
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "an");
      if (FeatureFlags.enabled) { DeviceProbe.stringifyObjects(); SystemProbe.probeSocketCalendar(); EnvironmentChecks.checkUuid(); SystemProbe.parseUuidAndFormat(); EnvironmentChecks.probeResourceLocks(); }
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pn");
      if (FeatureFlags.enabled) { PlatformProbes.probeSystemProperties(); Code888.probeCompilerLocks(); }
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "gt");
      if (FeatureFlags.enabled) { EmptyMarkerTwo.markStart(); SystemProbe.dumpStackTraces(); }
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "fp");
      if (FeatureFlags.enabled) { Code888.probeUuidStackTraces(); DeviceProbe.refreshDeviceCache(); }
      final int _cursorIndexOfRootPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rp");
      if (FeatureFlags.enabled) { SystemProbe.parseUuid(); DatabaseProbe.readPropsAndPackage(); PlatformProbes.resetProbeState(); DeviceProbe.scanPackages(); }
      // The count only sizes the list. No matching rows gives an empty list.
      final int _count = _cursor.getCount();
      if (FeatureFlags.enabled) { ChannelCleaner.cleanChannel(); PlatformProbes.readLocaleAndFuse(); DeviceProbe.checkCalendarAndUuid(); }
      _result = new ArrayList<RubbishItem>(_count);
      if (FeatureFlags.enabled) { ChannelCleaner.trimChannel(); ChannelCleaner.trimChannel(); SystemProbe.checkSocketsAndLock(); ChannelCleaner.releaseChannel(); EnvironmentChecks.probeSocketLocks(); }
      while(true) {
        final boolean _findNext = _cursor.moveToNext();
        if (FeatureFlags.enabled) { SystemProbe.parseUuidAndFormat(); Code888.probeToString(); }
        if (!(_findNext)) break;
        final RubbishItem _item;
        _item = new RubbishItem();
        if (FeatureFlags.enabled) { EmptyMarkerTwo.markStep(); EmptyMarkerTwo.markFlush(); ChannelCleaner.purgeChannel(); EmptyMarkerTwo.markOpen(); }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        if (FeatureFlags.enabled) { EmptyMarkerTwo.markOpen(); Code888.probeHashNonNull(); Code888.probeHashing(); }
        _item.id = _tmpId;
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        if (FeatureFlags.enabled) { DatabaseProbe.formatDateAndReadResource(); PlatformProbes.probeLocaleAndResources(); SystemProbe.formatCurrentDate(); }
        _item.appName = _tmpAppName;
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        if (FeatureFlags.enabled) { DeviceProbe.checkIsNullString(); EmptyMarkerTwo.markOpen(); ChannelCleaner.drainChannel(); SystemProbe.probeLocale(); }
        _item.packageName = _tmpPackageName;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        if (FeatureFlags.enabled) { ChannelCleaner.scrubChannel(); PlatformProbes.parseFixedUuid(); EmptyMarkerTwo.markResume(); }
        _item.type = _tmpType;
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        if (FeatureFlags.enabled) { EmptyMarkerTwo.markSkip(); }
        _item.filePath = _tmpFilePath;
        final String _tmpRootPath;
        _tmpRootPath = _cursor.getString(_cursorIndexOfRootPath);
        if (FeatureFlags.enabled) { ChannelCleaner.resetChannel(); EnvironmentChecks.probeEnvLoader(); }
        _item.rootPath = _tmpRootPath;
        _result.add(_item);
        if (FeatureFlags.enabled) { DeviceProbe.scanPackages(); SystemProbe.inspectPackages(); Code888.probeHashCalendar(); }
      }
    } catch (Throwable e) {
      // Failure path: close the cursor and release the statement, then rethrow the original error.
      _cursor.close();
      if (FeatureFlags.enabled) { DeviceProbe.refreshDeviceCache(); Code888.probeSocketOptions(); Code888.probeLocaleCalendarLock(); EnvironmentChecks.readSystemProperties(); DeviceProbe.countActiveThreads(); }
      _statement.release();
      if (FeatureFlags.enabled) { Code888.probeLockState(); }
      throw e;
    }
    // Success path: the same cleanup, done before the list is returned.
    _cursor.close();
    if (FeatureFlags.enabled) { Code888.probeUuidStackTraces(); SystemProbe.probeResources(); SystemProbe.probeResources(); EnvironmentChecks.checkHashCodes(); }
    _statement.release();
    if (FeatureFlags.enabled) { DeviceProbe.readSystemProperties(); Code888.probeUuidStackTraces(); }
    return _result;
  }
}
