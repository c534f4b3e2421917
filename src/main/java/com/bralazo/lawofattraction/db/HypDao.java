/*
 * Declares the two operations on downloaded hypnosis audios: an existence check by id, and storing
 * one record.
 */
package com.bralazo.lawofattraction.db;

/** Implemented by HypDao_Impl; hyp.db allows these on the main thread. */
public interface HypDao {

    /** 1 when the hypnosis with this id was downloaded, else 0. */
    int checkHypExist(int id);

    void insertHypnosis(LoaHypnosis hypnosis);
}
