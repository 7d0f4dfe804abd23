/*
 * Injects the GeneralRepository into an already constructed ChatViewModel by delegating to
 * BaseViewModel_MembersInjector. The provider is read on every injectMembers call, so each
 * injection gets whatever instance the provider returns at that moment.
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
public final class ChatViewModel_MembersInjector implements MembersInjector<ChatViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public ChatViewModel_MembersInjector(Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static MembersInjector<ChatViewModel> create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new ChatViewModel_MembersInjector(generalRepositoryProvider);
  }

  // Performs the same setter injection that ChatViewModel_Factory.get applies, for instances built
  // elsewhere.
  @Override
  public void injectMembers(ChatViewModel instance) {
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
  }
}
