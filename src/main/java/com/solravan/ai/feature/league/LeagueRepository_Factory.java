/*
 * Supplies LeagueRepository instances to Dagger. The create method keeps an ApiService provider,
 * and each get asks that provider for a service and passes it to newInstance, which invokes the
 * constructor.
 */
package com.solravan.ai.feature.league;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeagueRepository_Factory implements Factory<LeagueRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public LeagueRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LeagueRepository get() {
    // Each call builds a fresh repository; reuse of one instance comes only from scoping in the
    // component that owns this factory.
    return newInstance(apiServiceProvider.get());
  }

  public static LeagueRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LeagueRepository_Factory(apiServiceProvider);
  }

  public static LeagueRepository newInstance(ApiService apiService) {
    return new LeagueRepository(apiService);
  }
}
