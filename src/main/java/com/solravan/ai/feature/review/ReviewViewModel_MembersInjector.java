package com.solravan.ai.feature.review;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the GeneralRepository into an existing ReviewViewModel, delegating to the base view
 * model's setter injector. The ReviewRepository, which goes in through the constructor, is left
 * untouched. The factory does the same setter step itself right after it constructs an instance.
 */
public final class ReviewViewModel_MembersInjector implements MembersInjector<ReviewViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public ReviewViewModel_MembersInjector(
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<ReviewViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new ReviewViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(ReviewViewModel instance) {
    // Asks the provider for a value on every call, so each injection may receive a different
    // GeneralRepository unless the provider is scoped.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
