package com.solravan.ai.feature.billing;

/**
 * Hilt's activity component implements this to fill the injected members of PurchaseFailActivity.
 */
public interface PurchaseFailActivity_GeneratedInjector {
  void injectPurchaseFailActivity(PurchaseFailActivity purchaseFailActivity);
}
