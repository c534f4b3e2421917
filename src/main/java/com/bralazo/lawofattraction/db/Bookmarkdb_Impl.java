/*
 * Supplies Room's open helper for a database at schema version 1 with no user tables.
 * createOpenHelper wraps a RoomOpenHelper whose delegate only creates room_master_table and stores
 * the identity hash there. It then builds the SQLite helper with the configured name and factory.
 * On open it keeps the database, starts the invalidation tracker and runs any registered
 * callbacks.
 */
package com.bralazo.lawofattraction.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;

/** bm.db holds no table yet, so there is nothing to create, check or clear. */
@SuppressWarnings({"unchecked", "deprecation"})
public class Bookmarkdb_Impl extends Bookmarkdb {

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same one passed to RoomOpenHelper below. Room compares the stored value
        // with it on open, so changing one without the other makes opening fail.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d41d8cd98f00b204e9800998ecf8427e\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks stays null when none were added; otherwise each callback runs in the order it
        // was registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker starts and before the callbacks run, so both see the opened
        // database.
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
      }
    }, "d41d8cd98f00b204e9800998ecf8427e", "228c70bfc5589c58c044e03fff0e17eb");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread. After that check there are no tables to empty.
    super.assertNotMainThread();
  }
}
