/*
 * Returns the module's context, which is the app object, on each get(). The component keeps this
 * factory unwrapped and passes it to every database factory.
 */
package com.bralazo.lawofattraction.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public Context provide() {
    // A null from getContext throws NullPointerException here instead of reaching Room.
    return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<Context> create(AppModule module) {
    return new ContextFactory(module);
  }
}
