/*
 * Builds a graph of Providers from the AppModule's provide methods and uses it to fill the fields
 * of a MyViewModel. Builder collects the one required AppModule; build() runs the constructor,
 * whose initialize step creates each provider once, in dependency order, and hands twelve of them
 * to MyViewModelMembersInjector. Providers wrapped with DoubleCheck make their object on the first
 * get() and return that same object afterwards, so one component shares those objects across every
 * view model it injects. Building the component opens no databases itself; objects are made only
 * when a provider's get() is first called.
 */
package com.bralazo.lawofattraction.di;

import android.content.Context;

import com.bralazo.lawofattraction.MyViewModel;
import com.bralazo.lawofattraction.MyViewModelMembersInjector;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
  private Provider<DatabaseCopier> databaseCopierProvider;

  private Provider<MyDatabase> databaseProvider;

  private Provider<MyRepository> repositoryProvider;

  private Provider<AudioPlayer> audioPlayerProvider;

  private Provider<Dictdb> dictdbProvider;

  private Provider<ContentManager> contentManagerProvider;

  private Provider<Favdb> favdbProvider;

  private Provider<Hypdb> hypdbProvider;

  private Provider<MyAPI> myApiProvider;

  private Provider<Bookmarkdb> bookmarkdbProvider;

  private Provider<StatusBarUtil> statusBarUtilProvider;

  /**
   * Receives all twelve providers in initialize; inject only delegates to it, so inject must not
   * run before initialize has finished.
   */
  private MembersInjector<MyViewModel> injector;

  /**
   * Not wrapped in DoubleCheck, so each get() calls module.getContext() again, which returns the
   * same app object every time.
   */
  private Provider<Context> contextProvider;

  private AppComponentImpl(Builder builder) {
    // Checked only when the JVM runs with assertions enabled; build() always passes its own
    // non-null Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Assigned first because the database, dictdb, favdb, hypdb and bookmarkdb factories take it
    // as an argument; moving it below them would hand them null, failing their assert or throwing
    // at their first get().
    this.contextProvider = ContextFactory.create(builder.module);
    this.databaseCopierProvider = DoubleCheck.provider(DatabaseCopierFactory.create(builder.module));
    this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(builder.module, contextProvider));
    // Takes the cached databaseProvider rather than a fresh factory, so the repository and the
    // injected view model work on the same MyDatabase instance; it must therefore come after the
    // database line.
    this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(builder.module, databaseProvider));
    this.audioPlayerProvider = DoubleCheck.provider(AudioPlayerFactory.create(builder.module));
    this.dictdbProvider = DoubleCheck.provider(DictdbFactory.create(builder.module, contextProvider));
    this.contentManagerProvider = DoubleCheck.provider(ContentManagerFactory.create(builder.module));
    this.favdbProvider = DoubleCheck.provider(FavdbFactory.create(builder.module, contextProvider));
    this.hypdbProvider = DoubleCheck.provider(HypdbFactory.create(builder.module, contextProvider));
    this.myApiProvider = DoubleCheck.provider(MyApiFactory.create(builder.module));
    // Unlike the others, this factory is stored as is, without DoubleCheck.provider, which matches
    // provideBookmarkdb having no @Singleton.
    this.bookmarkdbProvider = BookmarkdbFactory.create(builder.module, contextProvider);
    this.statusBarUtilProvider = DoubleCheck.provider(StatusBarUtilFactory.create(builder.module));
    this.injector =
        MyViewModelMembersInjector.create(
            contextProvider,
            databaseCopierProvider,
            repositoryProvider,
            audioPlayerProvider,
            databaseProvider,
            dictdbProvider,
            contentManagerProvider,
            favdbProvider,
            hypdbProvider,
            myApiProvider,
            bookmarkdbProvider,
            statusBarUtilProvider);
  }

  @Override
  public void inject(MyViewModel myViewModel) {
    injector.injectMembers(myViewModel);
  }

  public static final class Builder {
    private AppModule module;

    private Builder() {}

    /**
     * Returns this Builder so calls can be chained; a null module throws NullPointerException here
     * rather than at build().
     */
    public Builder module(AppModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public AppComponent build() {
      // Calling build() without module() fails fast with an IllegalStateException naming
      // AppModule, instead of creating factories that hold a null module.
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }
  }
}
