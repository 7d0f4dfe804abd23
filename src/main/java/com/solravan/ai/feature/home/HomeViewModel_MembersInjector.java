/*
 * Injects members into an existing HomeViewModel by supplying the GeneralRepository of its base
 * class through BaseViewModel_MembersInjector. A fresh value is taken from the provider on each
 * injectMembers call.
 */
package com.solravan.ai.feature.home;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public HomeViewModel_MembersInjector(Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<HomeViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new HomeViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // Uses the same base class setter that HomeViewModel_Factory.get calls right after
    // construction.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
