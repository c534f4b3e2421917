/*
 * Holds the app's shared services and data for activities. Its fields are filled from the
 * dependency component inside inject. inject also copies two database files, then takes the book
 * and audio book lists from the repository. Every @Inject field is null until inject has run, so
 * nothing here is usable before then.
 */
package com.bralazo.lawofattraction;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.bralazo.lawofattraction.db.AudioBook;
import com.bralazo.lawofattraction.db.Book;
import com.bralazo.lawofattraction.db.Bookmarkdb;
import com.bralazo.lawofattraction.db.Dictdb;
import com.bralazo.lawofattraction.db.Favdb;
import com.bralazo.lawofattraction.db.Hypdb;
import com.bralazo.lawofattraction.db.MyDatabase;
import com.bralazo.lawofattraction.di.AppComponent;
import com.bralazo.lawofattraction.repository.MyAPI;
import com.bralazo.lawofattraction.repository.MyRepository;
import com.bralazo.lawofattraction.helper.AudioPlayer;
import com.bralazo.lawofattraction.helper.ContentManager;
import com.bralazo.lawofattraction.helper.DatabaseCopier;
import com.bralazo.lawofattraction.helper.StatusBarUtil;

import java.util.List;

import javax.inject.Inject;

public class MyViewModel extends ViewModel implements AppComponent.Injectable {
    @Inject
    Context context;
    @Inject
    MyRepository repository;

    @Inject
    AudioPlayer audioPlayer;

    @Inject
    MyDatabase database;

    @Inject
    Dictdb dictdb;
    @Inject
    ContentManager contentManager;
    @Inject
    Favdb favdb;
    @Inject
    Hypdb hypdb;
    @Inject
    MyAPI api;
    @Inject
    Bookmarkdb bookmarkdb;

    @Inject
    DatabaseCopier databaseCopier;

    @Inject
    StatusBarUtil statusBarUtil;

    /**
     * Placeholder with no value until inject swaps in the repository's LiveData; an observer
     * attached to this first object never receives data.
     */
    LiveData<List<Book>> books =new MutableLiveData<>();
    LiveData<List<AudioBook>> audioBooks = new MutableLiveData<>();

    @Override
    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
        // Runs after appComponent.inject, so databaseCopier and context are already set. It also
        // runs before the repository calls, so both copies have returned by the time the lists are
        // requested.
        databaseCopier.copyDatabase(context,"loa.db");
        databaseCopier.copyDatabase(context,"dict.db");
        books = repository.getBooks();
        audioBooks = repository.getAudioBooks();
    }
}
