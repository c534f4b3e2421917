/*
 * Produces a DatabaseCopier on each get() through AppModule.provideDatabaseCopier. The component
 * wraps it in DoubleCheck, so one copier is shared.
 */
package com.bralazo.lawofattraction.di;

import com.bralazo.lawofattraction.helper.DatabaseCopier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseCopierFactory implements Factory {
  private final AppModule module;

  public DatabaseCopierFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public DatabaseCopier provide() {
    // Any null result throws NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(module.provideDatabaseCopier(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<DatabaseCopier> create(AppModule module) {
    return new DatabaseCopierFactory(module);
  }
}
