/*
 * Declares the two live lists the view models read: books and audio books.
 */
package com.bralazo.lawofattraction.repository;

import android.arch.lifecycle.LiveData;

import com.bralazo.lawofattraction.db.AudioBook;
import com.bralazo.lawofattraction.db.Book;

import java.util.List;

/** The books and audio books of loa.db, for the view models. */
public interface MyRepository {

    LiveData<List<Book>> getBooks();

    LiveData<List<AudioBook>> getAudioBooks();
}
