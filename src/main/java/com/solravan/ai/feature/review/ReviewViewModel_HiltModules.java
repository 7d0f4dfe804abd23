/*
 * Registers ReviewViewModel in two class-keyed multibinding maps that use the same lazy key.
 * BindsModule maps the concrete object to the ViewModel type, so it can be looked up by class.
 * KeyModule puts a true entry under that key, which marks the class as a known injectable view
 * model.
 */
package com.solravan.ai.feature.review;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReviewViewModel_HiltModules {
  private ReviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReviewViewModel.class)
    public abstract ViewModel binds(ReviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReviewViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
