/*
 * Dagger factory for TopicDetailRepository: it holds a provider of ApiService and builds a
 * repository from it whenever one is requested. The create and newInstance methods give a factory
 * or a direct instance without going through get.
 */
package com.solravan.ai.feature.home.topic;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TopicDetailRepository_Factory implements Factory<TopicDetailRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public TopicDetailRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TopicDetailRepository get() {
    // No instance is cached, so each call asks the provider for an ApiService and returns a new
    // repository.
    return newInstance(apiServiceProvider.get());
  }

  public static TopicDetailRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new TopicDetailRepository_Factory(apiServiceProvider);
  }

  public static TopicDetailRepository newInstance(ApiService apiService) {
    return new TopicDetailRepository(apiService);
  }
}
