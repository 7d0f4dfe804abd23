/*
 * Builds a WebViewViewModel for Dagger. Each get() reads the repository provider, runs the
 * constructor, then reads the general repository provider and passes it to BaseViewModel's setter.
 * Every call makes a new view model, while create only stores the providers and reads neither.
 */
package com.common.foundation.web;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates the view model through its constructor, then sets GeneralRepository through
 * BaseViewModel's setter.
 */
public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<WebViewRepository> repositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public WebViewViewModel_Factory(Provider<WebViewRepository> repositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public WebViewViewModel get() {
    WebViewViewModel instance = newInstance(repositoryProvider.get());
    // The setter runs after the constructor, so the constructor itself never sees the general
    // repository.
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  public static WebViewViewModel_Factory create(Provider<WebViewRepository> repositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    return new WebViewViewModel_Factory(repositoryProvider, generalRepositoryProvider);
  }

  /**
   * Runs the constructor only, so callers of this method never get the GeneralRepository setter.
   */
  public static WebViewViewModel newInstance(WebViewRepository repository) {
    return new WebViewViewModel(repository);
  }
}
