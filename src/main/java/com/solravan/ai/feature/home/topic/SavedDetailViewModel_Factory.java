/*
 * Creates SavedDetailViewModel instances. The constructor receives a LikeRepository, and the
 * GeneralRepository is then set through the base view model injector before the instance is
 * returned. The providers are stored at construction, and each get call builds a new view model.
 */
package com.solravan.ai.feature.home.topic;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedDetailViewModel_Factory implements Factory<SavedDetailViewModel> {
  private final Provider<LikeRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public SavedDetailViewModel_Factory(Provider<LikeRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public SavedDetailViewModel get() {
    // newInstance alone leaves the general repository unset, and the next line completes the
    // object.
    SavedDetailViewModel newInstance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectSetGeneralRepository(newInstance, generalRepositoryProvider.get());
    return newInstance;
  }

  public static SavedDetailViewModel_Factory create(Provider<LikeRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new SavedDetailViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  public static SavedDetailViewModel newInstance(LikeRepository repository) {
    return new SavedDetailViewModel(repository);
  }
}
