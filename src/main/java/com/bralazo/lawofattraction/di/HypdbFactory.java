package com.bralazo.lawofattraction.di;

import android.content.Context;

import com.bralazo.lawofattraction.db.Hypdb;

import b.a.c_2;
import b.a.e_2;

import javax.inject.Provider;

public final class HypdbFactory implements c_2 {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public HypdbFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * The context is fetched per call; each call runs provideHypdb, which builds against "hyp.db"
   * with the application context.
   */
  public Hypdb provide() {
    return e_2.a(module.provideHypdb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static c_2<Hypdb> create(AppModule module, Provider<Context> contextProvider) {
    return new HypdbFactory(module, contextProvider);
  }
}
