/*
 * Fills the GeneralRepository of an already constructed PreferencesViewModel. It delegates to the
 * base view model's injector and fetches a value from the provider on every injectMembers call.
 */
package com.solravan.ai.feature.preferences;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferencesViewModel_MembersInjector implements MembersInjector<PreferencesViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public PreferencesViewModel_MembersInjector(
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<PreferencesViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new PreferencesViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(PreferencesViewModel instance) {
    // The factory's get makes this same call, so instances built by that factory need no separate
    // pass through this injector.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
