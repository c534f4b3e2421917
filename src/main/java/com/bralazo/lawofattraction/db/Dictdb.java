/*
 * Declares dict.db as a Room database whose one DAO, DictDao, is reached through getDictDao.
 */
package com.bralazo.lawofattraction.db;

import android.arch.persistence.room.RoomDatabase;

/**
 * dict.db: the dictionaries the app offers, shipped in assets/databases. Dictdb_Impl supplies the
 * table setup.
 */
public abstract class Dictdb extends RoomDatabase {

    public abstract DictDao getDictDao();
}
