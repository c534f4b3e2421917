/*
 * Carries out HypDao with RoomQueries, using a COUNT query for the check and INSERT OR REPLACE for
 * storing.
 */
package com.bralazo.lawofattraction.db;

import android.arch.persistence.room.RoomDatabase;
import android.database.Cursor;

public class HypDao_Impl implements HypDao {
  private final RoomDatabase __db;

  public HypDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public int checkHypExist(int id) {
    // COUNT(*) always returns exactly one row, so get(0) is there; for an id with no row its value
    // is 0.
    return RoomQueries.list(__db, "SELECT COUNT(*) FROM LoaHypnosis WHERE id = ?", new Object[]{id},
        new RoomQueries.Row<Integer>() {
      @Override
      public Integer read(Cursor _cursor) {
        return _cursor.getInt(0);
      }
    }).get(0);
  }

  @Override
  public void insertHypnosis(LoaHypnosis hypnosis) {
    // With OR REPLACE, a record that clashes on a unique column replaces the stored one instead of
    // failing.
    RoomQueries.execute(__db, "INSERT OR REPLACE INTO `LoaHypnosis` (`id`,`title`,`filename`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)",
        hypnosis.getId(), hypnosis.getTitle(), hypnosis.getFilename(), hypnosis.getCreated_at(), hypnosis.getUpdated_at());
  }
}
