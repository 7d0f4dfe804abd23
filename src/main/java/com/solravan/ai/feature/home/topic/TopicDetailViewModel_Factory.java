/*
 * Dagger factory for TopicDetailViewModel. It builds the view model from a TopicDetailRepository
 * and then sets a GeneralRepository on it through the BaseViewModel setter injector. The two
 * providers are read on every get, so each call yields a fresh, fully injected instance.
 */
package com.solravan.ai.feature.home.topic;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TopicDetailViewModel_Factory implements Factory<TopicDetailViewModel> {
  private final Provider<TopicDetailRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public TopicDetailViewModel_Factory(Provider<TopicDetailRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public TopicDetailViewModel get() {
    TopicDetailViewModel instance = newInstance(repositoryProvider.get());
    // This runs after the constructor, because setter injection needs the object to exist.
    // Skipping it leaves the general repository unset.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static TopicDetailViewModel_Factory create(
      Provider<TopicDetailRepository> repositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new TopicDetailViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  // Only calls the constructor. An instance made here has no GeneralRepository until
  // TopicDetailViewModel_MembersInjector or the setter injector supplies one.
  public static TopicDetailViewModel newInstance(TopicDetailRepository repository) {
    return new TopicDetailViewModel(repository);
  }
}
