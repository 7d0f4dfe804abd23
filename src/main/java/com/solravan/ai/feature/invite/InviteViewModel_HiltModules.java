/*
 * Registers InviteViewModel with Hilt's view model lookup. BindsModule puts the instance into a
 * map of ViewModel keyed by its class, and KeyModule puts true under the same key to mark the
 * class as available. The private constructors keep the holder class and both modules from being
 * instantiated.
 */
package com.solravan.ai.feature.invite;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InviteViewModel_HiltModules {
  private InviteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InviteViewModel.class)
    public abstract ViewModel binds(InviteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InviteViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
