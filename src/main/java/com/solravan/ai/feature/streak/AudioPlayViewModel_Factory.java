/*
 * Builds AudioPlayViewModel instances for Dagger: get() pulls a StreakRepository from its provider
 * for the constructor, then passes the new instance and a GeneralRepository to
 * BaseViewModel_MembersInjector. The constructor must run first because the setter injection needs
 * an existing instance.
 */
package com.solravan.ai.feature.streak;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioPlayViewModel_Factory implements Factory<AudioPlayViewModel> {
  private final Provider<StreakRepository> repositoryProvider;

  private final Provider<GeneralRepository> valueProvider;

  public AudioPlayViewModel_Factory(Provider<StreakRepository> repositoryProvider,
      Provider<GeneralRepository> valueProvider) {
    this.repositoryProvider = repositoryProvider;
    this.valueProvider = valueProvider;
  }

  @Override
  public AudioPlayViewModel get() {
    // Each call asks both providers again and constructs a new view model, so whether repositories
    // are shared between view models depends on the providers' scopes.
    AudioPlayViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, valueProvider.get());
    return instance;
  }

  public static AudioPlayViewModel_Factory create(Provider<StreakRepository> repositoryProvider,
      Provider<GeneralRepository> valueProvider) {
    return new AudioPlayViewModel_Factory(repositoryProvider, valueProvider);
  }

  public static AudioPlayViewModel newInstance(StreakRepository repository) {
    return new AudioPlayViewModel(repository);
  }
}
