/*
 * Creates StreakRepository objects for Dagger by passing an ApiService taken from the provider to
 * the constructor.
 */
package com.solravan.ai.feature.streak;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreakRepository_Factory implements Factory<StreakRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public StreakRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public StreakRepository get() {
    // Every get() builds a new repository; the static newInstance lets code that already holds an
    // ApiService construct one without a provider.
    return newInstance(apiServiceProvider.get());
  }

  public static StreakRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new StreakRepository_Factory(apiServiceProvider);
  }

  public static StreakRepository newInstance(ApiService apiService) {
    return new StreakRepository(apiService);
  }
}
