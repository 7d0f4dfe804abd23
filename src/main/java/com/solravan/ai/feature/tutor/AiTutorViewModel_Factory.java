/*
 * Builds AiTutorViewModel instances from three providers. get() passes the AiTutorRepository and
 * ChatRepository to the constructor, then hands the GeneralRepository to BaseViewModel's setter.
 */
package com.solravan.ai.feature.tutor;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;
import com.solravan.ai.feature.chat.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates the view model through its constructor, then sets GeneralRepository through
 * BaseViewModel's setter.
 */
public final class AiTutorViewModel_Factory implements Factory<AiTutorViewModel> {
  private final Provider<AiTutorRepository> repositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public AiTutorViewModel_Factory(Provider<AiTutorRepository> repositoryProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public AiTutorViewModel get() {
    // Each call asks every provider again and returns a new view model; nothing is cached in this
    // factory.
    AiTutorViewModel instance = newInstance(repositoryProvider.get(), chatRepositoryProvider.get());
    // The setter runs only after the constructor has returned, so the GeneralRepository is not
    // available during construction.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public static AiTutorViewModel_Factory create(Provider<AiTutorRepository> repositoryProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    return new AiTutorViewModel_Factory(repositoryProvider, chatRepositoryProvider, generalRepositoryProvider);
  }

  /**
   * Runs the constructor only, so callers of this method never get the GeneralRepository setter.
   */
  public static AiTutorViewModel newInstance(AiTutorRepository repository, ChatRepository chatRepository) {
    return new AiTutorViewModel(repository, chatRepository);
  }
}
