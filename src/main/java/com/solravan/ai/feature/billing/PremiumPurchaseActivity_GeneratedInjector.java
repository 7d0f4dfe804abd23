package com.solravan.ai.feature.billing;

/**
 * Hilt's activity component implements this to fill the injected members of PremiumPurchaseActivity.
 */
public interface PremiumPurchaseActivity_GeneratedInjector {
  void injectPremiumPurchaseActivity(PremiumPurchaseActivity premiumPurchaseActivity);
}
