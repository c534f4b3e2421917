/*
 * Produces a ContentManager on each get() through AppModule.provideContentManager. The component
 * caches the first result with DoubleCheck.
 */
package com.bralazo.lawofattraction.di;

import com.bralazo.lawofattraction.helper.ContentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentManagerFactory implements Factory {
  private final AppModule module;

  public ContentManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public ContentManager provide() {
    // Fails with NullPointerException if the module returns null, so callers never receive a
    // missing ContentManager.
    return Preconditions.checkNotNull(module.provideContentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<ContentManager> create(AppModule module) {
    return new ContentManagerFactory(module);
  }
}
