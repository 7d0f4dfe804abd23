/*
 * Builds InviteViewModel instances for Dagger in two steps. The constructor receives an
 * InviteRepository, then the setter shared by BaseViewModel subclasses is given a
 * GeneralRepository. Both values come from the providers held since create.
 */
package com.solravan.ai.feature.invite;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteViewModel_Factory implements Factory<InviteViewModel> {
  private final Provider<InviteRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public InviteViewModel_Factory(Provider<InviteRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public InviteViewModel get() {
    InviteViewModel instance = newInstance(repositoryProvider.get());
    // The general repository is set only after the constructor returns, so code running inside
    // InviteViewModel's constructor cannot rely on it yet.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static InviteViewModel_Factory create(Provider<InviteRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new InviteViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  /**
   * This path only calls the constructor, so a direct caller gets no general repository unless it
   * applies the setter itself, as get does.
   */
  public static InviteViewModel newInstance(InviteRepository repository) {
    return new InviteViewModel(repository);
  }
}
