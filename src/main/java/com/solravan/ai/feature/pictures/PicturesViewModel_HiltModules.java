/*
 * Registers PicturesViewModel in two maps keyed by class. BindsModule exposes it as a ViewModel,
 * and KeyModule adds a true flag under the same key. The private constructors keep these holder
 * classes from being instantiated.
 */
package com.solravan.ai.feature.pictures;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PicturesViewModel_HiltModules {
  private PicturesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PicturesViewModel.class)
    public abstract ViewModel binds(PicturesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PicturesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
