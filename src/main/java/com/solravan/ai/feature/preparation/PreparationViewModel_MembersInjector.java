/*
 * Assigns the GeneralRepository of an already built PreparationViewModel through the base view
 * model's injector. The provider is queried each time injectMembers runs.
 */
package com.solravan.ai.feature.preparation;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreparationViewModel_MembersInjector implements MembersInjector<PreparationViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public PreparationViewModel_MembersInjector(
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<PreparationViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new PreparationViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(PreparationViewModel instance) {
    // The factory's get repeats this exact call, so objects it produces need no further member
    // injection.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
