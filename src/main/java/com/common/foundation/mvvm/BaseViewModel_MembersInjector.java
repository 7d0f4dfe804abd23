/*
 * Injects a GeneralRepository into a BaseViewModel that already exists: create wraps a provider,
 * and injectMembers takes one repository from it on each call and hands it to the static setter
 * helper.
 */
package com.common.foundation.mvvm;

import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseViewModel's injected setter; every view model factory and the component call the
 * static method after construction.
 */
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public BaseViewModel_MembersInjector(Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new BaseViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // Calls get() once per injection, so whether view models share one repository depends on how
    // the provider is scoped.
    injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }

  public static void injectSetGeneralRepository(BaseViewModel instance,
      GeneralRepository generalRepository) {
    // This is setter injection, so the repository is not yet set while BaseViewModel's constructor
    // runs.
    instance.setGeneralRepository(generalRepository);
  }
}
