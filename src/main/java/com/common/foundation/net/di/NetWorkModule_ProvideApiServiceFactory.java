/*
 * A Dagger factory that caches nothing: each get() asks the held module again through the static
 * provideApiService, which can also be called without a factory instance.
 */
package com.common.foundation.net.di;

import com.common.foundation.net.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ApiService by delegating to the module's provideApiService method.
 */
public final class NetWorkModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final NetWorkModule module;

  public NetWorkModule_ProvideApiServiceFactory(NetWorkModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideApiService(module);
  }

  public static NetWorkModule_ProvideApiServiceFactory create(NetWorkModule module) {
    return new NetWorkModule_ProvideApiServiceFactory(module);
  }

  public static ApiService provideApiService(NetWorkModule instance) {
    // A null from the module fails here with a NullPointerException, so callers never receive a
    // null service.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService());
  }
}
