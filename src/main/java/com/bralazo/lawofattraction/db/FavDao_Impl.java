/*
 * Carries out FavDao with RoomQueries: insertFav is one INSERT inside a transaction, and getallFav
 * maps each Favorite row back through the constructor that takes an id.
 */
package com.bralazo.lawofattraction.db;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.RoomDatabase;
import android.database.Cursor;

import java.util.List;

public class FavDao_Impl implements FavDao {
  private final RoomDatabase __db;

  public FavDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public void insertFav(Favorite favorite) {
    // Only image is bound; id is left to AUTOINCREMENT, so a Favorite made without an id inserts
    // fine.
    RoomQueries.execute(__db, "INSERT INTO `Favorite` (`image`) VALUES (?)", favorite.getImage());
  }

  @Override
  public LiveData<List<Favorite>> getallFav() {
    return RoomQueries.live(__db, "Favorite", "SELECT * FROM Favorite ORDER BY id", null, new RoomQueries.Row<Favorite>() {
      @Override
      public Favorite read(Cursor _cursor) {
        return new Favorite(RoomQueries.integer(_cursor, "id"), RoomQueries.string(_cursor, "image"));
      }
    });
  }
}
