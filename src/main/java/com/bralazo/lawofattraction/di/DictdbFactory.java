/*
 * Opens a Dictdb on each get() by passing a Context from contextProvider to
 * AppModule.provideDictdb. The component caches the first result with DoubleCheck.
 */
package com.bralazo.lawofattraction.di;

import android.content.Context;

import com.bralazo.lawofattraction.db.Dictdb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DictdbFactory implements Factory {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DictdbFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    // The provider is kept rather than its value, so the context is fetched only when provide()
    // runs.
    this.contextProvider = contextProvider;
  }

  public Dictdb provide() {
    // A null database throws NullPointerException here. ContentManager does not use this path: it
    // calls provideDictdb directly.
    return Preconditions.checkNotNull(module.provideDictdb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<Dictdb> create(AppModule module, Provider<Context> contextProvider) {
    return new DictdbFactory(module, contextProvider);
  }
}
