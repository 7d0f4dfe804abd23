package com.solravan.ai.feature.role;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SwitchRoleViewModel objects for Dagger. get first constructs the view model with a
 * SwitchRoleRepository from its provider through newInstance. It then sets the GeneralRepository
 * through the base view model's setter injector and returns the object. Each call asks both
 * providers again, so object sharing depends entirely on how those providers are scoped.
 */
public final class SwitchRoleViewModel_Factory implements Factory<SwitchRoleViewModel> {
  private final Provider<SwitchRoleRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public SwitchRoleViewModel_Factory(Provider<SwitchRoleRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public SwitchRoleViewModel get() {
    SwitchRoleViewModel instance = newInstance(repositoryProvider.get());
    // The GeneralRepository is applied after construction, so the SwitchRoleViewModel constructor
    // cannot rely on it being set yet.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static SwitchRoleViewModel_Factory create(
      Provider<SwitchRoleRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new SwitchRoleViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  public static SwitchRoleViewModel newInstance(SwitchRoleRepository repository) {
    return new SwitchRoleViewModel(repository);
  }
}
