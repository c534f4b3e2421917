package com.bralazo.lawofattraction.di;

import com.bralazo.lawofattraction.helper.StatusBarUtil;

import b.a.c_2;
import b.a.e_2;

public final class StatusBarUtilFactory implements c_2 {
  private final AppModule module;

  public StatusBarUtilFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Takes only the module; each call creates a new StatusBarUtil, so any sharing depends on how
   * AppComponentImpl uses this factory.
   */
  public StatusBarUtil provide() {
    return e_2.a(module.provideStatusBarUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static c_2<StatusBarUtil> create(AppModule module) {
    return new StatusBarUtilFactory(module);
  }
}
