/*
 * Opens a Favdb on each get() by passing a Context from contextProvider to AppModule.provideFavdb.
 * The component caches the first result with DoubleCheck.
 */
package com.bralazo.lawofattraction.di;

import android.content.Context;

import com.bralazo.lawofattraction.db.Favdb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavdbFactory implements Factory {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public FavdbFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    // Stored as a provider so the context is read at provide time, not when the component is being
    // wired.
    this.contextProvider = contextProvider;
  }

  public Favdb provide() {
    // Each call opens a new Favdb; sharing depends on the component's wrapper. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideFavdb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<Favdb> create(AppModule module, Provider<Context> contextProvider) {
    return new FavdbFactory(module, contextProvider);
  }
}
