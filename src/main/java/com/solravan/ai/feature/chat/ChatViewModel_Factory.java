/*
 * Dagger factory that creates ChatViewModel instances from four providers. get() pulls the three
 * repositories the constructor needs and builds the view model through newInstance. It then sets
 * the GeneralRepository through BaseViewModel_MembersInjector, so construction always comes before
 * that member injection. Every get() call reads each provider again and returns a new view model.
 */
package com.solravan.ai.feature.chat;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.data.db.LocalChatRepository;
import com.solravan.ai.feature.GeneralRepository;
import com.solravan.ai.feature.home.VoiceEvaluateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  // Supplies the ChatRepository passed as the constructor's first argument.
  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<LocalChatRepository> localChatRepositoryProvider;

  private final Provider<VoiceEvaluateRepository> voiceEvaluateRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public ChatViewModel_Factory(Provider<ChatRepository> repositoryProvider,
      Provider<LocalChatRepository> localChatRepositoryProvider,
      Provider<VoiceEvaluateRepository> voiceEvaluateRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localChatRepositoryProvider = localChatRepositoryProvider;
    this.voiceEvaluateRepositoryProvider = voiceEvaluateRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    ChatViewModel instance = newInstance(repositoryProvider.get(), localChatRepositoryProvider.get(), voiceEvaluateRepositoryProvider.get());
    // GeneralRepository is not a constructor argument; it reaches the base view model only through
    // this setter, after construction.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  // Wraps the providers without reading any of them; nothing is built until get() runs.
  public static ChatViewModel_Factory create(Provider<ChatRepository> repositoryProvider,
      Provider<LocalChatRepository> localChatRepositoryProvider,
      Provider<VoiceEvaluateRepository> voiceEvaluateRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new ChatViewModel_Factory(repositoryProvider, localChatRepositoryProvider, voiceEvaluateRepositoryProvider, generalRepositoryProvider);
  }

  // Constructs directly from the given repositories and skips the GeneralRepository injection that
  // get() performs.
  public static ChatViewModel newInstance(ChatRepository repository,
      LocalChatRepository localChatRepository, VoiceEvaluateRepository voiceEvaluateRepository) {
    return new ChatViewModel(repository, localChatRepository, voiceEvaluateRepository);
  }
}
