/*
 * Builds LoginViewModel instances for the injection graph. get() takes a LoginRepository from its
 * provider, constructs the view model through newInstance, then sets the GeneralRepository through
 * BaseViewModel_MembersInjector before returning it. The static create method wraps two providers
 * in a new factory, and newInstance gives a bare instance.
 */
package com.solravan.ai.feature.login;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Construction comes first so the setter step on the next line has an object to act on.
    // Calling newInstance alone skips that GeneralRepository step.
    LoginViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(Provider<LoginRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new LoginViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  public static LoginViewModel newInstance(LoginRepository repository) {
    return new LoginViewModel(repository);
  }
}
