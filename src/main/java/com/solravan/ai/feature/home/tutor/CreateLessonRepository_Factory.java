/*
 * Supplies CreateLessonRepository instances by reading an ApiService from its provider and passing
 * it to the constructor. get serves the object graph, create wraps a provider, and newInstance
 * builds directly from a given service.
 */
package com.solravan.ai.feature.home.tutor;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateLessonRepository_Factory implements Factory<CreateLessonRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public CreateLessonRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CreateLessonRepository get() {
    // Each get call constructs a new repository.
    return newInstance(apiServiceProvider.get());
  }

  public static CreateLessonRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CreateLessonRepository_Factory(apiServiceProvider);
  }

  public static CreateLessonRepository newInstance(ApiService apiService) {
    return new CreateLessonRepository(apiService);
  }
}
