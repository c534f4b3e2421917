/*
 * Opens a Hypdb on each get() by passing a Context from contextProvider to AppModule.provideHypdb.
 * The component caches the first result with DoubleCheck.
 */
package com.bralazo.lawofattraction.di;

import android.content.Context;

import com.bralazo.lawofattraction.db.Hypdb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HypdbFactory implements Factory {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public HypdbFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    // Stored as a provider so the context is read only when provide() runs, not during component
    // wiring.
    this.contextProvider = contextProvider;
  }

  public Hypdb provide() {
    // Each call opens a new Hypdb; sharing depends on the component's wrapper. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideHypdb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<Hypdb> create(AppModule module, Provider<Context> contextProvider) {
    return new HypdbFactory(module, contextProvider);
  }
}
