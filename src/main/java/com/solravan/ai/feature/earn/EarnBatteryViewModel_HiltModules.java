/*
 * Registers EarnBatteryViewModel in two Hilt maps, each keyed lazily by its class. BindsModule
 * maps that key to the injected instance typed as ViewModel, and KeyModule maps the same key to
 * true.
 */
package com.solravan.ai.feature.earn;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EarnBatteryViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class as a holder for the two nested modules only.
   */
  private EarnBatteryViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EarnBatteryViewModel.class)
    public abstract ViewModel binds(EarnBatteryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EarnBatteryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
