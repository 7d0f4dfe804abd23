/*
 * Builds StyledTalkViewModel objects for Dagger. It constructs the view model with a
 * StyledTalkRepository, then sets a GeneralRepository through BaseViewModel_MembersInjector, and
 * each get call resolves both providers again.
 */
package com.solravan.ai.feature.home.styled;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StyledTalkViewModel_Factory implements Factory<StyledTalkViewModel> {
  private final Provider<StyledTalkRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public StyledTalkViewModel_Factory(Provider<StyledTalkRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public StyledTalkViewModel get() {
    // Construction comes first because the setter injection below needs an existing object.
    StyledTalkViewModel instance = newInstance(repositoryProvider.get());
    // newInstance hands over only the StyledTalkRepository, so this call is where the
    // GeneralRepository is set.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static StyledTalkViewModel_Factory create(
      Provider<StyledTalkRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new StyledTalkViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  /**
   * Performs construction alone and does not run the GeneralRepository setter that get adds.
   */
  public static StyledTalkViewModel newInstance(StyledTalkRepository repository) {
    return new StyledTalkViewModel(repository);
  }
}
