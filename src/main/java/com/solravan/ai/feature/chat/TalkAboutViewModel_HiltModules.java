/*
 * Registers TalkAboutViewModel in Hilt's view model maps. BindsModule binds it into a ViewModel
 * map and KeyModule contributes true to a boolean map, both keyed lazily by TalkAboutViewModel's
 * class.
 */
package com.solravan.ai.feature.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TalkAboutViewModel_HiltModules {
  private TalkAboutViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TalkAboutViewModel.class)
    public abstract ViewModel binds(TalkAboutViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TalkAboutViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
