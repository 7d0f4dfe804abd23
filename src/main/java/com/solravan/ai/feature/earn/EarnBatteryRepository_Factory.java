/*
 * Builds EarnBatteryRepository objects for Dagger by taking an ApiService from the stored provider
 * and passing it to the constructor; create wraps a provider, and newInstance builds from an
 * ApiService already resolved.
 */
package com.solravan.ai.feature.earn;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarnBatteryRepository_Factory implements Factory<EarnBatteryRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public EarnBatteryRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EarnBatteryRepository get() {
    // Each call constructs a new repository, so any reuse comes from how the component scopes this
    // factory.
    return newInstance(apiServiceProvider.get());
  }

  public static EarnBatteryRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new EarnBatteryRepository_Factory(apiServiceProvider);
  }

  public static EarnBatteryRepository newInstance(ApiService apiService) {
    return new EarnBatteryRepository(apiService);
  }
}
