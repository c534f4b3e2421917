/*
 * Passes each call to the DAO of MyDatabase and returns its LiveData unchanged, so the queries and
 * their refreshes stay with the database.
 */
package com.bralazo.lawofattraction.repository;

import android.arch.lifecycle.LiveData;

import com.bralazo.lawofattraction.db.AudioBook;
import com.bralazo.lawofattraction.db.Book;
import com.bralazo.lawofattraction.db.MyDatabase;

import java.util.List;

public class MyRepositoryImp implements MyRepository {
    private final MyDatabase database;

    public MyRepositoryImp(MyDatabase database) {
        this.database = database;
    }

    @Override
    public LiveData<List<Book>> getBooks() {
        // The DAO is fetched on every call; nothing is cached here.
        return database.bookDAO().getAllBook();
    }

    @Override
    public LiveData<List<AudioBook>> getAudioBooks() {
        return database.bookDAO().getAllAudioBook();
    }
}
