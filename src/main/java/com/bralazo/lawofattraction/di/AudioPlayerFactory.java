/*
 * Produces an AudioPlayer on each get() by calling AppModule.provideAudioPlayer. The component
 * wraps this factory in DoubleCheck, so it keeps only the first result.
 */
package com.bralazo.lawofattraction.di;

import com.bralazo.lawofattraction.helper.AudioPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioPlayerFactory implements Factory {
  private final AppModule module;

  public AudioPlayerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public AudioPlayer provide() {
    // A null from the module throws NullPointerException with this message instead of being handed
    // on.
    return Preconditions.checkNotNull(module.provideAudioPlayer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<AudioPlayer> create(AppModule module) {
    return new AudioPlayerFactory(module);
  }
}
