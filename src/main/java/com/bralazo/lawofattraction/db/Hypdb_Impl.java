package com.bralazo.lawofattraction.db;

import android.arch.b.b.f_2;
import android.arch.b.b.h;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class Hypdb_Impl extends Hypdb {
  // Volatile so the unlocked read in getHypDao sees a fully built instance published by another
  // thread.
  private volatile HypDao _hypDao;

  @Override
  protected android.arch.b.a.c_2 createOpenHelper(android.arch.b.b.a_2 configuration) {
    final h _openCallback = new h(configuration, new h.a_2(1) {
      @Override
      public void createAllTables(android.arch.b.a.b_2 _db) {
        _db.c("CREATE TABLE IF NOT EXISTS `LoaHypnosis` (`id` INTEGER NOT NULL, `title` TEXT, `filename` TEXT, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash literal equals the first string passed after the callback; the two must change
        // together or they no longer agree.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b7449cd854775289013827c3adf83bef\")");
      }

      @Override
      public void dropAllTables(android.arch.b.a.b_2 _db) {
        _db.c("DROP TABLE IF EXISTS `LoaHypnosis`");
      }

      @Override
      protected void onCreate(android.arch.b.a.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((f_2.b_2) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onOpen(android.arch.b.a.b_2 _db) {
        // Assigned before the tracker setup and the callbacks, so both run with the field already
        // set.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((f_2.b_2) mCallbacks.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void validateMigration(android.arch.b.a.b_2 _db) {
        // Expected shape of LoaHypnosis. It must mirror the CREATE TABLE above column for column,
        // and the capacity 5 is its column count. Any drift makes equals fail and the throw below
        // fire.
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsLoaHypnosis = new HashMap<String, android.arch.b.b.b.a_2.a_3>(5);
        _columnsLoaHypnosis.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
        _columnsLoaHypnosis.put("title", new android.arch.b.b.b.a_2.a_3("title", "TEXT", false, 0));
        _columnsLoaHypnosis.put("filename", new android.arch.b.b.b.a_2.a_3("filename", "TEXT", false, 0));
        _columnsLoaHypnosis.put("created_at", new android.arch.b.b.b.a_2.a_3("created_at", "TEXT", false, 0));
        _columnsLoaHypnosis.put("updated_at", new android.arch.b.b.b.a_2.a_3("updated_at", "TEXT", false, 0));
        // The CREATE TABLE declares no foreign keys or indices, so both expected sets stay empty.
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysLoaHypnosis = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesLoaHypnosis = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
        final android.arch.b.b.b.a_2 _infoLoaHypnosis = new android.arch.b.b.b.a_2("LoaHypnosis", _columnsLoaHypnosis, _foreignKeysLoaHypnosis, _indicesLoaHypnosis);
        final android.arch.b.b.b.a_2 _existingLoaHypnosis = android.arch.b.b.b.a_2.a(_db, "LoaHypnosis");
        if (! _infoLoaHypnosis.equals(_existingLoaHypnosis)) {
          throw new IllegalStateException("Migration didn't properly handle LoaHypnosis(com.bralazo.lawofattraction.db.LoaHypnosis).\n"
                  + " Expected:\n" + _infoLoaHypnosis + "\n"
                  + " Found:\n" + _existingLoaHypnosis);
        }
      }
    }, "b7449cd854775289013827c3adf83bef", "53e45dad859a619c00e7b1bdb5e620c1");
    final android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(configuration.b)
        .a(configuration.c)
        .a(_openCallback)
        .a();
    final android.arch.b.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.b.b.d_2 createInvalidationTracker() {
    // Lists every table this class creates; a table added to createAllTables belongs here too.
    return new android.arch.b.b.d_2(this, "LoaHypnosis");
  }

  @Override
  public void clearAllTables() {
    // Must not run on the main thread.
    super.assertNotMainThread();
    final android.arch.b.a.b_2 _db = super.getOpenHelper().a();
    try {
      super.beginTransaction();
      _db.c("DELETE FROM `LoaHypnosis`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Sits in finally, so the checkpoint runs even when the delete throws.
      _db.b("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.d()) {
        // SQLite rejects VACUUM inside a transaction, so it stays after endTransaction and behind
        // the check.
        _db.c("VACUUM");
      }
    }
  }

  @Override
  public HypDao getHypDao() {
    // Double-checked: the fast path skips the lock once set, and the second null test under the
    // lock stops two threads each building a HypDao_Impl.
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
