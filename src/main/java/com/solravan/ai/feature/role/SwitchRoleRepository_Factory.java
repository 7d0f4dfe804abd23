/*
 * Creates SwitchRoleRepository objects. get asks the ApiService provider for a service on every
 * call and hands it to the constructor through newInstance. create simply wraps a provider in a
 * new factory. Nothing is cached here, so any sharing of repositories comes from how this
 * factory's own provider is scoped.
 */
package com.solravan.ai.feature.role;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchRoleRepository_Factory implements Factory<SwitchRoleRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public SwitchRoleRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SwitchRoleRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static SwitchRoleRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SwitchRoleRepository_Factory(apiServiceProvider);
  }

  public static SwitchRoleRepository newInstance(ApiService apiService) {
    return new SwitchRoleRepository(apiService);
  }
}
