/*
 * Fills the members of an already constructed GeneralViewModel by passing a GeneralRepository from
 * the provider to BaseViewModel_MembersInjector's setter. The provider is asked for a value on
 * every injectMembers call, not once when the injector is created.
 */
package com.solravan.ai.feature;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralViewModel_MembersInjector implements MembersInjector<GeneralViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public GeneralViewModel_MembersInjector(
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<GeneralViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    // Returns the MembersInjector interface type, so callers depend only on injectMembers.
    return new GeneralViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(GeneralViewModel instance) {
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
