/*
 * Registers GeneralViewModel with Hilt's ViewModel maps under a lazy class key. BindsModule maps
 * that key to the instance as a ViewModel, and KeyModule stores true under the same key in a
 * boolean map.
 */
package com.solravan.ai.feature;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GeneralViewModel_HiltModules {
  private GeneralViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GeneralViewModel.class)
    public abstract ViewModel binds(GeneralViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GeneralViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
