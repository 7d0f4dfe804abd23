/*
 * Sets the GeneralRepository on an existing PreparationNewViewModel by delegating to the base view
 * model's injector. It reads the provider anew on each injectMembers call.
 */
package com.solravan.ai.feature.preparation;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreparationNewViewModel_MembersInjector implements MembersInjector<PreparationNewViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public PreparationNewViewModel_MembersInjector(
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<PreparationNewViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new PreparationNewViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(PreparationNewViewModel instance) {
    // This is the same call the factory's get performs after construction, so factory-built
    // instances already carry this value.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
