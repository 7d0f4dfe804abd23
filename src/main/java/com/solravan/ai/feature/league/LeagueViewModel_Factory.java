/*
 * Produces LeagueViewModel instances for Dagger. It constructs the view model with a
 * LeagueRepository, then hands it a GeneralRepository through the BaseViewModel setter injector.
 * Both values are drawn from providers captured by create.
 */
package com.solravan.ai.feature.league;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeagueViewModel_Factory implements Factory<LeagueViewModel> {
  private final Provider<LeagueRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public LeagueViewModel_Factory(Provider<LeagueRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public LeagueViewModel get() {
    LeagueViewModel instance = newInstance(repositoryProvider.get());
    // The ordering means LeagueViewModel's constructor runs before any general repository has been
    // supplied.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static LeagueViewModel_Factory create(Provider<LeagueRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new LeagueViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  /**
   * This path only invokes the constructor and skips the GeneralRepository step that get performs
   * afterwards.
   */
  public static LeagueViewModel newInstance(LeagueRepository repository) {
    return new LeagueViewModel(repository);
  }
}
