package com.bralazo.lawofattraction.di;

import android.content.Context;

import b.a.c_2;
import b.a.e_2;

public final class ContextFactory implements c_2 {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the MyApp held by the module, so repeated calls give the same object.
   */
  public Context provide() {
    return e_2.a(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static c_2<Context> create(AppModule module) {
    return new ContextFactory(module);
  }
}
