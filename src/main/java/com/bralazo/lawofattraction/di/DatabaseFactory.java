/*
 * Opens a MyDatabase on each get() by passing a Context from contextProvider to
 * AppModule.provideDatabase. The component wraps it in DoubleCheck, and the repository factory
 * reads through that cached wrapper.
 */
package com.bralazo.lawofattraction.di;

import android.content.Context;

import com.bralazo.lawofattraction.db.MyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    // Only the provider is stored here; the context is not fetched until provide() runs, so the
    // component can wire factories before anything exists.
    this.contextProvider = contextProvider;
  }

  public MyDatabase provide() {
    // Each call opens a new database; caching comes only from the component's DoubleCheck wrapper.
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<MyDatabase> create(AppModule module, Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }
}
