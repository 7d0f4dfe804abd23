package com.solravan.ai.feature.lesson;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only the GeneralRepository inherited from the base class. LessonRepository arrives through
 * the constructor, not here.
 */
public final class LessonViewModel_MembersInjector implements MembersInjector<LessonViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public LessonViewModel_MembersInjector(Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<LessonViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new LessonViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(LessonViewModel instance) {
    // The provider is asked on every call, so each injected instance receives whatever it supplies
    // at that time.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
