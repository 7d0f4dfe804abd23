/*
 * Registers AnalysisViewModel with Hilt under a lazy class key. BindsModule puts the instance into
 * the ViewModel map as a ViewModel, and KeyModule stores true for the same key in a boolean map.
 */
package com.solravan.ai.feature.analysis;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AnalysisViewModel_HiltModules {
  private AnalysisViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AnalysisViewModel.class)
    public abstract ViewModel binds(AnalysisViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AnalysisViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
