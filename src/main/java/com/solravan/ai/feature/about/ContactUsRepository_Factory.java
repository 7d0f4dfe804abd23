/*
 * Dagger factory for ContactUsRepository that builds a fresh instance on each get call from the
 * ApiService its provider returns at that moment. The static create wraps a provider, and
 * newInstance builds directly from a ready ApiService.
 */
package com.solravan.ai.feature.about;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactUsRepository_Factory implements Factory<ContactUsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public ContactUsRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ContactUsRepository get() {
    // No caching happens here; any reuse comes from how the provider is scoped.
    return newInstance(apiServiceProvider.get());
  }

  public static ContactUsRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ContactUsRepository_Factory(apiServiceProvider);
  }

  public static ContactUsRepository newInstance(ApiService apiService) {
    return new ContactUsRepository(apiService);
  }
}
