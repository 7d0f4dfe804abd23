/*
 * Injects the GeneralRepository into an existing TalkAboutViewModel through
 * BaseViewModel_MembersInjector. create wraps the provider, and injectMembers reads it on every
 * call, so each injection gets the instance the provider returns at that moment.
 */
package com.solravan.ai.feature.chat;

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
public final class TalkAboutViewModel_MembersInjector implements MembersInjector<TalkAboutViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public TalkAboutViewModel_MembersInjector(
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<TalkAboutViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new TalkAboutViewModel_MembersInjector(generalRepositoryProvider);
  }

  // This is the same setter step that TalkAboutViewModel_Factory.get applies after construction.
  @Override
  public void injectMembers(TalkAboutViewModel instance) {
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
