package com.solravan.ai.feature.lesson;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LessonViewModel in two steps: the constructor takes LessonRepository, then the base-class
 * setter receives GeneralRepository.
 */
public final class LessonViewModel_Factory implements Factory<LessonViewModel> {
  private final Provider<LessonRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public LessonViewModel_Factory(Provider<LessonRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public LessonViewModel get() {
    // The instance is not fully set up until the setter below has run, so it must not be returned
    // or used before that.
    LessonViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static LessonViewModel_Factory create(Provider<LessonRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new LessonViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  public static LessonViewModel newInstance(LessonRepository repository) {
    return new LessonViewModel(repository);
  }
}
