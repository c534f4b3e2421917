/*
 * Declares writing one kept photo quote and observing all kept ones as a live list.
 */
package com.bralazo.lawofattraction.db;

import android.arch.lifecycle.LiveData;

import java.util.List;

/** Implemented by FavDao_Impl. */
public interface FavDao {

    void insertFav(Favorite favorite);

    /** In the order they were added. */
    LiveData<List<Favorite>> getallFav();
}
