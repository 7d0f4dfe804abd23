/*
 * Builds StreakViewModel instances for Dagger: get() takes a StreakRepository from its provider
 * for the constructor, then passes the new instance and a GeneralRepository to
 * BaseViewModel_MembersInjector. Construction has to come first because the setter injection works
 * on an instance.
 */
package com.solravan.ai.feature.streak;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreakViewModel_Factory implements Factory<StreakViewModel> {
  private final Provider<StreakRepository> repositoryProvider;

  private final Provider<GeneralRepository> valueProvider;

  public StreakViewModel_Factory(Provider<StreakRepository> repositoryProvider,
      Provider<GeneralRepository> valueProvider) {
    this.repositoryProvider = repositoryProvider;
    this.valueProvider = valueProvider;
  }

  @Override
  public StreakViewModel get() {
    // Both providers are asked again on each call and a new view model is made, so repository
    // sharing depends on the providers' scopes.
    StreakViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, valueProvider.get());
    return instance;
  }

  public static StreakViewModel_Factory create(Provider<StreakRepository> repositoryProvider,
      Provider<GeneralRepository> valueProvider) {
    return new StreakViewModel_Factory(repositoryProvider, valueProvider);
  }

  public static StreakViewModel newInstance(StreakRepository repository) {
    return new StreakViewModel(repository);
  }
}
