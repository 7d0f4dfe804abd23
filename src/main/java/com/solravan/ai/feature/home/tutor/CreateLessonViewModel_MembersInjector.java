/*
 * Injects members into an already constructed CreateLessonViewModel. The only member set is the
 * GeneralRepository, which is passed to the base view model injector, as in the second step of
 * CreateLessonViewModel_Factory.get.
 */
package com.solravan.ai.feature.home.tutor;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateLessonViewModel_MembersInjector implements MembersInjector<CreateLessonViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public CreateLessonViewModel_MembersInjector(
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<CreateLessonViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new CreateLessonViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateLessonViewModel instance) {
    // The repository is read from the provider at call time, not when the injector is created.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
