/*
 * Creates PreparationViewModel instances in two steps. The constructor receives a
 * PreparationRepository, and the base view model's member injector then sets the
 * GeneralRepository. Both dependencies are pulled from providers kept since the factory was built.
 * The static create and newInstance methods are entry points for making the factory or a bare
 * instance.
 */
package com.solravan.ai.feature.preparation;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreparationViewModel_Factory implements Factory<PreparationViewModel> {
  private final Provider<PreparationRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public PreparationViewModel_Factory(Provider<PreparationRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public PreparationViewModel get() {
    // Injection of the GeneralRepository needs the object to exist first, hence this order. The
    // newInstance path by itself omits it.
    PreparationViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static PreparationViewModel_Factory create(
      Provider<PreparationRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new PreparationViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  public static PreparationViewModel newInstance(PreparationRepository repository) {
    return new PreparationViewModel(repository);
  }
}
