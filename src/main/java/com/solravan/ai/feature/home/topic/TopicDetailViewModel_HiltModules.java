package com.solravan.ai.feature.home.topic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class TopicDetailViewModel_HiltModules {
  private TopicDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the class itself, the same key KeyModule registers. Moving or renaming the
     * class moves both.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TopicDetailViewModel.class)
    public abstract ViewModel binds(TopicDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers this view model's class as a Hilt view model key, matching the key BindsModule
     * uses for the map. The value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TopicDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
