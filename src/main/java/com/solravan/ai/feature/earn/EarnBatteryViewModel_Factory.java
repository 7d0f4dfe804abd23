/*
 * Builds EarnBatteryViewModel objects for Dagger in two steps: it passes an EarnBatteryRepository
 * to the constructor, then sets a GeneralRepository through BaseViewModel_MembersInjector. Both
 * values are pulled from their providers on every get call.
 */
package com.solravan.ai.feature.earn;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarnBatteryViewModel_Factory implements Factory<EarnBatteryViewModel> {
  private final Provider<EarnBatteryRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public EarnBatteryViewModel_Factory(Provider<EarnBatteryRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public EarnBatteryViewModel get() {
    // Construction must come first, because the setter step below needs an existing object.
    EarnBatteryViewModel instance = newInstance(repositoryProvider.get());
    // newInstance passes only the feature repository, so the GeneralRepository reaches the view
    // model through this setter step.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static EarnBatteryViewModel_Factory create(
      Provider<EarnBatteryRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new EarnBatteryViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  /**
   * Performs only the constructor step; the GeneralRepository setter that get applies is not run
   * here.
   */
  public static EarnBatteryViewModel newInstance(EarnBatteryRepository repository) {
    return new EarnBatteryViewModel(repository);
  }
}
