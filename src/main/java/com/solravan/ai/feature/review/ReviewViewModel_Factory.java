/*
 * Builds ReviewViewModel objects for Dagger. get takes a ReviewRepository from its provider and
 * passes it to the constructor through newInstance. It then sets the GeneralRepository through the
 * base view model's setter injector before returning the object. Both providers are asked on every
 * get call, so whether anything is shared depends on how those providers are scoped.
 */
package com.solravan.ai.feature.review;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewViewModel_Factory implements Factory<ReviewViewModel> {
  private final Provider<ReviewRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public ReviewViewModel_Factory(Provider<ReviewRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public ReviewViewModel get() {
    ReviewViewModel instance = newInstance(repositoryProvider.get());
    // The second dependency goes in only after construction, so the repository is not yet set
    // while the ReviewViewModel constructor runs.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static ReviewViewModel_Factory create(Provider<ReviewRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new ReviewViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  public static ReviewViewModel newInstance(ReviewRepository repository) {
    return new ReviewViewModel(repository);
  }
}
