/*
 * Makes LeagueViewModel visible to Hilt's view model lookup. BindsModule contributes the instance
 * to a ViewModel map keyed by its class, and KeyModule contributes true under that same key.
 * Private constructors prevent instantiating the holder or either module.
 */
package com.solravan.ai.feature.league;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LeagueViewModel_HiltModules {
  private LeagueViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LeagueViewModel.class)
    public abstract ViewModel binds(LeagueViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LeagueViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
