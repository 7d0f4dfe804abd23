package com.solravan.ai.feature.lesson;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LessonViewModel_HiltModules {
  private LessonViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds LessonViewModel to the ViewModel map, keyed by its class, so it can be looked up by
     * class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LessonViewModel.class)
    public abstract ViewModel binds(LessonViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks LessonViewModel as a key in the map; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LessonViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
