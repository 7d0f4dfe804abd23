/*
 * Registers AudioPlayViewModel, keyed by its class, in two map multibindings: KeyModule adds a
 * Boolean true entry and BindsModule adds the injected instance as a ViewModel entry.
 */
package com.solravan.ai.feature.streak;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AudioPlayViewModel_HiltModules {
  private AudioPlayViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * LazyClassKey keys the entry by class name, so building the key does not load the class.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AudioPlayViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AudioPlayViewModel.class)
    public abstract ViewModel binds(AudioPlayViewModel vm);
  }
}
