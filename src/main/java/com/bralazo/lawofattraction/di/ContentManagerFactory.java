package com.bralazo.lawofattraction.di;

import com.bralazo.lawofattraction.helper.ContentManager;

import b.a.c_2;
import b.a.e_2;

public final class ContentManagerFactory implements c_2 {
  private final AppModule module;

  public ContentManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Has no Dictdb provider; provideContentManager builds its own Dictdb, so this factory does not
   * depend on DictdbFactory.
   */
  public ContentManager provide() {
    return e_2.a(module.provideContentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static c_2<ContentManager> create(AppModule module) {
    return new ContentManagerFactory(module);
  }
}
