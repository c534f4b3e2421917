/*
 * Opens a Bookmarkdb on each get() by fetching a Context from contextProvider and passing it to
 * AppModule.provideBookmarkdb. The component stores this factory without a DoubleCheck wrapper, so
 * every get() yields a separate database object.
 */
package com.bralazo.lawofattraction.di;

import android.content.Context;

import com.bralazo.lawofattraction.db.Bookmarkdb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarkdbFactory implements Factory {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public BookmarkdbFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public Bookmarkdb provide() {
    // The context is fetched on every call, before the module method runs; a null database throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideBookmarkdb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<Bookmarkdb> create(AppModule module, Provider<Context> contextProvider) {
    return new BookmarkdbFactory(module, contextProvider);
  }
}
