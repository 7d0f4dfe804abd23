/*
 * Creates a ContactUsViewModel by passing a ContactUsRepository to its constructor and then
 * setting a GeneralRepository through BaseViewModel_MembersInjector. The two providers are
 * independent and both are queried on each get call, so every call yields a new view model with
 * both dependencies filled.
 */
package com.solravan.ai.feature.about;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactUsViewModel_Factory implements Factory<ContactUsViewModel> {
  private final Provider<ContactUsRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public ContactUsViewModel_Factory(Provider<ContactUsRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public ContactUsViewModel get() {
    ContactUsViewModel instance = newInstance(repositoryProvider.get());
    // Setter injection has to follow construction because it acts on the finished instance;
    // without this call the GeneralRepository setter is never run for view models built by this
    // factory.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static ContactUsViewModel_Factory create(
      Provider<ContactUsRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new ContactUsViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  public static ContactUsViewModel newInstance(ContactUsRepository repository) {
    return new ContactUsViewModel(repository);
  }
}
