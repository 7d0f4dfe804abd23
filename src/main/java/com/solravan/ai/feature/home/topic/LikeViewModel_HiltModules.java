/*
 * Adds LikeViewModel to Dagger map multibindings keyed by its class. KeyModule contributes a true
 * flag under that key, and BindsModule maps the same key to the injected LikeViewModel, exposed as
 * a ViewModel.
 */
package com.solravan.ai.feature.home.topic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LikeViewModel_HiltModules {
  private LikeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LikeViewModel.class)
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
    @LazyClassKey(LikeViewModel.class)
    public abstract ViewModel binds(LikeViewModel vm);
  }
}
