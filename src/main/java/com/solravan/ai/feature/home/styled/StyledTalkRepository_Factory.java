/*
 * Builds StyledTalkRepository objects for Dagger by taking an ApiService from the stored provider
 * and passing it to the constructor. create wraps a provider, and newInstance builds from an
 * ApiService already in hand.
 */
package com.solravan.ai.feature.home.styled;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StyledTalkRepository_Factory implements Factory<StyledTalkRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public StyledTalkRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public StyledTalkRepository get() {
    // Every call builds a new repository, so sharing one depends on how the component scopes this
    // factory.
    return newInstance(apiServiceProvider.get());
  }

  public static StyledTalkRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new StyledTalkRepository_Factory(apiServiceProvider);
  }

  public static StyledTalkRepository newInstance(ApiService apiService) {
    return new StyledTalkRepository(apiService);
  }
}
