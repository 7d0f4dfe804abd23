/*
 * Injects a GeneralRepository into an existing AnalysisViewModel through
 * BaseViewModel_MembersInjector's setter. The provider is read on each injectMembers call, so
 * unless it is scoped, separate injections may receive different repositories.
 */
package com.solravan.ai.feature.analysis;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalysisViewModel_MembersInjector implements MembersInjector<AnalysisViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public AnalysisViewModel_MembersInjector(
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<AnalysisViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    // Hands back the MembersInjector interface, so callers depend only on injectMembers.
    return new AnalysisViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(AnalysisViewModel instance) {
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
