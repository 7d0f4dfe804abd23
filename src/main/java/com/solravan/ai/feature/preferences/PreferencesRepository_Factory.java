/*
 * Builds PreferencesRepository instances for Dagger. The get method pulls an ApiService from the
 * provider held since construction and passes it to newInstance, which calls the repository
 * constructor directly.
 */
package com.solravan.ai.feature.preferences;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesRepository_Factory implements Factory<PreferencesRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public PreferencesRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PreferencesRepository get() {
    // Each call builds a new repository. Whether the ApiService is shared between those
    // repositories depends on the provider passed in, not on this class.
    return newInstance(apiServiceProvider.get());
  }

  public static PreferencesRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new PreferencesRepository_Factory(apiServiceProvider);
  }

  public static PreferencesRepository newInstance(ApiService apiService) {
    return new PreferencesRepository(apiService);
  }
}
