/*
 * Dagger factory that builds a new TalkAboutRepository from the ApiService provider on each get()
 * call. newInstance constructs one directly from a given ApiService, and create wraps a provider
 * without reading it.
 */
package com.solravan.ai.feature.chat;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TalkAboutRepository_Factory implements Factory<TalkAboutRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public TalkAboutRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TalkAboutRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static TalkAboutRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new TalkAboutRepository_Factory(apiServiceProvider);
  }

  public static TalkAboutRepository newInstance(ApiService apiService) {
    return new TalkAboutRepository(apiService);
  }
}
