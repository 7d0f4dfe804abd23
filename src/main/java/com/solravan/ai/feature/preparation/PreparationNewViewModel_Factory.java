/*
 * Produces PreparationNewViewModel instances in two steps. The constructor takes a
 * PreparationNewRepository, and the GeneralRepository is then set through the base view model's
 * member injector. Both come from providers stored at factory construction. The static create and
 * newInstance methods let callers build the factory or obtain a bare instance without member
 * injection.
 */
package com.solravan.ai.feature.preparation;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreparationNewViewModel_Factory implements Factory<PreparationNewViewModel> {
  private final Provider<PreparationNewRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public PreparationNewViewModel_Factory(Provider<PreparationNewRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public PreparationNewViewModel get() {
    // The setter can only run on a constructed object, so this order is fixed. A caller using
    // newInstance directly gets no GeneralRepository from this step.
    PreparationNewViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static PreparationNewViewModel_Factory create(
      Provider<PreparationNewRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new PreparationNewViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  public static PreparationNewViewModel newInstance(PreparationNewRepository repository) {
    return new PreparationNewViewModel(repository);
  }
}
