/*
 * Abstract Room database exposing one accessor, bookDAO, for its data.
 */
package com.bralazo.lawofattraction.db;

import android.arch.persistence.room.RoomDatabase;

public abstract class MyDatabase extends RoomDatabase {

    public abstract BookDAO bookDAO();
}
