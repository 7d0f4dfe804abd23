/*
 * Builds TranslateViewModel instances for Dagger: get() pulls a TranslateRepository from its
 * provider for the constructor, then hands the new instance and a GeneralRepository to
 * BaseViewModel_MembersInjector. The constructor must run before the setter injection, which needs
 * the instance to exist.
 */
package com.solravan.ai.feature.translate;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslateViewModel_Factory implements Factory<TranslateViewModel> {
  private final Provider<TranslateRepository> repositoryProvider;

  private final Provider<GeneralRepository> valueProvider;

  public TranslateViewModel_Factory(Provider<TranslateRepository> repositoryProvider,
      Provider<GeneralRepository> valueProvider) {
    this.repositoryProvider = repositoryProvider;
    this.valueProvider = valueProvider;
  }

  @Override
  public TranslateViewModel get() {
    // Each call asks both providers again and constructs a new view model; whether the
    // repositories are shared depends on how those providers are scoped.
    TranslateViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, valueProvider.get());
    return instance;
  }

  public static TranslateViewModel_Factory create(Provider<TranslateRepository> repositoryProvider,
      Provider<GeneralRepository> valueProvider) {
    return new TranslateViewModel_Factory(repositoryProvider, valueProvider);
  }

  public static TranslateViewModel newInstance(TranslateRepository repository) {
    return new TranslateViewModel(repository);
  }
}
