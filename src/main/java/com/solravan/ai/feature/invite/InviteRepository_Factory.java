/*
 * Builds InviteRepository instances for Dagger from a provider of ApiService. The create method
 * wraps the provider once, and each get pulls an ApiService from it and hands it to newInstance,
 * which calls the constructor directly.
 */
package com.solravan.ai.feature.invite;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteRepository_Factory implements Factory<InviteRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public InviteRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public InviteRepository get() {
    // A new repository is constructed on every call, so whether instances are shared depends on
    // how the component scopes this factory.
    return newInstance(apiServiceProvider.get());
  }

  public static InviteRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new InviteRepository_Factory(apiServiceProvider);
  }

  public static InviteRepository newInstance(ApiService apiService) {
    return new InviteRepository(apiService);
  }
}
