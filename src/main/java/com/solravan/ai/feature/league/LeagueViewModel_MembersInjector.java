/*
 * Supplies a GeneralRepository to an existing LeagueViewModel through the BaseViewModel setter
 * injector.
 */
package com.solravan.ai.feature.league;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeagueViewModel_MembersInjector implements MembersInjector<LeagueViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public LeagueViewModel_MembersInjector(Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<LeagueViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new LeagueViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(LeagueViewModel instance) {
    // The provider is queried on every call, so each injection passes the setter whatever value
    // the provider returns at that moment.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
