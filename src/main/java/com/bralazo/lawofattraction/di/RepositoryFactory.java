/*
 * Builds a MyRepository on each get() by passing a MyDatabase from databaseProvider to
 * AppModule.provideRepository. The component wraps this factory in DoubleCheck and passes in its
 * cached database provider, so the repository and other users share one MyDatabase.
 */
package com.bralazo.lawofattraction.di;

import com.bralazo.lawofattraction.db.MyDatabase;
import com.bralazo.lawofattraction.repository.MyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory {
  private final AppModule module;

  private final Provider<MyDatabase> databaseProvider;

  public RepositoryFactory(AppModule module, Provider<MyDatabase> databaseProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    // Kept as a provider so the database is opened only when a repository is first requested.
    this.databaseProvider = databaseProvider;
  }

  public MyRepository provide() {
    // The database's get() runs before the module method; a null repository throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideRepository(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<MyRepository> create(AppModule module, Provider<MyDatabase> databaseProvider) {
    return new RepositoryFactory(module, databaseProvider);
  }
}
