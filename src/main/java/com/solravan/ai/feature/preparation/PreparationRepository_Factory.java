/*
 * Supplies PreparationRepository instances to Dagger. The get method obtains an ApiService from
 * the stored provider and forwards it to newInstance, which calls the constructor.
 */
package com.solravan.ai.feature.preparation;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreparationRepository_Factory implements Factory<PreparationRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public PreparationRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PreparationRepository get() {
    // A new repository is built per call. Whether the ApiService is shared between them rests with
    // the provider given at creation.
    return newInstance(apiServiceProvider.get());
  }

  public static PreparationRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new PreparationRepository_Factory(apiServiceProvider);
  }

  public static PreparationRepository newInstance(ApiService apiService) {
    return new PreparationRepository(apiService);
  }
}
