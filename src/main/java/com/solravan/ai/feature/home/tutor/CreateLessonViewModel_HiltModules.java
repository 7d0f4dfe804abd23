/*
 * Adds CreateLessonViewModel to Dagger map multibindings keyed by its class. KeyModule contributes
 * a true flag under that key, and BindsModule exposes the injected CreateLessonViewModel as a
 * ViewModel under the same key.
 */
package com.solravan.ai.feature.home.tutor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateLessonViewModel_HiltModules {
  private CreateLessonViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateLessonViewModel.class)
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
    @LazyClassKey(CreateLessonViewModel.class)
    public abstract ViewModel binds(CreateLessonViewModel vm);
  }
}
