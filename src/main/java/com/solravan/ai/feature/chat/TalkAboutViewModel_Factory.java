/*
 * Dagger factory for TalkAboutViewModel. get() builds it from the TalkAboutRepository provider
 * through newInstance, then sets the GeneralRepository through BaseViewModel_MembersInjector. Each
 * call reads both providers again and returns a new view model.
 */
package com.solravan.ai.feature.chat;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TalkAboutViewModel_Factory implements Factory<TalkAboutViewModel> {
  private final Provider<TalkAboutRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public TalkAboutViewModel_Factory(Provider<TalkAboutRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public TalkAboutViewModel get() {
    TalkAboutViewModel instance = newInstance(repositoryProvider.get());
    // GeneralRepository is not a constructor argument, so it is set here, after construction;
    // newInstance alone does not perform this step.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static TalkAboutViewModel_Factory create(
      Provider<TalkAboutRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new TalkAboutViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  public static TalkAboutViewModel newInstance(TalkAboutRepository repository) {
    return new TalkAboutViewModel(repository);
  }
}
