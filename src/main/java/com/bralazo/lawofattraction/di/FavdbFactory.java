package com.bralazo.lawofattraction.di;

import android.content.Context;

import com.bralazo.lawofattraction.db.Favdb;

import b.a.c_2;
import b.a.e_2;

import javax.inject.Provider;

public final class FavdbFactory implements c_2 {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public FavdbFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * The context is fetched per call; each call runs provideFavdb, which builds against "fav.db"
   * with the application context.
   */
  public Favdb provide() {
    return e_2.a(module.provideFavdb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static c_2<Favdb> create(AppModule module, Provider<Context> contextProvider) {
    return new FavdbFactory(module, contextProvider);
  }
}
