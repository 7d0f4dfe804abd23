package com.solravan.ai.feature.billing;

/**
 * Hilt's activity component implements this to fill the injected members of PremiumPlanActivity.
 */
public interface PremiumPlanActivity_GeneratedInjector {
  void injectPremiumPlanActivity(PremiumPlanActivity premiumPlanActivity);
}
