/*
 * Builds PreparationNewRepository instances for Dagger. The get method takes an ApiService from
 * the held provider and hands it to newInstance, which invokes the repository constructor
 * directly.
 */
package com.solravan.ai.feature.preparation;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreparationNewRepository_Factory implements Factory<PreparationNewRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public PreparationNewRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PreparationNewRepository get() {
    // Every call constructs a fresh repository. Sharing of the ApiService across those
    // repositories is decided by the supplied provider.
    return newInstance(apiServiceProvider.get());
  }

  public static PreparationNewRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new PreparationNewRepository_Factory(apiServiceProvider);
  }

  public static PreparationNewRepository newInstance(ApiService apiService) {
    return new PreparationNewRepository(apiService);
  }
}
