package com.bralazo.lawofattraction.di;

import com.bralazo.lawofattraction.repository.MyAPI;

import b.a.c_2;
import b.a.e_2;

public final class MyApiFactory implements c_2 {
  private final AppModule module;

  public MyApiFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Has no dependencies; each call returns a new MyAPI from provideMyApi.
   */
  public MyAPI provide() {
    return e_2.a(module.provideMyApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static c_2<MyAPI> create(AppModule module) {
    return new MyApiFactory(module);
  }
}
