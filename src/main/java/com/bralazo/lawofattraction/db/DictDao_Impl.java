/*
 * Carries out DictDao through RoomQueries: the list is a LiveData that maps each cursor row to a
 * Dict and queries again whenever Dict changes, and the selection is a single UPDATE over all
 * rows.
 */
package com.bralazo.lawofattraction.db;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.RoomDatabase;
import android.database.Cursor;

import com.bralazo.lawofattraction.repository.Dict;

import java.util.List;

public class DictDao_Impl implements DictDao {
  private final RoomDatabase __db;

  public DictDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<Dict>> getAlldict() {
    return RoomQueries.live(__db, "Dict", "SELECT * FROM Dict ORDER BY rowid", null, new RoomQueries.Row<Dict>() {
      @Override
      public Dict read(Cursor _cursor) {
        return new Dict(RoomQueries.string(_cursor, "name"), RoomQueries.string(_cursor, "url"),
            RoomQueries.integer(_cursor, "pos"));
      }
    });
  }

  @Override
  public void selectDict(String name) {
    // Example: with rows A, B and C, selecting "B" sets B to 1 and A and C to 0; a name that
    // matches no row sets all of them to 0.
    RoomQueries.execute(__db, "UPDATE `Dict` SET `pos` = CASE WHEN `name` = ? THEN 1 ELSE 0 END", name);
  }
}
