package com.solravan.ai.feature.role;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the GeneralRepository into an existing SwitchRoleViewModel through the base view
 * model's setter injector. The SwitchRoleRepository arrives through the constructor and is not
 * touched here. The factory repeats this same setter step immediately after it constructs each
 * instance, so both paths leave the object in the same state.
 */
public final class SwitchRoleViewModel_MembersInjector implements MembersInjector<SwitchRoleViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public SwitchRoleViewModel_MembersInjector(
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<SwitchRoleViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new SwitchRoleViewModel_MembersInjector(generalRepositoryProvider);
  }

  @Override
  public void injectMembers(SwitchRoleViewModel instance) {
    // The provider is consulted on each call, so repeated injections receive whatever that
    // provider's scoping dictates.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
