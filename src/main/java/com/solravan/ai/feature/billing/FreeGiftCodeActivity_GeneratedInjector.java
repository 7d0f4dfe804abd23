package com.solravan.ai.feature.billing;

/**
 * Hilt's activity component implements this to fill the injected members of FreeGiftCodeActivity.
 */
public interface FreeGiftCodeActivity_GeneratedInjector {
  void injectFreeGiftCodeActivity(FreeGiftCodeActivity freeGiftCodeActivity);
}
