package com.bralazo.lawofattraction.di;

import com.bralazo.lawofattraction.helper.DatabaseCopier;

import b.a.c_2;
import b.a.e_2;

public final class DatabaseCopierFactory implements c_2 {
  private final AppModule module;

  public DatabaseCopierFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each call constructs a new DatabaseCopier; whether one is shared depends on how
   * AppComponentImpl uses this factory.
   */
  public DatabaseCopier provide() {
    return e_2.a(module.provideDatabaseCopier(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static c_2<DatabaseCopier> create(AppModule module) {
    return new DatabaseCopierFactory(module);
  }
}
