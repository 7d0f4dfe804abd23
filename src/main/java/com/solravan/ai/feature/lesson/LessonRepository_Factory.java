package com.solravan.ai.feature.lesson;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new LessonRepository from whatever the ApiService provider returns at that
 * moment; nothing is cached here.
 */
public final class LessonRepository_Factory implements Factory<LessonRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public LessonRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LessonRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static LessonRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LessonRepository_Factory(apiServiceProvider);
  }

  /**
   * Static so a LessonRepository can be built directly from an ApiService, without a provider.
   */
  public static LessonRepository newInstance(ApiService apiService) {
    return new LessonRepository(apiService);
  }
}
