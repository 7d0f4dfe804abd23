/*
 * Creates PreferencesViewModel instances in two steps. First the constructor receives a
 * PreferencesRepository, then the GeneralRepository is set through the base view model's member
 * injector. Both values come from providers held since the factory was built. The static create
 * and newInstance methods are entry points for building the factory itself or a bare instance.
 */
package com.solravan.ai.feature.preferences;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesViewModel_Factory implements Factory<PreferencesViewModel> {
  private final Provider<PreferencesRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public PreferencesViewModel_Factory(Provider<PreferencesRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public PreferencesViewModel get() {
    // Member injection has to follow construction because it sets a value on an object that
    // already exists. Calling newInstance on its own skips the GeneralRepository step.
    PreferencesViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static PreferencesViewModel_Factory create(
      Provider<PreferencesRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new PreferencesViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  public static PreferencesViewModel newInstance(PreferencesRepository repository) {
    return new PreferencesViewModel(repository);
  }
}
