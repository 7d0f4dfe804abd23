/*
 * Dagger factory that builds a new GeneralRepository on every get call, asking its ApiService
 * provider for a value each time. create wraps a provider in a factory, while newInstance builds
 * straight from an ApiService the caller already has.
 */
package com.solravan.ai.feature;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralRepository_Factory implements Factory<GeneralRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public GeneralRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GeneralRepository get() {
    // Scoping, if any, belongs to the provider; this method itself never caches.
    return newInstance(apiServiceProvider.get());
  }

  public static GeneralRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new GeneralRepository_Factory(apiServiceProvider);
  }

  public static GeneralRepository newInstance(ApiService apiService) {
    return new GeneralRepository(apiService);
  }
}
