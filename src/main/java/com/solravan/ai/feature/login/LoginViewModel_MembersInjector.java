/*
 * Sets the GeneralRepository on a LoginViewModel that already exists. injectMembers fetches one
 * from the stored provider and hands it to BaseViewModel_MembersInjector. This is the same setter
 * step that LoginViewModel_Factory performs right after construction, offered here for instances
 * built some other way.
 */
package com.solravan.ai.feature.login;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public LoginViewModel_MembersInjector(Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new LoginViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // Each call asks the provider again, so repeated injection may supply a different repository
    // depending on how that provider is scoped.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
