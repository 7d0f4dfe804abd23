/*
 * Builds a LikeViewModel in two steps. The constructor receives a ChatRepository and a
 * LikeRepository, and the GeneralRepository is then set through the base view model's members
 * injector. The providers are fixed at construction and queried again on every get call, so each
 * call yields a new view model.
 */
package com.solravan.ai.feature.home.topic;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;
import com.solravan.ai.feature.chat.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeViewModel_Factory implements Factory<LikeViewModel> {
  private final Provider<ChatRepository> chatRepoProvider;

  private final Provider<LikeRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public LikeViewModel_Factory(Provider<ChatRepository> chatRepoProvider,
      Provider<LikeRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.chatRepoProvider = chatRepoProvider;
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public LikeViewModel get() {
    // newInstance takes only the two constructor dependencies, so at this point the
    // GeneralRepository is not yet set.
    LikeViewModel newInstance = newInstance(chatRepoProvider.get(), repositoryProvider.get());
    // The repository is set before the object is returned, so get always hands back a fully
    // injected view model. Code that calls newInstance directly must do this step itself.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(newInstance, generalRepositoryProvider.get());
    return newInstance;
  }

  public static LikeViewModel_Factory create(Provider<ChatRepository> chatRepoProvider,
      Provider<LikeRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new LikeViewModel_Factory(chatRepoProvider, repositoryProvider, generalRepositoryProvider);
  }

  public static LikeViewModel newInstance(ChatRepository chatRepo, LikeRepository repository) {
    return new LikeViewModel(chatRepo, repository);
  }
}
