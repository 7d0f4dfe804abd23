/*
 * Registers TranslateViewModel, keyed by its class, in two map multibindings: KeyModule adds a
 * Boolean true entry and BindsModule adds the injected instance as a ViewModel entry.
 */
package com.solravan.ai.feature.translate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TranslateViewModel_HiltModules {
  private TranslateViewModel_HiltModules() {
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
    @LazyClassKey(TranslateViewModel.class)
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
    @LazyClassKey(TranslateViewModel.class)
    public abstract ViewModel binds(TranslateViewModel vm);
  }
}
