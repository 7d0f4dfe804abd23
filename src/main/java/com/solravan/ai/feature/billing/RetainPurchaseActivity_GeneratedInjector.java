package com.solravan.ai.feature.billing;

/**
 * Hilt's activity component implements this to fill the injected members of RetainPurchaseActivity.
 */
public interface RetainPurchaseActivity_GeneratedInjector {
  void injectRetainPurchaseActivity(RetainPurchaseActivity retainPurchaseActivity);
}
