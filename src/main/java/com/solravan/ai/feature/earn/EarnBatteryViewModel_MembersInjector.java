/*
 * Injects members into an EarnBatteryViewModel that already exists. It supplies only the
 * GeneralRepository used by the base view model and passes it through
 * BaseViewModel_MembersInjector. The provider is resolved again on every injectMembers call.
 */
package com.solravan.ai.feature.earn;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarnBatteryViewModel_MembersInjector implements MembersInjector<EarnBatteryViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public EarnBatteryViewModel_MembersInjector(
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<EarnBatteryViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new EarnBatteryViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(EarnBatteryViewModel instance) {
    // Delegates to the base class injector, so this applies the same setter step that the
    // factory's get applies after construction.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
