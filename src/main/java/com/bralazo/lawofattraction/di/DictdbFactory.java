package com.bralazo.lawofattraction.di;

import android.content.Context;

import com.bralazo.lawofattraction.db.Dictdb;

import b.a.c_2;
import b.a.e_2;

import javax.inject.Provider;

public final class DictdbFactory implements c_2 {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DictdbFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Used only for dictdbProvider; ContentManager's Dictdb comes from AppModule.provideDictdb
   * directly and bypasses this factory.
   */
  public Dictdb provide() {
    return e_2.a(module.provideDictdb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static c_2<Dictdb> create(AppModule module, Provider<Context> contextProvider) {
    return new DictdbFactory(module, contextProvider);
  }
}
