/*
 * Supplies the objects the component hands out: Room databases opened on the application context
 * under the files loa.db, fav.db, hyp.db, dict.db and bm.db, a repository over MyDatabase, and
 * helpers built from the app. The component's factories call these methods. Those marked
 * @Singleton are wrapped in DoubleCheck by the component; getContext and provideBookmarkdb are
 * not, and run on every request.
 */
package com.bralazo.lawofattraction.di;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.bralazo.lawofattraction.MyApp;
import com.bralazo.lawofattraction.db.Bookmarkdb;
import com.bralazo.lawofattraction.db.Dictdb;
import com.bralazo.lawofattraction.db.Favdb;
import com.bralazo.lawofattraction.db.Hypdb;
import com.bralazo.lawofattraction.db.MyDatabase;
import com.bralazo.lawofattraction.helper.AudioPlayer;
import com.bralazo.lawofattraction.helper.ContentManager;
import com.bralazo.lawofattraction.helper.DatabaseCopier;
import com.bralazo.lawofattraction.helper.StatusBarUtil;
import com.bralazo.lawofattraction.repository.MyAPI;
import com.bralazo.lawofattraction.repository.MyRepository;
import com.bralazo.lawofattraction.repository.MyRepositoryImp;

import javax.inject.Singleton;

public class AppModule {
    /**
     * The application object that every method here relies on, either directly or through
     * getContext.
     */
    MyApp app;
    public AppModule(MyApp app) {
        this.app = app;
    }

    Context getContext() { return app;}

    @Singleton
    MyDatabase provideDatabase(Context context) {
        // getApplicationContext keeps the database tied to the application rather than to whatever
        // context was passed. Unlike the other databases here, this one has no
        // allowMainThreadQueries, so Room rejects its queries on the main thread.
        return Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "loa.db")
                .build();
    }

    @Singleton
    MyRepository provideRepository(MyDatabase myDatabase) {
        // The repository is built over the MyDatabase passed in, which the component takes from
        // its cached provider.
        return new MyRepositoryImp(myDatabase);
    }

    @Singleton
    DatabaseCopier provideDatabaseCopier() {
        return new DatabaseCopier();
    }

    @Singleton
    Favdb provideFavdb(Context context) {
        // allowMainThreadQueries lets callers query this database from the UI thread without Room
        // throwing.
        return Room.databaseBuilder(context.getApplicationContext(), Favdb.class, "fav.db")
                .allowMainThreadQueries()
                .build();
    }

    @Singleton
    AudioPlayer provideAudioPlayer() {
        return new AudioPlayer(app);
    }

    @Singleton
    Hypdb provideHypdb(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), Hypdb.class, "hyp.db")
                .allowMainThreadQueries()
                .build();
    }

    @Singleton
    ContentManager provideContentManager() {
        // Calls provideDictdb directly, so this ContentManager gets its own Dictdb object on
        // dict.db, separate from the one the component's dictdbProvider caches.
        return new ContentManager(app, provideDictdb(app));
    }

    @Singleton
    Dictdb provideDictdb(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), Dictdb.class, "dict.db")
                .allowMainThreadQueries()
                .build();
    }

    Bookmarkdb provideBookmarkdb(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), Bookmarkdb.class, "bm.db")
                .allowMainThreadQueries()
                .build();
    }

    @Singleton
    MyAPI provideMyApi() {
        return new MyAPI();
    }

    @Singleton
    StatusBarUtil provideStatusBarUtil() {
        return new StatusBarUtil();
    }
}
