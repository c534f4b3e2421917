/*
 * Produces a MyAPI on each get() through AppModule.provideMyApi. The component wraps it in
 * DoubleCheck, so one instance is shared.
 */
package com.bralazo.lawofattraction.di;

import com.bralazo.lawofattraction.repository.MyAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyApiFactory implements Factory {
  private final AppModule module;

  public MyApiFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public MyAPI provide() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMyApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<MyAPI> create(AppModule module) {
    return new MyApiFactory(module);
  }
}
