/*
 * Fills a MyViewModel's fields from twelve javax.inject Providers, one per field. The constructor
 * and create only store the providers. Nothing is obtained until injectMembers, which calls get on
 * each and assigns the result straight into the instance's non-private fields. Whether get returns
 * a shared or a new object depends on how each provider is bound. The instance must already be
 * constructed, so its constructor runs before any of these fields are set.
 */
package com.bralazo.lawofattraction;

import android.content.Context;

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

import javax.inject.Provider;

public final class MyViewModelMembersInjector implements MembersInjector<MyViewModel> {
  /**
   * Each field keeps a provider rather than a value, so objects are obtained only when
   * injectMembers runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseCopier> databaseCopierProvider;

  private final Provider<MyRepository> repositoryProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<MyDatabase> databaseProvider;

  private final Provider<Dictdb> dictdbProvider;

  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<Favdb> favdbProvider;

  private final Provider<Hypdb> hypdbProvider;

  private final Provider<MyAPI> apiProvider;

  private final Provider<Bookmarkdb> bookmarkdbProvider;

  private final Provider<StatusBarUtil> statusBarUtilProvider;

  /**
   * Each argument has its own Provider type, so a parameter passed in the wrong place fails to
   * compile instead of filling the wrong field.
   */
  public MyViewModelMembersInjector(Provider<Context> contextProvider,
      Provider<DatabaseCopier> databaseCopierProvider, Provider<MyRepository> repositoryProvider,
      Provider<AudioPlayer> audioPlayerProvider, Provider<MyDatabase> databaseProvider,
      Provider<Dictdb> dictdbProvider, Provider<ContentManager> contentManagerProvider,
      Provider<Favdb> favdbProvider, Provider<Hypdb> hypdbProvider, Provider<MyAPI> apiProvider,
      Provider<Bookmarkdb> bookmarkdbProvider, Provider<StatusBarUtil> statusBarUtilProvider) {
    this.contextProvider = contextProvider;
    this.databaseCopierProvider = databaseCopierProvider;
    this.repositoryProvider = repositoryProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.databaseProvider = databaseProvider;
    this.dictdbProvider = dictdbProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.favdbProvider = favdbProvider;
    this.hypdbProvider = hypdbProvider;
    this.apiProvider = apiProvider;
    this.bookmarkdbProvider = bookmarkdbProvider;
    this.statusBarUtilProvider = statusBarUtilProvider;
  }

  /**
   * Static factory taking the same twelve providers in the same order. It only forwards them to
   * the constructor.
   */
  public static MembersInjector<MyViewModel> create(Provider<Context> contextProvider,
      Provider<DatabaseCopier> databaseCopierProvider, Provider<MyRepository> repositoryProvider,
      Provider<AudioPlayer> audioPlayerProvider, Provider<MyDatabase> databaseProvider,
      Provider<Dictdb> dictdbProvider, Provider<ContentManager> contentManagerProvider,
      Provider<Favdb> favdbProvider, Provider<Hypdb> hypdbProvider, Provider<MyAPI> apiProvider,
      Provider<Bookmarkdb> bookmarkdbProvider, Provider<StatusBarUtil> statusBarUtilProvider) {
    return new MyViewModelMembersInjector(contextProvider, databaseCopierProvider, repositoryProvider,
        audioPlayerProvider, databaseProvider, dictdbProvider, contentManagerProvider, favdbProvider,
        hypdbProvider, apiProvider, bookmarkdbProvider, statusBarUtilProvider);
  }

  @Override
  public void injectMembers(MyViewModel instance) {
    // Every call to injectMembers asks each provider again, in this order. databaseCopier is
    // fetched near the end here, although it is passed second.
    instance.context = contextProvider.get();
    instance.repository = repositoryProvider.get();
    instance.audioPlayer = audioPlayerProvider.get();
    instance.database = databaseProvider.get();
    instance.dictdb = dictdbProvider.get();
    instance.contentManager = contentManagerProvider.get();
    instance.favdb = favdbProvider.get();
    instance.hypdb = hypdbProvider.get();
    instance.api = apiProvider.get();
    instance.bookmarkdb = bookmarkdbProvider.get();
    instance.databaseCopier = databaseCopierProvider.get();
    instance.statusBarUtil = statusBarUtilProvider.get();
  }
}
