package com.solravan.ai.feature.billing;

/**
 * Hilt's activity component implements this to fill the injected members of FreePremiumActivity.
 */
public interface FreePremiumActivity_GeneratedInjector {
  void injectFreePremiumActivity(FreePremiumActivity freePremiumActivity);
}
