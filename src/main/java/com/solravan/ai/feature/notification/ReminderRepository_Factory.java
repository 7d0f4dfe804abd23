/*
 * Supplies ReminderRepository instances. get() takes an ApiService from the stored provider and
 * passes it to newInstance, which calls the constructor. create wraps a provider in a new factory,
 * and newInstance can be called directly when an ApiService is already at hand.
 */
package com.solravan.ai.feature.notification;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReminderRepository_Factory implements Factory<ReminderRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public ReminderRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReminderRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ReminderRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ReminderRepository_Factory(apiServiceProvider);
  }

  public static ReminderRepository newInstance(ApiService apiService) {
    return new ReminderRepository(apiService);
  }
}
