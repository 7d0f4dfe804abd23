/*
 * Sets the GeneralRepository on a StreakViewModel that already exists, through the same
 * BaseViewModel_MembersInjector call that StreakViewModel_Factory.get makes after constructing
 * one.
 */
package com.solravan.ai.feature.streak;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreakViewModel_MembersInjector implements MembersInjector<StreakViewModel> {
  private final Provider<GeneralRepository> valueProvider;

  public StreakViewModel_MembersInjector(Provider<GeneralRepository> valueProvider) {
    this.valueProvider = valueProvider;
  }

  public static MembersInjector<StreakViewModel> create(Provider<GeneralRepository> valueProvider) {
    return new StreakViewModel_MembersInjector(valueProvider);
  }

  @Override
  public void injectMembers(StreakViewModel instance) {
    // Each injectMembers call does a fresh provider get(), so the repository handed over follows
    // the provider's scope.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, valueProvider.get());
  }
}
