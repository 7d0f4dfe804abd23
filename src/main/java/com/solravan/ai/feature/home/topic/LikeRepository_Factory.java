/*
 * Builds LikeRepository instances for Dagger by taking an ApiService from a provider and passing
 * it to the constructor. The static create and newInstance methods are its other entry points.
 */
package com.solravan.ai.feature.home.topic;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeRepository_Factory implements Factory<LikeRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public LikeRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LikeRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static LikeRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LikeRepository_Factory(apiServiceProvider);
  }

  public static LikeRepository newInstance(ApiService apiService) {
    return new LikeRepository(apiService);
  }
}
