/*
 * Builds HomeViewModel objects for Dagger. It gives the constructor a HomeRepository, then sets a
 * GeneralRepository through BaseViewModel_MembersInjector, and each get call pulls both values
 * from their providers.
 */
package com.solravan.ai.feature.home;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public HomeViewModel_Factory(Provider<HomeRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The instance must exist before the setter injection on the next line can run.
    HomeViewModel instance = newInstance(repositoryProvider.get());
    // The constructor receives only HomeRepository, so this call is how the GeneralRepository
    // reaches the instance.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(Provider<HomeRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new HomeViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  /**
   * Runs only the constructor step and skips the GeneralRepository setter that get performs.
   */
  public static HomeViewModel newInstance(HomeRepository repository) {
    return new HomeViewModel(repository);
  }
}
