/*
 * Produces an AnalysisViewModel by constructing it with an AnalysisRepository and then passing a
 * GeneralRepository to BaseViewModel_MembersInjector. Both providers are consulted on each get
 * call, so each call returns a new view model whose two dependencies come from separate providers.
 */
package com.solravan.ai.feature.analysis;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalysisViewModel_Factory implements Factory<AnalysisViewModel> {
  private final Provider<AnalysisRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public AnalysisViewModel_Factory(Provider<AnalysisRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public AnalysisViewModel get() {
    AnalysisViewModel instance = newInstance(repositoryProvider.get());
    // Runs only after newInstance because the setter needs a built instance; leaving it out means
    // the GeneralRepository setter is never called on view models created here.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static AnalysisViewModel_Factory create(Provider<AnalysisRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new AnalysisViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  public static AnalysisViewModel newInstance(AnalysisRepository repository) {
    return new AnalysisViewModel(repository);
  }
}
