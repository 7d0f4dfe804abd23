package com.solravan.ai.feature.home.topic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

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
     * The map key must equal the string KeyModule adds to the set. Moving or renaming the class
     * means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.solravan.ai.feature.home.topic.TopicDetailViewModel")
    public abstract ViewModel binds(TopicDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this view model's key to the string set, matching the key BindsModule uses for the map.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.solravan.ai.feature.home.topic.TopicDetailViewModel";
    }
  }
}
