/*
 * Builds the single-table SQLite schema behind Hypdb and keeps Room's view of it in step.
 * createOpenHelper hands a RoomOpenHelper a delegate, at schema version 1, that creates or drops
 * LoaHypnosis and, after a migration, checks that its actual shape matches the expected one. When
 * the file opens, onOpen records it in mDatabase and starts the invalidation tracker over
 * LoaHypnosis, the table named in createInvalidationTracker. clearAllTables empties the table, and
 * getHypDao lazily builds one HypDao_Impl that every caller shares.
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
public class Hypdb_Impl extends Hypdb {
  // Assigned at most once, under the lock in getHypDao; volatile so the unlocked read there never
  // sees a half-built object.
  private volatile HypDao _hypDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string after the delegate is the identity hash that createAllTables stores in
    // room_master_table; RoomOpenHelper compares the stored hash with it, or with the second,
    // legacy hash, when the file opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoaHypnosis` (`id` INTEGER NOT NULL, `title` TEXT, `filename` TEXT, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Because the row id is fixed, INSERT OR REPLACE overwrites the same row whenever creation
        // reruns instead of adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b7449cd854775289013827c3adf83bef\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LoaHypnosis`");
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
        // mDatabase is set before the tracker is initialised and before any callback runs, so both
        // of them see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Runs after a migration: it builds the expected LoaHypnosis and compares it with
        // TableInfo.read of the file, throwing on any difference in columns, types, NOT NULL flags
        // or key positions. For example, an id column without NOT NULL fails equals.
        final HashMap<String, TableInfo.Column> _columnsLoaHypnosis = new HashMap<String, TableInfo.Column>(5);
        _columnsLoaHypnosis.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLoaHypnosis.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsLoaHypnosis.put("filename", new TableInfo.Column("filename", "TEXT", false, 0));
        _columnsLoaHypnosis.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsLoaHypnosis.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoaHypnosis = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoaHypnosis = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoaHypnosis = new TableInfo("LoaHypnosis", _columnsLoaHypnosis, _foreignKeysLoaHypnosis, _indicesLoaHypnosis);
        final TableInfo _existingLoaHypnosis = TableInfo.read(_db, "LoaHypnosis");
        if (! _infoLoaHypnosis.equals(_existingLoaHypnosis)) {
          throw new IllegalStateException("Migration didn't properly handle LoaHypnosis(com.bralazo.lawofattraction.db.LoaHypnosis).\n"
                  + " Expected:\n" + _infoLoaHypnosis + "\n"
                  + " Found:\n" + _existingLoaHypnosis);
        }
      }
    }, "b7449cd854775289013827c3adf83bef", "53e45dad859a619c00e7b1bdb5e620c1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "LoaHypnosis");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than _db, so Room's own transaction
      // handling runs around the DELETE.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LoaHypnosis`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint writes write-ahead-log pages back into the main file; the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public HypDao getHypDao() {
    // Once the DAO is built, this path returns it without locking; the second null check inside
    // the lock stops two racing threads from each building one.
    if (_hypDao != null) {
      return _hypDao;
    } else {
      synchronized(this) {
        if(_hypDao == null) {
          _hypDao = new HypDao_Impl(this);
        }
        return _hypDao;
      }
    }
  }
}
