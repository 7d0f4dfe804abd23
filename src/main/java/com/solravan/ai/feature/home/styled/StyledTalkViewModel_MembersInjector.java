package com.solravan.ai.feature.home.styled;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the GeneralRepository of the base class into a StyledTalkViewModel that already exists,
 * through BaseViewModel_MembersInjector. The provider is resolved anew on each injectMembers call.
 */
public final class StyledTalkViewModel_MembersInjector implements MembersInjector<StyledTalkViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public StyledTalkViewModel_MembersInjector(
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<StyledTalkViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new StyledTalkViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(StyledTalkViewModel instance) {
    // Applies the same base class setter that StyledTalkViewModel_Factory.get runs after
    // construction.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
