/*
 * Adds PreparationNewViewModel to two Dagger map multibindings keyed by its class. BindsModule
 * contributes the view model under the ViewModel type. KeyModule contributes a true boolean under
 * the same class key.
 */
package com.solravan.ai.feature.preparation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PreparationNewViewModel_HiltModules {
  private PreparationNewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PreparationNewViewModel.class)
    public abstract ViewModel binds(PreparationNewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PreparationNewViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
