/*
 * Injects members into an already built SavedDetailViewModel. The only member set is the
 * GeneralRepository, which is passed to the base view model injector, as in the second step of
 * SavedDetailViewModel_Factory.get.
 */
package com.solravan.ai.feature.home.topic;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedDetailViewModel_MembersInjector implements MembersInjector<SavedDetailViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public SavedDetailViewModel_MembersInjector(
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<SavedDetailViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new SavedDetailViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(SavedDetailViewModel instance) {
    // The repository comes from the provider at call time, not when the injector is created.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
