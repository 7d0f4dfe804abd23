/*
 * Injects members into an already constructed LikeViewModel. The only member set is the
 * GeneralRepository, which is handed to the base view model injector. This matches the second step
 * that LikeViewModel_Factory.get performs after construction.
 */
package com.solravan.ai.feature.home.topic;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeViewModel_MembersInjector implements MembersInjector<LikeViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public LikeViewModel_MembersInjector(Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<LikeViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new LikeViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(LikeViewModel instance) {
    // The repository is fetched from the provider on each call, not when the injector is built.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
