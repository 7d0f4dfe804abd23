/*
 * Injects a GeneralRepository into an InviteViewModel that already exists, by delegating to the
 * setter injector shared by BaseViewModel subclasses.
 */
package com.solravan.ai.feature.invite;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteViewModel_MembersInjector implements MembersInjector<InviteViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public InviteViewModel_MembersInjector(Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<InviteViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new InviteViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(InviteViewModel instance) {
    // Takes a value from the provider on each call, so injecting the same instance twice calls the
    // setter again with whatever the provider returns then.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
