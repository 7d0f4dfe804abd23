/*
 * Builds CreateLessonViewModel instances in two stages. The CreateLessonRepository goes to the
 * constructor, and the GeneralRepository is then set through the base view model injector. Both
 * providers are fixed at construction and queried again on every get call.
 */
package com.solravan.ai.feature.home.tutor;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateLessonViewModel_Factory implements Factory<CreateLessonViewModel> {
  private final Provider<CreateLessonRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public CreateLessonViewModel_Factory(Provider<CreateLessonRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public CreateLessonViewModel get() {
    CreateLessonViewModel newInstance = newInstance(repositoryProvider.get());
    // This step must follow construction, because newInstance does not set the general repository
    // and would otherwise leave it unset.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(newInstance, generalRepositoryProvider.get());
    return newInstance;
  }

  public static CreateLessonViewModel_Factory create(
      Provider<CreateLessonRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new CreateLessonViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  public static CreateLessonViewModel newInstance(CreateLessonRepository repository) {
    return new CreateLessonViewModel(repository);
  }
}
