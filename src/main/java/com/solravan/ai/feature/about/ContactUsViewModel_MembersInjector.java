/*
 * Sets the GeneralRepository on an existing ContactUsViewModel by delegating to
 * BaseViewModel_MembersInjector. Because the provider is read inside injectMembers, each injection
 * may receive a different repository unless the provider is scoped.
 */
package com.solravan.ai.feature.about;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsViewModel_MembersInjector implements MembersInjector<ContactUsViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public ContactUsViewModel_MembersInjector(
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<ContactUsViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    // The static create returns the interface type, so callers see only injectMembers and not this
    // class.
    return new ContactUsViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(ContactUsViewModel instance) {
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
