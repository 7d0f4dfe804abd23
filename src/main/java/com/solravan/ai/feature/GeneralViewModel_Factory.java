/*
 * Builds a GeneralViewModel in two steps: constructor injection with one GeneralRepository, then
 * setter injection of another through BaseViewModel_MembersInjector. Each get call queries both
 * providers, so whether the two repositories are the same object depends on how those providers
 * are scoped.
 */
package com.solravan.ai.feature;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralViewModel_Factory implements Factory<GeneralViewModel> {
  private final Provider<GeneralRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public GeneralViewModel_Factory(Provider<GeneralRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public GeneralViewModel get() {
    GeneralViewModel instance = newInstance(repositoryProvider.get());
    // Must run after construction, because setter injection needs an existing instance; dropping
    // this line means the setter is never called for view models built here.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static GeneralViewModel_Factory create(Provider<GeneralRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new GeneralViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  public static GeneralViewModel newInstance(GeneralRepository repository) {
    return new GeneralViewModel(repository);
  }
}
