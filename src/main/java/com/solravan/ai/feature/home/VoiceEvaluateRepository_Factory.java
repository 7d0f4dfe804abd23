/*
 * Builds VoiceEvaluateRepository objects for Dagger by pulling an ApiService from the stored
 * provider and handing it to the constructor. create wraps a provider, and newInstance takes an
 * ApiService that is already resolved.
 */
package com.solravan.ai.feature.home;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceEvaluateRepository_Factory implements Factory<VoiceEvaluateRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public VoiceEvaluateRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VoiceEvaluateRepository get() {
    // A new repository is built on every call; reuse depends on how the component scopes this
    // factory.
    return newInstance(apiServiceProvider.get());
  }

  public static VoiceEvaluateRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new VoiceEvaluateRepository_Factory(apiServiceProvider);
  }

  public static VoiceEvaluateRepository newInstance(ApiService apiService) {
    return new VoiceEvaluateRepository(apiService);
  }
}
