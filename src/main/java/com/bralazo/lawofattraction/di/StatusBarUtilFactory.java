/*
 * Produces a StatusBarUtil on each get() through AppModule.provideStatusBarUtil. The component
 * caches the first result with DoubleCheck.
 */
package com.bralazo.lawofattraction.di;

import com.bralazo.lawofattraction.helper.StatusBarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatusBarUtilFactory implements Factory {
  private final AppModule module;

  public StatusBarUtilFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public StatusBarUtil provide() {
    // Fails with NullPointerException if the module returns null, rather than returning a missing
    // helper.
    return Preconditions.checkNotNull(module.provideStatusBarUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<StatusBarUtil> create(AppModule module) {
    return new StatusBarUtilFactory(module);
  }
}
