package com.bralazo.lawofattraction.db;

import android.arch.persistence.room.RoomDatabase;

/** bm.db: built by AppModule for every view model; nothing reads or writes it yet. */
public abstract class Bookmarkdb extends RoomDatabase {
}
