/*
 * Supplies Dictdb's Room setup. createOpenHelper builds the Dict table in a new file and checks
 * the table's layout when a file is opened. The invalidation tracker watches Dict so that live
 * queries refresh. getDictDao creates one DictDao_Impl on first use and shares it, and
 * clearAllTables empties the table off the main thread.
 */
package com.bralazo.lawofattraction.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class Dictdb_Impl extends Dictdb {
  // Volatile so that a DAO built under the lock in getDictDao is seen fully built by threads that
  // read it without the lock.
  private volatile DictDao _dictDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column types and nullability here must match what validateMigration expects below,
        // or opening an existing file throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Dict` (`name` TEXT NOT NULL, `url` TEXT, `pos` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here must equal the first hash passed to RoomOpenHelper, which compares
        // it with the stored one when the database opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"29cea13c26bc0f68e85920550de8b92f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Dict`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Set up here, before the callbacks run, so that observers hear of changes to Dict from
        // the first write on.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDict = new HashMap<String, TableInfo.Column>(3);
        // TableInfo.Column takes the name, the type, whether it is not-null, and the primary-key
        // position: name is key position 1, and url may be null.
        _columnsDict.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsDict.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsDict.put("pos", new TableInfo.Column("pos", "INTEGER", true, 0));
        final TableInfo _infoDict = new TableInfo("Dict", _columnsDict,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingDict = TableInfo.read(_db, "Dict");
        // Any difference from the file's actual Dict table, read just above, stops the open, and
        // the message shows both layouts.
        if (! _infoDict.equals(_existingDict)) {
          throw new IllegalStateException("Migration didn't properly handle Dict(com.bralazo.lawofattraction.repository.Dict).\n"
                  + " Expected:\n" + _infoDict + "\n"
                  + " Found:\n" + _existingDict);
        }
      }
    }, "29cea13c26bc0f68e85920550de8b92f", "3346267662ae4168aa0ddf587cb5557c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The live queries of DictDao_Impl observe "Dict", so that name must be listed here for them
    // to be told of changes.
    return new InvalidationTracker(this, "Dict");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Dict`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DictDao getDictDao() {
    // Double-checked: the fast path skips the lock once the DAO exists, and the check inside the
    // lock keeps two threads from both creating one.
    if (_dictDao != null) {
      return _dictDao;
    } else {
      synchronized(this) {
        if(_dictDao == null) {
          _dictDao = new DictDao_Impl(this);
        }
        return _dictDao;
      }
    }
  }
}
