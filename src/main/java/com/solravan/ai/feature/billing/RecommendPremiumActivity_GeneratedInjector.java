package com.solravan.ai.feature.billing;

/**
 * Hilt's activity component implements this to fill the injected members of RecommendPremiumActivity.
 */
public interface RecommendPremiumActivity_GeneratedInjector {
  void injectRecommendPremiumActivity(RecommendPremiumActivity recommendPremiumActivity);
}
