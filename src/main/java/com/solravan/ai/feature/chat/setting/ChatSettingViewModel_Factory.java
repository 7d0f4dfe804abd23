/*
 * Turns two repository providers into ChatSettingViewModel instances. Each get() call asks both
 * providers anew and builds a fresh view model, so whether repositories are shared is decided by
 * the providers themselves. create() only wraps the constructor, and newInstance() serves callers
 * that already hold a LocalChatRepository.
 */
package com.solravan.ai.feature.chat.setting;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.data.db.LocalChatRepository;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates the view model through its constructor, then sets GeneralRepository through
 * BaseViewModel's setter.
 */
public final class ChatSettingViewModel_Factory implements Factory<ChatSettingViewModel> {
  /**
   * Providers are kept rather than values, so each get() receives its own repository or a shared
   * one, as the provider decides.
   */
  private final Provider<LocalChatRepository> localChatRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public ChatSettingViewModel_Factory(Provider<LocalChatRepository> localChatRepositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    this.localChatRepositoryProvider = localChatRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public ChatSettingViewModel get() {
    ChatSettingViewModel instance = newInstance(localChatRepositoryProvider.get());
    // The repository is set after construction, so anything the view model does from its
    // constructor runs before this value is in place.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static ChatSettingViewModel_Factory create(Provider<LocalChatRepository> localChatRepositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    return new ChatSettingViewModel_Factory(localChatRepositoryProvider, generalRepositoryProvider);
  }

  /**
   * Runs the constructor only, so callers of this method never get the GeneralRepository setter.
   */
  public static ChatSettingViewModel newInstance(LocalChatRepository localChatRepository) {
    return new ChatSettingViewModel(localChatRepository);
  }
}
