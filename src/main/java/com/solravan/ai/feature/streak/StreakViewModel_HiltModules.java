/*
 * Registers StreakViewModel, keyed by its class, in two map multibindings: KeyModule contributes a
 * Boolean true entry and BindsModule contributes the injected instance as a ViewModel.
 */
package com.solravan.ai.feature.streak;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StreakViewModel_HiltModules {
  private StreakViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * LazyClassKey keys the entry by class name, so the class is not loaded just to build the key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StreakViewModel.class)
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
    @LazyClassKey(StreakViewModel.class)
    public abstract ViewModel binds(StreakViewModel vm);
  }
}
