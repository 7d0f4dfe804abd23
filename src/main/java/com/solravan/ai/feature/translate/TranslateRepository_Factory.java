/*
 * Creates TranslateRepository objects for Dagger, passing an ApiService obtained from the provider
 * to the constructor.
 */
package com.solravan.ai.feature.translate;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslateRepository_Factory implements Factory<TranslateRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public TranslateRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TranslateRepository get() {
    // A new repository is built on every get(); the static newInstance lets code that already has
    // an ApiService construct one directly, without a provider.
    return newInstance(apiServiceProvider.get());
  }

  public static TranslateRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new TranslateRepository_Factory(apiServiceProvider);
  }

  public static TranslateRepository newInstance(ApiService apiService) {
    return new TranslateRepository(apiService);
  }
}
