/*
 * Supplies PicturesViewRepository instances. get() takes an ApiService from the stored provider
 * and passes it to newInstance, which calls the constructor. create wraps a provider in a new
 * factory, and newInstance can be called directly when an ApiService is already available.
 */
package com.solravan.ai.feature.pictures;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PicturesViewRepository_Factory implements Factory<PicturesViewRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public PicturesViewRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PicturesViewRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static PicturesViewRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new PicturesViewRepository_Factory(apiServiceProvider);
  }

  public static PicturesViewRepository newInstance(ApiService apiService) {
    return new PicturesViewRepository(apiService);
  }
}
