/*
 * Builds BillingViewModel for Dagger: get() asks each provider for an instance on every call and
 * passes the billing repository to the constructor before it sets GeneralRepository, while
 * create() only stores the providers.
 */
package com.solravan.ai.feature.billing;

import com.common.foundation.mvvm.BaseViewModel_MembersInjector;
import com.solravan.ai.feature.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates the view model through its constructor, then sets GeneralRepository through
 * BaseViewModel's setter.
 */
public final class BillingViewModel_Factory implements Factory<BillingViewModel> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public BillingViewModel_Factory(Provider<BillingRepository> billingRepositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public BillingViewModel get() {
    // Construction has to come first because the setter needs an existing instance; each call
    // returns a fresh view model.
    BillingViewModel instance = newInstance(billingRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectSetGeneralRepository(instance, generalRepositoryProvider.get());
    return instance;
  }

  /**
   * Builds no view model; nothing is created until get() is called.
   */
  public static BillingViewModel_Factory create(Provider<BillingRepository> billingRepositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    return new BillingViewModel_Factory(billingRepositoryProvider, generalRepositoryProvider);
  }

  /**
   * Runs the constructor only, so callers of this method never get the GeneralRepository setter.
   */
  public static BillingViewModel newInstance(BillingRepository billingRepository) {
    return new BillingViewModel(billingRepository);
  }
}
