package com.solravan.ai.feature.billing;

/**
 * Hilt's activity component implements this to fill the injected members of NewUserPurchaseActivity.
 */
public interface NewUserPurchaseActivity_GeneratedInjector {
  void injectNewUserPurchaseActivity(NewUserPurchaseActivity newUserPurchaseActivity);
}
