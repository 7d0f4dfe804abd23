/*
 * Builds TextToAudioViewModel for Dagger: get() asks each provider for an instance on every call
 * and passes the repository to the constructor before it sets GeneralRepository, while create()
 * only stores the providers.
 */
package com.solravan.ai.feature.audio;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates the view model through its constructor, then sets GeneralRepository through
 * BaseViewModel's setter.
 */
public final class TextToAudioViewModel_Factory implements Factory<TextToAudioViewModel> {
  private final Provider<TextToAudioRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public TextToAudioViewModel_Factory(Provider<TextToAudioRepository> repositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public TextToAudioViewModel get() {
    // Construction has to come first because the setter needs an existing instance; each call
    // returns a fresh view model.
    TextToAudioViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  /**
   * Builds no view model; nothing is created until get() is called.
   */
  public static TextToAudioViewModel_Factory create(Provider<TextToAudioRepository> repositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    return new TextToAudioViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  /**
   * Runs the constructor only, so callers of this method never get the GeneralRepository setter.
   */
  public static TextToAudioViewModel newInstance(TextToAudioRepository repository) {
    return new TextToAudioViewModel(repository);
  }
}
