/*
 * Declares hyp.db as a Room database whose one DAO is HypDao.
 */
package com.bralazo.lawofattraction.db;

import android.arch.persistence.room.RoomDatabase;

/**
 * hyp.db: the hypnosis audios downloaded for offline use. Hypdb_Impl supplies the table setup.
 */
public abstract class Hypdb extends RoomDatabase {

    public abstract HypDao getHypDao();
}
