/*
 * Builds PicturesViewModel instances from three providers. get() fetches a PicturesViewRepository
 * and a ChatRepository, passes both to newInstance for construction, then sets the
 * GeneralRepository through BaseViewModel_MembersInjector. create bundles the three providers into
 * a new factory. newInstance builds the view model from two repositories alone, without the
 * GeneralRepository setter step.
 */
package com.solravan.ai.feature.pictures;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;
import com.solravan.ai.feature.chat.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PicturesViewModel_Factory implements Factory<PicturesViewModel> {
  private final Provider<PicturesViewRepository> repositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public PicturesViewModel_Factory(Provider<PicturesViewRepository> repositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public PicturesViewModel get() {
    // The argument order, picture repository first and chat repository second, must match the
    // PicturesViewModel constructor. Construction has to finish before the setter injection below
    // can act on the instance.
    PicturesViewModel instance = newInstance(repositoryProvider.get(), chatRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static PicturesViewModel_Factory create(
      Provider<PicturesViewRepository> repositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    // The providers are stored unchanged. Nothing is fetched from them until get() is called, so
    // each call to get() produces a fresh view model.
    return new PicturesViewModel_Factory(repositoryProvider, chatRepositoryProvider, generalRepositoryProvider);
  }

  public static PicturesViewModel newInstance(PicturesViewRepository repository,
      ChatRepository chatRepository) {
    return new PicturesViewModel(repository, chatRepository);
  }
}
