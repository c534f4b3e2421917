/*
 * Declares the two operations on dict.db's Dict table: observing every dictionary as a live list,
 * and marking one of them as chosen.
 */
package com.bralazo.lawofattraction.db;

import android.arch.lifecycle.LiveData;

import com.bralazo.lawofattraction.repository.Dict;

import java.util.List;

/** Implemented by DictDao_Impl. */
public interface DictDao {

    LiveData<List<Dict>> getAlldict();

    /** The dictionary with this name gets pos 1, every other one pos 0. */
    void selectDict(String name);
}
