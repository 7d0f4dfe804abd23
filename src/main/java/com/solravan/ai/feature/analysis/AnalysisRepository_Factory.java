/*
 * Dagger factory that makes a new AnalysisRepository on every get call, reading the ApiService
 * from its provider at that time. The static create wraps a provider, while newInstance builds
 * from an ApiService the caller already holds.
 */
package com.solravan.ai.feature.analysis;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalysisRepository_Factory implements Factory<AnalysisRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public AnalysisRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AnalysisRepository get() {
    // The factory keeps no instance; reuse, if any, comes from the provider's scoping.
    return newInstance(apiServiceProvider.get());
  }

  public static AnalysisRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new AnalysisRepository_Factory(apiServiceProvider);
  }

  public static AnalysisRepository newInstance(ApiService apiService) {
    return new AnalysisRepository(apiService);
  }
}
