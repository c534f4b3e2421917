/*
 * Declares fav.db as a Room database with FavDao as its one DAO.
 */
package com.bralazo.lawofattraction.db;

import android.arch.persistence.room.RoomDatabase;

/** fav.db: the photo quotes the user kept. Favdb_Impl supplies the table setup. */
public abstract class Favdb extends RoomDatabase {

    public abstract FavDao getFavDao();
}
