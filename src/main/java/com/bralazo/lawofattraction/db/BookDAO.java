/*
 * Declares read-only queries on the book content. Each returns LiveData of a whole list, so an
 * observer always receives the full result, never single rows.
 */
package com.bralazo.lawofattraction.db;

import android.arch.lifecycle.LiveData;

import java.util.List;

/**
 * Reads of loa.db, implemented by BookDAO_Impl. Each LiveData runs its query when observed.
 */
public interface BookDAO {

    LiveData<List<Book>> getAllBook();

    LiveData<List<BookChapter>> getBookChapters(int bookId);

    LiveData<List<AudioBook>> getAllAudioBook();

    /** The chapters of the audio book bookId, in order. */
    LiveData<List<AudioBookChapter>> getChater(int bookId);

    LiveData<List<Quote>> getAllQuotes();
}
