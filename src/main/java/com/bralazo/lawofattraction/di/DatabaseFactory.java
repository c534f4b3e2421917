package com.bralazo.lawofattraction.di;

import android.content.Context;

import com.bralazo.lawofattraction.db.MyDatabase;

import b.a.c_2;
import b.a.e_2;

import javax.inject.Provider;

public final class DatabaseFactory implements c_2 {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * The context is fetched from contextProvider at call time, not at construction, and each call
   * runs provideDatabase again for "loa.db".
   */
  public MyDatabase provide() {
    return e_2.a(module.provideDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static c_2<MyDatabase> create(AppModule module, Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }
}
