package com.bralazo.lawofattraction.di;

import com.bralazo.lawofattraction.helper.AudioPlayer;

import b.a.c_2;
import b.a.e_2;

public final class AudioPlayerFactory implements c_2 {
  private final AppModule module;

  public AudioPlayerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Takes no context provider; AudioPlayer is built from the MyApp held by the module, a new one
   * per call.
   */
  public AudioPlayer provide() {
    return e_2.a(module.provideAudioPlayer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static c_2<AudioPlayer> create(AppModule module) {
    return new AudioPlayerFactory(module);
  }
}
