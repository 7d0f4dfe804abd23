/*
 * Registers SwitchRoleViewModel in two multibinding maps under the same lazy class key.
 * BindsModule exposes the concrete object as a ViewModel for lookup by class. KeyModule adds a
 * true entry under that key, marking the class as a known injectable view model for the
 * surrounding component.
 */
package com.solravan.ai.feature.role;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SwitchRoleViewModel_HiltModules {
  private SwitchRoleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SwitchRoleViewModel.class)
    public abstract ViewModel binds(SwitchRoleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SwitchRoleViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
